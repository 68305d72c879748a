package app.dialogs;

import android.content.SharedPreferences;
import android.widget.CompoundButton;
import android.widget.ScrollView;

import app.binding.DialogChangeSortingBinding;
import app.contacts.AppConfig;
import app.ui.listeners.SortingCallback;

import com.bumptech.glide.e_2;
import com.bumptech.glide.f_2;

import cz.telvolin.phone.R;

import compat.ParseCursor;

import diskcache.CacheEntry;
import diskcache.DiskCache;

import host.HostComponent;

import java.io.File;
import java.io.IOException;

import views.CallLogHelper;

import app.activities.BaseActivity;

import requests.Request;
import requests.RequestWrapper;

import runtime.Checks;

import helpers.CursorUtils;

import core.ColorScheme;
import core.SchemeType;

/**
 * Field meanings depend on the constructor used. getBinding expects the first constructor's state,
 * while getFile and commit expect the third's.
 */
public final class SortingDialogController {
    public final Object bindingLazy;
    public final Object payload;
    public final Object settings;
    public boolean customOrderSelected;

    public SortingDialogController(BaseActivity context, boolean z, SortingCallback listener) {
        this.customOrderSelected = z;
        this.payload = listener;
        DialogBindingFactory factory = new DialogBindingFactory(context, 0);
        this.bindingLazy = e_2.G(SchemeType.NONE, factory);
        AppConfig prefs = f_2.F(context);
        SharedPreferences sp = prefs.preferences;
        // 131072 is 0x20000, the bit that selects the custom radio below. It is used only for
        // favorites with the stored custom flag; otherwise the saved sorting applies.
        int sortingOptions = z && sp.getBoolean("favorites_custom_order_selected", false) ? 131072 : prefs.getSorting();
        this.settings = prefs;
        ParseCursor builder = CursorUtils.getDialogBuilder(context).setPositiveButton(R.string.ok, new DialogClickListener(0, this)).setNegativeButton(R.string.cancel, null);
        ScrollView root = this.getBinding().root;
        Checks.checkNotNullExpressionValue(root, "getRoot(...)");
        CursorUtils.showDialog(context, root, builder, R.string.sort_by, null, null, 56);
        DialogChangeSortingBinding binding = this.getBinding();
        CompoundButton radioCustom = binding.sortingDialogRadioCustom;
        // The listener is set before any radio is checked, so the initial check already hides the
        // order group when custom is chosen.
        binding.sortingDialogRadioSorting.setOnCheckedChangeListener(new SortingRadioListener(binding));
        // bits of the sorting value pick the field to sort by; 0x400 means descending order
        CompoundButton checked;
        if (z && sp.getBoolean("favorites_custom_order_selected", false)) {
            checked = radioCustom;
        } else if ((sortingOptions & 0x80) != 0) {
            checked = binding.sortingDialogRadioFirstName;
        } else if ((sortingOptions & 0x100) != 0) {
            checked = binding.sortingDialogRadioMiddleName;
        } else if ((sortingOptions & 0x200) != 0) {
            checked = binding.sortingDialogRadioSurname;
        } else if ((sortingOptions & 0x10000) != 0) {
            checked = binding.sortingDialogRadioFullName;
        } else if ((sortingOptions & 0x20000) == 0) {
            checked = binding.sortingDialogRadioDateCreated;
        } else {
            checked = radioCustom;
        }
        checked.setChecked(true);
        // The custom option is offered only when z is true.
        CallLogHelper.setVisibleIf(radioCustom, z);
        ((sortingOptions & 0x400) != 0 ? getBinding().sortingDialogRadioDescending : getBinding().sortingDialogRadioAscending).setChecked(true);
    }

    public SortingDialogController(HostComponent component, Request payload)
    {
        settings = new RequestWrapper(this);
        bindingLazy = component;
        this.payload = payload;
    }

    public SortingDialogController(DiskCache editor, CacheEntry entry) {
        settings = editor;
        payload = entry;
        // A readable entry needs no written-flags array; otherwise there is one flag per value.
        bindingLazy = entry.readable ? null : new boolean[editor.valueCount];
    }

    public File getFile() {
        // Locking the cache makes the editor check and flag write a single step with respect to
        // other holders of that lock.
        synchronized ((DiskCache) settings) {
            CacheEntry entry = (CacheEntry) payload;
            // Only the entry's current editor may write; any other editor throws.
            if (entry.currentEditor != this) {
                throw new IllegalStateException();
            }
            // For an entry not yet readable, index 0 is recorded as written.
            if (!entry.readable) {
                ((boolean[]) bindingLazy)[0] = true;
            }
            // The directory is created before returning so the caller can create the dirty file.
            File f = entry.dirtyFiles[0];
            ((DiskCache) settings).directory.mkdirs();
            return f;
        }
    }

    public DialogChangeSortingBinding getBinding() {
        return (DialogChangeSortingBinding) ((ColorScheme) bindingLazy).getValue();
    }

    public void commit() throws IOException {
        DiskCache.completeEdit((DiskCache) settings, this, false);
    }
}
