/*
 * Robolectric tests of the blocked-numbers screen. Before each test the providers are registered,
 * and numbers are blocked by inserting rows straight into the blocked-numbers provider. Each test
 * builds and settles the activity, then reads its list back by laying out the RecyclerView, while
 * stored reads the provider itself. Dialogs are driven through ShadowDialog's latest dialog. Most
 * tests first make the app hold the dialer role; the last one grants it only part way through.
 */
package cz.telvolin.phone.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.role.RoleManager;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.provider.BlockedNumberContract.BlockedNumbers;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.binding.BlockedNumbersBinding;
import com.bumptech.glide.f_2;
import cz.telvolin.phone.Phone;
import cz.telvolin.phone.R;

@RunWith(RobolectricTestRunner.class)
public class BlockedNumbersTest {
    @Before
    public void phone() {
        Phone.registerProviders();
    }

    private static void defaultPhoneApp() {
        // Giving the app the dialer role through the RoleManager shadow is what makes it count as
        // the default phone app here.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(RoleManager.class)).addHeldRole(RoleManager.ROLE_DIALER);
    }

    private static void block(String number) {
        ContentValues values = new ContentValues();
        values.put(BlockedNumbers.COLUMN_ORIGINAL_NUMBER, number);
        RuntimeEnvironment.getApplication().getContentResolver().insert(BlockedNumbers.CONTENT_URI, values);
    }

    private static ManageBlockedNumbersActivity open() throws Exception {
        ManageBlockedNumbersActivity activity = Robolectric.buildActivity(ManageBlockedNumbersActivity.class).setup().get();
        // Settling lets the background load of the blocked numbers finish and reach the list
        // before the test reads it.
        Phone.settle();
        return activity;
    }

