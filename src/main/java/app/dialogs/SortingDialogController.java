/*
 * Builds and shows the sort dialog entirely in its constructor. The binding comes lazily from a
 * kind-0 DialogBindingFactory, the dialog is shown with the binding's root, and then the radio
 * buttons are preset from the stored preferences. All four fields are assigned before the
 * controller is handed to the positive button's DialogClickListener. A SortingRadioListener on the
 * sorting group keeps the order group's visibility tied to the custom option.
 */
package app.dialogs;

import android.content.SharedPreferences;
import android.widget.CompoundButton;
import android.widget.ScrollView;

import androidx.appcompat.app.AlertDialog;

import app.binding.DialogChangeSortingBinding;
import app.contacts.AppPreferences;
import app.ui.listeners.SortChangeListener;

import com.bumptech.glide.f_2;

import cz.telvolin.phone.R;

import views.CallLogHelper;

import app.activities.BaseActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

import helpers.CursorUtils;


/**
 * The sort dialog: the field to sort the contact lists by, and the order. For favorites it also
 * offers the user's own order. OK is DialogClickListener kind 0.
 */
public final class SortingDialogController {
    /**
     * A Lazy of DialogChangeSortingBinding typed as Object, which getBinding casts back.
     * LazyThreadSafetyMode.NONE adds no locking, so first access must not race across threads.
     */
    public final Object bindingLazy;
    public final Object payload;
    public final Object settings;
    /**
     * Starts as the constructor flag, which also decides whether the custom radio button is shown
     * at all.
     */
    public boolean customOrderSelected;

    public SortingDialogController(BaseActivity context, boolean z, SortChangeListener listener) {
        this.customOrderSelected = z;
        this.payload = listener;
        DialogBindingFactory factory = new DialogBindingFactory(context, 0);
        this.bindingLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, factory);
        AppPreferences prefs = f_2.getPrefs(context);
        SharedPreferences sp = prefs.prefs;
        // 131072 is 0x20000, the bit the chain below maps to the custom button. It is used only
        // when custom order is offered and was last selected; otherwise the stored sorting value
        // is used.
        int sortingOptions = z && sp.getBoolean("favorites_custom_order_selected", false) ? 131072 : prefs.getSorting();
        this.settings = prefs;
        // Cancel has no listener, so only OK acts on the choices.
        AlertDialog.Builder builder = CursorUtils.getDialogBuilder(context).setPositiveButton(R.string.ok, new DialogClickListener(0, this)).setNegativeButton(R.string.cancel, null);
        // First getBinding call, so the layout is inflated here, before the dialog is shown.
        ScrollView root = this.getBinding().root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        CursorUtils.showDialog(context, root, builder, R.string.sort_by, null, null, 56);
        DialogChangeSortingBinding binding = this.getBinding();
        CompoundButton radioCustom = binding.sortingDialogRadioCustom;
        // Attached before the preset below so it also runs for the initial check, which hides the
        // order group when custom starts selected.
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
        CallLogHelper.setVisibleIf(radioCustom, z);
        ((sortingOptions & 0x400) != 0 ? getBinding().sortingDialogRadioDescending : getBinding().sortingDialogRadioAscending).setChecked(true);
    }

    public DialogChangeSortingBinding getBinding() {
        return (DialogChangeSortingBinding) ((Lazy) bindingLazy).getValue();
    }
}
