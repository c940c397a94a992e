/*
 * Announces whose turn comes next before a question is shown. onCreate reads player1Name and
 * gameRound from the shared "myAppVariables" preferences and chooses "first" or "next" wording.
 * The button handler opens player1QuestionScreen, and Back asks before returning to MainActivity.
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

public class newRound extends AppCompatActivity {

    public static final String PREFS_NAME = "myAppVariables";

    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this)
                .setTitle("Exit this game")
                .setMessage("Are you sure you want to exit this game?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // On "Yes", MainActivity is brought forward with CLEAR_TOP and this screen
                        // finishes as well.
                        Intent mainPage = new Intent(newRound.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(mainPage);
                        newRound.this.finish();
                    }
                }).setNegativeButton("No", null).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_round);

        //Custom substitute font

        Typeface custom_font = Typeface.createFromAsset(getAssets(),  "KGBrokenVesselsSketch.ttf");

        // This local variable shares the class name, so inside onCreate newRound means the
        // TextView, and the setText calls below change its text.
        TextView newRound = (TextView) findViewById(R.id.textView2);
        newRound.setTypeface(custom_font);

        Button button5 = (Button) findViewById(R.id.button5);
        button5.setTypeface(custom_font);

        SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        // Only player 1's name is shown, whatever the round. It is "" if the key was never stored.
        String player1Name = settings.getString("player1Name", "");

        // After enterNames5plus stores 1, the heading reads "The first question is\n for " plus
        // the name. Any other value, including the default 0 when the key is absent, gives the
        // "next" wording.
        Integer roundNumber = settings.getInt("gameRound", 0);

        if (roundNumber == 1) {
            newRound.setText("The first question is\n for " + player1Name);
        }

        else {
            newRound.setText("The next question is\n for " + player1Name);
        }
    }

    public void player1Question(View view) {


        //Open the next screen
        Intent player1QuestionScreen = new Intent(this, player1QuestionScreen.class);
        // Opens the question screen without intent extras, and this screen stays on the back
        // stack.
        startActivity(player1QuestionScreen);

    }
}
