/*
 * Reports the outcome of a line-color picker dialog. Action 0 takes the picker from the holder's
 * binding and passes (true, its current color) to the callback. Any other action passes (false,
 * 0).
 */
package app.colorpicker;

import android.content.DialogInterface;

import app.filter.ContactBinding;
import cz.telvolin.base.views.LineColorPicker;

public final class ColorPickConfirmListener implements DialogInterface.OnClickListener {
    public final int action;
    public final FixedTransform pickerHolder;

    public ColorPickConfirmListener(FixedTransform pickerHolder, int action) {
        this.action = action;
        this.pickerHolder = pickerHolder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.action) {
            case 0: {
                FixedTransform pickerHolder = this.pickerHolder;
                ContactBinding binding = pickerHolder.binding;
                LineColorPicker picker;
                // useRootView picks which bound view is the picker. Either choice is cast to
                // LineColorPicker, so that view must be one.
                if (pickerHolder.useRootView) {
                    picker = (LineColorPicker) binding.rootView;
                } else {
                    picker = (LineColorPicker) binding.handle;
                }

                pickerHolder.callback.onResult(Boolean.TRUE, picker.getCurrentColor());
                return;
            }
            default: {
                this.pickerHolder.callback.onResult(Boolean.FALSE, 0);
                return;
            }
        }
    }
}
