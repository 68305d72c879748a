/*
 * Builds every settings row in onCreate and writes choices straight to shared preferences. Switch
 * rows come from SWITCHES and store a boolean on each tap. Value rows open a single-choice dialog
 * that stores an index, after which showValues redraws the summaries. File rows open the system
 * document pickers through launchers created as fields, so they exist before onCreate runs. A
 * picked file's work then runs as a coroutine or a background task with the progress shown, and a
 * cancelled picker gives a null URI that every handler ignores. Importing calls takes a second
 * step: importCalls keeps the calls while the call log permission is asked for.
 */
package cz.telvolin.phone.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.g3_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.LifecycleOwnerKt;
import app.calllog.CallLogHelper;
import app.calls.model.RecentCall;
import app.contacts.ContactConstants;
import app.filter.ContactBinding;
import app.filter.PickerActionCallback;
import app.helpers.UriBuilder;
import app.ui.listeners.ExportCoroutine;
import app.ui.listeners.MenuActionFunction;
import app.ui.listeners.ResultListener;
import app.ui.listeners.SettingsActivityTask;
import app.ui.listeners.SettingsLoadCoroutine;
import com.bumptech.glide.g_2;
import components.ImportExportHelper;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import result.IndexedCallback;

import app.activities.BaseActivity;
import app.binding.SettingsBinding;
import app.binding.ShapeStateHolder;
import app.calls.CallOverlay;
import app.dialogs.DialogClickListener;
import app.ui.listeners.CallOverlayListener;
import app.ui.listeners.ViewBindingFactory;
import com.bumptech.glide.f_2;
import cz.telvolin.base.activities.CustomizationActivity;
import cz.telvolin.base.views.MyAppCompatCheckbox;
import cz.telvolin.base.views.MyMaterialSwitch;
import cz.telvolin.phone.R;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;

/**
 * Settings: the options (each switch row keeps its setting, the value rows open their choices),
 * the rows that open the blocked numbers, speed dial, SMS templates and colours, and the export
 * and import of the call history, contacts, blocked numbers and settings.
 */
public final class SettingsActivity extends BaseActivity {
    /**
     * The switch rows: the switch, the setting it keeps, and the default that the code reading
     * the setting uses (false where nothing reads it).
     */
    private static final Object[][] SWITCHES = {
        {R.id.settings_group_subsequent_calls, "group_subsequent_calls", true},
        {R.id.settings_show_call_confirmation, "show_call_confirmation", false},
        {R.id.settings_dialpad_beeps, "dialpad_beeps", true},
        {R.id.settings_dialpad_vibration, "dialpad_vibration", true},
        {R.id.settings_hide_dialpad_numbers, "hide_dialpad_numbers", false},
        {R.id.settings_enable_t9, "enable_t9", true},
        {R.id.settings_format_phone_numbers, "format_phone_numbers", true},
        {R.id.settings_open_dialpad_at_launch, "open_dialpad_at_launch", false},
        {R.id.settings_disable_swipe_to_answer, "disable_swipe_to_answer", false},
        {R.id.settings_swhow_decline_and_sms_button, "show_decline_call_sms", false},
        {R.id.settings_disable_proximity_sensor, "disable_proximity_sensor", false},
        {R.id.settings_always_show_fullscreen, "always_show_fullscreen", true},
        {R.id.settings_shake_call_effect, "shake_call_effect", false},
        {R.id.settings_hide_number_for_saved_contact, "hide_number_for_saved_contact", false},
        {R.id.settings_show_only_contacts_with_numbers, "show_only_contacts_with_numbers", false},
        {R.id.settings_start_name_with_surname, "start_name_with_surname", false},
        {R.id.settings_use_english, "use_english", false},
    };
    /** The date patterns of the date and time dialog's choices, in their order. */
    private static final String[] DATE_FORMATS = {"dd.MM.yyyy", "dd/MM/yyyy", "MM/dd/yyyy", "yyyy-MM-dd", "d MMMM yyyy",
        "MMMM d yyyy", "MM-dd-yyyy", "dd-MM-yyyy", "d. MMMM yyyy", "dd. MM. yyyy"};

