package main.main1.xaa.a7secondrule;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Shared steps: the game's preferences, opening a screen and following the screen it opens. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {

    @Before
    public void tellTheHostAboutSounds() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences("myAppVariables", Context.MODE_PRIVATE);
    }

    /** Opens a screen and keeps its controller, to take it through later steps of its life. */
    static ActivityController<? extends Activity> show(Class<?> screen) {
        return Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup();
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Class<?> screen) {
        return (T) show(screen).get();
    }

    static void click(Activity screen, int id) {
        View view = screen.findViewById(id);
        view.performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen that the last click opened, or null when none was started. */
    static Class<?> opened(Activity screen) {
        Intent next = shadowOf(screen).getNextStartedActivity();
        return next == null ? null : classOf(next);
    }

    /** Opens the screen that the given one started, as the app would. */
    static Activity follow(Activity screen) {
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull("no screen was opened from " + screen.getClass().getSimpleName(), next);
        return Robolectric.buildActivity(classOf(next).asSubclass(Activity.class), next).setup().get();
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    static void runCountdown() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
    }

    /** Starts a question screen's countdown, lets it run out and marks the answer. */
    static void answer(Activity question, int answerButton) {
        click(question, R.id.startTimerButton);
        runCountdown();
        click(question, answerButton);
    }

    static int visibility(Activity screen, int id) {
        return screen.findViewById(id).getVisibility();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
