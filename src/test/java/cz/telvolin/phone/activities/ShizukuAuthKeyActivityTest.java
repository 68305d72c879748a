/*
 * Robolectric tests for the screen that edits the recorder's auth key, kept in the recorder's own
 * preferences file. They check what the screen shows on opening: the stored key and the recorder's
 * log lines. They also check when the toolbar's save item is visible, and that saving trims the
 * key, sets RESULT_OK and finishes. Two more tests cover Back with unsaved edits: a second Back
 * leaves, and the negative dialog button leaves without storing anything.
 */
package cz.telvolin.phone.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cz.telvolin.phone.Phone;
import cz.telvolin.phone.R;
import cz.telvolin.phone.recorder.RecorderLogs;

@RunWith(RobolectricTestRunner.class)
public class ShizukuAuthKeyActivityTest {
    /**
     * Mode 0 is Context.MODE_PRIVATE. The key is read from this file under shizuku_auth_key.
     */
    private SharedPreferences recorderPrefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("shizuku_recorder_prefs", 0);
    }

    private ShizukuAuthKeyActivity open() {
        return Robolectric.buildActivity(ShizukuAuthKeyActivity.class).setup().get();
    }

    /**
     * Looked up on each call, because the tests check its visibility after every change.
     */
    private MenuItem save(ShizukuAuthKeyActivity activity) {
        return activity.getBinding().toolbar.getMenu().findItem(R.id.save);
    }

    @Test
    public void opensWithTheStoredKeyAndTheRecordersLogLines() {
        recorderPrefs().edit().putString("shizuku_auth_key", "ab12-cd34").commit();
        // RecorderLogs.entries is static and outlives a test, so it is cleared first, while
        // holding RecorderLogs.lock.
        synchronized (RecorderLogs.lock) {
            RecorderLogs.entries.clear();
        }
        RecorderLogs.log("I", "Recorder", "service connected");
        RecorderLogs.log("D", "Recorder", "buffer 4096");
        RecorderLogs.log("E", "Recorder", "no audio source");
        ShizukuAuthKeyActivity activity = open();

        assertEquals("ab12-cd34", activity.getBinding().authKeyInput.getText().toString());
        String[] lines = activity.getBinding().logText.getText().toString().split("\n");
        assertEquals(2, lines.length);
        // Each shown line has the form [level] tag/… followed by ": message".
        assertTrue(lines[0].contains("[I] Recorder/") && lines[0].endsWith(": service connected"));
        assertTrue(lines[1].endsWith(": no audio source"));
        // Opening alone leaves the result at RESULT_CANCELED.
        assertEquals(android.app.Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void saveShowsOnlyWithConsentAndAKey() {
        ShizukuAuthKeyActivity activity = open();
        assertEquals("", activity.getBinding().authKeyInput.getText().toString());
        // With no stored key the field is empty and save is hidden.
        assertFalse(save(activity).isVisible());

        activity.getBinding().consentHolder.performClick();
        assertTrue(activity.getBinding().consentCheckbox.isChecked());
        assertFalse(save(activity).isVisible());
        // Save needs both the consent tick and a key that is not blank. Spaces alone do not count.
        activity.getBinding().authKeyInput.setText("   ");
        assertFalse(save(activity).isVisible());
        activity.getBinding().authKeyInput.setText("key");
        assertTrue(save(activity).isVisible());

        // Unticking consent hides save again, even with a key typed.
        activity.getBinding().consentHolder.performClick();
        assertFalse(save(activity).isVisible());
    }

    @Test
    public void saveStoresTheTrimmedKeyAndEndsTheScreen() throws Exception {
        ShizukuAuthKeyActivity activity = open();
        activity.getBinding().consentHolder.performClick();
        // Leading spaces and the trailing space and newline are removed, so ab12-cd34 is stored.
        activity.getBinding().authKeyInput.setText("  ab12-cd34 \n");
        activity.getBinding().toolbar.getMenu().performIdentifierAction(R.id.save, 0);
        // The saving flag is set at once, before settling runs the work that stores the key.
        assertTrue(activity.saving);
        Phone.settle();

        assertEquals("ab12-cd34", recorderPrefs().getString("shizuku_auth_key", null));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backWithUnsavedChangesAsksAndASecondBackWithinASecondLeaves() throws Exception {
        ShizukuAuthKeyActivity activity = open();
        activity.getBinding().consentHolder.performClick();
        activity.getBinding().authKeyInput.setText("key");

        // With a key typed, the first Back shows a dialog and keeps the screen open.
        activity.getOnBackPressedDispatcher().onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // A second Back straight after the dialog appeared finishes the screen.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void discardingTheChangesLeavesWithoutSaving() throws Exception {
        ShizukuAuthKeyActivity activity = open();
        activity.getBinding().consentHolder.performClick();
        activity.getBinding().authKeyInput.setText("key");
        // The negative button discards the edit.
        activity.getOnBackPressedDispatcher().onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Phone.settle();

        assertTrue(activity.isFinishing());
        // Nothing was written under the key.
        assertEquals(null, recorderPrefs().getString("shizuku_auth_key", null));
    }
}
