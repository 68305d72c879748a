/*
 * Draws one filled rectangle whose colour is the product of two gradients: white to black from top
 * to bottom, and white to the full hue from left to right. setHue stores the hue and invalidates,
 * so the next onDraw rebuilds both shaders at the current measured size.
 */
package cz.telvolin.base.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/** The colour picker's square: saturation grows to the right and value falls downwards, for one hue. */
public class ColorPickerSquare extends View {
    private final Paint paint = new Paint();
    private float hue;

    public ColorPickerSquare(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHue(float hue) {
        this.hue = hue;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Full saturation and value for the hue, the colour of the top-right corner; for example,
        // hue 120 gives 0xFF00FF00.
        int full = Color.HSVToColor(new float[] {hue, 1f, 1f});
        Shader value = new LinearGradient(0f, 0f, 0f, getMeasuredHeight(), Color.WHITE, Color.BLACK, Shader.TileMode.CLAMP);
        Shader saturation = new LinearGradient(0f, 0f, getMeasuredWidth(), 0f, Color.WHITE, full, Shader.TileMode.CLAMP);
        // MULTIPLY makes the top-left corner white (white times white), the bottom row black, and
        // the top-right corner the pure hue.
        paint.setShader(new ComposeShader(value, saturation, PorterDuff.Mode.MULTIPLY));
        canvas.drawRect(0f, 0f, getMeasuredWidth(), getMeasuredHeight(), paint);
    }
}
