/*
 * Shows five players' names and running scores at the end of a round, taken from the preferences
 * file that all score screens share. onCreate derives the round just played from the stored
 * counter, titles the screen with it and lists each player's score. When the round count is 3, 5
 * or 10 and this round equals it, the winner screen starts. The counter is then stored one higher
 * for the next visit. The button starts the next round, and the back key confirms before returning
 * to the main screen.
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

public class scoreScreen5Players extends AppCompatActivity {
    /**
     * The other score screens use this same file name, so the names, scores and round counter
     * written for the game are read from one place.
     */
    public static final String PREFS_NAME = "myAppVariables";
    @Override
    public void onBackPressed() {
        // For No the listener is null, so the dialog closes and nothing else happens.
        new AlertDialog.Builder(this)
                .setTitle("Exit this game")
                .setMessage("Are you sure you want to exit this game?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        // CLEAR_TOP clears whatever sits above an existing main screen in the
                        // task, and finish() closes this screen too.
                        Intent startMainAct = new Intent(scoreScreen5Players.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(startMainAct);
                        finish();
                    }
                }).setNegativeButton("No", null).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_screen5_players);

        Typeface custom_font = Typeface.createFromAsset(getAssets(), "KGBrokenVesselsSketch.ttf");
        SharedPreferences mySharedPreferences = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

        String player1Name = mySharedPreferences.getString("player1Name", "");
        String player2Name= mySharedPreferences.getString("player2Name", "");
        String player3Name= mySharedPreferences.getString("player3Name", "");
        String player4Name= mySharedPreferences.getString("player4Name", "");
        String player5Name= mySharedPreferences.getString("player5Name", "");

        int player1Score = (mySharedPreferences.getInt("player1Score",0));
        int player2Score = (mySharedPreferences.getInt("player2Score",0));
        int player3Score = (mySharedPreferences.getInt("player3Score", 0));
        int player4Score = (mySharedPreferences.getInt("player4Score", 0));
        int player5Score = (mySharedPreferences.getInt("player5Score", 0));
        // The round number that was just completed, 0 if absent. A recreated screen has already
        // moved the stored round on, below.
        Integer roundNumber = mySharedPreferences.getInt("gameRound", 0) - (savedInstanceState == null ? 0 : 1);

        TextView roundTitle = (TextView) findViewById(R.id.textView3);
        roundTitle.setText("Round " + roundNumber + " Scores");
        roundTitle.setTypeface(custom_font);

        TextView setScores = (TextView) findViewById(R.id.textViewScores);
        // The five players are listed one per line with a blank line between them. A name that was
        // never stored shows as empty, and a missing score shows as 0.
        setScores.setText("\n\n" + player1Name + " : " + player1Score + "\n\n" + player2Name+ " : " + player2Score + "\n\n" + player3Name + " : " + player3Score +
                "\n\n" + player4Name + " : " + player4Score + "\n\n" + player5Name + " : " + player5Score);
        setScores.setTypeface(custom_font);

        Button nextRound = (Button) findViewById(R.id.button2);
        nextRound.setTypeface(custom_font);

        // A missing count reads as 0, which matches no branch. Only exact matches of 3, 5 or 10
        // with the derived round start the winner screen. For example, a count of 5 with a stored
        // round of 5 on a first create starts it. A recreated screen reads the stored 6, subtracts
        // 1 and gets 5 again, so it takes the same branch a second time.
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

        // This runs after any winner() call, so the stored round moves up by one. For example,
        // 5 becomes 6, and a recreated screen stores the same 6 again.
        Integer nextRoundNumber = roundNumber + 1;
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        editor.putInt("gameRound", nextRoundNumber);
        editor.commit();
    }

    /**
     * Starts the winner screen without finishing this one. The round counter is written only after
     * this returns to onCreate.
     */
    public void winner() {
        Intent startWinnerScreen = new Intent(this, winner.class);
        startActivity(startWinnerScreen);
    }


    /**
     * Android calls a click handler named in a layout with the clicked View, and this method has
     * that signature. It opens the next round's screen and leaves this one unfinished.
     */
    public void player1Question(View view)
    {
        Intent startNewRound = new Intent(this, newRound.class);
        startActivity(startNewRound);
    }
}
