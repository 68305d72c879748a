/*
 * Listens on the sort-field RadioGroup. On each change it compares the newly checked id with the
 * custom button's id and sets the order group's visibility from that. SortingDialogController
 * registers it before presetting the choices.
 */
package app.dialogs;

import android.widget.RadioGroup;

import app.binding.DialogChangeSortingBinding;

import kotlin.jvm.internal.Intrinsics;

import views.CallLogHelper;

public final class SortingRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final DialogChangeSortingBinding binding;

    public SortingRadioListener(DialogChangeSortingBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        Intrinsics.checkNotNullParameter(radioGroup, "<unused var>");
        // the ascending/descending choice is hidden while the custom order is selected
        CallLogHelper.setVisibleIf(this.binding.sortingDialogRadioOrder, !(i == this.binding.sortingDialogRadioCustom.getId()));
    }
}
