/*
 * Robolectric tests for the transfer screen, which exports or imports contacts, settings and call
 * history through document pickers. The boolean export extra chooses the direction. Each test gets
 * a fresh temporary directory. `pick` taps a button, answers the picker it started with a file Uri
 * or a cancel, and returns the picker intent so its action and types can be checked. Imports are
 * checked by reading the providers or the Prefs preferences back. AppConfig.mode is static and one
 * test sets it, so it is reset to 0 after every test.
 */
package cz.telvolin.phone.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import config.AppConfig;
import cz.telvolin.phone.Phone;
import cz.telvolin.phone.R;

@RunWith(RobolectricTestRunner.class)
public class TransferActivityTest {
    private File dir;

    @Before
    public void phone() throws Exception {
        Phone.registerProviders();
        // A new directory per test, so fixed file names never meet an earlier test's files.
        dir = Files.createTempDirectory("transfer").toFile();
    }

    @After
    public void mode() {
        // mode is static, so without this reset a value set by one test would carry into the next.
        AppConfig.mode = 0;
    }

    private TransferActivity open(boolean export) {
        // true opens the screen in export mode and false in import mode.
        Intent intent = new Intent().putExtra("export", export);
        intent.setClassName("cz.telvolin.phone", TransferActivity.class.getName());
        return Robolectric.buildActivity(TransferActivity.class, intent).setup().get();
    }

    /** Taps the button and answers the picker it opens with this file (null: cancelled). */
    private Intent pick(TransferActivity activity, View button, File file) throws Exception {
        button.performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        Intent result = new Intent();
        if (file != null) {
            result.setData(Uri.fromFile(file));
        }
        // A cancel still delivers a result intent, but with no data.
        shadowOf(activity).receiveResult(picker, file != null ? Activity.RESULT_OK : Activity.RESULT_CANCELED, result);
        Phone.settle();
        return picker;
    }

