/*
 * A checkbox whose colours are set after inflation by applyColors.
 */
package cz.telvolin.base.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.CompoundButtonCompat;

public class MyAppCompatCheckbox extends AppCompatCheckBox {
    public MyAppCompatCheckbox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Text in the text colour; the box in the accent colour when ticked. */
    public void applyColors(int textColor, int accentColor) {
        setTextColor(textColor);
        // States are matched in order, so the checked entry must come first; the empty set matches
        // every other state and gives the text colour.
        int[][] states = {{android.R.attr.state_checked}, {}};
        int[] colors = {accentColor, textColor};
        CompoundButtonCompat.setButtonTintList(this, new ColorStateList(states, colors));
    }
}
