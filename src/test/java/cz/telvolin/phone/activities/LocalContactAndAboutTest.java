/*
 * Covers editing of local contacts, the about screen and the privacy-policy screen under
 * Robolectric. edit() opens the editor for a contact id, with 0 giving an empty one. Results are
 * read back from LocalContactsDatabase and from the Contacts tab of a freshly built MainActivity.
 * Saving, leaving and deleting go through the toolbar menu, the back dispatcher and the dialogs
 * those open.
 */
package cz.telvolin.phone.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.contacts.LocalContactsDatabase;
import app.contacts.model.LocalContact;
import app.ui.listeners.DialogHelper;
import com.bumptech.glide.f_2;
import cz.telvolin.base.models.PhoneNumber;
import cz.telvolin.phone.Phone;
import cz.telvolin.phone.R;
import pages.ListPage;

@RunWith(RobolectricTestRunner.class)
public class LocalContactAndAboutTest {
    @Before
    public void phone() {
        Phone.registerProviders();
    }

    private static EditLocalContactActivity edit(int id) throws Exception {
        // Id 0 opens an empty editor for a new contact. A stored id loads that contact.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditLocalContactActivity.class).putExtra("contact_id", id);
        EditLocalContactActivity activity = Robolectric.buildActivity(EditLocalContactActivity.class, intent).setup().get();
        Phone.settle();
        return activity;
    }

    private static void type(View screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** The Contacts tab's rows, as name and number. */
    private static String contactsTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Phone.settle();
        // The first page of the view pager holds the contacts list. It is laid out so its rows
        // exist.
        RecyclerView list = ((ListPage) main.getBinding().viewPager.getChildAt(0)).list;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.append(((TextView) row.findViewById(R.id.item_contact_name)).getText()).append(" ")
                .append(((TextView) row.findViewById(R.id.item_contact_number)).getText()).append(";");
        }
        return rows.toString();
    }

    @Test
    public void aLocalContactIsMadeEditedWithRowsAddedAndRemovedAndShownInTheContactsTab() throws Exception {
        EditLocalContactActivity made = edit(0);
        View screen = made.getBinding().rootLayout;
        type(screen, R.id.contact_first_name, "Dana");
        type(screen, R.id.contact_surname, "Dvorská");
        // Two number rows are added, and removing the second leaves one.
        screen.findViewById(R.id.contact_numbers_add_new).performClick();
        screen.findViewById(R.id.contact_numbers_add_new).performClick();
        LinearLayout numbers = screen.findViewById(R.id.contact_numbers_holder);
        type(numbers.getChildAt(0), R.id.contact_value, "777 888 999");
        numbers.getChildAt(1).findViewById(R.id.contact_value_remove).performClick();
        assertEquals(1, numbers.getChildCount());
        screen.findViewById(R.id.contact_emails_add_new).performClick();
        type(screen, R.id.contact_email, "dana@example.org");
        // Saving from the menu stores the contact and finishes the editor.
        made.getBinding().toolbar.getMenu().performIdentifierAction(R.id.save, 0);
        assertTrue(made.isFinishing());

        LocalContact kept = new LocalContactsDatabase(made).getAll().get(0);
        assertTrue(kept.id > 1000000);
        assertEquals("dana@example.org", kept.emails.get(0).value);
        assertEquals("Dana Dvorská 777 888 999;", contactsTab());

        // opened again (as the Contacts tab opens it), its number is changed and kept
        EditLocalContactActivity edited = edit(kept.id);
        LinearLayout rows = edited.getBinding().rootLayout.findViewById(R.id.contact_numbers_holder);
        type(rows.getChildAt(0), R.id.contact_value, "777 000 111");
        edited.getBinding().toolbar.getMenu().performIdentifierAction(R.id.save, 0);
        assertEquals("Dana Dvorská 777 000 111;", contactsTab());
    }

    @Test
    public void leavingWithChangesAsksAndDeletingAsksFirst() throws Exception {
        LocalContact contact = new LocalContact();
        contact.firstName = "Dana";
        contact.phoneNumbers.add(new PhoneNumber("777888999", 2, "", "777888999", false));
        // The contact is stored directly, and the id that save returns is the one the editor is
        // opened with.
        int id = new LocalContactsDatabase(RuntimeEnvironment.getApplication()).save(contact);

        EditLocalContactActivity activity = edit(id);
        type(activity.getBinding().rootLayout, R.id.contact_first_name, "Dora");
        // Going back with an unsaved change asks first. The negative button leaves without saving,
        // so the stored first name is unchanged.
        activity.getOnBackPressedDispatcher().onBackPressed();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Phone.settle();
        assertTrue(activity.isFinishing());
        assertEquals("Dana", new LocalContactsDatabase(activity).get(id).firstName);

        activity = edit(id);
        // Deleting asks first. The positive button removes the contact, after which get returns
        // null.
        activity.getBinding().toolbar.getMenu().performIdentifierAction(R.id.delete, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Phone.settle();
        assertNull(new LocalContactsDatabase(activity).get(id));
    }

    @Test
    public void aboutShowsTheVersionAndTenQuickTapsActOnlyForTheUserItKnows() throws Exception {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals(about.getPackageManager().getPackageInfo(about.getPackageName(), 0).versionName,
            ((TextView) about.findViewById(R.id.about_version_value)).getText().toString());
        View version = about.findViewById(R.id.about_version_holder);
        // Ten quick taps do nothing while DialogHelper.userName is empty.
        for (int tap = 0; tap < 10; tap++) {
            version.performClick();
        }
        assertFalse(about.isFinishing());

        DialogHelper.userName = "Bertil";
        // With a known user name set, the same ten taps finish the screen and set Easter_egg_mode.
        for (int tap = 0; tap < 10; tap++) {
            version.performClick();
        }
        assertTrue(about.isFinishing());
        assertTrue(f_2.getPrefs(about).prefs.getBoolean("Easter_egg_mode", false));
        // Reset because the field is static and would otherwise carry over into later tests.
        DialogHelper.userName = "";
    }

    @Test
    public void acceptingThePrivacyPolicyKeepsTheChoiceAndOpensTheMainScreen() {
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        // Accepting stores privacy_policy_accepted, starts MainActivity and finishes the policy
        // screen.
        policy.findViewById(R.id.privacy_policy_accept).performClick();
        assertTrue(f_2.getPrefs(policy).prefs.getBoolean("privacy_policy_accepted", false));
        assertEquals(MainActivity.class.getName(), shadowOf(policy).getNextStartedActivity().getComponent().getClassName());
        assertTrue(policy.isFinishing());
    }
}
