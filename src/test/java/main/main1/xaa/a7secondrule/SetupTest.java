/*
 * Checks the screens before the first question. The two names screens must show only as many boxes
 * as there are players and refuse to go on while a shown box is empty. Once every name is filled
 * in, they must store the names and the round count, reset the scores, gameRound and
 * questionNumber, and open the category screen. Each category button must store its category and
 * open the round screen. That screen must name player one and say "first" or "next" by round.
 */
package main.main1.xaa.a7secondrule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The screens before the first question: names and rounds, category and round announcement. */
public class SetupTest extends ScreenTest {

    /**
     * Toast text both names screens must show when a shown box is left empty.
     */
    static final String ASK_FOR_NAMES = "Please enter your names in the boxes above";

    @Test
    public void enterNamesHidesUnusedBoxesAndWantsEveryName() {
        // With two players, boxes three and four are hidden and box two is shown but left empty.
        prefs().edit().putInt("numberOfPlayers", 2).commit();
        enterNames names = open(enterNames.class);

        assertEquals(View.VISIBLE, visibility(names, R.id.player2TextBox));
        assertEquals(View.INVISIBLE, visibility(names, R.id.player3TextBox));
        assertEquals(View.INVISIBLE, visibility(names, R.id.player4TextBox));

        type(names, R.id.player1TextBox, "Ann");
        click(names, R.id.button4);

        assertEquals(ASK_FOR_NAMES, ShadowToast.getTextOfLatestToast());
        assertNull(opened(names));
    }

    @Test
    public void enterNamesStartsANewGame() {
        // Values left over from an earlier game, so the test can see each of them reset.
        prefs().edit().putInt("numberOfPlayers", 2).putInt("player1Score", 7)
                .putInt("gameRound", 4).putInt("questionNumber", 9).commit();
        enterNames names = open(enterNames.class);

        type(names, R.id.player1TextBox, "Ann");
        type(names, R.id.player2TextBox, "Bob");
        click(names, R.id.radioButton10rounds);
        click(names, R.id.button4);

        assertEquals("Ann", prefs().getString("player1Name", null));
        assertEquals("Bob", prefs().getString("player2Name", null));
        assertEquals(10, prefs().getInt("numberOfRounds", 0));
        assertEquals(0, prefs().getInt("player1Score", -1));
        assertEquals(0, prefs().getInt("player2Score", -1));
        assertEquals(1, prefs().getInt("gameRound", 0));
        assertEquals(0, prefs().getInt("questionNumber", -1));
        assertEquals(categories.class, opened(names));
    }

    @Test
    public void enterNames5plusHidesTheSixthBoxForFiveAndWantsEveryName() {
        // With five players the sixth box is hidden; box five is shown but left empty, so the
        // click must be refused.
        prefs().edit().putInt("numberOfPlayers", 5).commit();
        enterNames5plus names = open(enterNames5plus.class);

        assertEquals(View.VISIBLE, visibility(names, R.id.player5TextBox));
        assertEquals(View.INVISIBLE, visibility(names, R.id.player6TextBox));

        for (int id : new int[] {R.id.player1TextBox, R.id.player2TextBox, R.id.player3TextBox, R.id.player4TextBox}) {
            type(names, id, "Someone");
        }
        click(names, R.id.button4);

        assertEquals(ASK_FOR_NAMES, ShadowToast.getTextOfLatestToast());
        assertNull(opened(names));
    }

    @Test
    public void enterNames5plusStartsASixPlayerGame() {
        prefs().edit().putInt("numberOfPlayers", 6).commit();
        enterNames5plus names = open(enterNames5plus.class);
        int[] boxes = {R.id.player1TextBox, R.id.player2TextBox, R.id.player3TextBox,
                R.id.player4TextBox, R.id.player5TextBox, R.id.player6TextBox};
        for (int i = 0; i < boxes.length; i++) {
            type(names, boxes[i], "P" + (i + 1));
        }

        // No rounds button is clicked, and numberOfRounds must come out as 5.
        click(names, R.id.button4);

        assertEquals("P6", prefs().getString("player6Name", null));
        assertEquals(5, prefs().getInt("numberOfRounds", 0));
        assertEquals(0, prefs().getInt("player6Score", -1));
        assertEquals(categories.class, opened(names));
    }

    @Test
    public void aCategoryButtonStoresItsCategoryAndOpensTheRound() {
        // buttons and chosen line up by index.
        int[] buttons = {R.id.buttonGeneral, R.id.buttonSport, R.id.buttonMovies, R.id.buttonMusic};
        String[] chosen = {"general", "sport", "movies", "music"};
        categories screen = open(categories.class);

        for (int i = 0; i < buttons.length; i++) {
            // A different value is stored first, so each click must overwrite it.
            prefs().edit().putString("category", "earlier").commit();
            click(screen, buttons[i]);

            assertEquals(chosen[i], prefs().getString("category", null));
            assertEquals(newRound.class, opened(screen));
        }
    }

    @Test
    public void newRoundAnnouncesTheFirstPlayer() {
        // gameRound 1 must give "first", and gameRound 2 below must give "next".
        prefs().edit().putString("player1Name", "Ann").putInt("gameRound", 1).commit();
        newRound first = open(newRound.class);
        assertEquals("The first question is\n for Ann", text(first, R.id.textView2));

        click(first, R.id.button5);
        assertEquals(player1QuestionScreen.class, opened(first));

        prefs().edit().putInt("gameRound", 2).commit();
        assertEquals("The next question is\n for Ann", text(open(newRound.class), R.id.textView2));
    }
}
