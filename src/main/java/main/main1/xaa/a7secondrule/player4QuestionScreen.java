/*
 * Runs the fourth player's turn in the same way as player3QuestionScreen. It draws a question from
 * the stored category's array, skipping indices found in the recent "question" slots, and advances
 * the shared questionNumber counter in preferences. startTimer must run before an answer can be
 * marked, because the result buttons appear only when its five-second countdown ends and they use
 * the sound players it creates. A marked answer adds to player4Score when correct, then opens the
 * four-player score screen or player5Warning, depending on the stored player count.
 */
package main.main1.xaa.a7secondrule;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.Random;

public class player4QuestionScreen extends AppCompatActivity {

    /**
     * The same preferences file name as the other screens, so scores, names and the question
     * history are read from one shared store.
     */
    public static final String PREFS_NAME = "myAppVariables";
    /**
     * Both are created in startTimer and released by whichever result button is pressed, which
     * clears tick, or else when the screen is destroyed.
     */
    MediaPlayer tick, buzz;
    CountDownTimer countDown;


    //Confirm before exiting the game when back is pressed

    @Override
    public void onBackPressed() {
        // Declining only closes the dialog; a countdown already started keeps running behind it.
        new AlertDialog.Builder(this)
                .setTitle("Exit this game")
                .setMessage("Are you sure you want to exit this game?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // CLEAR_TOP also closes the game screens beneath, down to the main screen.
                        startActivity(new Intent(player4QuestionScreen.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                        // Needed besides CLEAR_TOP: if no MainActivity is in the task, a new one
                        // is simply placed on top and this screen would stay beneath it.
                        finish();
                    }
                })
                .setNegativeButton("No", null)
                .show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player4_question_screen);

        SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        Resources res = getResources();
        Typeface custom_font = Typeface.createFromAsset(getAssets(), "KGBrokenVesselsSketch.ttf");

        // A missing or unrecognised category skips all four branches, so no question is drawn and
        // the counter stays put; the button and label setup below still runs.
        String category = settings.getString("category", "");

        if("general".equals(category)) {

            // Draws come from 0 to 157; this bound has to stay within the length of
            // questionsGeneral, or the array lookup below throws.
            Integer arrayNumber = 158;
            String[] questions = res.getStringArray(R.array.questionsGeneral);
            Random randomNumber = new Random();
            int randomQuestionNumber = randomNumber.nextInt(arrayNumber);

            Integer questionNumber = settings.getInt("questionNumber", 0);
            // Starting from the default 0, the first turn on a fresh store gets slot 1; this
            // turn's own slot is left out of the scan.
            questionNumber = questionNumber + 1;
            editor.putInt("questionNumber", questionNumber);
            editor.commit();

            // The scan covers the last arrayNumber - 1 slots before questionNumber. A match
            // re-draws the candidate and restarts the scan at its first slot. Some index is always
            // free, so once all have been asked the earliest comes round again.
            for (int i = Math.max(1, questionNumber - arrayNumber + 1); i < questionNumber; i++) {
                String questionKey = "question" + i;
                // Slot i stores the index drawn on turn i; an unwritten slot reads as 0.
                Integer askedQuestion = settings.getInt(questionKey, 0);
                if (askedQuestion == randomQuestionNumber) {
                    randomQuestionNumber = randomNumber.nextInt(arrayNumber);
                    // Restart example: at questionNumber 160 the scan covers slots 3 to 159, and a
                    // match sets i to 2 so i++ resumes at 3. At questionNumber 7, i becomes 0 and
                    // resumes at 1.
                    i = Math.max(0, questionNumber - arrayNumber);
                }
            }

            String randomNumberQuestion = "question" + questionNumber;
            // Saving the drawn index under this turn's slot brings it into the window that the
            // next turns check.
            editor.putInt(randomNumberQuestion, randomQuestionNumber);
            editor.commit();

            TextView questionText = (TextView) findViewById(R.id.questionTextView);
            questionText.setText(questions[randomQuestionNumber]);
            questionText.setTypeface(custom_font);
        }

