/*
 * Checks two things the main screen does at startup. The first is the snackbar shown while
 * contacts access is missing: its action requests READ_CONTACTS or, once the refusal flag is
 * stored, opens the app's details settings. The second is the duplicate-contacts check, whose
 * result text is found by walking the window's view tree. Every test builds fresh MainActivity
 * instances, so the static snackbar queue is cleared before each test. The duplicate check clears
 * it again before its second activity, or that activity's snackbar could wait behind the first
 * one's.
 */
package cz.telvolin.phone.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import com.bumptech.glide.f_2;
import cz.telvolin.phone.Phone;

@RunWith(RobolectricTestRunner.class)
public class MainScreenActionsTest {
    @Before
    public void phone() throws Exception {
        Phone.registerProviders();
        noSnackbarsLeft();
    }

    /**
     * Material queues snackbars in one static manager; the activities of earlier tests are never
     * closed, so a snackbar of theirs could stay first in the queue.
     */
    private static void noSnackbarsLeft() throws Exception {
        java.lang.reflect.Field manager = Class.forName("com.google.android.material.snackbar.SnackbarManager")
            .getDeclaredField("snackbarManager");
        // getDeclaredField reaches the field whatever its access modifier; setAccessible lets the
        // reflective write below go through.
        manager.setAccessible(true);
        // The receiver is null because the field is static; writing null drops the manager
        // instance together with any snackbar still queued in it.
        manager.set(null, null);
    }

    /** The text view showing the text, anywhere on the screen. */
    private static TextView shown(View view, String text) {
        // Depth-first search: the view itself is tested before its children, and children in index
        // order, so the first match in that order wins; the text must be equal, not merely
        // contained.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = shown(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when nothing in this subtree shows the text, which lets the parent's loop go on to
        // the next child.
        return null;
    }

    /** The check runs in the background: the text is looked for until it shows (or a few seconds pass). */
    private static TextView awaitShown(MainActivity main, String text) throws Exception {
        TextView found = null;
        // At most 20 rounds of settling and searching; the loop ends at the first round that finds
        // the text, and null comes back if none does.
        for (int i = 0; i < 20 && found == null; i++) {
            Phone.settle();
            found = shown(main.getWindow().getDecorView(), text);
        }
        return found;
    }

    @Test
    public void withTheContactsRefusedTheSnackbarsButtonAsksAgainOrOpensTheAppsSettings() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Phone.settle();
        View root = main.getWindow().getDecorView();
        // Robolectric grants no runtime permissions unless told to, so contacts access is missing
        // and the permission snackbar must be on screen.
        assertNotNull(shown(root, main.getString(cz.telvolin.phone.R.string.snackbar_contacts_permission)));
        root.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        // The action asks for exactly one permission, READ_CONTACTS, and nothing else.
        assertEquals(Arrays.asList(Manifest.permission.READ_CONTACTS),
            Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions));

        // refused for good: only the app's settings can allow it now
        f_2.getPrefs(main).prefs.edit().putBoolean("contacts_permission_refused", true).commit();
        // A new activity is built so that it reads the refusal flag just committed.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Phone.settle();
        // Drains whatever activity the setup itself started, so the next read returns the intent
        // fired by the snackbar's action.
        shadowOf(main).getNextStartedActivity();
        main.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", shadowOf(main).getNextStartedActivity().getAction());
    }

    @Test
    public void theDuplicateCheckReportsContactsThatAreThereTwiceOrThatAllIsWell() throws Exception {
        // Both permissions are granted, so no permission snackbar is expected and the screen
        // reaches its duplicate check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS,
            Manifest.permission.READ_CALL_LOG);
        Phone.addContact("Anna", "Nováková", "+420 602 333 444", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A single contact can't duplicate anything, so the all-is-well text must show, with the
        // fixed prefix and a space in front of it.
        assertNotNull(awaitShown(main, "\uD83D\uDC4D " + main.getString(cz.telvolin.phone.R.string.error_allok_mts)));

        // Same number, different first name: the check must still report the pair as duplicates.
        Phone.addContact("Anička", "Nováková", "+420 602 333 444", false);
        // The first activity's snackbar is still queued, so the queue is cleared before the next
        // activity is built.
        noSnackbarsLeft();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(awaitShown(main, main.getString(cz.telvolin.phone.R.string.contacts_duplicity)));
    }
}
