/*
 * Shows the game instructions in the custom font loaded from assets. Its one button handler opens
 * MainActivity.
 */
package main.main1.xaa.a7secondrule;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class instructions extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instructions);

        //Custom substitute font

        Typeface custom_font = Typeface.createFromAsset(getAssets(),  "KGBrokenVesselsSketch.ttf");

        //Apply font to the button using Java

        TextView instructionText = (TextView) findViewById(R.id.textView10);
        instructionText.setTypeface(custom_font);

        TextView textView = (TextView) findViewById(R.id.textView3);
        textView.setTypeface(custom_font);

        Button button = (Button) findViewById(R.id.button2);
        button.setTypeface(custom_font);


    }

    /**
     * Starts MainActivity with no intent flags and does not finish this screen, so instructions
     * stays on the back stack under it.
     */
    public void back(View view) {

        //Open the next screen
        Intent mainPage = new Intent(this, MainActivity.class);
        startActivity(mainPage);

    }
}
