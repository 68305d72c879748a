package app.filter;

import app.list.BaseViewHolder;
import app.runtime.Checks;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import cz.telvolin.base.views.MyTextView;
import cz.telvolin.phone.R;

/**
 * Views of one number row in the picker. Each lookup is checked, so a layout missing any of the
 * four ids fails when the holder is created rather than during binding.
 */
public final class PhoneNumberViewHolder extends BaseViewHolder {
    public final CheckBox checkBox;
    public final TextView numberView;
    public final MyTextView separatorView;
    public final PhoneNumberAdapter adapter;
    public final TextView typeView;

    public PhoneNumberViewHolder(PhoneNumberAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        View checkBoxView = view.findViewById(R.id.checkbox);
        Checks.checkResult(checkBoxView, "findViewById(...)");
        this.checkBox = (CheckBox) checkBoxView;
        View typeTextView = view.findViewById(R.id.phoneType);
        Checks.checkResult(typeTextView, "findViewById(...)");
        this.typeView = (TextView) typeTextView;
        View numberTextView = view.findViewById(R.id.phoneNumber);
        Checks.checkResult(numberTextView, "findViewById(...)");
        this.numberView = (TextView) numberTextView;
        View separatorTextView = view.findViewById(R.id.phoneSeparator);
        Checks.checkResult(separatorTextView, "findViewById(...)");
        this.separatorView = (MyTextView) separatorTextView;
    }
}
