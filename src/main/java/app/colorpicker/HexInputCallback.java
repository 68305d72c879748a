/*
 * Reacts to edits of the hex text. When the text is exactly six characters and state.scrolling is
 * not set, it parses the text as an RGB color and writes its hue, saturation and value into the
 * shared hsv array. It then redraws the hue views and square cursor from that array. Errors are
 * logged, not thrown, and Unit is returned as a Kotlin Function1 requires.
 */
package app.colorpicker;

import android.graphics.Color;

import app.ui.listeners.ImportCallback;
import app.ui2.ContactJsonParser;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import state.ScrollState;

public final class HexInputCallback implements Function1 {
    public final ScrollState state;
    public final ContactJsonParser viewHolder;
    public final float[] hsv;
    public final int backgroundColor;
    public final ImportCallback callback;

    public HexInputCallback(ScrollState state, ContactJsonParser viewHolder, float[] hsv, int backgroundColor, ImportCallback callback) {
        this.state = state;
        this.viewHolder = viewHolder;
        this.hsv = hsv;
        this.backgroundColor = backgroundColor;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object value) {
        String hex = (String) value;
        // HueTouchListener raises and clears state.scrolling around a drag. When both share the
        // same ScrollState, hex text written during a drag is not parsed back into hsv.
        if (hex.length() == 6 && !this.state.scrolling) {
            try {
                // Color.parseColor throws IllegalArgumentException for text that is not hex
                // digits, such as "zzzzzz". The catch below logs it and leaves hsv unchanged.
                Color.colorToHSV(Color.parseColor("#".concat(hex)), this.hsv);
                com.bumptech.glide.h.updateHue(this.viewHolder, this.hsv, this.backgroundColor, this.callback);
                com.bumptech.glide.h.updateSquareCursor(this.viewHolder, this.hsv);
            } catch (Throwable error) {
                com.bumptech.glide.f_2.logFailure(error);
            }
        }

        return Unit.INSTANCE;
    }
}
