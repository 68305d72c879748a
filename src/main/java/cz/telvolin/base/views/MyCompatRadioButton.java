/*
 * A radio button that adds nothing to AppCompatRadioButton; its single constructor is the form
 * that layout inflation uses with XML attributes.
 */
package cz.telvolin.base.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

public class MyCompatRadioButton extends AppCompatRadioButton {
    public MyCompatRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
