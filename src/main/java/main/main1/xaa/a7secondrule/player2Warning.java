/*
 * Tells the players that the next question is for the second player, then opens
 * player2QuestionScreen when the player2Question button handler is called. The name comes from the
 * shared "myAppVariables" preferences, and pressing back asks for confirmation before returning to
 * MainActivity.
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

public class player2Warning extends AppCompatActivity {
    public static final String PREFS_NAME = "myAppVariables";

    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this)
                .setTitle("Exit this game")
                .setMessage("Are you sure you want to exit this game?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // CLEAR_TOP removes any activities stacked above an existing MainActivity,
                        // so the game screens are not left behind it.
                        startActivity(new Intent(player2Warning.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                        finish();
                    }
                }).setNegativeButton("No", null).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player2_warning);
        Typeface custom_font = Typeface.createFromAsset(getAssets(),  "KGBrokenVesselsSketch.ttf");
        //Retrieve the values
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        // If no name was saved, the default empty string leaves the text reading "for " with
        // nothing after it.
        String player2Name = settings.getString("player2Name", "");
        TextView text1 = (TextView) findViewById(R.id.textView15);
        text1.setText("The next question is\n for " + player2Name);
        text1.setTypeface(custom_font);
        Button next = (Button) findViewById(R.id.button5);
        next.setTypeface(custom_font);
    }

    /**
     * This screen is not finished here, so it stays in the back stack under the question screen.
     */
    public void player2Question(View view) {
        Intent startPlayer2QuestionScreen = new Intent(this, player2QuestionScreen.class);
        startActivity(startPlayer2QuestionScreen);
    }
}
