// Stand-in for the letter fast-scroller library (com.reddit.indicatorfastscroll), which is not
// served by Maven Central: the bubble that shows the letter under the finger.
package com.reddit.indicatorfastscroll;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.TextView;

public class FastScrollerThumbView extends TextView {
    public FastScrollerThumbView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public void setupWithFastScroller(FastScrollerView fastScroller) {
        fastScroller.setThumb(this);
    }

    public void setThumbColor(ColorStateList color) {
        setBackgroundTintList(color);
    }

    void show(String letter) {
        setText(letter);
        // Only text and visibility change here; the library's thumb also follows the finger.
        setVisibility(letter == null ? GONE : VISIBLE);
    }
}