    private List<String> contactNames() {
        List<String> names = new ArrayList<>();
        // An activity that is built but not started supplies a ContentResolver. Only structured
        // name rows are read, sorted by display name, so the returned list is alphabetical.
        try (Cursor cursor = Robolectric.buildActivity(MainActivity.class).get().getContentResolver().query(
            ContactsContract.Data.CONTENT_URI, new String[] {ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME},
            ContactsContract.Data.MIMETYPE + " = ?", new String[] {ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE},
            ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME)) {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(0));
            }
        }
        return names;
    }

    @Test
    public void exportWritesBothContactsAsVcardsAndImportReadsThemBack() throws Exception {
        Phone.addContact("Anna", "Nováková", "+420 602 333 444", false);
        Phone.addContact("Bob", "Brown", "+420 777 111 222", false);
        TransferActivity export = open(true);
        assertEquals("Export", export.getBinding().toolbar.getTitle().toString());
        File file = new File(dir, "contacts.vcf");
        Intent picker = pick(export, export.getBinding().contactsTransferButton, file);

        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.getAction());
        assertEquals("text/x-vcard", picker.getType());
        String vcards = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        // Splitting on the card start marker gives one more piece than there are cards, hence
        // minus one: two cards give 2.
        assertEquals(2, vcards.split("BEGIN:VCARD").length - 1);
        // The full name is written family name first, and the phone number carries the CELL type.
        assertTrue(vcards.contains("FN:Nováková Anna") && vcards.contains("TEL;TYPE=CELL:+420 777 111 222"));
        assertEquals("Exported", ShadowToast.getTextOfLatestToast());

        // into an empty phone
        Phone.registerProviders();
        TransferActivity importing = open(false);
        picker = pick(importing, importing.getBinding().contactsTransferButton, file);
        // Import opens a document picker whose accepted MIME types include vCard.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        assertTrue(Arrays.asList(picker.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)).contains("text/x-vcard"));
        // Both names read back from the emptied providers, in sorted order.
        assertEquals(Arrays.asList("Brown Bob", "Nováková Anna"), contactNames());
        assertEquals("Imported", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void importOfAFileThatIsNotAVcardOrAnExpectedJsonFails() throws Exception {
        File file = new File(dir, "notes.txt");
        Files.write(file.toPath(), "just some notes".getBytes(StandardCharsets.UTF_8));
        TransferActivity activity = open(false);
        pick(activity, activity.getBinding().contactsTransferButton, file);
        // The same refusal message is expected from the contacts import and the settings import.
        assertEquals("Nothing was imported: the file is not the expected kind", ShadowToast.getTextOfLatestToast());

        // The toast record is reset so the second assertion can only see a new toast.
        ShadowToast.reset();
        pick(activity, activity.getBinding().settingsTransferButton, file);
        assertEquals("Nothing was imported: the file is not the expected kind", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCancelledPickerDoesNothing() throws Exception {
        TransferActivity activity = open(true);
        pick(activity, activity.getBinding().contactsTransferButton, null);
        // No toast at all after a cancel.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void settingsAndCallHistoryGoThroughTheirFiles() throws Exception {
        TransferActivity export = open(true);
        // Values the settings import must restore after the preferences are cleared.
        export.getSharedPreferences("Prefs", 0).edit().putInt("sort_order", 512).putBoolean("group_subsequent_calls", false).commit();
        // A fixed timestamp for a missed call, so the exported history holds one known row.
        Phone.addCall("+420602333444", 1_700_000_000_000L, 30, CallLog.Calls.MISSED_TYPE);
        File settings = new File(dir, "settings.json");
        File calls = new File(dir, "calls.json");
        pick(export, export.getBinding().settingsTransferButton, settings);
        // In export mode the mode-dependent button exports the call history.
        pick(export, export.getBinding().modeDependentButton, calls);

        export.getSharedPreferences("Prefs", 0).edit().clear().commit();
        Phone.registerProviders();
        // With mode 1 the mode-dependent button is also shown in import mode. With mode 0 it is
        // hidden there.
        AppConfig.mode = 1;
        TransferActivity importing = open(false);
        assertEquals(View.VISIBLE, importing.getBinding().modeDependentButton.getVisibility());
        pick(importing, importing.getBinding().settingsTransferButton, settings);
        pick(importing, importing.getBinding().modeDependentButton, calls);

        // The sort order, the grouping flag and the call's number and type all survive the round
        // trip.
        assertEquals(512, importing.getSharedPreferences("Prefs", 0).getInt("sort_order", 0));
        assertFalse(importing.getSharedPreferences("Prefs", 0).getBoolean("group_subsequent_calls", true));
        try (Cursor cursor = importing.getContentResolver().query(CallLog.Calls.CONTENT_URI, null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals("+420602333444", cursor.getString(cursor.getColumnIndexOrThrow(CallLog.Calls.NUMBER)));
            assertEquals(CallLog.Calls.MISSED_TYPE, cursor.getInt(cursor.getColumnIndexOrThrow(CallLog.Calls.TYPE)));
        }
    }

    @Test
    public void importOnlyButtonShowsOnlyInImportModeAndCallHistoryOnlyInExportMode() {
        TransferActivity export = open(true);
        // With mode 0, export hides the import-only button and shows the mode-dependent one.
        // Import does the opposite.
        assertEquals(View.GONE, export.getBinding().importOnlyButton.getVisibility());
        assertEquals(View.VISIBLE, export.getBinding().modeDependentButton.getVisibility());
        TransferActivity importing = open(false);
        assertEquals("Import", importing.getBinding().toolbar.getTitle().toString());
        assertEquals(View.VISIBLE, importing.getBinding().importOnlyButton.getVisibility());
        assertEquals(View.GONE, importing.getBinding().modeDependentButton.getVisibility());
    }

    @Test
    public void backupDialogAllowsOkOnlyWhileAPartIsTicked() throws Exception {
        TransferActivity activity = open(true);
        activity.getBinding().fullTransferButton.performClick();
        Phone.settle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        View ok = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        // OK starts disabled and dimmed to 0.4 alpha while no part is ticked.
        assertFalse(ok.isEnabled());
        assertEquals(0.4f, ok.getAlpha(), 0.001);

        ListView parts = dialog.getListView();
        // Ticking part 1 enables OK at full alpha.
        shadowOf(parts).performItemClick(1);
        assertTrue(ok.isEnabled());
        assertEquals(1.0f, ok.getAlpha(), 0.001);
        // Ticking the same part again unticks it, and OK is disabled once more.
        shadowOf(parts).performItemClick(1);
        assertFalse(ok.isEnabled());
    }
}
