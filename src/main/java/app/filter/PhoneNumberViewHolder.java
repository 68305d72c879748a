/*
 * Holds the views of one number row: a checkbox, a type text, a number text and a separator, all
 * found by id once in the constructor. It also keeps the owning PhoneNumberAdapter, which
 * onBindViewHolder hands to each row's checkbox listener.
 */
package app.filter;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import cz.telvolin.base.views.MyTextView;
import cz.telvolin.phone.R;

public final class PhoneNumberViewHolder extends RecyclerView.ViewHolder {
    public final CheckBox checkBox;
    public final TextView numberView;
    public final MyTextView separatorView;
    public final PhoneNumberAdapter adapter;
    public final TextView typeView;

    public PhoneNumberViewHolder(PhoneNumberAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        View checkBoxView = view.findViewById(R.id.checkbox);
        // A layout without this id fails here, when the holder is created, rather than later
        // during bind. A view of the wrong type fails at the cast.
        Intrinsics.checkNotNullExpressionValue(checkBoxView, "findViewById(...)");
        this.checkBox = (CheckBox) checkBoxView;
        View typeTextView = view.findViewById(R.id.phoneType);
        Intrinsics.checkNotNullExpressionValue(typeTextView, "findViewById(...)");
        this.typeView = (TextView) typeTextView;
        View numberTextView = view.findViewById(R.id.phoneNumber);
        Intrinsics.checkNotNullExpressionValue(numberTextView, "findViewById(...)");
        this.numberView = (TextView) numberTextView;
        View separatorTextView = view.findViewById(R.id.phoneSeparator);
        Intrinsics.checkNotNullExpressionValue(separatorTextView, "findViewById(...)");
        this.separatorView = (MyTextView) separatorTextView;
    }
}
