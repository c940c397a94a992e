/*
 * Plays a two-player, three-round game in the movies category from the start screen. Each next
 * screen is opened with follow, so it gets the intent the previous screen started. In every round
 * player one answers correctly and player two wrongly, so the winner screen must name Ann with 3
 * points to Bob's 0.
 */
package main.main1.xaa.a7secondrule;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;

/** A whole game from the start screen, every screen opened from the one before it. */
public class PlayThroughTest extends ScreenTest {

    /**
     * Fails the test when the followed screen is not of the expected class, and returns it so the
     * walk can go on.
     */
    static Activity expect(Class<?> screen, Activity shown) {
        assertEquals(screen, shown.getClass());
        return shown;
    }

    @Test
    public void twoPlayersPlayThreeRoundsToAWinner() {
        Activity screen = open(MainActivity.class);
        click(screen, R.id.button2Players);

        screen = expect(enterNames.class, follow(screen));
        type(screen, R.id.player1TextBox, "Ann");
        type(screen, R.id.player2TextBox, "Bob");
        click(screen, R.id.radioButton3rounds);
        click(screen, R.id.button4);

        screen = expect(categories.class, follow(screen));
        click(screen, R.id.buttonMovies);
        screen = expect(newRound.class, follow(screen));

        for (int round = 1; round <= 3; round++) {
            click(screen, R.id.button5);
            screen = expect(player1QuestionScreen.class, follow(screen));
            answer(screen, R.id.correctButton);

            screen = expect(player2Warning.class, follow(screen));
            click(screen, R.id.button5);
            screen = expect(player2QuestionScreen.class, follow(screen));
            answer(screen, R.id.incorrectButton);

            screen = expect(scoreScreen.class, follow(screen));
            assertEquals("Round " + round + " Scores", text(screen, R.id.textView3));
            // After the third round no button is clicked: the score screen opens the winner
            // itself, and follow picks that up.
            if (round < 3) {
                click(screen, R.id.button2);
                screen = expect(newRound.class, follow(screen));
            }
        }

        screen = expect(winner.class, follow(screen));
        assertEquals("\nAnn is the winner!", text(screen, R.id.textView7));
        assertEquals("Ann : 3     Bob : 0", text(screen, R.id.textView));
        // Two questions a round over three rounds gives the six counted questions.
        assertEquals(6, prefs().getInt("questionNumber", 0));
    }
}
