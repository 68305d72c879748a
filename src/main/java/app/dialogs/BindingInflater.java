/*
 * Builds the choose-contact dialog's binding by inflating dialog_choose_contact with no parent and
 * wrapping its root in a ContactPickerBinding. The cast requires that layout's root to be a
 * RelativeLayout, and every invoke inflates a fresh view.
 */
package app.dialogs;

import android.app.Activity;
import android.widget.RelativeLayout;

import app.binding.ContactPickerBinding;
import kotlin.jvm.functions.Function0;

/** Kind 1: the choose-contact dialog's views, inflated when first asked for. */
public final class BindingInflater implements Function0<ContactPickerBinding> {
    public final Activity activity;
    public final int kind;

    public BindingInflater(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public ContactPickerBinding invoke() {
        return new ContactPickerBinding((RelativeLayout) activity.getLayoutInflater().inflate(cz.telvolin.phone.R.layout.dialog_choose_contact, null));
    }
}
