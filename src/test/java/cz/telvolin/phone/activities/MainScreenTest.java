/*
 * Drives the main screen's contacts and favorites tabs through Robolectric against four contacts
 * added in setup. Two of them are starred, and one has no number and sits alone in a "work"
 * source. Tests read the shown order from each tab's ContactsAdapter and either change the "Prefs"
 * shared preferences or tap toolbar menu items that open AlertDialogs. They then call
 * updateFragments or Phone.settle before checking again. RecyclerView rows are reached only after
 * the list is measured and laid out, and selection actions go through the contacts fragment's
 * action mode menu.
 */
package cz.telvolin.phone.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.reddit.indicatorfastscroll.FastScrollerView;

import app.contacts.ContactInfo;
import app.filter.ContactsAdapter;
import cz.telvolin.base.views.MyAppCompatCheckbox;
import cz.telvolin.phone.Phone;
import cz.telvolin.phone.R;
import cz.telvolin.phone.fragments.ContactsFragment;
import pages.ListPage;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Built fresh in setup for every test, after the four contacts exist, so it loads all of them.
     */
    private MainActivity activity;

    @Before
    public void fourContacts() throws Exception {
        Phone.registerProviders();
        // Added first; the favorites custom-order test treats this contact as id 1.
        Phone.addContact("Zdeněk", "Adámek", "+420 777 111 222", true);
        Phone.addContact("Anna", "Nováková", "+420 602 333 444", false);
        // The empty number and the extra "work" argument make this the only contact without a
        // number and the only one in that source, which the two filter tests use.
        Phone.addContact("Bob", "Brown", "", false, "work");
        Phone.addContact("Čeněk", "Dvořák", "+420 731 555 666", true);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Phone.settle();
    }

    private List<String> shown(int tab) {
        // Takes the view pager's child at that index as the tab's page and reads the adapter's
        // contact list rather than bound rows, so contacts off screen count too.
        RecyclerView list = ((ListPage) activity.getBinding().viewPager.getChildAt(tab)).list;
        List<String> names = new ArrayList<>();
        for (ContactInfo contact : ((ContactsAdapter) list.getAdapter()).contacts) {
            names.add(contact.getName());
        }
        return names;
    }

    /**
     * Runs a toolbar menu item by id, settles, then returns the most recent dialog; callers expect
     * that to be the dialog the item opened.
     */
    private AlertDialog tapMenu(int item) throws Exception {
        Toolbar toolbar = activity.findViewById(R.id.top_toolbar);
        toolbar.getMenu().performIdentifierAction(item, 0);
        Phone.settle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private SharedPreferences prefs() {
        // Mode 0 is private mode; the name has to match the file the activity reads its settings
        // from.
        return activity.getSharedPreferences("Prefs", 0);
    }

    @Test
    public void contactsTabListsThePhonesContactsInTheConfiguredOrder() throws Exception {
        // The default order is by first name, ascending: A, B, Č, Z, with Č sorting before Z
        // rather than after it.
        assertEquals(Arrays.asList("Anna Nováková", "Bob Brown", "Čeněk Dvořák", "Zdeněk Adámek"), shown(0));

        // The field and direction flags are combined with a bitwise OR into one stored int.
        prefs().edit().putInt("sort_order", ContactInfo.SORT_BY_SURNAME | ContactInfo.SORT_DESCENDING).commit();
        // The new setting is applied by refreshing the fragments, and the list is read only after
        // that and a settle.
        activity.updateFragments();
        Phone.settle();
        // Surnames in descending order give initials N, D, B, A.
        assertEquals(Arrays.asList("Anna Nováková", "Čeněk Dvořák", "Bob Brown", "Zdeněk Adámek"), shown(0));
    }

    @Test
    public void selectedContactsCanBeBlockedThenUnblockedAndDeleted() throws Exception {
        RecyclerView list = ((ListPage) activity.getBinding().viewPager.getChildAt(0)).list;
        // A long click starts selection on row 0 (A); while selection is active, a plain click
        // adds row 2 (Č).
        row(list, 0).performLongClick();
        row(list, 2).performClick();
        ContactsAdapter adapter = (ContactsAdapter) list.getAdapter();
        assertEquals(2, adapter.selected.size());
        // The contacts tab is the current page, so its action mode holds the contextual menu used
        // below.
        ContactsFragment contacts = (ContactsFragment) activity.getCurrentPage();
        android.view.Menu cab = contacts.actionMode.getMenu();

        // Anna (+420 602 333 444) and Čeněk (+420 731 555 666): blocked, then unblocked
        cab.performIdentifierAction(R.id.cab_block_unblock_contact, 0);
        // Each selected contact has one number, so two rows land in the blocked-numbers table.
        assertEquals(2, blockedCount());
        // Blocking ended the selection, so the same two rows are chosen again.
        row(list, 0).performLongClick();
        row(list, 2).performClick();
        // Invalidating rebuilds the menu so the item's title reflects that the selected numbers
        // are now blocked.
        contacts.actionMode.invalidate();
        assertEquals("Unblock contact", contacts.actionMode.getMenu().findItem(R.id.cab_block_unblock_contact).getTitle().toString());
        contacts.actionMode.getMenu().performIdentifierAction(R.id.cab_block_unblock_contact, 0);
        assertEquals(0, blockedCount());

        // Row 1 is the contact without a number; it is deleted after the confirm dialog, leaving
        // three.
        row(list, 1).performLongClick();
        contacts.actionMode.getMenu().performIdentifierAction(R.id.cab_delete, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Phone.settle();
        assertEquals(Arrays.asList("Anna Nováková", "Čeněk Dvořák", "Zdeněk Adámek"), shown(0));
    }

    private static View row(RecyclerView list, int position) {
        // Measuring with zero specs and laying out in a fixed 1000 by 2000 box makes the list bind
        // view holders; a position without one would make the next line throw.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private int blockedCount() {
        // Counts every row the blocked-numbers provider holds; try-with-resources closes the
        // cursor.
        try (android.database.Cursor cursor = activity.getContentResolver().query(
            android.provider.BlockedNumberContract.BlockedNumbers.CONTENT_URI, null, null, null, null)) {
            return cursor.getCount();
        }
    }

    @Test
    public void letterScrollerShowsEachFirstLetterOnceOfTheSortedNamePart() throws Exception {
        FastScrollerView letters = activity.findViewById(R.id.letter_fastscroller);
        // First-name initials, each once, in sorted order; Č shows as C.
        assertEquals(Arrays.asList("A", "B", "C", "Z"), letters.getLetters());

        prefs().edit().putInt("sort_order", ContactInfo.SORT_BY_SURNAME).commit();
        activity.updateFragments();
        Phone.settle();
        // Sorted by surname, the initials become A, B, D, N.
        assertEquals(Arrays.asList("A", "B", "D", "N"), letters.getLetters());
    }

    @Test
    public void dialpadButtonOpensTheDialpad() {
        activity.getBinding().mainDialpadButton.performClick();
        // Only the class name of the started activity is compared, not its action or extras.
        assertEquals(DialpadActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void favoritesTabShowsTheStarredContactsInTheCustomOrderWhenChosen() throws Exception {
        assertEquals(Arrays.asList("Čeněk Dvořák", "Zdeněk Adámek"), shown(1));

        // The contact added first; its id goes into the stored list as a quoted string inside
        // brackets.
        long zdenek = 1;
        prefs().edit().putBoolean("favorites_custom_order_selected", true)
            .putString("favorites_contacts_order", "[\"" + zdenek + "\"]").commit();
        activity.updateFragments();
        Phone.settle();
        // The listed contact moves ahead of the other starred one, which the default order put
        // first.
        assertEquals(Arrays.asList("Zdeněk Adámek", "Čeněk Dvořák"), shown(1));
    }

    @Test
    public void searchNarrowsTheCurrentTabAndClosingItRestoresTheList() {
        // Typing filters at once; "nov" matches a surname despite the difference in case.
        activity.getBinding().mainMenu.getBinding().searchField.setText("nov");
        assertEquals(Arrays.asList("Anna Nováková"), shown(0));
        // Digits match inside a number stored with spaces, leaving only the contact whose number
        // holds 731.
        activity.getBinding().mainMenu.getBinding().searchField.setText("731");
        assertEquals(Arrays.asList("Čeněk Dvořák"), shown(0));

        // Back closes the search rather than the activity, and all four contacts return.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(4, shown(0).size());
        assertEquals(false, activity.isFinishing());
    }

    @Test
    public void contactsWithoutNumbersFilterKeepsOnlyThose() throws Exception {
        tapMenu(R.id.filter_without_numbers);
        // Only the contact added with an empty number remains.
        assertEquals(Arrays.asList("Bob Brown"), shown(0));
    }

    @Test
    public void sortDialogStoresTheFieldAndOrderAndReordersTheList() throws Exception {
        AlertDialog dialog = tapMenu(R.id.sort);
        ((RadioButton) dialog.findViewById(R.id.sorting_dialog_radio_surname)).setChecked(true);
        ((RadioButton) dialog.findViewById(R.id.sorting_dialog_radio_descending)).setChecked(true);
        // The chosen field and direction are stored only when the positive button is pressed.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Phone.settle();

        // The same combined flags the first test wrote by hand.
        assertEquals(ContactInfo.SORT_BY_SURNAME | ContactInfo.SORT_DESCENDING, prefs().getInt("sort_order", 0));
        assertEquals(Arrays.asList("Anna Nováková", "Čeněk Dvořák", "Bob Brown", "Zdeněk Adámek"), shown(0));
    }

    @Test
    public void customOrderIsOfferedOnlyOnTheFavoritesTab() throws Exception {
        AlertDialog contactsDialog = tapMenu(R.id.sort);
        // The custom-order choice is hidden while the contacts tab is current.
        assertEquals(android.view.View.GONE, contactsDialog.findViewById(R.id.sorting_dialog_radio_custom).getVisibility());
        contactsDialog.dismiss();

        // Index 1 is the favorites tab; the sort dialog is opened again from there.
        activity.getBinding().viewPager.setCurrentItem(1);
        AlertDialog favoritesDialog = tapMenu(R.id.sort);
        ((RadioButton) favoritesDialog.findViewById(R.id.sorting_dialog_radio_custom)).setChecked(true);
        // the order group hides while the custom order is chosen, and custom is stored ascending
        assertEquals(android.view.View.GONE, favoritesDialog.findViewById(R.id.sorting_dialog_radio_order).getVisibility());
        favoritesDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Phone.settle();
        // Choosing custom is stored as a separate flag, not in sort_order.
        assertEquals(true, prefs().getBoolean("favorites_custom_order_selected", false));
    }

    @Test
    public void visibleTabsDialogChangesWhichTabsShow() throws Exception {
        AlertDialog dialog = tapMenu(R.id.manage_tabs);
        ((MyAppCompatCheckbox) dialog.findViewById(R.id.manage_visible_tabs_favorites)).setChecked(false);
        // Unticking only favorites stores 5 and leaves two tabs, the second of which is Recents.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Phone.settle();

        // 7 is the value that keeps all three tabs, as the next test shows; unticking favorites
        // alone lowers it to 5.
        assertEquals(5, prefs().getInt("show_tabs", 0));
        assertEquals(2, activity.getBinding().mainTabsHolder.getTabCount());
        assertEquals("Recents", activity.getBinding().mainTabsHolder.getTabAt(1).getText().toString());
    }

    @Test
    public void visibleTabsWithNothingTickedKeepsAllTabs() throws Exception {
        AlertDialog dialog = tapMenu(R.id.manage_tabs);
        for (int box : new int[] {R.id.manage_visible_tabs_contacts, R.id.manage_visible_tabs_favorites, R.id.manage_visible_tabs_call_history}) {
            ((MyAppCompatCheckbox) dialog.findViewById(box)).setChecked(false);
        }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Phone.settle();
        // With every box unticked, the stored value falls back to 7, which shows all tabs.
        assertEquals(7, prefs().getInt("show_tabs", 0));
    }

    @Test
    public void contactSourcesFilterHidesTheUntickedSource() throws Exception {
        AlertDialog dialog = tapMenu(R.id.filter);
        RecyclerView sources = dialog.findViewById(R.id.filter_contact_sources_list);
        // The same measure and layout step as row(), so the dialog's list creates its child views.
        sources.measure(0, 0);
        sources.layout(0, 0, 1000, 1000);
        // rows: phone (3 contacts), work (1)
        sources.getChildAt(1).performClick();
        // Child 1, the work source, was clicked to untick it, and the change is applied on
        // confirm.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Phone.settle();

        // The work-source contact is hidden; the other three keep their first-name order.
        assertEquals(Arrays.asList("Anna Nováková", "Čeněk Dvořák", "Zdeněk Adámek"), shown(0));
    }
}
