/*
 * Shows the round's running scores for three players, read from the shared preferences file named
 * below. onCreate takes the round just played from the stored counter and fills the title and
 * score list. It starts the winner screen when the round count is 3, 5 or 10 and that round has
 * been reached, and then stores the counter one higher. The button starts the next round, and the
 * back key leads to a confirmation dialog that can return to the main screen.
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

public class scoreScreen3Players extends AppCompatActivity {
    /**
     * This file name matches the one the other score screens use, so all of them see the same
     * names, scores and round counter.
     */
    public static final String PREFS_NAME = "myAppVariables";
    @Override
    public void onBackPressed() {
        // Closing the dialog with No does nothing more, because its listener is null.
        new AlertDialog.Builder(this)
                .setTitle("Exit this game")
                .setMessage("Are you sure you want to exit this game?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        // CLEAR_TOP removes the screens stacked above an existing main screen in
                        // the task, and finish() closes this score screen as well.
                        Intent startMainAct = new Intent(scoreScreen3Players.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(startMainAct);
                        finish();
                    }
                }).setNegativeButton("No", null).show();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_screen_3_players);

        Typeface custom_font = Typeface.createFromAsset(getAssets(), "KGBrokenVesselsSketch.ttf");

        SharedPreferences mySharedPreferences = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        int player1Score = (mySharedPreferences.getInt("player1Score",0));
        int player2Score = (mySharedPreferences.getInt("player2Score",0));
        int player3Score = (mySharedPreferences.getInt("player3Score", 0));
        String player1Name = mySharedPreferences.getString("player1Name", "");
        String player2Name= mySharedPreferences.getString("player2Name", "");
        String player3Name= mySharedPreferences.getString("player3Name", "");
        // The round just finished, or 0 when the key is missing. A recreated screen has already
        // moved the stored round on, below.
        Integer roundNumber = mySharedPreferences.getInt("gameRound", 0) - (savedInstanceState == null ? 0 : 1);

        TextView roundTitle = (TextView) findViewById(R.id.textView3);
        roundTitle.setText("Round " + roundNumber + " Scores");
        roundTitle.setTypeface(custom_font);

        TextView setScores = (TextView) findViewById(R.id.textViewScores);
        // Each player gets a line of its own after a blank line. Keys that were never written show
        // as an empty name and a score of 0.
        setScores.setText("\n\n" + player1Name + " : " + player1Score + "\n\n" + player2Name+ " : " + player2Score + "\n\n" + player3Name + " : " + player3Score);
        setScores.setTypeface(custom_font);

        Button nextRound = (Button) findViewById(R.id.button2);
        nextRound.setTypeface(custom_font);

        // With no stored count the value is 0, and no branch matches. Only 3, 5 and 10 are
        // checked. For example, a count of 3 with a stored round of 3 on a first create starts the
        // winner screen. A recreated screen reads the stored 4, subtracts 1, gets 3 again and
        // takes the same branch once more.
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

        // The increment still happens when the winner screen was started. For example, 3 is
        // stored as 4, and a recreated screen stores the same 4 again.
        Integer nextRoundNumber = roundNumber + 1;
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        editor.putInt("gameRound", nextRoundNumber);
        editor.commit();
    }

    /**
     * Opens the winner screen and leaves this one unfinished. onCreate goes on to write the round
     * counter after calling it.
     */
    public void winner() {
        Intent startWinnerScreen = new Intent(this, winner.class);
        startActivity(startWinnerScreen);
    }


    /**
     * Has the View parameter that a layout click handler needs, and opens the next round's screen
     * without finishing this one.
     */
    public void player1Question(View view)
    {
        Intent startNewRound = new Intent(this, newRound.class);
        startActivity(startNewRound);
    }
}