        else if("sport".equals(category)) {

            // With a bound of 83 the window holds the last 82 slots; at questionNumber 90 that is
            // slots 8 to 89.
            Integer arrayNumber = 83;
            String[] questions = res.getStringArray(R.array.questionsSport);
            Random randomNumber = new Random();
            int randomQuestionNumber = randomNumber.nextInt(arrayNumber);

            Integer questionNumber = settings.getInt("questionNumber", 0);
            questionNumber = questionNumber + 1;
            editor.putInt("questionNumber", questionNumber);
            editor.commit();

            for (int i = Math.max(1, questionNumber - arrayNumber + 1); i < questionNumber; i++) {
                String questionKey = "question" + i;
                Integer askedQuestion = settings.getInt(questionKey, 0);
                if (askedQuestion == randomQuestionNumber) {
                    randomQuestionNumber = randomNumber.nextInt(arrayNumber);
                    i = Math.max(0, questionNumber - arrayNumber);
                }
            }

            String randomNumberQuestion = "question" + questionNumber;
            editor.putInt(randomNumberQuestion, randomQuestionNumber);
            editor.commit();

            TextView questionText = (TextView) findViewById(R.id.questionTextView);
            questionText.setText(questions[randomQuestionNumber]);
            questionText.setTypeface(custom_font);
        }

        else if("movies".equals(category)) {

            // A bound of 84 makes an 83-slot window; at questionNumber 84 it starts at max(1, 84 -
            // 84 + 1) = 1 and covers slots 1 to 83.
            Integer arrayNumber = 84;
            String[] questions = res.getStringArray(R.array.questionsMovies);
            Random randomNumber = new Random();
            int randomQuestionNumber = randomNumber.nextInt(arrayNumber);

            Integer questionNumber = settings.getInt("questionNumber", 0);
            questionNumber = questionNumber + 1;
            editor.putInt("questionNumber", questionNumber);
            editor.commit();

            for (int i = Math.max(1, questionNumber - arrayNumber + 1); i < questionNumber; i++) {
                String questionKey = "question" + i;
                Integer askedQuestion = settings.getInt(questionKey, 0);
                if (askedQuestion == randomQuestionNumber) {
                    randomQuestionNumber = randomNumber.nextInt(arrayNumber);
                    i = Math.max(0, questionNumber - arrayNumber);
                }
            }

            String randomNumberQuestion = "question" + questionNumber;
            editor.putInt(randomNumberQuestion, randomQuestionNumber);
            editor.commit();

            TextView questionText = (TextView) findViewById(R.id.questionTextView);
            questionText.setText(questions[randomQuestionNumber]);
            questionText.setTypeface(custom_font);
        }

        else if("music".equals(category)) {

            // Same bound and window as the sport branch, reading questionsMusic instead.
            Integer arrayNumber = 83;
            String[] questions = res.getStringArray(R.array.questionsMusic);
            Random randomNumber = new Random();
            int randomQuestionNumber = randomNumber.nextInt(arrayNumber);

            Integer questionNumber = settings.getInt("questionNumber", 0);
            questionNumber = questionNumber + 1;
            editor.putInt("questionNumber", questionNumber);
            editor.commit();

            for (int i = Math.max(1, questionNumber - arrayNumber + 1); i < questionNumber; i++) {
                String questionKey = "question" + i;
                Integer askedQuestion = settings.getInt(questionKey, 0);
                if (askedQuestion == randomQuestionNumber) {
                    randomQuestionNumber = randomNumber.nextInt(arrayNumber);
                    i = Math.max(0, questionNumber - arrayNumber);
                }
            }

            String randomNumberQuestion = "question" + questionNumber;
            editor.putInt(randomNumberQuestion, randomQuestionNumber);
            editor.commit();

            TextView questionText = (TextView) findViewById(R.id.questionTextView);
            questionText.setText(questions[randomQuestionNumber]);
            questionText.setTypeface(custom_font);
        }


        Button correctButton = (Button) findViewById(R.id.correctButton);
        // Hidden until onFinish reveals them, so no answer can be marked while the countdown is
        // still running.
        correctButton.setVisibility(View.INVISIBLE);
        correctButton.setTypeface(custom_font);

        Button incorrectButton = (Button) findViewById(R.id.incorrectButton);
        incorrectButton.setVisibility(View.INVISIBLE);
        incorrectButton.setTypeface(custom_font);

