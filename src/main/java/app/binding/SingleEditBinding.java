/*
 * Holds a single MyEditText in a final field. It can be built from a row layout, edit field and
 * caption, or from the edit field alone, and both constructors set editField from their edit-text
 * argument.
 */
package app.binding;

import android.widget.LinearLayout;

import app.layout.RootViewProvider;

import cz.telvolin.base.views.MyEditText;
import cz.telvolin.base.views.MyTextView;

public final class SingleEditBinding implements RootViewProvider {
    public final MyEditText editField;
    public SingleEditBinding(final LinearLayout rowLayout, final MyEditText editField,
                             final MyTextView captionText) {
        this.editField = editField;
    }

    public SingleEditBinding(MyEditText editText) {
        this.editField = editText;
    }
}
