/*
 * Checks a player's turn. A question screen shows its player's name and hides the answer buttons
 * until its countdown reaches 0. A correct answer adds one point to that slot's score. After one
 * answer, the screen hands on to the next player's hand-over screen or, for the last player, to
 * the score screen for that player count. Further taps must change nothing. Each hand-over screen
 * names its player and opens that player's question.
 */
package main.main1.xaa.a7secondrule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Test;

/** A player's turn: the hand-over screen, the question, its countdown and the marking. */
public class TurnTest extends ScreenTest {

    @Test
    public void answersCanBeMarkedOnlyWhenTheCountdownEnds() {
        prefs().edit().putString("category", "general").putString("player1Name", "Ann").commit();
        player1QuestionScreen question = open(player1QuestionScreen.class);

        assertEquals("Question for Ann", text(question, R.id.questionForTextView));
        assertEquals(View.INVISIBLE, visibility(question, R.id.correctButton));
        assertEquals(View.INVISIBLE, visibility(question, R.id.incorrectButton));

        click(question, R.id.startTimerButton);
        // Three seconds in, the start button is hidden and the answer buttons are still hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.INVISIBLE, visibility(question, R.id.startTimerButton));
        assertEquals(View.INVISIBLE, visibility(question, R.id.correctButton));

        // Nine seconds in all, past the end of the countdown, so the display shows 0 and both
        // answer buttons are shown.
        runCountdown();
        assertEquals("0", text(question, R.id.mTextView));
        assertEquals(View.VISIBLE, visibility(question, R.id.correctButton));
        assertEquals(View.VISIBLE, visibility(question, R.id.incorrectButton));
    }

    @Test
    public void answersScoreAndHandOnByPlayerCount() {
        // Columns: question screen, player slot, number of players, expected next screen. A slot
        // below the player count hands on to the next hand-over screen; the last slot opens the
        // score screen for that count.
        Object[][] turns = {
                {player1QuestionScreen.class, 1, 2, player2Warning.class},
                {player2QuestionScreen.class, 2, 2, scoreScreen.class},
                {player2QuestionScreen.class, 2, 3, player3Warning.class},
                {player3QuestionScreen.class, 3, 3, scoreScreen3Players.class},
                {player3QuestionScreen.class, 3, 4, player4Warning.class},
                {player4QuestionScreen.class, 4, 4, scoreScreen4Players.class},
                {player4QuestionScreen.class, 4, 5, player5Warning.class},
                {player5QuestionScreen.class, 5, 5, scoreScreen5Players.class},
                {player5QuestionScreen.class, 5, 6, player6Warning.class},
                {player6QuestionScreen.class, 6, 6, scoreScreen6Players.class}};

        for (Object[] turn : turns) {
            String score = "player" + turn[1] + "Score";
            for (boolean correct : new boolean[] {true, false}) {
                // Preferences are cleared on each run, so every answer starts from a score of 2.
                prefs().edit().clear().putString("category", "sport")
                        .putInt("numberOfPlayers", (Integer) turn[2]).putInt(score, 2).commit();
                Activity question = open((Class<?>) turn[0]);

                answer(question, correct ? R.id.correctButton : R.id.incorrectButton);

                String where = question.getClass().getSimpleName() + " for " + turn[2] + ", correct " + correct;
                // Correct must raise 2 to 3; incorrect must leave it at 2.
                assertEquals(where, correct ? 3 : 2, prefs().getInt(score, 0));
                assertEquals(where, turn[3], opened(question));
            }
        }
    }

    @Test
    public void aSecondTapOnTheAnswerButtonsChangesNothing() {
        prefs().edit().putString("category", "sport").putInt("numberOfPlayers", 2).commit();
        Activity question = open(player2QuestionScreen.class);

        answer(question, R.id.correctButton);
        // Taps after the first answer must not score again: the score goes only from 0 to 1.
        click(question, R.id.correctButton);
        click(question, R.id.incorrectButton);

        assertEquals(1, prefs().getInt("player2Score", 0));
        assertEquals(scoreScreen.class, opened(question));
        // opened takes one started intent per call, so this null shows that only the score screen
        // was started.
        assertNull(opened(question));
    }

    @Test
    public void aHandOverScreenNamesItsPlayerAndOpensTheirQuestion() {
        Class<?>[][] screens = {
                {player2Warning.class, player2QuestionScreen.class},
                {player3Warning.class, player3QuestionScreen.class},
                {player4Warning.class, player4QuestionScreen.class},
                {player5Warning.class, player5QuestionScreen.class},
                {player6Warning.class, player6QuestionScreen.class}};

        // Index p - 2 gives the pair of screens for player p.
        for (int p = 2; p <= 6; p++) {
            prefs().edit().putString("player" + p + "Name", "Player" + p).commit();
            Activity handOver = open(screens[p - 2][0]);

            assertEquals("The next question is\n for Player" + p, text(handOver, R.id.textView15));
            click(handOver, R.id.button5);
            assertEquals(screens[p - 2][1], opened(handOver));
        }
    }
}
