/*
 * Shows four players' names and running scores after a round, all read from one shared preferences
 * file. onCreate derives the round just played from the stored counter and shows it with the
 * scores. If that round equals a chosen count of 3, 5 or 10, it starts the winner screen. Either
 * way it stores the counter one higher. The button moves on to the next round, and the back key
 * asks before leaving for the main screen.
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

public class scoreScreen4Players extends AppCompatActivity {
    /**
     * This name is shared with the other score screens, so each one reads the same keys for names,
     * scores, gameRound and numberOfRounds.
     */
    public static final String PREFS_NAME = "myAppVariables";
    @Override
    public void onBackPressed() {
        // Passing a null listener for No means that choosing it simply dismisses the dialog.
        new AlertDialog.Builder(this)
                .setTitle("Exit this game")
                .setMessage("Are you sure you want to exit this game?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        // CLEAR_TOP closes the screens above an existing main screen in this task,
                        // and finish() then ends the score screen itself.
                        Intent startMainAct = new Intent(scoreScreen4Players.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(startMainAct);
                        finish();
                    }
                }).setNegativeButton("No", null).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_screen_4_players);

        Typeface custom_font = Typeface.createFromAsset(getAssets(), "KGBrokenVesselsSketch.ttf");
        SharedPreferences mySharedPreferences = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

        String player1Name = mySharedPreferences.getString("player1Name", "");
        String player2Name= mySharedPreferences.getString("player2Name", "");
        String player3Name= mySharedPreferences.getString("player3Name", "");
        String player4Name= mySharedPreferences.getString("player4Name", "");

        int player1Score = (mySharedPreferences.getInt("player1Score",0));
        int player2Score = (mySharedPreferences.getInt("player2Score",0));
        int player3Score = (mySharedPreferences.getInt("player3Score", 0));
        int player4Score = (mySharedPreferences.getInt("player4Score", 0));

        // The round that was just played. It defaults to 0, so a fresh file shows "Round 0
        // Scores". A recreated screen has already moved the stored round on, below.
        Integer roundNumber = mySharedPreferences.getInt("gameRound", 0) - (savedInstanceState == null ? 0 : 1);

        TextView roundTitle = (TextView) findViewById(R.id.textView3);
        roundTitle.setText("Round " + roundNumber + " Scores");
        roundTitle.setTypeface(custom_font);

        TextView setScores = (TextView) findViewById(R.id.textViewScores);
        // The four players are listed one per line, with a blank line between them. A player whose
        // keys are absent shows as " : 0".
        setScores.setText("\n\n" + player1Name + " : " + player1Score + "\n\n" + player2Name+ " : " + player2Score + "\n\n" + player3Name + " : " + player3Score +
                "\n\n" + player4Name + " : " + player4Score);
        setScores.setTypeface(custom_font);

        Button nextRound = (Button) findViewById(R.id.button2);
        nextRound.setTypeface(custom_font);

        // Only 3, 5 and 10 can trigger the winner screen, and the stored default of 0 matches none
        // of them. For example, a count of 10 with a stored round of 10 gives roundNumber 10 on a
        // first create and takes the third branch.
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

        // Starting the winner screen does not stop this method, so the counter is still written.
        // For example, a stored 10 becomes 11. A recreated screen derives 10 again, calls winner()
        // again and writes 11 again. commit() writes synchronously, before onCreate returns.
        Integer nextRoundNumber = roundNumber + 1;
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        editor.putInt("gameRound", nextRoundNumber);
        editor.commit();
    }

    /**
     * Starts the winner screen without finishing this one; onCreate's counter write comes after
     * this call.
     */
    public void winner() {
        Intent startWinnerScreen = new Intent(this, winner.class);
        startActivity(startWinnerScreen);
    }


    /**
     * The View parameter matches what Android requires of a click handler named in a layout. It
     * starts the next round's screen and does not finish this one.
     */
    public void player1Question(View view)
    {
        Intent startNewRound = new Intent(this, newRound.class);
        startActivity(startNewRound);
    }
}
