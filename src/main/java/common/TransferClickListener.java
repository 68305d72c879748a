/*
 * Click listener for the transfer screen's buttons; the kind, fixed at construction, picks the
 * action. Each click either starts one of the activity's file launchers or, for backups, first
 * refills the helper's categories set. ImportExportHelper reads that shared set later, when the
 * picker's result arrives, so it must hold the parts before the launcher starts. Whether a click
 * exports or imports is read from activity.isExport() at click time.
 */
package common;

import android.app.AlertDialog;
import android.view.View;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import components.ImportExportHelper;
import cz.telvolin.phone.R;
import cz.telvolin.phone.activities.TransferActivity;
import kotlin.jvm.internal.Ref;

/**
 * The import/export screen's buttons. Kind 0: contacts as vCard. Kind 1: the call history (in a
 * backup file). Kind 2: a backup of the parts ticked in a dialog. Kind 3: everything a backup
 * holds (import only). Kind 4: the settings as JSON. Exports ask where to create the file,
 * imports which file to read.
 */
public final class TransferClickListener implements View.OnClickListener {
    /**
     * The order matches the dialog labels in chooseParts, so a ticked row's index picks its part
     * from this list.
     */
    private static final List<String> PARTS = Arrays.asList(ImportExportHelper.CONTACTS, ImportExportHelper.CALLS,
        ImportExportHelper.SETTINGS);

    public final TransferActivity activity;
    public final int kind;

    public TransferClickListener(TransferActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    private String fileName(String part, String extension) {
        // For example, an app name of "Phone" and part "contacts" give "phone_contacts_" plus the
        // getFileTimestamp text plus ".vcf"; toLowerCase uses the default locale.
        return activity.getString(R.string.app_name).toLowerCase() + "_" + part + "_" + com.bumptech.glide.f_2.getFileTimestamp(activity) + "." + extension;
    }

    private static String[] types(Set<String> types) {
        // A zero-length array argument makes toArray return a new array sized to the set, in the
        // set's iteration order.
        return types.toArray(new String[0]);
    }

    private void transferBackup(Set<String> parts) {
        // Cleared first so parts chosen on an earlier click never carry over into this transfer.
        activity.helper.categories.clear();
        activity.helper.categories.addAll(parts);
        if (activity.isExport()) {
            activity.exportAllLauncher.launch(fileName("backup", "json"));
        } else {
            // Imports pass MIME types rather than a file name; which parts are read is decided
            // later by categories.
            activity.pickAnyLauncher.launch(types(TransferActivity.JSON_IMPORT_TYPES));
        }
    }

    @Override
    public void onClick(View view) {
        boolean export = activity.isExport();
        switch (kind) {
            case 0:
                if (export) {
                    activity.exportVcardLauncher.launch(fileName(ImportExportHelper.CONTACTS, "vcf"));
                } else {
                    activity.importVcardLauncher.launch(types(TransferActivity.VCARD_IMPORT_TYPES));
                }
                break;
            case 1:
                // Set.of gives an immutable set, but only its contents are copied into categories,
                // so that does not matter here.
                transferBackup(Set.of(ImportExportHelper.CALLS));
                break;
            case 2:
                chooseParts();
                break;
            case 3:
                transferBackup(new HashSet<>(PARTS));
                break;
            // Any kind other than 0 to 3 lands here, so kind 4 and any unknown value both mean
            // settings JSON.
            default:
                if (export) {
                    activity.exportJsonLauncher.launch(fileName(ImportExportHelper.SETTINGS, "json"));
                } else {
                    activity.importJsonLauncher.launch(types(TransferActivity.JSON_IMPORT_TYPES));
                }
                break;
        }
    }

    /** The parts to transfer; OK works only while at least one is ticked. */
    private void chooseParts() {
        String[] labels = {activity.getString(R.string.contacts_tab), activity.getString(R.string.call_history_tab),
            activity.getString(R.string.transfer_settings)};
        // The item listener, the show listener and OK all share this set, so OK sees the choice
        // exactly as it stands when pressed.
        HashSet<String> ticked = new HashSet<>();
        // The Ref holder lets the lambdas reach the dialog, which exists only once create() has
        // returned.
        Ref.ObjectRef<AlertDialog> dialog = new Ref.ObjectRef<>();
        dialog.element = new AlertDialog.Builder(activity)
            .setTitle(R.string.transfer_choose)
            .setMultiChoiceItems(labels, null, (shown, which, checked) -> {
                if (checked) {
                    ticked.add(PARTS.get(which));
                } else {
                    ticked.remove(PARTS.get(which));
                }
                TransferActivity.updateButton(dialog, ticked);
            })
            .setPositiveButton(R.string.ok, (shown, which) -> transferBackup(ticked))
            .setNegativeButton(R.string.cancel, null)
            .create();
        // Runs once on show, before any tap, so OK's state already reflects the empty selection.
        dialog.element.setOnShowListener(shown -> TransferActivity.updateButton(dialog, ticked));
        dialog.element.show();
    }
}
