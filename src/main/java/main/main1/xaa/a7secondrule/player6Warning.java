/*
 * Shows a hand-over screen naming player 6 before their question, then opens player6QuestionScreen
 * when the handler player6Question runs. The name comes from the shared settings file under
 * "player6Name", and both the text and the button use the custom font. Pressing back asks for
 * confirmation: yes returns to MainActivity and closes this screen, while no leaves the game as it
 * was.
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

public class player6Warning extends AppCompatActivity {

    /**
     * player6QuestionScreen opens the settings file by this same name, so both screens share its
     * keys.
     */
    public static final String PREFS_NAME = "myAppVariables"; //the name of the savedSettings file on phone for apps information

    @Override
    public void onBackPressed()
    {
        new AlertDialog.Builder(this)
                .setTitle("Exit this game")
                .setMessage("Are you sure you want to exit this game?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // CLEAR_TOP brings back an existing MainActivity and closes the game
                        // screens stacked above it.
                        startActivity(new Intent(player6Warning.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                        finish();
                    }
                }).setNegativeButton("No", null).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player6_warning);

        Typeface custom_font = Typeface.createFromAsset(getAssets(), "KGBrokenVesselsSketch.ttf");

        SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE); //opens the saved settings file with my public static name

        // With no saved name, the default empty string leaves the text ending in "for ".
        String player6Name = settings.getString("player6Name", "");
        TextView text1 = (TextView) findViewById(R.id.textView15);
        text1.setText("The next question is\n for " + player6Name);
        text1.setTypeface(custom_font);

        Button next = (Button)findViewById(R.id.button5);
        next.setTypeface(custom_font);

    }

    public void player6Question(View view) {      //opens the question screen for player 6

        // No finish() follows, so this screen stays on the back stack below the question screen.
        Intent startPlayer6QuestionScreen = new Intent(this, player6QuestionScreen.class);
        startActivity(startPlayer6QuestionScreen);
    }
}
