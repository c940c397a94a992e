/*
 * Shows six players' names and running scores after a round, read from the preferences file shared
 * by the score screens. onCreate derives the round just played from the stored counter and writes
 * the title. It lists the players two to a line, starts the winner screen when a round count of 3,
 * 5 or 10 has been reached, and then stores the counter one higher. The button leads to the next
 * round, and the back key confirms before going back to the main screen.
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

public class scoreScreen6Players extends AppCompatActivity {
    /**
     * Every score screen declares this same name, so this screen reads the same keys the others
     * do, including each player's name and score, gameRound and numberOfRounds.
     */
    public static final String PREFS_NAME = "myAppVariables";
    @Override
    public void onBackPressed() {
        // No has a null listener, so picking it just dismisses the dialog and keeps the scores
        // showing.
        new AlertDialog.Builder(this)
                .setTitle("Exit this game")
                .setMessage("Are you sure you want to exit this game?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        // CLEAR_TOP closes the screens above an existing main screen in this task,
                        // and finish() ends this score screen as well.
                        Intent startMainAct = new Intent(scoreScreen6Players.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(startMainAct);
                        finish();
                    }
                }).setNegativeButton("No", null).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_screen6_players);

        Typeface custom_font = Typeface.createFromAsset(getAssets(), "KGBrokenVesselsSketch.ttf");
        SharedPreferences mySharedPreferences = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

        String player1Name = mySharedPreferences.getString("player1Name", "");
        String player2Name= mySharedPreferences.getString("player2Name", "");
        String player3Name= mySharedPreferences.getString("player3Name", "");
        String player4Name= mySharedPreferences.getString("player4Name", "");
        String player5Name= mySharedPreferences.getString("player5Name", "");
        String player6Name= mySharedPreferences.getString("player6Name", "");

        int player1Score = (mySharedPreferences.getInt("player1Score",0));
        int player2Score = (mySharedPreferences.getInt("player2Score",0));
        int player3Score = (mySharedPreferences.getInt("player3Score", 0));
        int player4Score = (mySharedPreferences.getInt("player4Score", 0));
        int player5Score = (mySharedPreferences.getInt("player5Score", 0));
        int player6Score = (mySharedPreferences.getInt("player6Score", 0));
        // The round just played, 0 if the key has never been written. A recreated screen has
        // already moved the stored round on, below.
        Integer roundNumber = mySharedPreferences.getInt("gameRound", 0) - (savedInstanceState == null ? 0 : 1);

        TextView roundTitle = (TextView) findViewById(R.id.textView3);
        roundTitle.setText("Round " + roundNumber + " Scores");
        roundTitle.setTypeface(custom_font);

        TextView setScores = (TextView) findViewById(R.id.textViewScores);
        // Players are shown in pairs, with ten spaces between them: 1 and 2 on the first line, 3
        // and 4 on the next, then 5 and 6, with a blank line between lines. An absent name shows
        // as empty beside a score of 0.
        setScores.setText("\n\n" + player1Name + " : " + player1Score + "          " + player2Name+ " : " + player2Score + "\n\n" + player3Name + " : " + player3Score + "          " + player4Name + " : " + player4Score +
                "\n\n" + player5Name + " : " + player5Score + "          " + player6Name + " : " + player6Score);
        setScores.setTypeface(custom_font);

        Button nextRound = (Button) findViewById(R.id.button2);
        nextRound.setTypeface(custom_font);

        // The default of 0 matches none of the branches, and only 3, 5 and 10 are tested. For
        // example, a count of 3 with a stored round of 3 gives roundNumber 3 on a first create and
        // starts the winner screen. On recreation the stored 4 minus 1 is 3 again, so the same
        // branch runs again.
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

        // winner() only starts another screen, so this increment still runs. For example, a
        // stored 3 becomes 4, and a recreated screen stores the same 4 again.
        Integer nextRoundNumber = roundNumber + 1;
        // commit() writes the new counter synchronously, before onCreate returns.
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        editor.putInt("gameRound", nextRoundNumber);
        editor.commit();
    }

    /**
     * Opens the winner screen and does not finish this one, so onCreate goes on to store the next
     * round number.
     */
    public void winner() {
        Intent startWinnerScreen = new Intent(this, winner.class);
        startActivity(startWinnerScreen);
    }


    /**
     * Matches the signature of a layout click handler, which receives the clicked View. It opens
     * the next round's screen without finishing this one.
     */
    public void player1Question(View view)
    {
        Intent startNewRound = new Intent(this, newRound.class);
        startActivity(startNewRound);
    }
}
