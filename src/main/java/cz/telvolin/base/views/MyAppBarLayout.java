/*
 * Adds no behaviour to AppBarLayout; its only constructor is the two-argument form that layout
 * inflation calls.
 */
package cz.telvolin.base.views;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.AppBarLayout;

public class MyAppBarLayout extends AppBarLayout {
    public MyAppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
