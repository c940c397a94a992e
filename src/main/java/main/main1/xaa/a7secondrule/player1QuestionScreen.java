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

/**
 * Question screen for the first player. It draws a question not yet used this round and runs a
 * five-second countdown. It then lets the answer be marked right or wrong before handing over to
 * the second player's warning screen.
 */
public class player1QuestionScreen extends AppCompatActivity {
    public static final String PREFS_NAME = "myAppVariables";
    MediaPlayer buzz;
    MediaPlayer tick;
    CountDownTimer countDown;

    @Override
    public void onBackPressed() {
        // Asks before leaving. "Yes" opens MainActivity and finishes this screen; "No" has no
        // listener and only dismisses the dialog.
        new AlertDialog.Builder(this)
                .setTitle("Exit this game")
                .setMessage("Are you sure you want to exit this game?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(player1QuestionScreen.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                        finish();
                    }
                }).setNegativeButton("No", null).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player1_question_screen);
        // Restore preferences
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        // This one editor serves both commits below. commit() writes before returning, so the next
        // question screen sees the new counter and the stored index.
        SharedPreferences.Editor editor = settings.edit();
        //Retrieve the values
        Resources res = getResources();
        Typeface custom_font = Typeface.createFromAsset(getAssets(),  "KGBrokenVesselsSketch.ttf");
        //Retrieve the values
        String category = settings.getString("category", "");
        // The category branches differ only in their size and string array. An unset category
        // reads as "" and matches no branch, so the question text is left as the layout sets it.
        if ("general".equals(category)) {
            // Must not exceed the length of questionsGeneral: nextInt(158) gives 0 to 157, and
            // that index is read from the array below.
            Integer arrayNumber = 158;
            String[] questions = res.getStringArray(R.array.questionsGeneral);
            //Generate a random number
            Random randomNumber = new Random();
            int randomQuestionNumber = randomNumber.nextInt(arrayNumber);
            //Key questionNumber retrieved from SharedPreferences
            Integer questionNumber = settings.getInt("questionNumber", 0);
            //Plus one to the question number
            Integer newQuestionNumber = questionNumber + 1;
            //Add the questionNumber to SharedPreferences
            editor.putInt("questionNumber", newQuestionNumber);
            editor.commit();
            // The scan covers the keys of the last arrayNumber - 1 questions before the new N, so
            // once all have been asked the earliest comes round again. "questionNumber" is also
            // advanced by player2QuestionScreen, so indices drawn for either player are avoided.
            //Check to see if the random number matches any other questions generated this round
            for (int i = Math.max(1, newQuestionNumber - arrayNumber + 1); i < newQuestionNumber; i++) {
                String questionKey = "question" + i;
                Integer askedQuestion = settings.getInt(questionKey, 0);
                //If it does then generate another random number and recheck
                if (askedQuestion == randomQuestionNumber) {
                    randomQuestionNumber = randomNumber.nextInt(arrayNumber);
                    // Set so that i++ restarts the scan at its first key, checking the redrawn
                    // index against every scanned key, not only those after the match. Fewer keys
                    // are scanned than there are indices, so some index is always free.
                    i = Math.max(0, newQuestionNumber - arrayNumber);
                }
            }
            //Push the random number to SharedPreferences
            String randomNumberQuestion = "question" + newQuestionNumber;
            //Add the randomNumberQuestion to SharedPreferences
            editor.putInt(randomNumberQuestion, randomQuestionNumber);
            editor.commit();
            TextView questionText=(TextView)findViewById(R.id.questionTextView);
            questionText.setText(questions[randomQuestionNumber]);
            questionText.setTypeface(custom_font);

        } else if ("sport".equals(category)) {
            // Same steps as the general branch; 83 must not exceed the length of questionsSport.
            Integer arrayNumber = 83;
            String [] questions = res.getStringArray(R.array.questionsSport);
            //Generate a random number
            Random randomNumber = new Random();
            int randomQuestionNumber = randomNumber.nextInt(arrayNumber);
            //Key questionNumber retrieved from SharedPreferences
            Integer questionNumber = settings.getInt("questionNumber", 0);
            //Plus one to the question number
            Integer newQuestionNumber = questionNumber + 1;
            //Add the questionNumber to SharedPreferences
            editor.putInt("questionNumber", newQuestionNumber);
            editor.commit();
            //Check in the random number matches any other questions generated this round
            for (int i = Math.max(1, newQuestionNumber - arrayNumber + 1); i < newQuestionNumber; i++) {
                String questionKey = "question" + i;
                Integer askedQuestion = settings.getInt(questionKey, 0);
                //If it does then generate another random number and recheck
                if (askedQuestion == randomQuestionNumber) {
                    randomQuestionNumber = randomNumber.nextInt(arrayNumber);
                    i = Math.max(0, newQuestionNumber - arrayNumber);
                }
            }
            //Push the random number to SharedPreferences
            String randomNumberQuestion = "question" + newQuestionNumber;
            //Add the randomNumberQuestion to SharedPreferences
            editor.putInt(randomNumberQuestion, randomQuestionNumber);
            editor.commit();
            TextView questionText=(TextView)findViewById(R.id.questionTextView);
            questionText.setText(questions[randomQuestionNumber]);
            questionText.setTypeface(custom_font);

        } else if ("movies".equals(category)) {
            // Same steps as the general branch; 84 must not exceed the length of questionsMovies.
            Integer arrayNumber = 84;
            String [] questions = res.getStringArray(R.array.questionsMovies);
            //Generate a random number
            Random randomNumber = new Random();
            int randomQuestionNumber = randomNumber.nextInt(arrayNumber);
            //Key questionNumber retrieved from SharedPreferences
            Integer questionNumber = settings.getInt("questionNumber", 0);
            //Plus one to the question number
            Integer newQuestionNumber = questionNumber + 1;
            //Add the questionNumber to SharedPreferences
            editor.putInt("questionNumber", newQuestionNumber);
            editor.commit();
            //Check in the random number matches any other questions generated this round
            for (int i = Math.max(1, newQuestionNumber - arrayNumber + 1); i < newQuestionNumber; i++) {
                String questionKey = "question" + i;
                Integer askedQuestion = settings.getInt(questionKey, 0);
                //If it does then generate another random number and recheck
                if (askedQuestion == randomQuestionNumber) {
                    randomQuestionNumber = randomNumber.nextInt(arrayNumber);
                    i = Math.max(0, newQuestionNumber - arrayNumber);
                }
            }
            //Push the random number to SharedPreferences
            String randomNumberQuestion = "question" + newQuestionNumber;
            //Add the randomNumberQuestion to SharedPreferences
            editor.putInt(randomNumberQuestion, randomQuestionNumber);
            editor.commit();
            TextView questionText=(TextView)findViewById(R.id.questionTextView);
            questionText.setText(questions[randomQuestionNumber]);
            questionText.setTypeface(custom_font);

        } else if ("music".equals(category)) {
            // Same steps as the general branch; 83 must not exceed the length of questionsMusic.
            Integer arrayNumber = 83;
            String [] questions = res.getStringArray(R.array.questionsMusic);
            //Generate a random number
            Random randomNumber = new Random();
            int randomQuestionNumber = randomNumber.nextInt(arrayNumber);
            //Key questionNumber retrieved from SharedPreferences
            Integer questionNumber = settings.getInt("questionNumber", 0);
            //Plus one to the question number
            Integer newQuestionNumber = questionNumber + 1;
            //Add the questionNumber to SharedPreferences
            editor.putInt("questionNumber", newQuestionNumber);
            editor.commit();
            //Check in the random number matches any other questions generated this round
            for (int i = Math.max(1, newQuestionNumber - arrayNumber + 1); i < newQuestionNumber; i++) {
                String questionKey = "question" + i;
                Integer askedQuestion = settings.getInt(questionKey, 0);
                //If it does then generate another random number and recheck
                if (askedQuestion == randomQuestionNumber) {
                    randomQuestionNumber = randomNumber.nextInt(arrayNumber);
                    i = Math.max(0, newQuestionNumber - arrayNumber);
                }
            }
            //Push the random number to SharedPreferences
            String randomNumberQuestion = "question" + newQuestionNumber;
            //Add the randomNumberQuestion to SharedPreferences
            editor.putInt(randomNumberQuestion, randomQuestionNumber);
            editor.commit();
            TextView questionText=(TextView)findViewById(R.id.questionTextView);
            questionText.setText(questions[randomQuestionNumber]);
            questionText.setTypeface(custom_font);

        }
        // Hidden until the countdown's onFinish shows them, so an answer is marked only after time
        // runs out. The release calls in the answer handlers rely on this, since startTimer
        // creates both players first.
        Button correctButton = (Button)findViewById(R.id.correctButton);
        correctButton.setVisibility(View.INVISIBLE);
        Button incorrectButton = (Button)findViewById(R.id.incorrectButton);
        incorrectButton.setVisibility(View.INVISIBLE);
        //Retrieve the values
        String player1Name = settings.getString("player1Name", "");
        TextView questionFor = (TextView)findViewById(R.id.questionForTextView);
        questionFor.setText("Question for " + player1Name);
        questionFor.setTypeface(custom_font);
        TextView t1=(TextView)findViewById(R.id.mTextView);
        t1.setTypeface(custom_font);
        Button timerButton = (Button)findViewById(R.id.startTimerButton);
        timerButton.setTypeface(custom_font);

    }

    /**
     * Runs from the start button and hides it, so each screen gets one countdown and one pair of
     * media players.
     */
    public void startTimer(View view) {
        buzz = MediaPlayer.create(this, R.raw.buzz);
        tick = MediaPlayer.create(this, R.raw.tick);
        final Typeface custom_font = Typeface.createFromAsset(getAssets(),  "KGBrokenVesselsSketch.ttf");
        Button startTimerButton = (Button)findViewById(R.id.startTimerButton);
        startTimerButton.setVisibility(View.INVISIBLE);
        startTimerButton.setTypeface(custom_font);

        // Five seconds in total, with onTick every 100 ms.
        countDown = new CountDownTimer(5000, 100) {
            public void onTick(long millisUntilFinished) {
                TextView t=(TextView)findViewById(R.id.mTextView);
                // Rounds up to whole seconds: 4950 ms shows 5, 3999 ms shows 4, 100 ms shows 1,
                // and onFinish then shows 0.
                t.setText("" + (millisUntilFinished + 1000) / 1000);
                // Called on every tick. start() on a player already playing has no effect; once
                // the sound has completed, it plays again from the start.
                tick.start();
            }

            public void onFinish() {
                tick.stop();
                buzz.start();
                TextView t = (TextView) findViewById(R.id.mTextView);
                t.setText("0");
                Button correctButton = (Button)findViewById(R.id.correctButton);
                correctButton.setVisibility(View.VISIBLE);
                correctButton.setTypeface(custom_font);
                Button incorrectButton = (Button)findViewById(R.id.incorrectButton);
                incorrectButton.setVisibility(View.VISIBLE);
                incorrectButton.setTypeface(custom_font);
            }
        }.start();
    }

    public void nextQuestionCorrect(View v) {
        // Frees both players made by startTimer. Both exist here because this button only appears
        // after onFinish. Marking an answer clears tick, so a second tap does nothing.
        if (tick == null) return;
        tick.release();
        buzz.release();
        tick = null;
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        // Adds one point to the running total; a missing key starts at 0.
        int player1Score = settings.getInt("player1Score", 0);
        int player1ScoreNew = player1Score + 1;
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("player1Score", player1ScoreNew);
        editor.commit();
        //Start the new intent
        Intent startPlayer2Warning = new Intent(this, player2Warning.class);
        startActivity(startPlayer2Warning);
    }

    /**
     * A wrong answer leaves the score unchanged and hands over the same way.
     */
    public void nextQuestionIncorrect(View v) {
        if (tick == null) return;
        tick.release();
        buzz.release();
        tick = null;
        //Start the new intent
        Intent startPlayer2Warning = new Intent(this, player2Warning.class);
        startActivity(startPlayer2Warning);
    }

    /**
     * A countdown still running when the screen goes would keep ticking and playing, so it is
     * stopped here and both players freed. A marked answer has already freed them and cleared tick.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (tick != null) {
            countDown.cancel();
            tick.release();
            buzz.release();
        }
    }
}
