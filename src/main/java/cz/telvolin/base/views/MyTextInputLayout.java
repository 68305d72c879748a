/*
 * A TextInputLayout created from layout attributes, adding nothing to the Material parent's
 * behaviour.
 */
package cz.telvolin.base.views;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputLayout;

public class MyTextInputLayout extends TextInputLayout {
    public MyTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
