// Stand-in for the letter fast-scroller library (com.reddit.indicatorfastscroll), which is not
// served by Maven Central: a vertical column of letters beside a list.
package com.reddit.indicatorfastscroll;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class FastScrollerView extends LinearLayout {
    public FastScrollerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
