/*
 * Binds one dialpad key to a row. The text is the digit, ". ", then the key's label when it has
 * one. The row is marked selected when the adapter's selected collection holds the digit, and it
 * takes the adapter's text color.
 */
package app.filter;

import kotlin.Unit;
import app.dialpad.DialpadKey;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import cz.telvolin.base.views.MyTextView;

public final class ItemTextBinder implements Function2 {

    public final DialpadAdapter adapter;

    public final DialpadKey key;

    public ItemTextBinder(DialpadAdapter dialpadAdapter, DialpadKey dialpadKey) {
        this.adapter = dialpadAdapter;
        this.key = dialpadKey;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        View view = (View) obj;
        ((Integer) obj2).getClass();
        Intrinsics.checkNotNullParameter(view, "itemView");
        // The row view must be a MyTextView, or the cast throws ClassCastException.
        MyTextView itemTextView = (MyTextView) view;
        DialpadKey dialpadKey = this.key;
        int digit = dialpadKey.digit;
        boolean hasLabel = dialpadKey.hasLabel();
        DialpadAdapter dialpadAdapter = this.adapter;
        // Example: digit 2 with no label shows "2. ".
        itemTextView.setText(digit + ". " + (hasLabel ? dialpadKey.getLabel(dialpadAdapter.activity) : ""));
        itemTextView.setSelected(dialpadAdapter.selected.contains(Integer.valueOf(dialpadKey.digit)));
        itemTextView.setTextColor(dialpadAdapter.textColor);
        return Unit.INSTANCE;
    }
}
