/*
 * Maps touches on the saturation-value square into the shared hsv array, leaving the hue in hsv[0]
 * as it is. x across the width gives saturation from 0 to 1, and y down the height gives value
 * from 1 to 0. After each down, move or up event it moves the square cursor, recolors the preview
 * circle and writes the hex of the new color into the text field.
 */
package app.colorpicker;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import app.ui2.ContactJsonParser;
import cz.telvolin.base.views.ColorPickerSquare;
import cz.telvolin.base.views.MyEditText;
import helpers.CursorUtils;

public final class SquareTouchListener implements View.OnTouchListener {
    public final ContactJsonParser viewHolder;
    public final float[] hsv;
    public final int backgroundColor;

    public SquareTouchListener(ContactJsonParser viewHolder, float[] hsv, int backgroundColor) {
        this.viewHolder = viewHolder;
        this.hsv = hsv;
        this.backgroundColor = backgroundColor;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() != 2 && event.getAction() != 0 && event.getAction() != 1) {
            return false;
        } else {
            float x = CursorUtils.clamp(event.getX(), ((ColorPickerSquare) this.viewHolder.squareView).getMeasuredWidth());
            float y = CursorUtils.clamp(event.getY(), ((ColorPickerSquare) this.viewHolder.squareView).getMeasuredHeight());
            ColorPickerSquare square = (ColorPickerSquare) this.viewHolder.squareView;
            // Saturation grows left to right. Example: width 300 and x 150 give 0.5.
            this.hsv[1] = 1.0F / square.getMeasuredWidth() * x;
            square = (ColorPickerSquare) this.viewHolder.squareView;
            // Value is inverted so the top is brightest. Example: height 200 and y 50 give 1 -
            // 0.25 = 0.75.
            this.hsv[2] = 1.0F - 1.0F / square.getMeasuredHeight() * y;
            com.bumptech.glide.h.updateSquareCursor(this.viewHolder, this.hsv);
            com.bumptech.glide.d_2.setCircleBackground((ImageView) this.viewHolder.imageView, Color.HSVToColor(this.hsv), this.backgroundColor);
            ((MyEditText) this.viewHolder.hexField).setText(com.bumptech.glide.h.toHex(Color.HSVToColor(this.hsv)));
            return true;
        }
    }
}