    private final Lazy<SettingsBinding> binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewBindingFactory(this, 7));
    /** The SMS template editor while it shows. */
    public CallOverlay templateDialog;
    /** The blocked numbers' file export and import (ContactBinding kind 7). */
    private ContactBinding blockedNumbersFiles;
    /**
     * Exporting and importing the settings both go through this one helper.
     */
    private final ImportExportHelper settingsFiles = new ImportExportHelper(this, new IndexedCallback(13));
    /**
     * CreateDocument takes the suggested file name and gives null when cancelled, and launch drops
     * that case.
     */
    private final ActivityResultLauncher<String> exportCallsLauncher = registerLauncher(
        uri -> launch(uri, new ExportCoroutine(this, uri, null, 0)), new ActivityResultContracts.CreateDocument());
    /**
     * OpenDocument takes the MIME types to offer, and the chosen URI goes to SettingsActivityTask
     * kind 0.
     */
    private final ActivityResultLauncher<String[]> importCallsLauncher = registerLauncher(
        uri -> launch(uri, new SettingsActivityTask(this, uri, 0)), new ActivityResultContracts.OpenDocument());
    private final ActivityResultLauncher<String> exportContactsLauncher = registerLauncher(
        uri -> exportContacts(uri), new ActivityResultContracts.CreateDocument());
    /**
     * The chosen account's name and type both pass through account, so the sentinel value becomes
     * an empty string.
     */
    private final ActivityResultLauncher<String[]> importContactsLauncher = registerLauncher(
        uri -> launch(uri, new SettingsLoadCoroutine(this, uri, account(g_2.chosenAccountName), account(g_2.chosenAccountType))), new ActivityResultContracts.OpenDocument());
    private final ActivityResultLauncher<String> exportSettingsLauncher = registerLauncher(
        uri -> {
            if (uri != null) {
                settingsFiles.exportSettings(uri);
            }
        }, new ActivityResultContracts.CreateDocument());
    private final ActivityResultLauncher<String[]> importSettingsLauncher = registerLauncher(
        uri -> {
            if (uri != null) {
                settingsFiles.importSettings(uri);
            }
        }, new ActivityResultContracts.OpenDocument());
    /** The calls read from a file, while the permission to write the call log is asked for. */
    private List<RecentCall> callsToImport;
    /**
     * The lambda reads callsToImport when the permission result arrives, not when the launcher is
     * made, so importCalls must set the field before launching.
     */
    private final ActivityResultLauncher<String> writeCallLogLauncher = registerLauncher(
        granted -> new PickerActionCallback(new ResultListener(this, 0), callsToImport, this, new CallLogHelper(this), 3).invoke(granted),
        new ActivityResultContracts.RequestPermission());

    public SettingsBinding getBinding() {
        return binding.getValue();
    }

    /**
     * Fetched on every call rather than kept.
     */
    private SharedPreferences prefs() {
        return f_2.getPrefs(this).prefs;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().root);
        // Each table entry is cast by position: an int id, a String key and a Boolean default. An
        // entry of the wrong type throws when the screen opens.
        for (Object[] row : SWITCHES) {
            MyMaterialSwitch option = findViewById((Integer) row[0]);
            String key = (String) row[1];
            // Example: dialpad_beeps, never written, shows as on from its default true; one tap
            // turns it off and stores false.
            option.setChecked(prefs().getBoolean(key, (Boolean) row[2]));
            ((View) option.getParent()).setOnClickListener(view -> {
                // The whole row takes the tap. The switch is toggled first and its new state
                // stored after, and apply writes in the background.
                option.toggle();
                prefs().edit().putBoolean(key, option.isChecked()).apply();
            });
        }
        // The fallbacks 0 and 1 match those in showValues, so the dialog's preselection and the
        // summary agree while nothing is stored.
        onRow(R.id.settings_default_tab_holder, () -> choose(R.string.default_tab, tabs(), "default_tab", 0));
        onRow(R.id.settings_font_size_holder, () -> choose(R.string.font_size, sizes(), "font_size", 1));
        // the app's language is the phone's per-app language
        onRow(R.id.settings_language_holder, () -> startActivity(new Intent(Settings.ACTION_APP_LOCALE_SETTINGS)
            .setData(android.net.Uri.fromParts("package", getPackageName(), null))));
        onRow(R.id.settings_change_date_time_format_holder, this::changeDateTimeFormat);
        onRow(R.id.settings_manage_tabs_holder, () -> new g3_2(this));
        onRow(R.id.settings_color_customization_holder, () -> startActivity(new Intent(this, CustomizationActivity.class)));
        onRow(R.id.settings_manage_blocked_numbers_holder, () -> startActivity(new Intent(this, ManageBlockedNumbersActivity.class)));
        onRow(R.id.settings_manage_speed_dial_holder, () -> startActivity(new Intent(this, ManageSpeedDialActivity.class)));
        onRow(R.id.settings_edit_sms_templates_holder, this::editTemplates);
        // Computed once, when the screen is created, and used in every suggested file name.
        String today = f_2.getFileTimestamp(this);
        // The wider types let a calls or settings file be picked even when the picker reports it
        // as plain text or generic binary.
        String[] json = {"application/json", "text/plain", "application/octet-stream"};
        onRow(R.id.settings_export_calls_holder, () -> exportCallsLauncher.launch("calls_" + today + ".json"));
        onRow(R.id.settings_import_calls_holder, () -> importCallsLauncher.launch(json));
        onRow(R.id.settings_export_contacts_holder, () -> exportContactsLauncher.launch("contacts_" + today + ".vcf"));
        onRow(R.id.settings_import_contacts_holder, () -> importContactsLauncher.launch(
            TransferActivity.VCARD_IMPORT_TYPES.toArray(new String[0])));
        // Made here rather than as a field because it takes the activity; its callback only
        // returns Unit.
        blockedNumbersFiles = new ContactBinding(this, () -> Unit.INSTANCE);
        onRow(R.id.settings_export_blocked_numbers_holder, blockedNumbersFiles::exportBlockedNumbers);
        onRow(R.id.settings_import_blocked_numbers_holder, blockedNumbersFiles::startContactPicker);
        onRow(R.id.settings_export_perfs_holder, () -> exportSettingsLauncher.launch("settings_" + today + ".json"));
        onRow(R.id.settings_import_perfs_holder, () -> importSettingsLauncher.launch(json));
        // The summaries are filled last, after every row is wired.
        showValues();
    }

    /** A chosen file's work runs with the progress shown; a cancelled picker does nothing. */
    private void launch(Uri uri, Function2 work) {
        // Only shows the progress and never hides it again. The lifecycle scope cancels the work
        // when the activity is destroyed.
        if (uri != null) {
            getBinding().progress.setVisibility(View.VISIBLE);
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, work);
        }
    }

    private static String account(String chosen) {
        // Example: the stored name ACME_NONE becomes an empty string, and any other name passes
        // unchanged.
        return chosen.equals("ACME_NONE") ? "" : chosen;
    }

    /** The phone's contacts go to the file as vCards (MenuActionFunction kind 0). */
    private void exportContacts(Uri uri) {
        if (uri == null) {
            return;
        }
        getBinding().progress.setVisibility(View.VISIBLE);
        Handler main = new Handler(Looper.getMainLooper());
        // The full contacts load away from the main thread, and the result is posted back to it,
        // where the file is opened and written.
        ContactConstants.execute(() -> {
            ArrayList<model.ContactInfo> contacts = new UriBuilder(this).loadFull();
            main.post(() -> {
                // If the file can't be opened, the error is shown and the progress hidden here;
                // otherwise this method leaves the progress showing.
                try {
                    new MenuActionFunction(this, getContentResolver().openOutputStream(uri), false).invoke(contacts);
                } catch (java.io.FileNotFoundException e) {
                    f_2.showError(this, e);
                    getBinding().progress.setVisibility(View.GONE);
                }
            });
        });
    }

    /** The calls read from a file go into the call log once writing it is allowed (PickerActionCallback mode 3). */
    public void importCalls(List<RecentCall> calls) {
        // Kept in a field because the permission result arrives later, through
        // writeCallLogLauncher.
        callsToImport = calls;
        writeCallLogLauncher.launch(android.Manifest.permission.WRITE_CALL_LOG);
    }

    private void onRow(int id, Runnable action) {
        findViewById(id).setOnClickListener(view -> action.run());
    }

    /**
     * The order gives the stored default_tab index its meaning, from 0 for contacts to 3 for last
     * used, so reordering would change what saved values mean.
     */
    private String[] tabs() {
        return new String[] {getString(R.string.contacts_tab), getString(R.string.favorites_tab),
            getString(R.string.call_history_tab), getString(R.string.last_used_tab)};
    }

    /**
     * The same holds for font_size: 0 is small and 3 extra large, with 1, medium, as the default.
     */
    private String[] sizes() {
        return new String[] {getString(R.string.small), getString(R.string.medium), getString(R.string.large),
            getString(R.string.extra_large)};
    }

    /**
     * Expects the stored indexes to lie within 0 to 3, the range of the arrays. The language shown
     * is the default locale's, which the system's per-app language page sets.
     */
    private void showValues() {
        ((TextView) findViewById(R.id.settings_default_tab)).setText(tabs()[prefs().getInt("default_tab", 0)]);
        ((TextView) findViewById(R.id.settings_font_size)).setText(sizes()[prefs().getInt("font_size", 1)]);
        ((TextView) findViewById(R.id.settings_language)).setText(Locale.getDefault().getDisplayLanguage());
    }

    /** The value row's choices; the chosen one is kept under the key. */
    private void choose(int title, String[] choices, String key, int fallback) {
        // The stored index is preselected. Picking a choice saves it, redraws the summaries and
        // closes the dialog, so the dialog has no OK button.
        new AlertDialog.Builder(this).setTitle(title).setSingleChoiceItems(choices, prefs().getInt(key, fallback), (dialog, which) -> {
            prefs().edit().putInt(key, which).apply();
            showValues();
            dialog.dismiss();
        }).show();
    }

    /** The date and time dialog; OK keeps the choices (DialogClickListener kind 5). */
    private void changeDateTimeFormat() {
        View view = getLayoutInflater().inflate(R.layout.dialog_change_date_time_format, null);
        RadioGroup group = view.findViewById(R.id.change_date_time_dialog_radio_group);
        // The holder's slots take the group and its ten choices, then the two checkboxes. Their
        // names don't describe what they hold, and DialogClickListener kind 5 receives this
        // holder, so each slot must keep the view it gets here.
        ShapeStateHolder holder = new ShapeStateHolder(0);
        holder.topRightSize = group;
        holder.bottomLeftSize = group.getChildAt(0);
        holder.bottomLeftType = group.getChildAt(1);
        holder.bottomRightType = group.getChildAt(2);
        holder.topLeftSize = group.getChildAt(3);
        holder.bottomLeftCorner = group.getChildAt(4);
        holder.topRightType = group.getChildAt(5);
        holder.topLeftType = group.getChildAt(6);
        holder.bottomRightCorner = group.getChildAt(7);
        holder.bottomRightSize = group.getChildAt(8);
        MyAppCompatCheckbox hours = view.findViewById(R.id.change_date_time_dialog_24_hour);
        MyAppCompatCheckbox dayOfWeek = view.findViewById(R.id.change_date_time_dialog_day_of_week);
        holder.topLeftCorner = hours;
        holder.topRightCorner = dayOfWeek;
        // An unset value falls back to the last pattern. A stored pattern not in the table gives
        // -1, which Math.max turns into the first choice. The preselection assumes that child i of
        // the group shows DATE_FORMATS[i].
        int chosen = java.util.Arrays.asList(DATE_FORMATS).indexOf(prefs().getString("date_format", DATE_FORMATS[9]));
        group.check(group.getChildAt(Math.max(chosen, 0)).getId());
        // While unset, the 24-hour box follows the system's 24-hour setting, and the day of week
        // box defaults to on.
        hours.setChecked(prefs().getBoolean("use_24_hour_format", android.text.format.DateFormat.is24HourFormat(this)));
        dayOfWeek.setChecked(prefs().getBoolean("use_dayofweek_in_time_format", true));
        // Cancel has no listener, so it only closes the dialog and stores nothing.
        new AlertDialog.Builder(this).setTitle(R.string.change_date_time_format).setView(view)
            .setPositiveButton(R.string.ok, new DialogClickListener(5, new Pair<>(this, holder)))
            .setNegativeButton(R.string.cancel, null).show();
    }

    /** The SMS templates open in the overlay, ready to be edited. */
    private void editTemplates() {
        // While an overlay is kept here, another tap does nothing, so overlays never stack.
        if (templateDialog == null) {
            CallOverlay overlay = new CallOverlay(this);
            CallOverlay.selectOption(1, overlay);
            overlay.setListener(new CallOverlayListener(1, this));
            // Attached to the content root so that it covers the settings screen.
            overlay.attachTo((ViewGroup) findViewById(android.R.id.content));
            templateDialog = overlay;
        }
    }
}
