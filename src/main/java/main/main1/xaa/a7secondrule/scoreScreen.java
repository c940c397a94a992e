/*
 * Shows the two players' names and running scores after a round, read from a shared preferences
 * file. onCreate works out which round was just played from the stored round counter. It fills in
 * the title and the score text, and starts the winner screen when that round equals a chosen round
 * count of 3, 5 or 10. It then stores the counter one higher, ready for the next visit. The button
 * handler opens the next round, and the back key asks for confirmation before going back to the
 * main screen.
 */
package main.main1.xaa.a7secondrule;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class scoreScreen extends AppCompatActivity {
    /**
     * Each score screen declares this same file name, so they all read and write one shared set of
     * keys, such as the player names, the scores, gameRound and numberOfRounds.
     */
    public static final String PREFS_NAME = "myAppVariables";

    @Override
    public void onBackPressed() {
        // The No button has a null listener, so choosing it only closes the dialog and the score
        // screen stays as it is.
        new AlertDialog.Builder(this)
                .setTitle("Exit this game")
                .setMessage("Are you sure you want to exit this game?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        // CLEAR_TOP closes any screens above an existing main screen in this task,
                        // and finish() also ends this score screen.
                        Intent startMainAct = new Intent(scoreScreen.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(startMainAct);
                        finish();
                    }
                }).setNegativeButton("No", null).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_screen);
        Typeface custom_font = Typeface.createFromAsset(getAssets(), "KGBrokenVesselsSketch.ttf");
        SharedPreferences mySharedPreferences = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        int player1Score = (mySharedPreferences.getInt("player1Score",0));
        int player2Score = (mySharedPreferences.getInt("player2Score",0));
        String player1Name = mySharedPreferences.getString("player1Name", "");
        String player2Name= mySharedPreferences.getString("player2Name", "");

        // This is the round just played; it is 0 if nothing has been stored yet. A screen
        // recreated from its saved state has already moved the stored round on, below.
        Integer roundNumber = mySharedPreferences.getInt("gameRound", 0) - (savedInstanceState == null ? 0 : 1);

        TextView roundTitle = (TextView) findViewById(R.id.textView3);
        roundTitle.setText("Round " + roundNumber + " Scores");
        roundTitle.setTypeface(custom_font);

        Button nextRound = (Button) findViewById(R.id.button2);
        nextRound.setTypeface(custom_font);

        TextView setScores = (TextView) findViewById(R.id.textViewScores);
        // A missing name reads as an empty string and a missing score as 0, so that player's line
        // shows as " : 0".
        setScores.setText("\n\n\n" + player1Name + " : " + player1Score + "\n\n" + player2Name+ " : " + player2Score);
        setScores.setTypeface(custom_font);

        // Only counts of 3, 5 and 10 can start the winner screen; any other value, including the
        // default 0, never does. For example, with a count of 5 and a stored round of 5, a first
        // create gives roundNumber 5 and takes the second branch.
        Integer numberOfRounds = mySharedPreferences.getInt("numberOfRounds", 0);
        if (numberOfRounds == 3 && roundNumber == 3) {
            winner();
        }
        else if (numberOfRounds == 5 && roundNumber == 5) {
            winner();
        }
        else if (numberOfRounds == 10 && roundNumber == 10) {
            winner();
        }

        // This runs even after winner(). For example, a stored round 2 becomes 3; a recreated
        // screen writes the same 3 again.
        Integer nextRoundNumber = roundNumber + 1;
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        editor.putInt("gameRound", nextRoundNumber);
        editor.commit();
    }

    /**
     * Starts the winner screen but does not finish this one. onCreate calls it before the round
     * counter is written, and the write still follows.
     */
    public void winner() {
        Intent startWinnerScreen = new Intent(this, winner.class);
        startActivity(startWinnerScreen);
    }


    /**
     * Takes the View that Android passes to a layout click handler, and starts the next round's
     * screen without finishing this one.
     */
    public void player1Question(View view)
    {
        Intent startNewRound = new Intent(this, newRound.class);
        startActivity(startNewRound);
    }
}
