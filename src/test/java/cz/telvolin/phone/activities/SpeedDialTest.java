/*
 * Robolectric tests for the speed dial screen and its effect on the dialpad. Setup adds two
 * contacts, the second with two numbers, stores one speed dial entry on key 5 and builds the
 * screen. Helpers lay a RecyclerView out by hand to read its rows and find a contact by name in
 * the latest choose-contact dialog. Another helper long presses key 2 on a fresh dialpad to see
 * which number, if any, it calls. The tests check the nine key labels, assigning a contact and one
 * of its numbers to a key, and clearing selected keys.
 */
package cz.telvolin.phone.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.telecom.TelecomManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.f_2;
import cz.telvolin.base.views.MySearchMenu;
import cz.telvolin.phone.Phone;
import cz.telvolin.phone.R;

@RunWith(RobolectricTestRunner.class)
public class SpeedDialTest {
    private ManageSpeedDialActivity activity;

    @Before
    public void contacts() throws Exception {
        Phone.registerProviders();
        Phone.addContact("Anna", "Nováková", "+420 602 333 444", false);
        // Two numbers given in one comma-separated string. The number dialog later lists both.
        Phone.addContact("Bob", "Brown", "+420 731 999 888,+420 777 111 222", false);
        // Speed dial entries are a JSON array of id, digit, number and label. This entry fills key
        // 5.
        f_2.getPrefs(RuntimeEnvironment.getApplication()).prefs.edit()
            .putString("speed_dial", "[{\"id\":5,\"digit\":5,\"number\":\"777123456\",\"label\":\"Cyril\"}]").commit();
        activity = Robolectric.buildActivity(ManageSpeedDialActivity.class).setup().get();
        Phone.settle();
    }

    private static List<View> rows(RecyclerView list) {
        // Measured and laid out at 1000 by 4000 so the children exist. Only attached children are
        // returned, in layout order.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private List<String> keys() {
        List<String> shown = new ArrayList<>();
        for (View row : rows(activity.getBinding().recyclerView)) {
            // Each key row is itself a TextView holding the digit, a dot and the label.
            shown.add(((TextView) row).getText().toString());
        }
        return shown;
    }

    /** The contact's row in the shown choose-contact dialog. */
    private static View contact(String name) {
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.contact_picker_list);
        for (View row : rows(list)) {
            if (((TextView) row.findViewById(R.id.item_contact_name)).getText().toString().equals(name)) {
                return row;
            }
        }
        // Fails the test when no listed row has that name.
        throw new AssertionError(name + " is not listed");
    }

    /** What the dialpad's long press on 2 calls, if anything. */
    private static String dialpadLongPressOn2Calls() throws Exception {
        DialpadActivity dialpad = Robolectric.buildActivity(DialpadActivity.class).setup().get();
        Phone.settle();
        dialpad.getBinding().dialpadInclude.dialpad2Holder.performLongClick();
        Phone.settle();
        // Reads the outgoing calls recorded by the shadow TelecomManager. Returns the last call's
        // address without its scheme, or null when no call was placed.
        var calls = shadowOf(dialpad.getSystemService(TelecomManager.class)).getAllOutgoingCalls();
        return calls.isEmpty() ? null : calls.get(calls.size() - 1).address.getSchemeSpecificPart();
    }

    @Test
    public void theKeysShowWhomTheyCall() {
        List<String> shown = keys();
        // Nine keys, 1 to 9. An empty key shows only its digit, a dot and a space.
        assertEquals(9, shown.size());
        assertEquals("1. ", shown.get(0));
        assertEquals("5. Cyril", shown.get(4));
    }

    @Test
    public void aKeyGetsTheChosenContactsChosenNumberAndTheDialpadCallsIt() throws Exception {
        // a contact with one number is taken at once
        rows(activity.getBinding().recyclerView).get(2).performClick();
        contact("Anna Nováková").performClick();
        Phone.settle();
        // Row index 2 is key 3, so its label now shows the contact's full name.
        assertEquals("3. Anna Nováková", keys().get(2));

        rows(activity.getBinding().recyclerView).get(1).performClick();
        MySearchMenu search = ShadowDialog.getLatestDialog().findViewById(R.id.contact_picker_search);
        // Searching by part of a number leaves only the second contact listed.
        search.getBinding().topToolbarSearch.setText("777 1");
        assertEquals(1, rows(ShadowDialog.getLatestDialog().findViewById(R.id.contact_picker_list)).size());
        contact("Bob Brown").performClick();
        android.app.AlertDialog numbers = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        RecyclerView choices = numbers.findViewById(R.id.mtsRecyclerView);
        // the header, then the two numbers
        rows(choices).get(2).performClick();
        // Row 2 comes after the header and the first number, so it is the second number. OK
        // confirms it.
        numbers.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        Phone.settle();
        assertEquals("2. Bob Brown", keys().get(1));
        assertTrue(f_2.getPrefs(activity).prefs.getString("speed_dial", "").contains("+420 777 111 222"));
        // Long pressing 2 calls the chosen number exactly as stored, spaces included.
        assertEquals("+420 777 111 222", dialpadLongPressOn2Calls());
    }

    @Test
    public void selectedKeysAreClearedAndTheDialpadNoLongerCallsThem() throws Exception {
        f_2.getPrefs(activity).prefs.edit().putString("speed_dial",
            "[{\"id\":2,\"digit\":2,\"number\":\"731999888\",\"label\":\"Bob\"},{\"id\":5,\"digit\":5,\"number\":\"777\",\"label\":\"Cyril\"}]").commit();
        // The screen is rebuilt so it reads the new list, with keys 2 and 5 set.
        activity = Robolectric.buildActivity(ManageSpeedDialActivity.class).setup().get();
        // A long press on row 1, key 2, selects it.
        rows(activity.getBinding().recyclerView).get(1).performLongClick();
        assertTrue(rows(activity.getBinding().recyclerView).get(1).isSelected());
        androidx.appcompat.widget.Toolbar toolbar = activity.findViewById(R.id.manage_speed_dial_toolbar);
        // Clearing empties only the selected key. Key 5 keeps its entry, and the dialpad then
        // places no call for 2.
        toolbar.getMenu().performIdentifierAction(R.id.clear_speed_dial, 0);
        assertEquals("2. ", keys().get(1));
        assertEquals("5. Cyril", keys().get(4));
        assertEquals(null, dialpadLongPressOn2Calls());
    }
}
