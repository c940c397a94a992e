package main.main1.xaa.a7secondrule;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

/**
 * First setup screen, for two to four players. It collects names and the number of rounds, resets
 * scores and round counters, then opens categories.
 */
public class enterNames extends AppCompatActivity {


    public static final String PREFS_NAME = "myAppVariables";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_names);

        //Custom substitute font

        Typeface custom_font = Typeface.createFromAsset(getAssets(),  "KGBrokenVesselsSketch.ttf");

        SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);

        //Hiding empty player bars
        Integer numberOfPlayers = settings.getInt("numberOfPlayers", 0);

        // numberOfPlayers defaults to 0 when unset. For 2 or 3 players the unused boxes are set
        // INVISIBLE, so they keep their space in the layout. Any other count, including 0 or 4,
        // leaves all four boxes visible.
        if (numberOfPlayers == 2) {
            TextView player3 = (TextView) findViewById(R.id.player3TextBox);
            player3.setVisibility(View.INVISIBLE);
            TextView player4 = (TextView) findViewById(R.id.player4TextBox);
            player4.setVisibility(View.INVISIBLE);
        }

        else if (numberOfPlayers == 3) {
            TextView player4 = (TextView) findViewById(R.id.player4TextBox);
            player4.setVisibility(View.INVISIBLE);
        }


        //setting number of rounds as default (i.e. 5)
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("numberOfRounds", 5);
        editor.commit();

        //Apply font to the buttons


        //apply to radio buttons too
        TextView textView5 = (TextView) findViewById(R.id.textView5);
        textView5.setTypeface(custom_font);

        TextView textView4 = (TextView) findViewById(R.id.textView4);
        textView4.setTypeface(custom_font);

        RadioButton radioButton3rounds = (RadioButton) findViewById(R.id.radioButton3rounds);
        radioButton3rounds.setTypeface(custom_font);

        RadioButton radioButton5rounds = (RadioButton) findViewById(R.id.radioButton5rounds);
        radioButton5rounds.setTypeface(custom_font);

        RadioButton radioButton10rounds = (RadioButton) findViewById(R.id.radioButton10rounds);
        radioButton10rounds.setTypeface(custom_font);

        Button button4 = (Button) findViewById(R.id.button4);
        button4.setTypeface(custom_font);

        TextView player1 = (TextView) findViewById(R.id.player1TextBox);
        player1.setTypeface(custom_font);

        TextView player2 = (TextView) findViewById(R.id.player2TextBox);
        player2.setTypeface(custom_font);

        TextView player3 = (TextView) findViewById(R.id.player3TextBox);
        player3.setTypeface(custom_font);

        TextView player4 = (TextView) findViewById(R.id.player4TextBox);
        player4.setTypeface(custom_font);

    }



    /**
     * The view is cast to RadioButton, so this handler must only be attached to radio buttons. A
     * value is written only while the tapped button is checked, but the commit runs either way.
     */
    public void onRadioButtonClicked(View view) {

        SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();


        // Is the button now checked?
        boolean checked = ((RadioButton) view).isChecked();

        // Check which radio button was clicked
        switch(view.getId()) {
            case R.id.radioButton3rounds:
                if (checked) {
                    editor.putInt("numberOfRounds", 3);
                }
                editor.commit();
                break;

            case R.id.radioButton5rounds:
                if (checked) {
                    editor.putInt("numberOfRounds", 5);
                }
                editor.commit();
                break;

            case R.id.radioButton10rounds:
                if (checked) {
                    editor.putInt("numberOfRounds", 10);
                }
                editor.commit();
                break;
        }
    }


    //Start game button: saves rounds and names, then opens the categories screen
    public void newGameScreen(View view) {

        SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        //Checking number of rounds set & putting into shared variables
        RadioButton radioButton3Rounds  = (RadioButton)findViewById(R.id.radioButton3rounds);
        RadioButton radioButton5Rounds  = (RadioButton)findViewById(R.id.radioButton5rounds);
        RadioButton radioButton10Rounds  = (RadioButton)findViewById(R.id.radioButton10rounds);


        // The radio buttons are read again here, so the round count is saved even if no click
        // handler ran. If none is checked, the default of 5 stored on opening stays.
        if(radioButton3Rounds.isChecked()) {
            editor.putInt("numberOfRounds", 3);
            editor.commit();
        }

        else if(radioButton5Rounds.isChecked()) {
            editor.putInt("numberOfRounds", 5);
            editor.commit();
        }

        else if(radioButton10Rounds.isChecked()) {
            editor.putInt("numberOfRounds", 10);
            editor.commit();
        }

        //Checking if any of the text boxes are blank

        EditText player1TextBox = (EditText) findViewById(R.id.player1TextBox);
        String namePlayer1 = player1TextBox.getText().toString();

        EditText player2TextBox = (EditText) findViewById(R.id.player2TextBox);
        String namePlayer2 = player2TextBox.getText().toString();

        EditText player3TextBox = (EditText) findViewById(R.id.player3TextBox);
        String namePlayer3 = player3TextBox.getText().toString();

        EditText player4TextBox = (EditText) findViewById(R.id.player4TextBox);
        String namePlayer4 = player4TextBox.getText().toString();

        // Validation depends on the same numberOfPlayers key. For any count other than 2, 3 or 4,
        // such as the default 0, no name is required.
        Integer numberOfPlayers = settings.getInt("numberOfPlayers", 0);

        if (numberOfPlayers == 2) {
            // matches("") is true only for an empty string, so a name made only of spaces is
            // accepted. Returning early leaves the names and scores unsaved, but the round count
            // above is already committed.
            if (namePlayer1.matches("") || namePlayer2.matches("")) {
                Toast.makeText(this, "Please enter your names in the boxes above", Toast.LENGTH_SHORT).show();
                //Stay on this screen until all names are entered
                return;
            }
        }

        else if (numberOfPlayers == 3) {
            if (namePlayer1.matches("") || namePlayer2.matches("") || namePlayer3.matches("")) {
                Toast.makeText(this, "Please enter your names in the boxes above", Toast.LENGTH_SHORT).show();
                //Stay on this screen until all names are entered
                return;
            }
        }

        else if (numberOfPlayers == 4){
            if (namePlayer1.matches("") || namePlayer2.matches("") || namePlayer3.matches("") || namePlayer4.matches("")) {
                Toast.makeText(this, "Please enter your names in the boxes above", Toast.LENGTH_SHORT).show();
                //Stay on this screen until all names are entered
                return;
            }
        }

        //Putting names into global variables
        editor.putString("player1Name", namePlayer1);
        // All four names are saved, including boxes hidden in smaller games. Those store whatever
        // text they hold, usually "".
        editor.commit();
        editor.putString("player2Name", namePlayer2);
        editor.commit();
        editor.putString("player3Name", namePlayer3);
        editor.commit();
        editor.putString("player4Name", namePlayer4);
        editor.commit();

        //Initialising score as 0 - to reset the scores if the game has been played
        editor.putInt("player1Score", 0);
        // Scores, the round and the question counters are reset on every start, so a new game
        // never inherits the last one's values. The single commit below writes them together.
        editor.putInt("player2Score", 0);
        editor.putInt("player3Score", 0);
        editor.putInt("player4Score", 0);

        //Resetting values
        editor.putInt("gameRound", 1);
        editor.putInt("question1", 0);
        editor.putInt("questionNumber", 0);
        editor.commit();

        //Open the next screen
        Intent categoriesPage = new Intent(this, categories.class);
        startActivity(categoriesPage);


    }



}
