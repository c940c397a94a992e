package main.main1.xaa.a7secondrule;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * Start screen, which every "Exit this game" returns to. It stores the number of players and opens
 * enterNames for two to four players or enterNames5plus for five or six, or the instructions.
 */
public class MainActivity extends AppCompatActivity {

    public static final String PREFS_NAME = "myAppVariables";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //Custom substitute font

        Typeface custom_font = Typeface.createFromAsset(getAssets(),  "KGBrokenVesselsSketch.ttf");

        TextView textViewTitle = (TextView) findViewById(R.id.textViewTitle);
        textViewTitle.setTypeface(custom_font);

        //Apply font to the buttons
        int[] buttons = {R.id.button2Players, R.id.button3Players, R.id.button4Players,
                R.id.button5Players, R.id.button6Players, R.id.buttonInstructions};
        for (int id : buttons) {
            Button button = (Button) findViewById(id);
            button.setTypeface(custom_font);
        }
    }

    public void onMenuButtonClicked(View view) {

        SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        // Check which button was clicked
        switch (view.getId()) {
            case R.id.button2Players:
                editor.putInt("numberOfPlayers", 2);
                break;

            case R.id.button3Players:
                editor.putInt("numberOfPlayers", 3);
                break;

            case R.id.button4Players:
                editor.putInt("numberOfPlayers", 4);
                break;

            case R.id.button5Players:
                editor.putInt("numberOfPlayers", 5);
                break;

            case R.id.button6Players:
                editor.putInt("numberOfPlayers", 6);
                break;

            case R.id.buttonInstructions:
                Intent instructionsPage = new Intent(this, instructions.class);
                startActivity(instructionsPage);
                return;
        }
        editor.commit();

        //Open the names screen for this many players
        if (settings.getInt("numberOfPlayers", 0) <= 4) {
            startActivity(new Intent(this, enterNames.class));
        }
        else {
            startActivity(new Intent(this, enterNames5plus.class));
        }
    }
}
