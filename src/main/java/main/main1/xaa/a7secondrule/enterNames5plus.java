/*
 * Collects the names of five or six players and the round count, stores them in the shared
 * "myAppVariables" preferences, then opens the categories screen. onCreate reads numberOfPlayers,
 * hides the sixth name box when it is 5, writes a default of 5 rounds and applies the custom font.
 * onRadioButtonClicked saves the round count as soon as a radio button is tapped. newGameScreen
 * reads the checked button again, checks that the boxes in use are non-empty, then writes six
 * names, zeroes six scores and resets the round and question counters. This screen only reads
 * numberOfPlayers; it never writes it.
 */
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

public class enterNames5plus extends AppCompatActivity {

    /**
     * Same preferences name as the categories and newRound screens, so what is written here is
     * what they read.
     */
    public static final String PREFS_NAME = "myAppVariables";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_names5plus);

        //Custom substitute font

        Typeface custom_font = Typeface.createFromAsset(getAssets(),  "KGBrokenVesselsSketch.ttf");

        SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);

        //Hiding empty player bars
        Integer numberOfPlayers = settings.getInt("numberOfPlayers", 0);

        if (numberOfPlayers == 5) {
            TextView player6 = (TextView) findViewById(R.id.player6TextBox);
            // INVISIBLE keeps the box's space in the layout, so the other boxes do not move. The
            // hidden box is still read in newGameScreen, and its text is stored as player6Name.
            player6.setVisibility(View.INVISIBLE);
            }

        else if (numberOfPlayers  == 6) {
            TextView player6 = (TextView) findViewById(R.id.player6TextBox);
        }


        //setting number of rounds as default (i.e. 5)
        SharedPreferences.Editor editor = settings.edit();
        // This runs on every opening, so a round count left from an earlier game is replaced by 5
        // until a radio button is tapped or newGameScreen reads the checked one.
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

        // The name boxes are looked up as TextView here, but newGameScreen casts them to EditText,
        // so the layout views must be EditText for that cast to succeed.
        TextView player1 = (TextView) findViewById(R.id.player1TextBox);
        player1.setTypeface(custom_font);

        TextView player2 = (TextView) findViewById(R.id.player2TextBox);
        player2.setTypeface(custom_font);

        TextView player3 = (TextView) findViewById(R.id.player3TextBox);
        player3.setTypeface(custom_font);

        TextView player4 = (TextView) findViewById(R.id.player4TextBox);
        player4.setTypeface(custom_font);

        TextView player5 = (TextView) findViewById(R.id.player5TextBox);
        player5.setTypeface(custom_font);

        TextView player6 = (TextView) findViewById(R.id.player6TextBox);
        player6.setTypeface(custom_font);

    }



    /**
     * Receives the tapped view and casts it to RadioButton. A view with an id outside the three
     * cases writes nothing. If the tapped button reports unchecked, its case still commits, but
     * the editor has nothing pending, so the stored count is unchanged.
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
        // All three buttons are read again at start, so the count stored matches what is checked
        // now, even if no click handler ran.
        RadioButton radioButton5Rounds  = (RadioButton)findViewById(R.id.radioButton5rounds);
        RadioButton radioButton10Rounds  = (RadioButton)findViewById(R.id.radioButton10rounds);


        // The round count is taken from whichever radio button is checked when starting. If none
        // is checked, the default of 5 stored on opening stays.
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
        // getText().toString() gives "" for an empty box, which is exactly what matches("") tests
        // for below.
        String namePlayer1 = player1TextBox.getText().toString();

        EditText player2TextBox = (EditText) findViewById(R.id.player2TextBox);
        String namePlayer2 = player2TextBox.getText().toString();

        EditText player3TextBox = (EditText) findViewById(R.id.player3TextBox);
        String namePlayer3 = player3TextBox.getText().toString();

        EditText player4TextBox = (EditText) findViewById(R.id.player4TextBox);
        String namePlayer4 = player4TextBox.getText().toString();

        EditText player5TextBox = (EditText) findViewById(R.id.player5TextBox);
        String namePlayer5 = player5TextBox.getText().toString();

        EditText player6TextBox = (EditText) findViewById(R.id.player6TextBox);
        String namePlayer6 = player6TextBox.getText().toString();

        Integer numberOfPlayers = settings.getInt("numberOfPlayers", 0);

        // Each branch checks only the first N boxes. For example, with 5 players an empty sixth
        // box does not block the start. A count outside 2 to 6, such as the default 0, skips every
        // check.
        if (numberOfPlayers == 2) {
            // matches("") holds only for the empty string, so a name made only of spaces passes
            // the check.
            if (namePlayer1.matches("") || namePlayer2.matches("")) {
                // Returning here leaves names and scores untouched, but the round count committed
                // above is already saved.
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

        else if (numberOfPlayers == 5) {
            if (namePlayer1.matches("") || namePlayer2.matches("") || namePlayer3.matches("") || namePlayer4.matches("") || namePlayer5.matches("")) {
                Toast.makeText(this, "Please enter your names in the boxes above", Toast.LENGTH_SHORT).show();
                //Stay on this screen until all names are entered
                return;
            }
        }

        else if (numberOfPlayers == 6){
            if (namePlayer1.matches("") || namePlayer2.matches("") || namePlayer3.matches("") || namePlayer4.matches("") || namePlayer5.matches("") || namePlayer6.matches("")) {
                Toast.makeText(this, "Please enter your names in the boxes above", Toast.LENGTH_SHORT).show();
                //Stay on this screen until all names are entered
                return;
            }
        }

        //Putting names into global variables
        editor.putString("player1Name", namePlayer1);
        // All six names are written even when fewer play; each unused slot gets the text of its
        // box, which can be empty.
        editor.commit();
        editor.putString("player2Name", namePlayer2);
        editor.commit();
        editor.putString("player3Name", namePlayer3);
        editor.commit();
        editor.putString("player4Name", namePlayer4);
        editor.commit();
        editor.putString("player5Name", namePlayer5);
        editor.commit();
        editor.putString("player6Name", namePlayer6);
        editor.commit();

        //Initialising score as 0 - to reset the scores if the game has been played
        editor.putInt("player1Score", 0);
        editor.putInt("player2Score", 0);
        editor.putInt("player3Score", 0);
        editor.putInt("player4Score", 0);
        editor.putInt("player5Score", 0);
        editor.putInt("player6Score", 0);

        //Resetting values
        editor.putInt("gameRound", 1);
        editor.putInt("question1", 0);
        editor.putInt("questionNumber", 0);
        editor.commit();

        //Open the next screen
        Intent categoriesPage = new Intent(this, categories.class);
        // categories opens on top, and this screen stays on the back stack beneath it.
        startActivity(categoriesPage);


    }


}
