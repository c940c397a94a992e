/*
 * Lets the players pick a question category. Each of the four button handlers writes its category
 * word under the "category" key of the shared "myAppVariables" preferences, then opens the
 * newRound screen. onCreate only loads the custom font from assets and applies it to the four
 * buttons and one label. Pressing Back asks for confirmation before returning to MainActivity.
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

public class categories extends AppCompatActivity {



    /**
     * enterNames5plus and newRound open preferences under this same name, so a value written on
     * one screen can be read on another.
     */
    public static final String PREFS_NAME = "myAppVariables";

    @Override
    public void onBackPressed() {
        // Back does not leave at once. The "No" button has a null listener, so it only dismisses
        // the dialog and the screen stays.
        new AlertDialog.Builder(this)
                .setTitle("Exit this game")
                .setMessage("Are you sure you want to exit this game?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent mainPage = new Intent(categories.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(mainPage);
                        // CLEAR_TOP closes the screens opened before this one, down to the main
                        // screen, and this one is finished too.
                        categories.this.finish();
                    }
                }).setNegativeButton("No", null).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain every id looked up below. If one is missing, findViewById
        // returns null and the following setTypeface call throws.
        setContentView(R.layout.activity_categories);

        //Custom substitute font

        Typeface custom_font = Typeface.createFromAsset(getAssets(),  "KGBrokenVesselsSketch.ttf");

        //Apply font to the buttons
        Button buttonGeneral = (Button) findViewById(R.id.buttonGeneral);
        buttonGeneral.setTypeface(custom_font);

        Button buttonSport = (Button) findViewById(R.id.buttonSport);
        buttonSport.setTypeface(custom_font);

        Button buttonMovies = (Button) findViewById(R.id.buttonMovies);
        buttonMovies.setTypeface(custom_font);

        Button buttonMusic = (Button) findViewById(R.id.buttonMusic);
        buttonMusic.setTypeface(custom_font);

        TextView textView6 = (TextView) findViewById(R.id.textView6);
        textView6.setTypeface(custom_font);



    }


    /**
     * Handler for the general button; it takes a View, the form Android needs for click handlers
     * named in a layout. The other three handlers follow the same steps with a different category
     * word.
     */
    public void general(View view) {
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        // Removing and committing first, then putting and committing, makes two synchronous disk
        // writes. The key ends as "general" whatever it held before.
        editor.remove("category");
        editor.commit();
        editor.putString("category", "general");
        editor.commit();

        //Open the next screen
        Intent newRoundPage = new Intent(this, newRound.class);
        // newRound opens on top, and this screen stays on the back stack below it.
        startActivity(newRoundPage);


    }

    public void sport(View view) {

        SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        editor.remove("category");
        editor.commit();

        editor.putString("category", "sport");
        editor.commit();


        //Open the next screen
        Intent newRoundPage = new Intent(this, newRound.class);
        startActivity(newRoundPage);



    }

    public void movies(View view) {

        SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        editor.remove("category");
        editor.commit();
        editor.putString("category", "movies");
        editor.commit();

        //Open the next screen
        Intent newRoundPage = new Intent(this, newRound.class);
        startActivity(newRoundPage);



    }

    public void music(View view) {

        SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();


        // Unlike the other handlers there is no remove first; putString replaces any earlier
        // value, so the stored result is the same.
        editor.putString("category", "music");
        editor.commit();

        //Open the next screen
        Intent newRoundPage = new Intent(this, newRound.class);
        startActivity(newRoundPage);



    }


}
