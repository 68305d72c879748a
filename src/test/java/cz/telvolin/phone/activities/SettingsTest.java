/*
 * Robolectric tests drive the settings screen through its rows, then check shared preferences, the
 * call log and contacts providers, exported files and the screens it starts. Before each test,
 * @Before calls Phone.registerProviders and keeps the app's preferences for assertions. `open`
 * builds the screen and settles. `pick` answers the document picker the last click started, either
 * with a temporary file or as a cancel. The TemporaryFolder rule gives each test fresh files. The
 * later tests cover the colour customization screen and check that each palette colour gives a
 * theme whose colorPrimary is that colour.
 */
package cz.telvolin.phone.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CallLog;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import app.calls.model.RecentCall;
import com.bumptech.glide.f_2;
import cz.telvolin.base.activities.CustomizationActivity;
import cz.telvolin.phone.Phone;
import cz.telvolin.phone.R;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * JUnit gives each test a new folder and deletes it afterwards, so file names such as
     * calls.json can repeat across tests.
     */
    @Rule
    public TemporaryFolder files = new TemporaryFolder();
    private SharedPreferences prefs;

    @Before
    public void phone() {
        Phone.registerProviders();
        prefs = f_2.getPrefs(RuntimeEnvironment.getApplication()).prefs;
    }

    /**
     * setup() takes the activity through create, start and resume before settling, so the views
     * exist and the work started on creation has run before a test reads them.
     */
    private static SettingsActivity open() throws Exception {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Phone.settle();
        return settings;
    }

    /** The document picker the screen opened gives back the file, or is cancelled (null). */
    private static void pick(Activity activity, File file) throws Exception {
        // Takes the most recent startActivityForResult, so pick must follow the click that opened
        // the picker. With no such start there is nothing to answer.
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A null file is delivered as RESULT_CANCELED with no data. Otherwise RESULT_OK carries a
        // file Uri of the file.
        shadowOf(activity).receiveResult(asked, file == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
            file == null ? null : new Intent().setData(Uri.fromFile(file)));
        // Two settle passes run before returning. The assertions after every pick expect the
        // export or import to have finished by then.
        Phone.settle();
        Phone.settle();
    }

    private static int calls() {
        // Counts every row in the call log provider. Try-with-resources closes the cursor.
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(CallLog.Calls.CONTENT_URI,
            null, null, null, null)) {
            return cursor.getCount();
        }
    }

    @Test
    public void anOptionIsKeptAndTheRecentsReadIt() throws Exception {
        // Two incoming calls from the same number, 300 000 and 480 000 ms ago, that is five and
        // eight minutes.
        long now = System.currentTimeMillis();
        Phone.addCall("+420777000111", now - 300_000, 30, CallLog.Calls.INCOMING_TYPE);
        Phone.addCall("+420777000111", now - 480_000, 40, CallLog.Calls.INCOMING_TYPE);
        SettingsActivity settings = open();
        // Grouping starts checked. One click on the holder row flips it, and the preference then
        // reads false even though true is the default.
        assertTrue(((android.widget.Checkable) settings.findViewById(R.id.settings_group_subsequent_calls)).isChecked());
        settings.findViewById(R.id.settings_group_subsequent_calls_holder).performClick();
        assertFalse(prefs.getBoolean("group_subsequent_calls", true));

        settings.findViewById(R.id.settings_font_size_holder).performClick();
        android.app.AlertDialog sizes = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Item 3 is the fourth entry. Its index is stored unchanged, and the row's summary shows
        // the extra large label.
        shadowOf(sizes.getListView()).performItemClick(3);
        assertEquals(3, prefs.getInt("font_size", 1));
        assertEquals(settings.getString(R.string.extra_large), ((TextView) settings.findViewById(R.id.settings_font_size)).getText());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Phone.settle();
        // Only RecentCall items are counted, so other kinds of list items do not change the
        // result. With grouping off, the two calls count as 2.
        long calls = main.getRecentsFragment().adapter.items.stream().filter(item -> item instanceof RecentCall).count();
        assertEquals(2, calls);
    }

    @Test
    public void theMainScreensSettingsItemAndTheRowsOpenTheirScreens() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Choosing the toolbar's settings item must start SettingsActivity.
        main.getBinding().mainMenu.getToolbar().getMenu().performIdentifierAction(R.id.settings, 0);
        assertEquals(SettingsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        SettingsActivity settings = open();
        // Rows and target screens are paired by index, so both arrays must keep the same length
        // and order.
        int[] rows = {R.id.settings_manage_blocked_numbers_holder, R.id.settings_manage_speed_dial_holder,
            R.id.settings_color_customization_holder};
        Class<?>[] screens = {ManageBlockedNumbersActivity.class, ManageSpeedDialActivity.class, CustomizationActivity.class};
        for (int i = 0; i < rows.length; i++) {
            settings.findViewById(rows[i]).performClick();
            // Each click is checked against the next started activity, consuming one intent per
            // row.
            assertEquals(screens[i].getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void theCallHistoryIsExportedAndImportedBackAndAWrongFileIsRefused() throws Exception {
        // The call history import needs WRITE_CALL_LOG, which is granted before the screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_CALL_LOG);
        Phone.addCall("+420602333444", System.currentTimeMillis() - 60_000, 42, CallLog.Calls.OUTGOING_TYPE);
        SettingsActivity settings = open();
        File exported = files.newFile("calls.json");
        settings.findViewById(R.id.settings_export_calls_holder).performClick();
        pick(settings, exported);
        // The export is JSON with the number as a quoted string field.
        assertTrue(new String(Files.readAllBytes(exported.toPath())).contains("\"number\":\"+420602333444\""));

        // The log is emptied so the import counts start from zero.
        RuntimeEnvironment.getApplication().getContentResolver().delete(CallLog.Calls.CONTENT_URI, null, null);
        settings.findViewById(R.id.settings_import_calls_holder).performClick();
        // A cancelled picker imports nothing, so the count stays at 0.
        pick(settings, null);
        assertEquals(0, calls());
        settings.findViewById(R.id.settings_import_calls_holder).performClick();
        pick(settings, exported);
        // Importing the exported file restores exactly the one call.
        assertEquals(1, calls());

        File wrong = files.newFile("wrong.json");
        // Content that is not call history JSON must be refused with the invalid file format
        // toast.
        Files.write(wrong.toPath(), "not calls".getBytes());
        settings.findViewById(R.id.settings_import_calls_holder).performClick();
        pick(settings, wrong);
        assertEquals(settings.getString(R.string.invalid_file_format), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void contactsBlockedNumbersAndSettingsGoToFilesAndBack() throws Exception {
        // The app is given the dialer role for this test.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.app.role.RoleManager.class))
            .addHeldRole(android.app.role.RoleManager.ROLE_DIALER);
        Phone.addContact("Anna", "Nováková", "+420 602 333 444", false);
        // The entry 555* is later expected verbatim in the blocked numbers export.
        com.bumptech.glide.AppUtils.Companion.blockNumber(RuntimeEnvironment.getApplication(), "555*");
        // commit() writes synchronously, so the value is in place before the screen opens. It is
        // the value the settings import must restore later.
        prefs.edit().putBoolean("dialpad_beeps", false).commit();
        SettingsActivity settings = open();

        File contacts = files.newFile("contacts.vcf");
        settings.findViewById(R.id.settings_export_contacts_holder).performClick();
        pick(settings, contacts);
        assertTrue(new String(Files.readAllBytes(contacts.toPath())).contains("Nováková"));
        // Every write throws an IOException, so the exporter must return EXPORT_FAIL rather than
        // throw.
        java.io.OutputStream full = new java.io.OutputStream() {
            @Override
            public void write(int b) throws java.io.IOException {
                throw new java.io.IOException("No space left on device");
            }
        };
        assertEquals(app.contacts.TransferResult.EXPORT_FAIL, new app.contacts.ContactExporter(full,
            new app.helpers.UriBuilder(settings).loadFull(), false, settings, new common.ExportState()).export());
        settings.findViewById(R.id.settings_import_contacts_holder).performClick();
        pick(settings, contacts);
        try (Cursor cursor = settings.getContentResolver().query(android.provider.ContactsContract.RawContacts.CONTENT_URI,
            null, null, null, null)) {
            // The imported card is added beside the existing contact, so two raw contacts are
            // present.
            assertEquals(2, cursor.getCount());
        }

        File blocked = files.newFile("blocked.json");
        settings.findViewById(R.id.settings_export_blocked_numbers_holder).performClick();
        // Blocked numbers export first asks for a name. The positive button accepts the proposed
        // one and opens the picker.
        AlertDialog name = (AlertDialog) ShadowDialog.getLatestDialog();
        name.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        pick(settings, blocked);
        // The file is a JSON array of the blocked strings.
        assertEquals("[\"555*\"]", new String(Files.readAllBytes(blocked.toPath())));
        // The file is rewritten with one other number. Import adds it to the entry already
        // present, giving 2.
        Files.write(blocked.toPath(), "[\"123\"]".getBytes());
        settings.findViewById(R.id.settings_import_blocked_numbers_holder).performClick();
        pick(settings, blocked);
        assertEquals(2, com.bumptech.glide.AppUtils.Companion.getBlockedNumbers(settings).size());

        File kept = files.newFile("settings.json");
        // Settings are exported with beeps off and then switched on. Importing the file turns them
        // off again.
        settings.findViewById(R.id.settings_export_perfs_holder).performClick();
        pick(settings, kept);
        prefs.edit().putBoolean("dialpad_beeps", true).commit();
        settings.findViewById(R.id.settings_import_perfs_holder).performClick();
        pick(settings, kept);
        assertFalse(prefs.getBoolean("dialpad_beeps", true));
    }

    @Test
    public void aPaletteColourSavedAsPrimaryColoursTheMainScreenAndLeavingUnsavedAsks() throws Exception {
        CustomizationActivity colours = Robolectric.buildActivity(CustomizationActivity.class).setup().get();
        colours.findViewById(R.id.customization_primary_color_holder).performClick();
        // The palette grid is found by walking the dialog's views. It is measured and laid out by
        // hand so that adapter positions have view holders to click.
        RecyclerView palette = findGrid((AlertDialog) ShadowDialog.getLatestDialog());
        palette.measure(0, 0);
        palette.layout(0, 0, 1000, 4000);
        // teal 700, the eighth palette's seventh shade
        palette.findViewHolderForAdapterPosition(8 * 9 + 6).itemView.performClick();
        // Leaving with an unsaved colour asks the save changes question. The positive answer
        // stores the colour and finishes the screen.
        colours.getOnBackPressedDispatcher().onBackPressed();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(colours.getString(R.string.save_changes), ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Phone.settle();
        assertTrue(colours.isFinishing());
        // The colour is stored as an ARGB int with full alpha.
        assertEquals(0xFF00796B, prefs.getInt("primary_color", 0));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        android.util.TypedValue primary = new android.util.TypedValue();
        // A main screen built afterwards must resolve colorPrimary to the saved colour.
        main.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, primary, true);
        assertEquals(0xFF00796B, primary.data);
    }

    @Test
    public void aColourTypedInThePickerIsSavedAndLeadsTheFourNewestRecentColours() throws Exception {
        // Five recent colours, stored newline-separated with the newest first.
        prefs.edit().putString("color_picker_recent_colors", "-1\n-2\n-3\n-4\n-5").commit();
        CustomizationActivity colours = Robolectric.buildActivity(CustomizationActivity.class).setup().get();
        colours.findViewById(R.id.customization_text_color_holder).performClick();
        // The hex field is given six digits without alpha. The stored value has full alpha added.
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextView) picker.findViewById(R.id.color_picker_new_hex)).setText("C62828");
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Phone.settle();
        // The int is concatenated in decimal, so the expected value is "-3790808" followed by the
        // four newest old entries. -5 drops off, and five entries remain.
        assertEquals(0xFFC62828 + "\n-1\n-2\n-3\n-4", prefs.getString("color_picker_recent_colors", ""));
    }

    @Test
    public void everyPaletteColourGivesTheThemeOfThatColour() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Palettes 0 to 18 inclusive, nineteen in all.
        for (int palette = 0; palette <= 18; palette++) {
            for (Object colour : app.util.UiUtils.getMaterialPalette(main, palette)) {
                // Each colour's style id is applied through a ContextThemeWrapper, and
                // colorPrimary resolved from it must equal the colour.
                int style = com.bumptech.glide.d_2.getThemeId(main, (Integer) colour, false);
                android.util.TypedValue primary = new android.util.TypedValue();
                new android.view.ContextThemeWrapper(main, style).getTheme()
                        .resolveAttribute(androidx.appcompat.R.attr.colorPrimary, primary, true);
                // Compared as hex strings so a failure shows readable colour values.
                assertEquals(Integer.toHexString((Integer) colour), Integer.toHexString(primary.data));
            }
        }
    }

    /**
     * Searches the dialog's whole decor view.
     */
    private static RecyclerView findGrid(AlertDialog dialog) {
        return findGrid(dialog.getWindow().getDecorView());
    }

    /**
     * Depth first over the children in order. Returns the first RecyclerView met, or null when the
     * tree has none.
     */
    private static RecyclerView findGrid(android.view.View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findGrid(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
