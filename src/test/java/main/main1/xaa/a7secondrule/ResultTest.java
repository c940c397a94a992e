/*
 * Checks the score screens for two to six players and the winner screen. game stores names and
 * scores in player slots. Each score test also stores gameRound and numberOfRounds, then checks
 * the round title, the score list and how gameRound moves on. The screen must open the winner once
 * the last round is reached. The winner cases cover one top scorer and ties of two, three and four
 * players, against the line format of the score list.
 */
package main.main1.xaa.a7secondrule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

/** Round scores and the winner screen that ends the game. */
public class ResultTest extends ScreenTest {

    /**
     * Index players - 2 gives the score screen for that many players.
     */
    static final Class<?>[] SCORE_SCREENS = {scoreScreen.class, scoreScreen3Players.class,
            scoreScreen4Players.class, scoreScreen5Players.class, scoreScreen6Players.class};

    static final String[] NAMES = {"Ann", "Bob", "Cat", "Dan", "Eve", "Fay"};

    /** Stores a game of as many players as scores given, in slot order. */
    static void game(int... scores) {
        // The number of scores given becomes numberOfPlayers, and NAMES[i] and scores[i] go into
        // slot i + 1.
        SharedPreferences.Editor editor = prefs().edit().putInt("numberOfPlayers", scores.length);
        for (int i = 0; i < scores.length; i++) {
            editor.putString("player" + (i + 1) + "Name", NAMES[i]).putInt("player" + (i + 1) + "Score", scores[i]);
        }
        editor.commit();
    }

    @Test
    public void scoreScreensListEveryPlayerAndMoveTheRoundOn() {
        for (int players = 2; players <= 6; players++) {
            int[] scores = new int[players];
            for (int i = 0; i < players; i++) {
                // Scores 10, 11, 12 and so on are all different, so each name must appear with its
                // own score.
                scores[i] = 10 + i;
            }
            game(scores);
            prefs().edit().putInt("gameRound", 2).putInt("numberOfRounds", 5).commit();

            Activity screen = open(SCORE_SCREENS[players - 2]);

            assertEquals("Round 2 Scores", text(screen, R.id.textView3));
            String list = text(screen, R.id.textViewScores);
            for (int i = 0; i < players; i++) {
                assertTrue(list, list.contains(NAMES[i] + " : " + (10 + i)));
            }
            // Opening the screen alone moves gameRound from 2 to 3; while rounds remain, no other
            // screen is started until button2 is clicked.
            assertEquals(3, prefs().getInt("gameRound", 0));
            assertNull(opened(screen));
            click(screen, R.id.button2);
            assertEquals(newRound.class, opened(screen));
        }
    }

    @Test
    public void aScoreScreenRecreatedOnTheScreenKeepsItsRound() {
        for (Class<?> screen : SCORE_SCREENS) {
            prefs().edit().putInt("numberOfRounds", 5).putInt("gameRound", 4).commit();
            ActivityController<? extends Activity> shown = show(screen);

            // The recreated screen must still title round 4, and gameRound must go from 4 only to
            // 5. Advancing a second time would give 6.
            shown.recreate();

            String where = screen.getSimpleName();
            assertEquals(where, "Round 4 Scores", text(shown.get(), R.id.textView3));
            assertEquals(where, 5, prefs().getInt("gameRound", 0));
            assertNull(where, opened(shown.get()));
        }
    }

    @Test
    public void theLastRoundOfA3_5Or10RoundGameOpensTheWinner() {
        for (Class<?> screen : SCORE_SCREENS) {
            for (int rounds : new int[] {3, 5, 10}) {
                // gameRound equal to numberOfRounds makes this the last round for each of 3, 5 and
                // 10.
                prefs().edit().putInt("numberOfRounds", rounds).putInt("gameRound", rounds).commit();
                Activity last = open(screen);
                assertEquals(screen.getSimpleName() + " " + rounds, winner.class, opened(last));
                assertEquals(rounds + 1, prefs().getInt("gameRound", 0));
            }
        }
    }

    @Test
    public void winnerNamesTheTopScorersAndListsEveryScore() {
        // Each row holds scores in slot order, the expected headline and the expected list. The
        // list puts two players on a line, split by five spaces, and starts a new line after each
        // pair. In the six-player row, Ann and Bob share the top score of 7, and the expected
        // headline names no one.
        Object[][] games = {
                {new int[] {3, 1}, "\nAnn is the winner!", "Ann : 3     Bob : 1"},
                {new int[] {1, 4, 4}, "\nIt's a tie between Bob and Cat!", "Ann : 1     Bob : 4\nCat : 4"},
                {new int[] {5, 5, 1, 5}, "\nIt's a tie between Ann, Bob and Dan!",
                        "Ann : 5     Bob : 5\nCat : 1     Dan : 5"},
                {new int[] {2, 6, 6, 6, 6}, "\nIt's a tie between Bob, Cat, Dan and Eve!",
                        "Ann : 2     Bob : 6\nCat : 6     Dan : 6\nEve : 6"},
                {new int[] {7, 7, 3, 1, 0, 2}, "\nIt's a tie!",
                        "Ann : 7     Bob : 7\nCat : 3     Dan : 1\nEve : 0     Fay : 2"}};

        for (Object[] game : games) {
            game((int[]) game[0]);
            Activity end = open(winner.class);

            assertEquals(game[1], text(end, R.id.textView7));
            assertEquals(game[2], text(end, R.id.textView));
        }
    }

    @Test
    public void newGameGoesBackToTheStart() {
        game(1, 0);
        Activity end = open(winner.class);

        // button3 on the winner screen must start the start screen.
        click(end, R.id.button3);

        assertEquals(MainActivity.class, opened(end));
    }
}
