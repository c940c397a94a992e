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
 * Shows one question for player 6, runs the countdown and records the result. It always moves on
 * to the six-player score screen, because player 6 is the last player.
 */
public class player6QuestionScreen extends AppCompatActivity {

    /**
     * Must match the name the other screens use, or this screen reads and writes a separate, empty
     * preferences file.
     */
    public static final String PREFS_NAME = "myAppVariables";
    MediaPlayer buzz, tick;
    CountDownTimer countDown;

    @Override
    public void onBackPressed()
    {
        // Only "Yes" leaves the game. It opens the main screen and finishes this one. "No" has a
        // null listener, so it just closes the dialog.
        new AlertDialog.Builder(this)
                .setTitle("Exit this game")
                .setMessage("Are you sure you want to exit this game?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(player6QuestionScreen.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                        finish();
                    }
                }).setNegativeButton("No", null).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player6_question_screen);

        // MODE_PRIVATE keeps the file private to this app.
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE); //opens the saved settings file with my public static name
        SharedPreferences.Editor editor = settings.edit();  //gets an editor for the settings file
        Resources res = getResources();

        Typeface custom_font = Typeface.createFromAsset(getAssets(), "KGBrokenVesselsSketch.ttf");

        // A missing or unknown category matches none of the branches below. Then no question is
        // drawn, nothing is recorded and the question view keeps its layout text.
        String category = settings.getString("category", ""); //gets the category from the settings file


        //GENERAL QUESTIONS

        if ("general".equals(category)) {

            // nextInt gives 0 to arrayNumber - 1, so this must not be larger than the array loaded
            // below, or the lookup throws ArrayIndexOutOfBoundsException.
            Integer arrayNumber = 158;                                      //gives the array number here
            String[] questions = res.getStringArray(R.array.questionsGeneral); //the array name (from strings.xml) goes here

            Random randomNumber = new Random();
            int randomQuestionNumber = randomNumber.nextInt(arrayNumber);  //get a random number and set it in this variable

            // The count is raised and saved before the scan. For example, a stored 5 becomes 6,
            // the scan reads question1 to question5 and the pick is saved as question6.
            Integer questionNumber = settings.getInt("questionNumber", 0); //get total number of questions asked
            Integer newQuestionNumber = questionNumber + 1;
            editor.putInt("questionNumber", newQuestionNumber); //save this question number for when it comes to make a list of numbers
            editor.commit();  //save the editor back to the file above

            // Only the last arrayNumber - 1 stored numbers are scanned. After each clash a new
            // number is drawn and the i++ starts the scan again at its first key. Some number is
            // always free, so once all have been asked the earliest comes round again.
            for (int i = Math.max(1, newQuestionNumber - arrayNumber + 1); i < newQuestionNumber; i++) {    //check to see if this number has been used before

                String questionKey = "question" + i;
                Integer askedQuestion = settings.getInt(questionKey, 0);

                // askedQuestion is unboxed here, so == compares values, not Integer objects.
                if (askedQuestion == randomQuestionNumber) { //if this number has been used before, get a different one

                    randomQuestionNumber = randomNumber.nextInt(arrayNumber);
                    i = Math.max(0, newQuestionNumber - arrayNumber);
                }
            }

            //save the new question number in the settings file to compare to and set as a variable
            String randomNumberQuestion = "question" + newQuestionNumber;
            // The categories share these questionN keys and the questionNumber count, so later
            // turns check against every question asked before.
            editor.putInt(randomNumberQuestion, randomQuestionNumber); //save newest number in file
            editor.commit();

            TextView questionText = (TextView) findViewById(R.id.questionTextView);
            questionText.setText(questions[randomQuestionNumber]);         //sets the text of the screen textview from the correct array question at the random number
            questionText.setTypeface(custom_font);

        }
        //SPORT QUESTIONS
        else if ("sport".equals(category)) {

            Integer arrayNumber = 83;                                     //gives the array number here
            String[] questions = res.getStringArray(R.array.questionsSport); //the array name (from strings.xml) goes here

            Random randomNumber = new Random();
            int randomQuestionNumber = randomNumber.nextInt(arrayNumber);  //get a random number and set it in this variable

            Integer questionNumber = settings.getInt("questionNumber", 0); //get total number of questions asked
            Integer newQuestionNumber = questionNumber + 1;
            editor.putInt("questionNumber", newQuestionNumber); //save this question number for when it comes to make a list of numbers
            editor.commit();  //save the editor back to the file above

            for (int i = Math.max(1, newQuestionNumber - arrayNumber + 1); i < newQuestionNumber; i++) {    //check to see if this number has been used before

                String questionKey = "question" + i;
                Integer askedQuestion = settings.getInt(questionKey, 0);

                if (askedQuestion == randomQuestionNumber) { //if this number has been used before, get a different one

                    randomQuestionNumber = randomNumber.nextInt(arrayNumber);
                    i = Math.max(0, newQuestionNumber - arrayNumber);
                }
            }

            //save the new question number in the settings file to compare to and set as a variable
            String randomNumberQuestion = "question" + newQuestionNumber;
            editor.putInt(randomNumberQuestion, randomQuestionNumber); //save newest number in file
            editor.commit();

            TextView questionText = (TextView) findViewById(R.id.questionTextView);
            questionText.setText(questions[randomQuestionNumber]);         //sets the text of the screen textview from the correct array question at the random number
            questionText.setTypeface(custom_font);

        }
        //MOVIES QUESTIONS
        else if ("movies".equals(category)) {

            Integer arrayNumber = 84;                                     //gives the array number here
            String[] questions = res.getStringArray(R.array.questionsMovies); //the array name (from strings.xml) goes here

            Random randomNumber = new Random();
            int randomQuestionNumber = randomNumber.nextInt(arrayNumber);  //get a random number and set it in this variable

            Integer questionNumber = settings.getInt("questionNumber", 0); //get total number of questions asked
            Integer newQuestionNumber = questionNumber + 1;
            editor.putInt("questionNumber", newQuestionNumber); //save this question number for when it comes to make a list of numbers
            editor.commit();  //save the editor back to the file above

            for (int i = Math.max(1, newQuestionNumber - arrayNumber + 1); i < newQuestionNumber; i++) {    //check to see if this number has been used before

                String questionKey = "question" + i;
                Integer askedQuestion = settings.getInt(questionKey, 0);

                if (askedQuestion == randomQuestionNumber) { //if this number has been used before, get a different one

                    randomQuestionNumber = randomNumber.nextInt(arrayNumber);
                    i = Math.max(0, newQuestionNumber - arrayNumber);
                }
            }

            //save the new question number in the settings file to compare to and set as a variable
            String randomNumberQuestion = "question" + newQuestionNumber;
            editor.putInt(randomNumberQuestion, randomQuestionNumber); //save newest number in file
            editor.commit();

            TextView questionText = (TextView) findViewById(R.id.questionTextView);
            questionText.setText(questions[randomQuestionNumber]);         //sets the text of the screen textview from the correct array question at the random number
            questionText.setTypeface(custom_font);

        }
        //MUSIC QUESTIONS
        else if ("music".equals(category)) {

            Integer arrayNumber = 83;                                     //gives the array number here
            String[] questions = res.getStringArray(R.array.questionsMusic); //the array name (from strings.xml) goes here

            Random randomNumber = new Random();
            int randomQuestionNumber = randomNumber.nextInt(arrayNumber);  //get a random number and set it in this variable

            Integer questionNumber = settings.getInt("questionNumber", 0); //get total number of questions asked
            Integer newQuestionNumber = questionNumber + 1;
            editor.putInt("questionNumber", newQuestionNumber); //save this question number for when it comes to make a list of numbers
            editor.commit();  //save the editor back to the file above

            for (int i = Math.max(1, newQuestionNumber - arrayNumber + 1); i < newQuestionNumber; i++) {    //check to see if this number has been used before

                String questionKey = "question" + i;
                Integer askedQuestion = settings.getInt(questionKey, 0);

                if (askedQuestion == randomQuestionNumber) { //if this number has been used before, get a different one

                    randomQuestionNumber = randomNumber.nextInt(arrayNumber);
                    i = Math.max(0, newQuestionNumber - arrayNumber);
                }
            }

            //save the new question number in the settings file to compare to and set as a variable
            String randomNumberQuestion = "question" + newQuestionNumber;
            editor.putInt(randomNumberQuestion, randomQuestionNumber); //save newest number in file
            editor.commit();

            TextView questionText = (TextView) findViewById(R.id.questionTextView);
            questionText.setText(questions[randomQuestionNumber]);         //sets the text of the screen textview from the correct array question at the random number
            questionText.setTypeface(custom_font);

        }


        // Both answer buttons stay hidden until the countdown ends. Because of this, the answer
        // handlers, which release the sound players, can only run after startTimer has created
        // them.
        Button correctButton = (Button)findViewById(R.id.correctButton);
        correctButton.setVisibility(View.INVISIBLE);
        correctButton.setTypeface(custom_font);

        Button incorrectButton = (Button)findViewById(R.id.incorrectButton);
        incorrectButton.setVisibility(View.INVISIBLE);
        incorrectButton.setTypeface(custom_font);

        // If no name is stored this gives "", and the text reads "Question for ".
        String player6Name = settings.getString("player6Name", ""); //this gets the name of the player whose turn it is
        TextView questionFor = (TextView) findViewById(R.id.questionForTextView);
        questionFor.setText("Question for " + player6Name);
        questionFor.setTypeface(custom_font);

        Button startTimer = (Button)findViewById(R.id.startTimerButton);
        startTimer.setTypeface(custom_font);

        TextView mText = (TextView) findViewById(R.id.mTextView);
        mText.setTypeface(custom_font);

    }

    /**
     * Hiding the start button stops a second press from starting another timer and creating more
     * sound players.
     */
    public void startTimer(View view) {

        buzz = MediaPlayer.create(this, R.raw.buzz);
        tick = MediaPlayer.create(this, R.raw.tick);

        Button startTimer = (Button)findViewById(R.id.startTimerButton);
        startTimer.setVisibility(View.INVISIBLE);

        //set timer amount here
        countDown = new CountDownTimer(5000, 100) {

            public void onTick(long millisUntilFinished) {
                TextView t = (TextView) findViewById(R.id.mTextView);

                // Integer division after adding 1000 rounds the second up. For example, 4950 ms
                // shows 5 and 900 ms shows 1, so the display counts 5 down to 1 and onFinish shows
                // 0.
                t.setText("" + (millisUntilFinished + 1000) / 1000);
                tick.start();

            }

            public void onFinish() {
                // The tick is stopped first so it does not play over the buzz. Then the answer
                // buttons are shown.
                tick.stop();
                buzz.start();
                TextView t = (TextView) findViewById(R.id.mTextView);
                t.setText("0");

                Button correctButton = (Button)findViewById(R.id.correctButton);
                correctButton.setVisibility(View.VISIBLE);

                Button incorrectButton = (Button)findViewById(R.id.incorrectButton);
                incorrectButton.setVisibility(View.VISIBLE);
            }
        }.start();
    }

    /**
     * The new score is saved before the score screen starts, so that screen reads the new total.
     */
    public void nextQuestionCorrect(View v) {   //adds a point for player 6 and moves to the score screen

        // Both players are set here, because this button only appears after the countdown that
        // startTimer begins. Marking an answer clears tick, so a second tap does nothing.
        if (tick == null) return;
        tick.release();
        buzz.release();
        tick = null;

        SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE); //opens the saved settings file with my public static name

        int player6Score = settings.getInt("player6Score", 0);
        int player6ScoreNew = player6Score + 1;

        SharedPreferences.Editor editor = settings.edit();  //gets an editor for the settings file
        editor.putInt("player6Score", player6ScoreNew);
        editor.commit();

        Intent startScoreScreen6Players = new Intent(this, scoreScreen6Players.class);
        startActivity(startScoreScreen6Players);
    }

    /**
     * Goes to the same screen as nextQuestionCorrect, but leaves player6Score unchanged.
     */
    public void nextQuestionIncorrect(View v) {

        if (tick == null) return;
        tick.release();
        buzz.release();
        tick = null;

        Intent startScoreScreen6Players = new Intent(this, scoreScreen6Players.class);
        startActivity(startScoreScreen6Players);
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
