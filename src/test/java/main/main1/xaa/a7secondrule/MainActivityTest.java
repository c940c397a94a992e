/*
 * Opens the start screen and checks its title and one button label. It also checks that a
 * player-count button stores the count and opens the names screen for that count, and that the
 * instructions screen is reached and leads back.
 */
package main.main1.xaa.a7secondrule;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MainActivityTest extends ScreenTest {

    @Test
    public void launchesWithItsTitleAndButtons() {
        MainActivity start = open(MainActivity.class);

        assertEquals("Party Quiz\n\nHow many players?", text(start, R.id.textViewTitle));
        assertEquals("6 players", text(start, R.id.button6Players));
    }

    @Test
    public void aPlayerCountIsStoredAndOpensItsNamesScreen() {
        MainActivity start = open(MainActivity.class);

        click(start, R.id.button3Players);
        assertEquals(3, prefs().getInt("numberOfPlayers", 0));
        assertEquals(enterNames.class, opened(start));

        // Five is above MainActivity's cutoff of four, so this click must open enterNames5plus.
        // The intent from the first click was already taken by the earlier opened call.
        click(start, R.id.button5Players);
        assertEquals(5, prefs().getInt("numberOfPlayers", 0));
        assertEquals(enterNames5plus.class, opened(start));
    }

    @Test
    public void instructionsOpenAndLeadBack() {
        MainActivity start = open(MainActivity.class);

        click(start, R.id.buttonInstructions);
        assertEquals(instructions.class, opened(start));

        instructions help = open(instructions.class);
        click(help, R.id.button2);
        assertEquals(MainActivity.class, opened(help));
    }
}
