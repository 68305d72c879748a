/*
 * A FloatingActionButton subclass that only passes the layout's context and attributes on to its
 * parent.
 */
package cz.telvolin.base.views;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class MyFloatingActionButton extends FloatingActionButton {
    public MyFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