    /** The numbers the list shows, in order. */
    private static List<String> shown(ManageBlockedNumbersActivity activity) {
        RecyclerView list = activity.getBinding().manageBlockedNumbersList;
        // Without a measure and layout the RecyclerView has no child rows; laying it out at 1000
        // by 2000 pixels creates the rows that fit.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        List<String> numbers = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            numbers.add(((TextView) list.getChildAt(i).findViewById(R.id.blocked_number)).getText().toString());
        }
        return numbers;
    }

    private static List<String> stored() {
        List<String> numbers = new ArrayList<>();
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(BlockedNumbers.CONTENT_URI,
            new String[] {BlockedNumbers.COLUMN_ORIGINAL_NUMBER}, null, null, null)) {
            // Rows come in the provider's order, since no sort order is asked for.
            while (cursor.moveToNext()) {
                numbers.add(cursor.getString(0));
            }
        }
        return numbers;
    }

    /** Types into the shown dialog's field and presses OK. */
    private static void enter(String text) throws Exception {
        // The latest dialog must be a framework AlertDialog with an EditText of id
        // android.R.id.edit; settling after OK lets the save and the reload finish.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(android.R.id.edit)).setText(text);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Phone.settle();
    }

    private static View row(ManageBlockedNumbersActivity activity, String number) {
        RecyclerView list = activity.getBinding().manageBlockedNumbersList;
        // Called only for its layout, so that the children below exist; null comes back when no
        // row shows the number.
        shown(activity);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.blocked_number)).getText().toString().equals(number)) {
                return row;
            }
        }
        return null;
    }

    @Test
    public void theBlockedNumbersAreListedOrThePlaceholderShowsWithItsButton() throws Exception {
        defaultPhoneApp();
        ManageBlockedNumbersActivity empty = open();
        BlockedNumbersBinding binding = empty.getBinding();
        // laid out with room to show in, below the switches
        View holder = binding.manageBlockedNumbersPlaceholderHolder;
        // A positive height and a bottom inside the parent show the placeholder really got room;
        // the button then opens a dialog.
        assertTrue(binding.manageBlockedNumbersPlaceholderButton.getHeight() > 0);
        assertTrue(holder.getBottom() <= ((View) holder.getParent()).getHeight());
        binding.manageBlockedNumbersPlaceholderButton.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        block("555*");
        block("123");
        ManageBlockedNumbersActivity activity = open();
        // Rows keep the order in which the numbers were inserted.
        assertEquals(List.of("555*", "123"), shown(activity));
        assertEquals(View.GONE, activity.getBinding().manageBlockedNumbersPlaceholderHolder.getVisibility());
    }

    @Test
    public void numbersAreAddedAsDigitsStarsAndQuestionMarksAnEmptyOneIsRefusedAndAnEditReplacesTheOld() throws Exception {
        defaultPhoneApp();
        ManageBlockedNumbersActivity activity = open();
        activity.getBinding().manageBlockedNumbersToolbar.getMenu().performIdentifierAction(R.id.add_blocked_number, 0);
        enter("555*");
        activity.getBinding().manageBlockedNumbersToolbar.getMenu().performIdentifierAction(R.id.add_blocked_number, 0);
        // Spaces, "+" and parentheses are dropped while digits and "?" stay, so " +1 (2?) 3 " is
        // stored as "12?3".
        enter(" +1 (2?) 3 ");
        assertEquals(List.of("555*", "12?3"), shown(activity));

        activity.getBinding().manageBlockedNumbersToolbar.getMenu().performIdentifierAction(R.id.add_blocked_number, 0);
        // Nothing is left once the separators go, so the number is refused with a toast and the
        // dialog stays open.
        enter(" -() ");
        assertEquals(activity.getString(R.string.block_error_string_value), ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        // Tapping a row opens the edit dialog. The new number takes the old one's place, leaving
        // no "12?3" behind.
        row(activity, "12?3").performClick();
        enter("124");
        assertEquals(List.of("555*", "124"), stored());
        assertEquals(List.of("555*", "124"), shown(activity));
    }

    @Test
    public void aNumberIsDeletedOnceConfirmed() throws Exception {
        defaultPhoneApp();
        block("555*");
        block("123");
        ManageBlockedNumbersActivity activity = open();
        row(activity, "123").findViewById(R.id.blocked_number_delete).performClick();
        // The delete confirmation is an androidx AlertDialog, unlike the add dialog that enter
        // reads.
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.remove_confirmation),
            ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        // Cancelling keeps both numbers.
        confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Phone.settle();
        assertEquals(List.of("555*", "123"), stored());

        row(activity, "123").findViewById(R.id.blocked_number_delete).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Phone.settle();
        assertEquals(List.of("555*"), stored());
        assertEquals(List.of("555*"), shown(activity));
    }

    @Test
    public void theSwitchesKeepTheirValueAndTurningOneOnAsksToBeTheDefaultPhoneApp() throws Exception {
        ManageBlockedNumbersActivity activity = open();
        BlockedNumbersBinding binding = activity.getBinding();
        // not yet the default phone app: blocking shows off, and opening the screen asks nothing
        assertFalse(binding.enableBlockingSwitch.isChecked());
        assertNull(shadowOf(activity).getNextStartedActivity());

        binding.manageBlockedNumbersBlockHiddenHolder.performClick();
        // The preference is saved at once, even though the role is still missing, and the app then
        // asks for the role.
        assertTrue(f_2.getPrefs(activity).prefs.getBoolean("block_hidden_numbers", false));
        Intent asked = shadowOf(activity).getNextStartedActivity();
        assertEquals(RoleManager.ACTION_REQUEST_ROLE, asked.getAction());

        defaultPhoneApp();
        // Granting the role and returning OK turns the blocking switch on.
        shadowOf(activity).receiveResult(asked, android.app.Activity.RESULT_OK, null);
        assertTrue(binding.enableBlockingSwitch.isChecked());

        binding.blockUnknownSwitch.setChecked(true);
        binding.blockUnknownSwitch.setChecked(false);
        // With the role held, toggling a switch asks for nothing more.
        assertNull(shadowOf(activity).getNextStartedActivity());
        ManageBlockedNumbersActivity again = open();
        // A newly opened screen shows the switch values saved before.
        assertTrue(again.getBinding().blockHiddenSwitch.isChecked());
        assertFalse(again.getBinding().blockUnknownSwitch.isChecked());
    }
}
