/*
 * Checks, under Robolectric, that pressing Back on each in-game screen shows an "Exit this game"
 * dialog. On that dialog the negative button must leave the player on the screen, and the positive
 * button must open MainActivity and finish the screen. A second test starts a question countdown,
 * leaves through the dialog and then runs the clock on. It checks that the countdown text stops
 * changing and that both sound players are released. Screens are opened through show, so that each
 * controller can later be paused, stopped and destroyed.
 */
package main.main1.xaa.a7secondrule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Back on any game screen asks before leaving the game. */
public class ExitTest extends ScreenTest {

    /**
     * Every screen the Back check visits: the six question screens, the five hand-over screens,
     * one score screen for each player count from two to six, and the category, round and winner
     * screens.
     */
    static final Class<?>[] GAME_SCREENS = {categories.class, newRound.class,
            player1QuestionScreen.class, player2Warning.class, player2QuestionScreen.class,
            player3Warning.class, player3QuestionScreen.class, player4Warning.class,
            player4QuestionScreen.class, player5Warning.class, player5QuestionScreen.class,
            player6Warning.class, player6QuestionScreen.class, scoreScreen.class,
            scoreScreen3Players.class, scoreScreen4Players.class, scoreScreen5Players.class,
            scoreScreen6Players.class, winner.class};

    /**
     * Runs queued main-looper work after Back so the dialog is built, then takes the latest
     * dialog. The test fails if the dialog is not showing, and the cast fails if it is not an
     * appcompat AlertDialog.
     */
    static AlertDialog pressBack(Activity screen) {
        screen.onBackPressed();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return (AlertDialog) dialog;
    }

    @Test
    public void backAsksToExitAndOnlyYesLeaves() {
        // Six players and five rounds are stored once, before any of these screens is opened.
        prefs().edit().putInt("numberOfPlayers", 6).putInt("numberOfRounds", 5).commit();

        for (Class<?> screen : GAME_SCREENS) {
            ActivityController<? extends Activity> shown = show(screen);
            Activity game = shown.get();
            String where = screen.getSimpleName();

            AlertDialog ask = pressBack(game);
            assertEquals(where, "Exit this game",
                    ((TextView) ask.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
            // The negative button must neither finish the screen nor start another one; opened
            // returns null when nothing was started.
            ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            idle();
            assertFalse(where, game.isFinishing());
            assertNull(where, opened(game));

            // Back is pressed again because the first dialog was dismissed by the negative click.
            pressBack(game).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            assertEquals(where, MainActivity.class, opened(game));
            assertTrue(where, game.isFinishing());
            // Each screen is taken to destroyed before the next one is opened.
            shown.pause().stop().destroy();
        }
    }

    @Test
    public void leavingDuringTheCountdownStopsItAndFreesItsSounds() {
        prefs().edit().putString("category", "movies").commit();
        ActivityController<? extends Activity> shown = show(player1QuestionScreen.class);
        player1QuestionScreen question = (player1QuestionScreen) shown.get();
        click(question, R.id.startTimerButton);
        // Two seconds into the countdown, the number shown is kept as the value it must still show
        // after the screen is left.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        String left = text(question, R.id.mTextView);

        pressBack(question).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shown.pause().stop().destroy();
        // Six more seconds is as long as answer waits for a whole countdown to reach 0, so an
        // unstopped countdown would have changed the text.
        runCountdown();

        assertEquals(left, text(question, R.id.mTextView));
        // END is the MediaPlayer state after release(), so both the tick and buzz players must
        // have been released.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(question.tick).getState());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(question.buzz).getState());
    }
}
