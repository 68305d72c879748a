/*
 * Tests the call-history tab of MainActivity, built in setup over one contact and six call-log
 * entries at fixed minute offsets before the current time. Tests read the presenter's item list,
 * where DateItem rows head each day and RecentCall rows carry a display name and grouped calls.
 * They act through the presenter's click and selection methods, the row overflow popup, or the
 * fragment's delete and refresh calls. Results are checked in the call-log and blocked-numbers
 * providers, the clipboard, TelecomManager and the started activity.
 */
package cz.telvolin.phone.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.database.Cursor;
import android.provider.BlockedNumberContract;
import android.provider.CallLog;
import android.telecom.TelecomManager;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.calls.model.DateItem;
import app.calls.model.ListItem;
import app.calls.model.RecentCall;
import app.filter.RecentsFragmentPresenter;
import app.ui.listeners.MainActivityRunnable;
import cz.telvolin.phone.Phone;
import cz.telvolin.phone.R;
import cz.telvolin.phone.fragments.RecentsFragment;

@RunWith(RobolectricTestRunner.class)
public class RecentsTest {
    /**
     * Milliseconds in a minute; call times below are now minus a number of minutes.
     */
    private static final long MINUTE = 60_000;
    private MainActivity activity;
    private RecentsFragment recents;

    @Before
    public void sixCalls() throws Exception {
        Phone.registerProviders();
        // Its number matches the outgoing call once the spaces are removed, so that row shows this
        // contact's name.
        Phone.addContact("Anna", "Nováková", "+420 602 333 444", false);
        long now = System.currentTimeMillis();
        // Two incoming calls from one number, 5 and 8 minutes ago and next to each other, so with
        // grouping on they form a single row.
        Phone.addCall("+420777000111", now - 5 * MINUTE, 30, CallLog.Calls.INCOMING_TYPE);
        Phone.addCall("+420777000111", now - 8 * MINUTE, 40, CallLog.Calls.INCOMING_TYPE);
        Phone.addCall("+420602333444", now - 30 * MINUTE, 50, CallLog.Calls.OUTGOING_TYPE);
        Phone.addCall("+420731999888", now - 60 * MINUTE, 0, CallLog.Calls.MISSED_TYPE);
        // 26 and 50 hours ago: both are over a day old and 24 hours apart, so each lands under its
        // own header.
        Phone.addCall("+420600100200", now - 26 * 60 * MINUTE, 60, CallLog.Calls.INCOMING_TYPE);
        Phone.addCall("+420600300400", now - 50 * 60 * MINUTE, 70, CallLog.Calls.OUTGOING_TYPE);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Phone.settle();
        recents = activity.getRecentsFragment();
    }

    private List<ListItem> rows() {
        // Items come straight from the adapter, so rows off screen are included.
        return recents.adapter.items;
    }

