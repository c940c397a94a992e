/*
 * Shows a hand-over screen naming the fourth player, read from the shared preferences, and its
 * button opens player4QuestionScreen for that player's turn.
 */
package main.main1.xaa.a7secondrule;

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

public class player4Warning extends AppCompatActivity {

    public static final String PREFS_NAME = "myAppVariables";

    //Confirm before exiting the game when back is pressed

    @Override
    public void onBackPressed() {
        // Choosing No just closes the dialog and leaves this hand-over screen in place.
        new AlertDialog.Builder(this)
                .setTitle("Exit this game")
                .setMessage("Are you sure you want to exit this game?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // CLEAR_TOP also closes the game screens beneath, down to the main screen.
                        startActivity(new Intent(player4Warning.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                        // finish matters when MainActivity is not in the task, since CLEAR_TOP
                        // then only adds a new one on top.
                        finish();
                    }
                })
                .setNegativeButton("No", null)
                .show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player4_warning);

        Typeface custom_font = Typeface.createFromAsset(getAssets(),  "KGBrokenVesselsSketch.ttf");

        //Get player 4's name
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        // Reads as an empty string when no name is stored, leaving the text ending at "for".
        String player4Name = settings.getString("player4Name", "");

        TextView text1 = (TextView)findViewById(R.id.textView15);
        // The line break moves "for" and the name onto a second line.
        text1.setText("The next question is\n for " + player4Name);
        text1.setTypeface(custom_font);

        Button next = (Button) findViewById(R.id.button5);
        next.setTypeface(custom_font);
    }

    /**
     * Opens the question screen without finishing this one, so this screen stays in the task
     * beneath it.
     */
    public void player4Question(View view){
        //Next question
        Intent startPlayer4QuestionScreen = new Intent(this, player4QuestionScreen.class);
        startActivity(startPlayer4QuestionScreen);
    }

}
