/*
 * Runs the same back-press checks on MainActivity and CategoryActivity, once per class given by
 * screens(). Back shows a "Rate App" dialog while the isFirstRun flag in the PREFERENCE
 * preferences is true, its default. OK clears the flag, opens the store page and finishes, and a
 * later back finishes with no new dialog. The negative button finishes, keeps the flag and starts
 * nothing.
 */
package story.english.stories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

/** Back on both launcher screens. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class RatePromptTest {

    /**
     * The name pattern labels each run with its screen class.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> screens() {
        return List.of(new Object[]{MainActivity.class}, new Object[]{CategoryActivity.class});
    }

    private final Class<? extends Activity> screenClass;

    public RatePromptTest(Class<? extends Activity> screenClass) {
        this.screenClass = screenClass;
    }

    private Activity start() {
        return Robolectric.buildActivity(screenClass).setup().get();
    }

    private AlertDialog pressBack(Activity screen) {
        screen.onBackPressed();
        // Reads the last dialog shown, so onBackPressed must show it at once rather than from
        // posted work.
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    private void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Lets work the button posted run before the flag and the started intent are checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean isFirstRun(Activity screen) {
        // Defaults to true, so a flag that was never written counts as a first run.
        return screen.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).getBoolean("isFirstRun", true);
    }

    @Test
    public void okRatesOnceAndLaterBackFinishesAtOnce() {
        Activity screen = start();
        AlertDialog dialog = pressBack(screen);
        assertEquals("Rate App", shadowOf(dialog).getTitle().toString());
        assertFalse(screen.isFinishing());

        click(dialog, DialogInterface.BUTTON_POSITIVE);

        assertFalse(isFirstRun(screen));
        assertEquals("market://details?id=story.english.stories",
                shadowOf(screen).getNextStartedActivity().getDataString());
        assertTrue(screen.isFinishing());

        // A second screen in the same test reads the stored flag, now false.
        Activity again = start();
        again.onBackPressed();
        assertTrue(again.isFinishing());
        // The same dialog object still being the latest proves that the second back showed none.
        assertSame(dialog, ShadowAlertDialog.getLatestDialog());
    }

    @Test
    public void remindMeLaterFinishesAndKeepsTheFlag() {
        Activity screen = start();

        click(pressBack(screen), DialogInterface.BUTTON_NEGATIVE);

        assertTrue(screen.isFinishing());
        assertTrue(isFirstRun(screen));
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }
}