    /**
     * Returns the first call row with that display name; a missing row throws with the name rather
     * than returning null.
     */
    private RecentCall row(String name) {
        for (ListItem item : rows()) {
            if (item instanceof RecentCall && ((RecentCall) item).name.equals(name)) {
                return (RecentCall) item;
            }
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    public void callHistoryIsNewestFirstUnderDayHeadersWithContactNamesAndGroups() {
        List<String> shown = new ArrayList<>();
        for (ListItem item : rows()) {
            shown.add(item instanceof DateItem ? "day" : ((RecentCall) item).name);
        }
        // Newest first: the grouped pair, the contact, and the missed call under one header, then
        // one header and call for each older day.
        assertEquals(List.of("day", "+420777000111", "Anna Nováková", "+420731999888", "day", "+420600100200",
            "day", "+420600300400"), shown);
        // The grouped row carries both calls from that number.
        assertEquals(2, row("+420777000111").groupedCalls.size());
    }

    @Test
    public void withGroupingOffEveryCallHasItsRow() throws Exception {
        // Grouping off takes effect only on the refresh that follows.
        activity.getSharedPreferences("Prefs", 0).edit().putBoolean("group_subsequent_calls", false).commit();
        recents.refreshItems();
        Phone.settle();
        long calls = rows().stream().filter(item -> item instanceof RecentCall).count();
        // All six calls now have their own row.
        assertEquals(6, calls);
    }

    @Test
    public void tappingAGroupedRowShowsItsCalls() throws Exception {
        // A grouped row opens a dialog listing its calls instead of dialing.
        recents.adapter.handleItemClick(row("+420777000111"));
        Phone.settle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.select_grouped_calls_list);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void tappingASingleRowCallsTheNumber() {
        recents.adapter.handleItemClick(row("Anna Nováková"));
        TelecomManager telecom = activity.getSystemService(TelecomManager.class);
        // The call goes to the number as stored, with the plus sign percent-encoded in the tel
        // URI.
        assertEquals("tel:%2B420602333444", shadowOf(telecom).getLastOutgoingCall().address.toString());
    }

    /** The entries of the row's "⋮" menu, as its button opens it: those shown, by id. */
    private java.util.Map<Integer, android.view.MenuItem> menuOf(String name) {
        // Laid out 4000 tall so that every row, not just the first few, has a bound view holder.
        recents.list.measure(0, 0);
        recents.list.layout(0, 0, 1000, 4000);
        int position = rows().indexOf(row(name));
        recents.list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.overflow_menu_icon).performClick();
        // The overflow icon opens a popup whose content is a ListView; its adapter yields the menu
        // items on show.
        android.widget.ListView entries = (android.widget.ListView) shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
            .getLatestPopupWindow().getContentView();
        java.util.Map<Integer, android.view.MenuItem> shown = new java.util.HashMap<>();
        for (int i = 0; i < entries.getAdapter().getCount(); i++) {
            android.view.MenuItem item = (android.view.MenuItem) entries.getAdapter().getItem(i);
            // Keyed by item id; hidden items are not in the adapter, so containsKey tells whether
            // an entry is offered.
            shown.put(item.getItemId(), item);
        }
        return shown;
    }

    @Test
    public void rowMenuCopiesAndBlocksTheNumber() throws Exception {
        java.util.Map<Integer, android.view.MenuItem> menu = menuOf("+420731999888");
        // A number with no contact offers adding it, but no details.
        assertEquals(false, menu.containsKey(R.id.cab_view_details));
        assertEquals(true, menu.containsKey(R.id.cab_add_number));
        ((androidx.appcompat.view.menu.MenuItemImpl) menu.get(R.id.cab_copy_number)).invoke();
        ((androidx.appcompat.view.menu.MenuItemImpl) menu.get(R.id.cab_block_number)).invoke();

        // Copy and block were run through MenuItemImpl.invoke, the same path a tap on the entry
        // takes.
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals("+420731999888", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        try (Cursor blocked = activity.getContentResolver().query(BlockedNumberContract.BlockedNumbers.CONTENT_URI,
            null, null, null, null)) {
            assertTrue(blocked.moveToFirst());
            // The blocked row keeps the number exactly as the row shows it.
            assertEquals("+420731999888", blocked.getString(blocked.getColumnIndexOrThrow("original_number")));
        }
    }

    @Test
    public void rowMenuOfAContactOffersItsDetailsNotAddingTheNumber() throws Exception {
        java.util.Map<Integer, android.view.MenuItem> menu = menuOf("Anna Nováková");
        assertEquals(true, menu.containsKey(R.id.cab_view_details));
        assertEquals(false, menu.containsKey(R.id.cab_add_number));

        ((androidx.appcompat.view.menu.MenuItemImpl) menu.get(R.id.cab_view_details)).invoke();
        // Settled twice before the started activity is read.
        Phone.settle();
        Phone.settle();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // Details are opened by the contact's lookup URI.
        assertTrue(opened.getData().toString().startsWith("content://com.android.contacts/contacts/lookup/"));
    }

    @Test
    public void selectedCallsAreDeletedAfterConfirming() throws Exception {
        RecentsFragmentPresenter adapter = recents.adapter;
        // Toggling the grouped row selects both of its calls; with the missed call, that is three
        // of the six.
        adapter.toggleSelection(row("+420777000111"));
        adapter.toggleSelection(row("+420731999888"));
        // Deleting asks for confirmation first; nothing is removed until the positive button is
        // pressed.
        recents.deleteCalls(adapter.getSelectedCalls());
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Phone.settle();

        try (Cursor calls = activity.getContentResolver().query(CallLog.Calls.CONTENT_URI, null, null, null, null)) {
            // Three remain: the contact's call and the two older ones.
            assertEquals(3, calls.getCount());
        }
        // Deleting ends selection mode.
        assertEquals(false, adapter.isSelectionActive());
        assertEquals(3, rows().stream().filter(item -> item instanceof RecentCall).count());
    }

    @Test
    public void refreshReloadsTheListAndRunsTheCallback() throws Exception {
        Phone.addCall("+420111222333", System.currentTimeMillis(), 10, CallLog.Calls.INCOMING_TYPE);
        // Running MainActivityRunnable must reload this list, so the new call shows up.
        new MainActivityRunnable(activity, 2).run();
        Phone.settle();
        // Index 0 is today's header, so the new call is the first call row.
        assertEquals("+420111222333", ((RecentCall) rows().get(1)).name);

        // A one-element array, so the lambda can record that it ran.
        boolean[] ran = {false};
        recents.refreshItems(true, () -> {
            ran[0] = true;
            // The callback has to return a value; null is returned.
            return null;
        });
        Phone.settle();
        assertTrue(ran[0]);
    }
}
