/*
 * Shows the end-of-game result screen. It reads up to six player names, their scores and the
 * player count from the shared preferences file myAppVariables. It then works out the winner or
 * the tied players and writes that verdict and a score list into two text views. The verdict comes
 * from chains of comparisons written out separately for two to six players. Nothing here writes
 * those preferences, so any value not stored beforehand falls back to an empty name or zero.
 * Pressing back asks for confirmation and then returns to MainActivity with the screens above it
 * cleared; the newGame handler simply starts MainActivity.
 */
package main.main1.xaa.a7secondrule;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * Keeps no state of its own apart from the preferences file name; every value is read once in
 * onCreate and only pushed into views.
 */
public class winner extends AppCompatActivity {

    //variable to save player names and scores
    public static final String PREFS_NAME = "myAppVariables";


    /**
     * Replaces the default back behaviour: super.onBackPressed is not called, so pressing back
     * only opens the dialog, and the screen stays until the user answers.
     */
    @Override
    public void onBackPressed(){

        // The "No" button has a null listener, which just dismisses the dialog and leaves the
        // result screen showing.
        new AlertDialog.Builder(this)
                .setTitle("Exit this game")
                .setMessage("Are you sure you want to exit this game?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        //when user clicks positive to exit the game, it goes back to main activity
                        Intent intent = new Intent(winner.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // FLAG_ACTIVITY_CLEAR_TOP finishes every activity above an existing
                        // MainActivity in this task rather than adding one more screen on top of
                        // the stack.
                        startActivity(intent);
                        // finish() closes this result screen explicitly as well, which also covers
                        // the case where no MainActivity was on the stack to clear down to.
                        finish();
                    }
                }).setNegativeButton("No", null).show();
    }

    /**
     * All reading, deciding and display happen here, once per creation of the screen; nothing is
     * recomputed later while it is visible.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below; otherwise those lookups
        // return null and the later setText or setTypeface calls would throw.
        setContentView(R.layout.activity_winner);

        // The file name and the keys read below must match exactly what the game screens wrote,
        // or the defaults are used instead.
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);

        //get the information saved in game
        String player1Name = settings.getString("player1Name", "");
        // Names left unset in the preferences come back as empty strings, so a missing name simply
        // appears blank inside the messages built below.
        String player2Name = settings.getString("player2Name", "");
        String player3Name = settings.getString("player3Name", "");
        String player4Name = settings.getString("player4Name", "");
        String player5Name = settings.getString("player5Name", "");
        String player6Name = settings.getString("player6Name", "");

        //get scores from game
        int player1Score = settings.getInt("player1Score", 0);
        // Missing scores default to 0, so two players with no stored score compare as equal and
        // fall into a tie branch rather than a winner branch.
        int player2Score = settings.getInt("player2Score", 0);
        int player3Score = settings.getInt("player3Score", 0);
        int player4Score = settings.getInt("player4Score", 0);
        int player5Score = settings.getInt("player5Score", 0);
        // numberOfPlayers, read next, decides which of these slots are used. Slots beyond it are
        // read but ignored; with 3 players, for example, the player4 to player6 values affect
        // neither the verdict nor the score list.
        int player6Score = settings.getInt("player6Score", 0);

        //get number of players for game
        int numberOfPlayers = settings.getInt("numberOfPlayers", 0);

        // createFromAsset throws if the font file is missing from the assets, which would end
        // onCreate before any result is shown; this one Typeface instance is reused for every
        // styled view below.
        Typeface custom_font = Typeface.createFromAsset(getAssets(), "KGBrokenVesselsSketch.ttf");
        // set the font to the text
        TextView text8 = (TextView) findViewById(R.id.textView8);
        // set the custom font to text8 from assets
        text8.setTypeface(custom_font);

        // textView7 receives the verdict, and each player-count branch sets it at most once. A
        // count outside 2 to 6, such as the default 0, matches no branch, so the view keeps its
        // layout text. In the two-, three-, four- and five-player ladders, every tie test demands
        // that the tied scores be strictly above all the others, so at most one test can match;
        // with three players, 6, 2, 6 fits only the player 1 and 3 test. Only the six-player
        // ladder ends in a bare else: any shared top score there, even 8, 8, 1, 1, 1, 1, gives the
        // unnamed "It's a tie!".
        TextView text1 = (TextView) findViewById(R.id.textView7);
        //if statements are to apply the functionality for certain amount of players
        //and the certain possibilities of ties
        //if the game has two players
        if (numberOfPlayers == 2) {
            //if there is a tie between 2 players
            if (player1Score == player2Score)
                text1.setText("\nIt's a tie between "+player1Name+" and "+player2Name+"!");
            //if player 1 score is higher than player 2 score
            else if (player1Score > player2Score)
                text1.setText("\n"+player1Name+" is the winner!");
            //if player 2 score is higher than player 1 score
            else if (player2Score > player1Score)
                text1.setText("\n"+player2Name+" is the winner!");
        }
        //if the game has three players
        else if (numberOfPlayers == 3) {
            //if all three players have same score, so there is a tie between all three
            if (player1Score == player2Score && player1Score == player3Score)
                text1.setText("\nIt's a tie!");
            //if there is a tie between player 1 and 2, where they are higher than 3
            else if (player1Score == player2Score && player1Score > player3Score)
                text1.setText("\nIt\'s a tie between " + player1Name + " and " + player2Name + "!");
            //if there is a tie between player 2 and 3, where they are higher than 1
            else if (player2Score == player3Score && player2Score > player1Score)
                text1.setText("\nIt\'s a tie between " + player2Name + " and " + player3Name + "!");
            //if there is a tie between player 1 and 3, where they are higher than 2
            else if (player1Score == player3Score && player1Score > player2Score)
                text1.setText("\nIt\'s a tie between " + player1Name + " and " + player3Name + "!");
            //if player 1 has higher score than both players
            else if (player1Score > player2Score && player1Score > player3Score)
                text1.setText("\n" + player1Name + " is the winner!");
            //if player 2 has higher score than both players
            else if (player2Score > player1Score && player2Score > player3Score)
                text1.setText("\n" + player2Name + " is the winner!");
            //if player 3 has higher score than both players
            else if (player3Score > player1Score && player3Score > player2Score)
                text1.setText("\n" + player3Name + " is the winner!");
        }
        //if the game has four players
        else if (numberOfPlayers == 4) {
            //if all four players have same score, so there is a tie between all four
            if (player1Score == player2Score && player1Score == player3Score && player1Score == player4Score)
                text1.setText("\nIt's a tie!");
            //if there is a tie between 3 players and one higher
            else if (player1Score == player2Score && player1Score == player3Score && player1Score > player4Score) {
                // The four three-way tests each leave out one player, who must be strictly lower.
                // Scores 7, 7, 2, 7 skip this test because player 4 is not lower, and match the
                // next one, which names players 1, 2 and 4.
                text1.setText("\nIt\'s a tie between " + player1Name + ", " + player2Name + " and " + player3Name + "!");
            }
            else if (player1Score == player2Score && player1Score == player4Score && player1Score > player3Score) {
                text1.setText("\nIt\'s a tie between " + player1Name + ", " + player2Name + " and " + player4Name + "!");
            }
            else if (player1Score == player3Score && player1Score == player4Score && player1Score > player2Score) {
                text1.setText("\nIt\'s a tie between " + player1Name + ", " + player3Name + " and " + player4Name + "!");
            }
            else if (player2Score == player3Score && player2Score == player4Score && player2Score > player1Score) {
                // Scores 3, 8, 8, 8 reach this last three-way test, because player 1 is the one
                // below. A two-way top tie such as 5, 5, 3, 3 fails all four three-way tests and
                // falls to the pair tests that follow.
                text1.setText("\nIt\'s a tie between " + player2Name + ", " + player3Name + " and " + player4Name + "!");
            }
            //if there is a tie between 2 players, where they're higher than other two players
            else if (player1Score == player2Score && player1Score > player3Score && player1Score > player4Score)
                text1.setText("\nIt\'s a tie between " + player1Name + " and " + player2Name + "!");
            else if (player1Score == player3Score && player1Score > player2Score && player1Score > player4Score)
                text1.setText("\nIt\'s a tie between " + player1Name + " and " + player3Name + "!");
            else if (player1Score == player4Score && player1Score > player3Score && player1Score > player2Score)
                text1.setText("\nIt\'s a tie between " + player1Name + " and " + player4Name + "!");
            else if (player2Score == player3Score && player2Score > player1Score && player2Score > player4Score)
                text1.setText("\nIt\'s a tie between " + player2Name + " and " + player3Name + "!");
            else if (player2Score == player4Score && player2Score > player1Score && player2Score > player3Score)
                text1.setText("\nIt\'s a tie between " + player2Name + " and " + player4Name + "!");
            else if (player3Score == player4Score && player3Score > player1Score && player3Score > player2Score)
                text1.setText("\nIt\'s a tie between " + player3Name + " and " + player4Name + "!");

            //if one player has the highest score from all four players
            else if (player1Score > player2Score && player1Score > player3Score && player1Score > player4Score)
                text1.setText("\n" + player1Name + " is the winner!");
            else if (player2Score > player1Score && player2Score > player3Score && player2Score > player4Score)
                text1.setText("\n" + player2Name + " is the winner!");
            else if (player3Score > player1Score && player3Score > player2Score && player3Score > player4Score)
                text1.setText("\n" + player3Name + " is the winner!");
            else if (player4Score > player1Score && player4Score > player2Score && player4Score > player3Score)
                text1.setText("\n" + player4Name + " is the winner!");
        }
        //if the game has five players
        else if (numberOfPlayers == 5) {
            //if all five players have same score, so there is a tie between all five
            if (player1Score == player2Score && player2Score == player3Score
                    && player3Score == player4Score && player3Score == player5Score)
                text1.setText("\nIt's a tie!");
            //if there is a tie between four players, while one has higher score than the others
            else if (player1Score == player2Score && player2Score == player3Score
                    && player3Score == player4Score && player1Score > player5Score) {
                // The five-player ladder goes in this order: all equal, then four-way ties (one
                // per left-out player), then all ten three-way groups, then all ten pairs, then a
                // single winner. Because every group test requires its members to be strictly
                // above the rest, scores 4, 9, 9, 1, 9 pass over every four-way test and match
                // only the three-way test for players 2, 3 and 5.
                text1.setText("\nIt\'s a tie between " + player1Name + ", " + player2Name + ", " + player3Name + " and " + player4Name + "!");
            }
            else if (player1Score == player2Score && player2Score == player3Score
                    && player3Score == player5Score && player1Score > player4Score) {
                text1.setText("\nIt\'s a tie between " + player1Name + ", " + player2Name + ", " + player3Name + " and " + player5Name + "!");
            }
            else if (player1Score == player2Score && player2Score == player4Score
                    && player4Score == player5Score && player1Score > player3Score) {
                text1.setText("\nIt\'s a tie between " + player1Name + ", " + player2Name + ", " + player4Name + " and " + player5Name + "!");
            }
            else if (player1Score == player3Score && player3Score == player4Score
                    &&  player4Score == player5Score && player1Score > player2Score) {
                text1.setText("\nIt\'s a tie between " + player1Name + ", " + player3Name + ", " + player4Name + " and " + player5Name + "!");
            }
            else if (player2Score == player3Score && player3Score == player4Score
                    &&  player4Score == player5Score && player2Score > player1Score) {
                // Scores 2, 9, 9, 9, 9 fail the four earlier four-way tests, because player 1 is
                // the one below, and land here; 6, 6, 6, 6, 6 never reaches this far, because the
                // all-equal test above already matched.
                text1.setText("\nIt\'s a tie between " + player2Name + ", " + player3Name + ", " + player4Name + " and " + player5Name + "!");
            }
            //if there is a tie between three players
            else if (player1Score == player2Score && player2Score == player3Score
                    && player1Score > player4Score && player1Score > player5Score)
                text1.setText("\nIt\'s a tie between " + player1Name + ", " + player2Name + " and " + player3Name + "!");
            else if (player1Score == player3Score && player3Score == player4Score
                    && player1Score > player2Score && player1Score > player5Score)
                text1.setText("\nIt\'s a tie between " + player1Name + ", " + player3Name + " and " + player4Name + "!");
            else if (player1Score == player4Score && player4Score == player5Score
                    && player1Score > player2Score && player1Score > player3Score)
                text1.setText("\nIt\'s a tie between " + player1Name + ", " + player4Name + " and " + player5Name + "!");
            else if (player1Score == player2Score && player2Score == player4Score
                    && player1Score > player3Score && player1Score > player5Score)
                text1.setText("\nIt\'s a tie between " + player1Name + ", " + player2Name + " and " + player4Name + "!");
            else if (player1Score == player2Score && player2Score == player5Score
                    && player1Score > player3Score && player1Score > player4Score)
                text1.setText("\nIt\'s a tie between " + player1Name + ", " + player2Name + " and " + player5Name + "!");
            else if (player2Score == player3Score && player3Score == player4Score
                    && player2Score > player1Score && player2Score > player5Score)
                text1.setText("\nIt\'s a tie between " + player2Name + ", " + player3Name + " and " + player4Name + "!");
            else if (player2Score == player4Score && player4Score == player5Score
                    && player2Score > player1Score && player2Score > player3Score)
                text1.setText("\nIt\'s a tie between " + player2Name + ", " + player4Name + " and " + player5Name + "!");
            else if (player3Score == player4Score && player4Score == player5Score
                    && player3Score > player1Score && player3Score > player2Score)
                text1.setText("\nIt\'s a tie between " + player3Name + ", " + player4Name + " and " + player5Name + "!");
            else if (player1Score == player3Score && player3Score == player5Score
                    && player1Score > player2Score && player1Score > player4Score)
                text1.setText("\nIt\'s a tie between " + player1Name + ", " + player3Name + " and " + player5Name + "!");
            else if (player2Score == player3Score && player3Score == player5Score
                    && player2Score > player1Score && player2Score > player4Score)
                text1.setText("\nIt\'s a tie between " + player2Name + ", " + player3Name + " and " + player5Name + "!");
            //if there is a tie between two players, while three others have lower score
            else if (player1Score == player2Score && player1Score > player3Score && player1Score > player4Score
                    && player1Score > player5Score)
                text1.setText("\nIt\'s a tie between " + player1Name + " and " + player2Name + "!");
            else if (player1Score == player3Score && player1Score > player2Score && player1Score > player4Score
                    && player1Score > player5Score)
                text1.setText("\nIt\'s a tie between " + player1Name + " and " + player3Name + "!");
            else if (player1Score == player4Score && player1Score > player2Score && player1Score > player3Score
                    && player1Score > player5Score)
                text1.setText("\nIt\'s a tie between " + player1Name + " and " + player4Name + "!");
            else if (player1Score == player5Score && player1Score > player2Score && player1Score > player3Score
                    && player1Score > player4Score)
                text1.setText("\nIt\'s a tie between " + player1Name + " and " + player5Name + "!");
            else if (player2Score == player3Score && player2Score > player1Score && player2Score > player4Score
                    && player2Score > player5Score)
                text1.setText("\nIt\'s a tie between " + player2Name + " and " + player3Name + "!");
            else if (player2Score == player4Score && player2Score > player1Score && player2Score > player3Score
                    && player2Score > player5Score)
                text1.setText("\nIt\'s a tie between " + player2Name + " and " + player4Name + "!");
            else if (player2Score == player5Score && player2Score > player1Score && player2Score > player3Score
                    && player2Score > player4Score)
                text1.setText("\nIt\'s a tie between " + player2Name + " and " + player5Name + "!");
            else if (player3Score == player4Score && player3Score > player1Score && player3Score > player2Score
                    && player3Score > player5Score)
                text1.setText("\nIt\'s a tie between " + player3Name + " and " + player4Name + "!");
            else if (player3Score == player5Score && player3Score > player1Score && player3Score > player2Score
                    && player3Score > player4Score)
                text1.setText("\nIt\'s a tie between " + player3Name + " and " + player5Name + "!");
            else if (player4Score == player5Score && player4Score > player1Score && player4Score > player2Score
                    && player4Score > player3Score)
                text1.setText("\nIt\'s a tie between " + player4Name + " and " + player5Name + "!");
            //if one player has the highest score from all five players
            else if (player1Score > player2Score && player1Score > player3Score && player1Score > player4Score
                    && player1Score > player5Score)
                text1.setText("\n" + player1Name + " is the winner!");
            else if (player2Score > player1Score && player2Score > player3Score && player2Score > player4Score
                    && player2Score > player5Score)
                text1.setText("\n" + player2Name + " is the winner!");
            else if (player3Score > player1Score && player3Score > player2Score && player3Score > player4Score
                    && player3Score > player5Score)
                text1.setText("\n" + player3Name + " is the winner!");
            else if (player4Score > player1Score && player4Score > player2Score && player4Score > player3Score
                    && player4Score > player5Score)
                text1.setText("\n" + player4Name + " is the winner!");
            else if (player5Score > player1Score && player5Score > player2Score && player5Score > player3Score
                    && player5Score > player4Score)
                text1.setText("\n" + player5Name + " is the winner!");
        }
        //if the game has six players
        else if (numberOfPlayers == 6) {
            //if one player has the highest score from all six players, otherwise it's a tie
            if (player1Score > player2Score && player1Score > player3Score && player1Score > player4Score
                    && player1Score > player5Score && player1Score > player6Score)
                text1.setText("\n" + player1Name + " is the winner!");
            else if (player2Score > player1Score && player2Score > player3Score && player2Score > player4Score
                    && player2Score > player5Score && player2Score > player6Score)
                text1.setText("\n" + player2Name + " is the winner!");
            else if (player3Score > player1Score && player3Score > player2Score && player3Score > player4Score
                    && player3Score > player5Score && player3Score > player6Score)
                text1.setText("\n" + player3Name + " is the winner!");
            else if (player4Score > player1Score && player4Score > player2Score && player4Score > player3Score
                    && player4Score > player5Score && player4Score > player6Score)
                text1.setText("\n" + player4Name + " is the winner!");
            else if (player5Score > player1Score && player5Score > player2Score && player5Score > player3Score
                    && player5Score > player4Score && player5Score > player6Score)
                text1.setText("\n" + player5Name + " is the winner!");
            else if (player6Score > player1Score && player6Score > player2Score && player6Score > player3Score
                    && player6Score > player4Score && player6Score > player5Score)
                text1.setText("\n" + player6Name + " is the winner!");
            else
                text1.setText("\nIt's a tie!");
        }

            // Score list format: each entry is the name, " : " and the score, entries are
            // separated by five spaces, and two players share each line, so two players take one
            // line, three or four take two, and five or six take three.
            TextView scores = (TextView) findViewById(R.id.textView);
            // As with the verdict, a player count outside 2 to 6 runs none of these branches, so
            // the score view keeps whatever text the layout gave it.
            if (numberOfPlayers == 2) {
                scores.setText(player1Name + " : " + player1Score + "     " + player2Name + " : " + player2Score);
            }
            else if (numberOfPlayers == 3) {
                scores.setText(player1Name + " : " + player1Score + "     " + player2Name + " : " + player2Score
                        + "\n" + player3Name + " : " + player3Score);
            }
            else if (numberOfPlayers == 4) {
                scores.setText(player1Name + " : " + player1Score + "     " + player2Name + " : " + player2Score
                        + "\n" + player3Name + " : " + player3Score + "     " + player4Name + " : " + player4Score);
            }
            else if (numberOfPlayers == 5) {
                //change the text size of the text
                scores.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                // The 12sp size set just above applies only to the three-line lists for five and
                // six players; the branches for two to four players leave the size the layout
                // defines.
                scores.setText(player1Name + " : " + player1Score + "     " + player2Name + " : " + player2Score
                        + "\n" + player3Name + " : " + player3Score + "     " + player4Name + " : " + player4Score
                        + "\n" + player5Name + " : " + player5Score);
            }
            else if (numberOfPlayers == 6) {
                //change the text size of the text
                scores.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                // Same three-line arrangement as the five-player list, with player 6 placed beside
                // player 5 on the last line.
                scores.setText(player1Name + " : " + player1Score + "     " + player2Name + " : " + player2Score
                        + "\n" + player3Name + " : " + player3Score + "     " + player4Name + " : " + player4Score
                        + "\n" + player5Name + " : " + player5Score + "     " + player6Name + " : " + player6Score);
            }
        // The one font object from the assets ends up shared by the heading, the verdict, the
        // score list and the button; applying it after the text is set does not change which text
        // is shown.
        text1.setTypeface(custom_font);
        scores.setTypeface(custom_font);
        // button3 is only restyled here. newGame below has the public void method with a single
        // View parameter that a layout onClick attribute needs.
        Button newGameButton = (Button) findViewById(R.id.button3);
        newGameButton.setTypeface(custom_font);
        }


    //called when the new game button is clicked
    public void newGame (View view) {
        // Unlike the back-button path, this adds no FLAG_ACTIVITY_CLEAR_TOP and does not call
        // finish(), so the result screen stays on the back stack beneath the MainActivity it
        // starts.
        Intent startNewGame = new Intent(winner.this, MainActivity.class);
        startActivity(startNewGame);
    }
}
