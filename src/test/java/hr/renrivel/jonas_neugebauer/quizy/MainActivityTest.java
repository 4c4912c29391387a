/*
 * Finds the launcher activity through the package manager, starts it and waits for the logo image.
 * It prints the screen's state, including the consent message when that dialog is showing, and
 * then checks that Play opens SelectGameType and Options opens OptionsActivity.
 */
package hr.renrivel.jonas_neugebauer.quizy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The README's start: launches the activity that the manifest names as launcher, prints what the
 * main menu shows and follows its buttons (job 1).
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherShowsMainMenu() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest, so the test follows whichever activity is
        // declared as the launcher.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity main = Play.start(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch);
        ImageView logo = main.findViewById(R.id.logoimage);
        // Glide loads the logo on its own threads.
        for (int i = 0; i < 100 && logo.getDrawable() == null; i++) {
            Thread.sleep(50);
            Play.idle(50);
        }
        Button play = main.findViewById(R.id.PlayButton);
        Button options = main.findViewById(R.id.OptionsButton);
        // The consent dialog may or may not be open, so its message is printed only when it is
        // showing.
        AlertDialog consent = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("Started " + main.getLocalClassName() + ": logo " + logo.getDrawable()
                + ", buttons [" + play.getText() + "] [" + options.getText() + "]"
                + (consent != null && consent.isShowing() ? ", consent form over it: " + shadowOf(consent).getMessage() : ""));
        assertNotNull(logo.getDrawable());

        play.performClick();
        // getNextStartedActivity hands out started intents in order, so each click is checked
        // against its own intent.
        assertEquals(SelectGameType.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        options.performClick();
        assertEquals(OptionsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
