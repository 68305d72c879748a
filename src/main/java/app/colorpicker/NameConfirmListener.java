package app.colorpicker;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

import app.activities.BaseActivity;
import alerts.AppDialog;
import cz.telvolin.phone.R;
import functions.ContactsPresenter;
import helpers.CursorUtils;
import app.support.CompatHolder;
import strings.StringUtils;

public final class NameConfirmListener implements View.OnClickListener {
    public final CompatHolder nameField;
    public final CompatHolder contextHolder;
    public final ContactsPresenter callback;
    public final AppDialog dialog;

    public NameConfirmListener(CompatHolder nameField, CompatHolder contextHolder, ContactsPresenter callback, AppDialog dialog) {
        this.nameField = nameField;
        this.contextHolder = contextHolder;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        BaseActivity activity = (BaseActivity) this.contextHolder.value;
        String name = CursorUtils.getText((TextInputEditText) this.nameField.value);
        if (name.length() == 0) {
            com.bumptech.glide.f_2.w0(activity, R.string.empty_name, 0);
        } else {
            // Characters that may not appear in a name
            char[] invalidChars = new char[]{'/', '\n', '\r', '\t', '\u0000', '`', '?', '*', '\\', '<', '>', '|', '"', ':'};

            for (int index = 0; index < 14; ++index) {
                if (StringUtils.containsChar(name, invalidChars[index])) {
                    com.bumptech.glide.f_2.w0(activity, R.string.invalid_name, 0);
                    return;
                }
            }

            this.callback.accept(name);
            this.dialog.dismiss();
        }
    }
}
