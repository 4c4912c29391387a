/*
 * Checks the options menu and its screens. Each screen is reached through the intent its
 * OptionsActivity button starts, and the test then builds that activity from the intent. The stats
 * test plays four answers and reads the stats text. The settings test turns vibration off, plays,
 * and checks that nothing vibrated before it resets the stats. A last check resolves every
 * country's flag name to a drawable.
 */
package hr.renrivel.jonas_neugebauer.quizy;

import static hr.renrivel.jonas_neugebauer.quizy.Play.answer;
import static hr.renrivel.jonas_neugebauer.quizy.Play.game;
import static hr.renrivel.jonas_neugebauer.quizy.Play.press;
import static hr.renrivel.jonas_neugebauer.quizy.Play.start;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The options menu and its screens (jobs 13 to 16), and the flag art that the quizzes look up.
 */
@RunWith(RobolectricTestRunner.class)
public class MenusTest {

    /** Opens a screen of the options menu through its button. */
    static Intent option(int button) {
        return press(start(OptionsActivity.class, null), button);
    }

    static String stats() {
        // Builds StatsActivity from the intent that the Stats option produced and returns its text
        // as shown.
        return ((TextView) start(StatsActivity.class, option(R.id.StatsOption)).findViewById(R.id.StatisticsText)).getText().toString();
    }

    @Test
    public void optionsOpenStatsSettingsAndAbout() {
        assertEquals(StatsActivity.class.getName(), option(R.id.StatsOption).getComponent().getClassName());
        assertEquals(SettingsActivity.class.getName(), option(R.id.SettingsButton).getComponent().getClassName());
        Intent about = option(R.id.AboutAppButton);
        assertEquals(About.class.getName(), about.getComponent().getClassName());
        ViewGroup content = start(About.class, about).findViewById(android.R.id.content);
        // About sets its content in code, so the text is read from the first child of the content
        // view.
        assertTrue(((TextView) content.getChildAt(0)).getText().toString().startsWith("Quizy"));
    }

    @Test
    public void statsCountAnsweredQuestions() {
        // Only a prefix is checked, since with no rounds the text after "0 %" is not fixed by this
        // test.
        assertTrue(stats().contains("Total rounds played: 0\n\nTotal rounds won: 0\n\nTotal rounds lost: 0\n\nPercent correct: 0 %"));
        GameActivity game = game(R.id.FlagsButton, R.id.QuickstartButton);
        answer(game, true);
        answer(game, true);
        answer(game, false);
        answer(game, true);
        // Each answer counts as a round: 3 right and 1 wrong give 4 played and 75 %, and the best
        // streak is 2 because the wrong third answer breaks the first run.
        assertEquals("Total rounds played: 4\n\nTotal rounds won: 3\n\nTotal rounds lost: 1\n\n"
                + "Percent correct: 75 % \n\nBest winning streak: 2\n\n", stats());
    }

    @Test
    public void settingsSwitchVibrationAndResetStats() {
        SettingsActivity settings = start(SettingsActivity.class, option(R.id.SettingsButton));
        Switch vibration = settings.findViewById(R.id.VibrationSwitch);
        // Vibration is on until it is first set.
        assertTrue(vibration.isChecked());
        // The click flips the switch, and its listener stores false.
        vibration.performClick();
        GameActivity game = game(R.id.CountriesButton, R.id.QuickstartButton);
        answer(game, true);
        answer(game, false);
        Vibrator vibrator = (Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE);
        // With vibration off, the wrong answer vibrated for 0 ms.
        assertEquals(0, shadowOf(vibrator).getMilliseconds());

        settings = start(SettingsActivity.class, option(R.id.SettingsButton));
        // A new SettingsActivity reads the stored false back into its switch.
        assertFalse(((Switch) settings.findViewById(R.id.VibrationSwitch)).isChecked());
        settings.findViewById(R.id.ResetStatsButton).performClick();
        // After the reset every count is 0, and the full text keeps its trailing space and its
        // streak line.
        assertEquals("Total rounds played: 0\n\nTotal rounds won: 0\n\nTotal rounds lost: 0\n\n"
                + "Percent correct: 0 % \n\nBest winning streak: 0\n\n", stats());
        SaveData data = GameTest.saveData(settings);
        // The stored mode is still the last game's, and the vibration setting is still off.
        assertArrayEquals(new String[]{"Normal", "Country"}, data.getGameMode());
        assertFalse(data.getVibrationMode());
    }

    @Test
    public void everyCountryHasItsFlag() {
        Context context = RuntimeEnvironment.getApplication();
        for (Countries country : new Countries().getCountryList()) {
            // getIdentifier returns 0 when no drawable has the name, and the failure message is
            // that flag name.
            assertNotEquals(country.getFlag(), 0, context.getResources().getIdentifier(country.getFlag(), "drawable", context.getPackageName()));
        }
    }
}
