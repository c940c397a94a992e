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
 * Question screen for the second player. It follows the same draw, countdown and marking steps as
 * player1QuestionScreen, then either ends the round or passes to the third player, depending on
 * the player count.
 */
public class player2QuestionScreen extends AppCompatActivity {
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
                        startActivity(new Intent(player2QuestionScreen.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                        finish();
                    }
                }).setNegativeButton("No", null).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player2_question_screen);
        // Restore preferences
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        // This one editor serves both commits below, and commit() writes before returning.
        SharedPreferences.Editor editor = settings.edit();
        //Retrieve the values
        Resources res = getResources();
        Typeface custom_font = Typeface.createFromAsset(getAssets(),  "KGBrokenVesselsSketch.ttf");
        //Retrieve the values
        String category = settings.getString("category", "");
        // An unset category reads as "" and matches no branch, so the question text stays as the
        // layout sets it.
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
            // "questionNumber" is shared with player1QuestionScreen, so this scan also skips
            // indices drawn for the first player. It covers the last arrayNumber - 1 keys before
            // the new one, so once all have been asked the earliest comes round again.
            //Check to see if the random number matches any other questions generated this round
            for (int i = Math.max(1, newQuestionNumber - arrayNumber + 1); i < newQuestionNumber; i++) {
                String questionKey = "question" + i;
                Integer askedQuestion = settings.getInt(questionKey, 0);
                //If it does then generate another random number and recheck
                if (askedQuestion == randomQuestionNumber) {
                    randomQuestionNumber = randomNumber.nextInt(arrayNumber);
                    // Set so that i++ restarts the scan at its first key and the redrawn index is
                    // checked against every scanned key. Fewer keys are scanned than there are
                    // indices, so some index is always free.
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
        // Hidden until the countdown's onFinish shows them. The answer handlers release players
        // that startTimer creates, so they must not be reachable before it runs.
        Button correctButton = (Button)findViewById(R.id.correctButton);
        correctButton.setVisibility(View.INVISIBLE);
        correctButton.setTypeface(custom_font);
        Button incorrectButton = (Button)findViewById(R.id.incorrectButton);
        incorrectButton.setVisibility(View.INVISIBLE);
        incorrectButton.setTypeface(custom_font);
        //Retrieve the values
        String player2Name = settings.getString("player2Name", "");
        TextView questionFor = (TextView)findViewById(R.id.questionForTextView);
        questionFor.setText("Question for " + player2Name);
        questionFor.setTypeface(custom_font);
        TextView t1=(TextView)findViewById(R.id.mTextView);
        t1.setTypeface(custom_font);
        Button timerButton = (Button)findViewById(R.id.startTimerButton);
        timerButton.setTypeface(custom_font);

    }

    /**
     * Hides its own button, so each screen gets only one countdown and one pair of media players.
     */
    public void startTimer(View view) {
        buzz = MediaPlayer.create(this, R.raw.buzz);
        tick = MediaPlayer.create(this, R.raw.tick);
        Button startTimerButton = (Button) findViewById(R.id.startTimerButton);
        startTimerButton.setVisibility(View.INVISIBLE);

        // Five seconds in total, with onTick every 100 ms.
        countDown = new CountDownTimer(5000, 100) {
            public void onTick(long millisUntilFinished) {
                TextView t=(TextView)findViewById(R.id.mTextView);
                // Rounds up to whole seconds: 4950 ms shows 5, 100 ms shows 1, and onFinish then
                // shows 0.
                t.setText("" + (millisUntilFinished + 1000) / 1000);
                // start() on a player already playing has no effect; after the sound completes, it
                // plays again.
                tick.start();
            }

            public void onFinish() {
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
        // Both players exist here because this button only appears after startTimer's countdown
        // finishes. Marking an answer clears tick, so a second tap does nothing.
        if (tick == null) return;
        tick.release();
        buzz.release();
        tick = null;
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        int player2Score = settings.getInt("player2Score", 0);
        int player2ScoreNew = player2Score + 1;
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("player2Score", player2ScoreNew);
        editor.commit();

        // A count of 2 ends the round at scoreScreen, and more than 2 goes on to the third player.
        // Any other value, including 0 when the key is unset, starts nothing and this screen stays
        // open.
        int numberOfPlayers = settings.getInt("numberOfPlayers", 0);
        if (numberOfPlayers == 2) {
            //If 2 players
            Intent startScoreScreen = new Intent(this, scoreScreen.class);
            startActivity(startScoreScreen);
        } else if (numberOfPlayers > 2)  {
            //If 3+ players
            Intent startPlayer3Warning = new Intent(this, player3Warning.class);
            startActivity(startPlayer3Warning);
        }
    }

    public void nextQuestionIncorrect(View v) {
        if (tick == null) return;
        tick.release();
        buzz.release();
        tick = null;
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        // Same routing as a correct answer, without touching the score.
        int numberOfPlayers = settings.getInt("numberOfPlayers", 0);
        if (numberOfPlayers == 2) {
            //If 2 players
            Intent startScoreScreen = new Intent(this, scoreScreen.class);
            startActivity(startScoreScreen);
        } else if (numberOfPlayers > 2) {
            //If 3+ players
            Intent startPlayer3WarningScreen = new Intent(this, player3Warning.class);
            startActivity(startPlayer3WarningScreen);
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
            countDown.cancel();
            tick.release();
            buzz.release();
        }
    }
}