        String player4Name = settings.getString("player4Name", "");
        TextView questionFor = (TextView) findViewById(R.id.questionForTextView);
        questionFor.setText("Question for " + player4Name);
        questionFor.setTypeface(custom_font);

        Button startTimer = (Button) findViewById(R.id.startTimerButton);
        startTimer.setTypeface(custom_font);

        TextView mText = (TextView) findViewById(R.id.mTextView);
        mText.setTypeface(custom_font);

    }

    public void startTimer(View view) {

        buzz = MediaPlayer.create(this, R.raw.buzz);
        tick = MediaPlayer.create(this, R.raw.tick);

        Button startTimerButton = (Button) findViewById(R.id.startTimerButton);
        // Hiding the start button immediately prevents a second press, so only one countdown is
        // started from it.
        startTimerButton.setVisibility(View.INVISIBLE);

        countDown = new CountDownTimer(5000, 100) {

            public void onTick(long millisUntilFinished) {
                TextView t = (TextView) findViewById(R.id.mTextView);
                // Adding 1000 before dividing rounds up to whole seconds: 4200 ms shows 5, 1000
                // shows 2 and 999 shows 1; onFinish then shows 0.
                t.setText("" + (millisUntilFinished + 1000) / 1000);
                // Asked to play on every tick, roughly ten times a second, across the whole
                // countdown.
                tick.start();
            }

            public void onFinish() {
                // The tick sound stops before the buzz starts, so the two do not play together.
                tick.stop();
                buzz.start();

                TextView t = (TextView) findViewById(R.id.mTextView);
                t.setText("0");
                Button correctButton = (Button) findViewById(R.id.correctButton);
                correctButton.setVisibility(View.VISIBLE);
                Button incorrectButton = (Button) findViewById(R.id.incorrectButton);
                incorrectButton.setVisibility(View.VISIBLE);
            }
        }.start();

    }

    public void nextQuestionCorrect(View v) {

        // tick and buzz are assigned only in startTimer. This button becomes visible only after
        // that timer finishes, so both are set here. Marking an answer clears tick, so a second
        // tap does nothing.
        if (tick == null) return;
        // Releasing both players and clearing tick here leaves onDestroy with nothing to free.
        tick.release(); buzz.release(); tick = null;

        SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        int player4Score = settings.getInt("player4Score", 0);
        // The score is read, raised by one and written back; it defaults to 0 when none is stored.
        int player4ScoreNew = player4Score + 1;
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("player4Score", player4ScoreNew);
        editor.commit();

        int numberOfPlayers = settings.getInt("numberOfPlayers", 0);

        // Exactly four players leads to the four-player score screen, and more than four leads to
        // player5Warning. With fewer than four, or no stored count, neither branch runs and the
        // screen stays. This screen is not finished either way and remains in the task under the
        // next one.
        if (numberOfPlayers == 4) {
            Intent startScoreScreen4Players = new Intent(this, scoreScreen4Players.class);
            startActivity(startScoreScreen4Players);
        } else if (numberOfPlayers > 4) {
            Intent startPlayer5Warning = new Intent(this, player5Warning.class);
            startActivity(startPlayer5Warning);
        }
    }


    public void nextQuestionIncorrect(View v){

        // The guard passes only for the first tap after the countdown, matching the correct path.
        if (tick == null) return;
        tick.release(); buzz.release(); tick = null;

        SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        int numberOfPlayers = settings.getInt("numberOfPlayers", 0);

        if (numberOfPlayers == 4) {
            Intent startScoreScreen4Players = new Intent(this, scoreScreen4Players.class);
            startActivity(startScoreScreen4Players);
        } else if (numberOfPlayers > 4) {
            Intent startPlayer5Warning = new Intent(this, player5Warning.class);
            startActivity(startPlayer5Warning);
        }

    }

    /**
     * A countdown still running when the screen goes would keep ticking and playing, so it is
     * stopped here and both players freed. A marked answer has already freed them and cleared tick.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (tick != null) {
            // Cancelling first stops any pending onTick or onFinish from using the players
            // released next.
            countDown.cancel();
            tick.release();
            buzz.release();
        }
    }
}
