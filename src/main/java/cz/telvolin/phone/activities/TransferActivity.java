/*
 * Offers import or export of data, with the mode read once from the isExport lazy value and kept
 * for the activity's lifetime. The mode sets the title and which buttons show. Six result
 * launchers are registered at construction: three open an existing document and three create a
 * JSON or vCard one, each reporting to its own TransferResultCallback index. onCreate wires the
 * five buttons to TransferClickListener indexes. updateButton lets a dialog enable its positive
 * button only while its set holds at least one item.
 */
package cz.telvolin.phone.activities;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Ref;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import common.ActivityLambda;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import result.IndexedCallback;

import app.activities.BaseActivity;
import common.BindingInitializer;
import common.TransferClickListener;
import common.TransferResultCallback;

import com.bumptech.glide.d_2;
import com.bumptech.glide.e_2;
import com.bumptech.glide.h;

import app.documents.CreateDocumentContract;

import components.ImportExportHelper;

import databinding.TransferBinding;

import java.util.HashSet;
import java.util.Set;

import views.CallLogHelper;

import ui.EdgeToEdge;

import helpers.SdkUtils;

import config.AppConfig;

public final class TransferActivity extends BaseActivity {

    /**
     * MIME types offered when picking a JSON file. application/octet-stream is added when
     * SdkUtils.hasReliableMimeTypes is false, so a file stored under that generic type can still
     * be chosen.
     */
    public static final Set<String> JSON_IMPORT_TYPES;
    /**
     * Same rule for vCard files: text/x-vcard, plus application/octet-stream when MIME types are
     * not reliable.
     */
    public static final Set<String> VCARD_IMPORT_TYPES;
    public final ActivityResultLauncher exportJsonLauncher;
    public final ImportExportHelper helper;
    public Boolean darkMode;
    public final Object binding;
    public final ActivityResultLauncher exportVcardLauncher;
    /**
     * Computed once by an ActivityLambda on first read and then cached; onCreate and onResume both
     * read it through isExport().
     */
    public final Lazy isExport;
    public final ActivityResultLauncher importVcardLauncher;
    public final ActivityResultLauncher importJsonLauncher;
    public final ActivityResultLauncher exportAllLauncher;
    public final ActivityResultLauncher pickAnyLauncher;

    static {
        final Set<String> jsonTypes = SetsKt.createSetBuilder();
        jsonTypes.add("application/json");
        if (!SdkUtils.hasReliableMimeTypes()) {
            jsonTypes.add("application/octet-stream");
        }
        JSON_IMPORT_TYPES = SetsKt.build(jsonTypes);
        final Set<String> vcardTypes = SetsKt.createSetBuilder();
        vcardTypes.add("text/x-vcard");
        if (!SdkUtils.hasReliableMimeTypes()) {
            vcardTypes.add("application/octet-stream");
        }
        VCARD_IMPORT_TYPES = SetsKt.build(vcardTypes);
    }

    public TransferActivity() {
        final BindingInitializer bindingInitializer = new BindingInitializer(this, 10);
        binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, bindingInitializer);
        final ActivityLambda exportModeInitializer = new ActivityLambda(7, this);
        isExport = LazyKt.lazy(exportModeInitializer);
        // Launchers are registered in the constructor, before onCreate, and each gets its own
        // TransferResultCallback index from 0 to 5.
        helper = new ImportExportHelper(this, new IndexedCallback(13));
        final ActivityResultContracts.OpenDocument importJsonContract = new ActivityResultContracts.OpenDocument();
        importJsonLauncher = registerLauncher(new TransferResultCallback(this, 0), importJsonContract);
        final ActivityResultContracts.OpenDocument importVcardContract = new ActivityResultContracts.OpenDocument();
        importVcardLauncher = registerLauncher(new TransferResultCallback(this, 1), importVcardContract);
        final CreateDocumentContract exportJsonContract = new CreateDocumentContract("application/json");
        exportJsonLauncher = registerLauncher(new TransferResultCallback(this, 2), exportJsonContract);
        final CreateDocumentContract exportVcardContract = new CreateDocumentContract("text/x-vcard");
        exportVcardLauncher = registerLauncher(new TransferResultCallback(this, 3), exportVcardContract);
        // Export-all also creates an application/json document, but reports to a callback index
        // separate from the plain JSON export.
        final CreateDocumentContract exportAllContract = new CreateDocumentContract("application/json");
        exportAllLauncher = registerLauncher(new TransferResultCallback(this, 4), exportAllContract);
        final ActivityResultContracts.OpenDocument pickAnyContract = new ActivityResultContracts.OpenDocument();
        pickAnyLauncher = registerLauncher(new TransferResultCallback(this, 5), pickAnyContract);
    }

    public final TransferBinding getBinding() {
        return (TransferBinding) ((Lazy) binding).getValue();
    }

    public final boolean isExport() {
        return (Boolean) isExport.getValue();
    }

    /**
     * dialogRef.element may still be null because the dialog is built later; in that case nothing
     * happens. Button -1 is the positive button. It is enabled at full opacity when the set has
     * any item, and disabled at 40% opacity when the set is empty.
     */
    public static final void updateButton(final Ref.ObjectRef dialogRef, final HashSet set) {
        final AlertDialog alertDialog = (AlertDialog) dialogRef.element;
        final View button;
        if (alertDialog != null
                && (button = alertDialog.getButton(-1)) != null) {
            final boolean enabled = !set.isEmpty();
            button.setEnabled(enabled);
            button.setAlpha(enabled ? 1.0f : 0.4f);
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().root);
        final TransferBinding views = getBinding();
        EdgeToEdge.enableEdgeToEdge(this, null, CollectionsKt.listOf(views.contentScroll), null, 29);
        applyAppBar(views.contentScroll, views.appBar);
        // The title follows the mode chosen by isExport.
        views.toolbar.setTitle(this.getString(isExport() ? cz.telvolin.phone.R.string.transfer_export : cz.telvolin.phone.R.string.transfer_import));
        final TransferBinding buttons = getBinding();
        buttons.fullTransferButton.setOnClickListener(new TransferClickListener(this, 2));
        buttons.importOnlyButton.setOnClickListener(new TransferClickListener(this, 3));
        buttons.settingsTransferButton.setOnClickListener(new TransferClickListener(this, 4));
        buttons.contactsTransferButton.setOnClickListener(new TransferClickListener(this, 0));
        buttons.modeDependentButton.setOnClickListener(new TransferClickListener(this, 1));
    }

    @Override
    public final void onResume() {
        // darkMode is set before super.onResume, so getDarkMode is current while the base class
        // resumes.
        darkMode = !e_2.isLightColor(h.getBackgroundColor(this));
        super.onResume();
        EdgeToEdge.observe(this, getBinding().appBar, 0, null, 28);
        d_2.applyThemeColors(this, getBinding().coordinator);
        final TransferBinding buttons = getBinding();
        // Button visibility is set on each resume. importOnlyButton shows only in import mode, and
        // modeDependentButton shows in export mode or when AppConfig.mode is 1.
        CallLogHelper.setVisibleIf(buttons.importOnlyButton, !isExport());
        CallLogHelper.setVisibleIf(buttons.modeDependentButton, isExport() || AppConfig.mode == 1);
    }

    @Override
    public final Boolean getDarkMode() {
        return darkMode;
    }
}
