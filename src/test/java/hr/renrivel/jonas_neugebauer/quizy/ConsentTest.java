/*
 * Checks that MainActivity opens the consent dialog on each launch until its positive button is
 * pressed. After that press a "startNo" flag is stored in the "fstart" preferences, and the next
 * launch shows no dialog. Each launch resets the shadow dialog record first, so every lookup sees
 * only that launch's dialog.
 */
package hr.renrivel.jonas_neugebauer.quizy;

import static hr.renrivel.jonas_neugebauer.quizy.Play.start;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Job 2: the consent form shows on each launch until it has been closed once.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsentTest {

    static AlertDialog launch() {
        // Without the reset, getLatestAlertDialog would still return the earlier launch's dialog,
        // and the null check at the end could never pass.
        ShadowAlertDialog.reset();
        start(MainActivity.class, null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void formShowsUntilClosedOnce() {
        AlertDialog first = launch();
        assertTrue(first.isShowing());
        AlertDialog second = launch();
        assertNotSame(first, second);
        assertTrue(second.isShowing());

        second.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the click posted to the main looper before the dialog and the stored flag
        // are checked.
        Play.idle(0);
        assertFalse(second.isShowing());
        assertTrue(second.getContext().getSharedPreferences("fstart", 0).getBoolean("startNo", false));
        // Null here means that this launch opened no dialog at all.
        assertNull(launch());
    }
}
