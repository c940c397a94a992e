/*
 * Checks the question that every question screen draws from the bank of the stored category. The
 * key questionNumber counts the questions asked, and question1, question2 and so on hold the bank
 * index of each one. The tests fill in these keys to force a draw, then read the text the screen
 * showed and the index it recorded. A screen that never stops drawing would hang the test, so the
 * last test goes through drawn, whose watchdog fails it and clears the record.
 */
package main.main1.xaa.a7secondrule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class QuestionBankTest extends ScreenTest {

    static final String[] CATEGORIES = {"general", "sport", "movies", "music"};
    /**
     * BANKS and SIZES follow the order of CATEGORIES, so index c of each array refers to the same
     * category.
     */
    static final int[] BANKS = {R.array.questionsGeneral, R.array.questionsSport,
            R.array.questionsMovies, R.array.questionsMusic};
    /** The sizes that every question screen's arrayNumber assumes. */
    static final int[] SIZES = {158, 83, 84, 83};

    static final Class<?>[] QUESTION_SCREENS = {player1QuestionScreen.class, player2QuestionScreen.class,
            player3QuestionScreen.class, player4QuestionScreen.class, player5QuestionScreen.class,
            player6QuestionScreen.class};

    /**
     * Reads the questions of category i from the app's resources.
     */
    static String[] bank(int i) {
        return RuntimeEnvironment.getApplication().getResources().getStringArray(BANKS[i]);
    }

    static String question(Activity screen) {
        return text(screen, R.id.questionTextView);
    }

    /**
     * Opens a question screen and returns its question. A draw still going after five seconds
     * fails the test; the stored questions are then emptied so that the draw can end.
     */
    static String drawn(Class<?> screen) {
        // Set only by the watchdog, and only if it was not interrupted within five seconds.
        AtomicBoolean stuck = new AtomicBoolean();
        Thread watchdog = new Thread(() -> {
            try {
                Thread.sleep(5000);
            } catch (InterruptedException e) {
                // Interrupted because open returned in time; the watchdog then leaves the stored
                // questions alone.
                return;
            }
            stuck.set(true);
            SharedPreferences.Editor editor = prefs().edit();
            // Removing every questionN key empties the record of asked questions, so the draw has
            // free indexes again and can end.
            for (String key : prefs().getAll().keySet()) {
                if (key.matches("question\\d+")) {
                    editor.remove(key);
                }
            }
            editor.commit();
        });
        watchdog.start();
        String text = question(open(screen));
        watchdog.interrupt();
        assertFalse(screen.getSimpleName() + " never stopped drawing", stuck.get());
        return text;
    }

    @Test
    public void eachCategoryShowsAQuestionFromItsOwnBank() {
        for (int c = 0; c < CATEGORIES.length; c++) {
            prefs().edit().putString("category", CATEGORIES[c]).putInt("questionNumber", 0).commit();
            String[] questions = bank(c);
            assertEquals(CATEGORIES[c], SIZES[c], questions.length);
            // Every question text must be unique, because the other tests compare draws by their
            // text.
            assertEquals(SIZES[c], new HashSet<>(Arrays.asList(questions)).size());

            String shown = question(open(player1QuestionScreen.class));
            assertTrue(CATEGORIES[c] + ": " + shown, Arrays.asList(questions).contains(shown));
        }
    }

    @Test
    public void successiveScreensShowDistinctQuestionsAndRecordThem() {
        prefs().edit().putString("category", "music").putInt("questionNumber", 0).commit();
        String[] questions = bank(3);
        Set<String> shown = new HashSet<>();

        for (int turn = 1; turn <= QUESTION_SCREENS.length; turn++) {
            String text = question(open(QUESTION_SCREENS[turn - 1]));
            // Set.add returns false for a text already in the set, so a repeated question fails
            // here.
            assertTrue("repeated: " + text, shown.add(text));
            assertEquals(turn, prefs().getInt("questionNumber", 0));
            // question + turn must hold the bank index of the question shown on that turn.
            assertEquals(text, questions[prefs().getInt("question" + turn, -1)]);
        }
    }

    @Test
    public void everyScreenDrawsTheOnlyQuestionNotYetAsked() {
        for (Class<?> screen : QUESTION_SCREENS) {
            for (int c = 0; c < CATEGORIES.length; c++) {
                // The second-to-last index is the one left out. For general's 158 questions, index
                // 156 is free and the other 157 indexes are stored under question1 to question157.
                int free = SIZES[c] - 2;
                SharedPreferences.Editor editor = prefs().edit().clear().putString("category", CATEGORIES[c]);
                int key = 0;
                for (int index = 0; index < SIZES[c]; index++) {
                    if (index != free) {
                        editor.putInt("question" + (++key), index);
                    }
                }
                // questionNumber equals the number of indexes stored, SIZES[c] - 1.
                editor.putInt("questionNumber", key).commit();

                String text = question(open(screen));

                assertEquals(screen.getSimpleName() + " " + CATEGORIES[c], bank(c)[free], text);
                // The new draw must be recorded under the next key, key + 1.
                assertEquals(free, prefs().getInt("question" + (key + 1), -1));
            }
        }
    }

    @Test
    public void onceEveryQuestionHasBeenAskedTheEarliestIsAskedAgain() {
        for (Class<?> screen : QUESTION_SCREENS) {
            for (int c = 0; c < CATEGORIES.length; c++) {
                SharedPreferences.Editor editor = prefs().edit().clear().putString("category", CATEGORIES[c]);
                for (int key = 1; key <= SIZES[c]; key++) {
                    // (key + 4) % SIZES[c] stores every index once, starting at 5. For music's 83:
                    // question1 is 5, question78 is 82, question79 is 0 and question83 is 4. Index
                    // 5 is the earliest asked, so it is the one expected again.
                    editor.putInt("question" + key, (key + 4) % SIZES[c]);
                }
                editor.putInt("questionNumber", SIZES[c]).commit();

                assertEquals(screen.getSimpleName() + " " + CATEGORIES[c], bank(c)[5], drawn(screen));
            }
        }
    }
}
