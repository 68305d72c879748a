/*
 * Animates one entry of a ShapeDrawable's offsets array, picked by axisIndex, through a float
 * getter and setter pair. Setting a new value writes that entry. If the drawable has a holder, it
 * then derives an integer from the drawable's elevation and pushes it to the holder's
 * MaterialButton, and finally asks the drawable to redraw itself.
 */
package app.shape;

import com.google.android.material.button.MaterialButton;

import app.ui.listeners.ButtonHolder;
import u6.CursorUtils;

public final class ButtonInsetProperty extends CursorUtils {
    public ButtonInsetProperty(int axisIndex) {
        super(0);
        this.axisIndex = axisIndex;
    }

    @Override
    public final void setValue(Object offsetProperty, float offset) {
        ShapeDrawable shape = (ShapeDrawable) offsetProperty;

        // A null offsets array makes both accessors inert, and an unchanged value skips all
        // updates and invalidation.
        if (shape.offsets != null && shape.offsets[axisIndex] != offset) {
            shape.offsets[axisIndex] = offset;

            ButtonHolder holder = shape.holder;
            if (holder != null) {
                float parentShapeMaxShadow = shape.getElevation();

                MaterialButton child = (MaterialButton) holder.button;
                // The cast truncates toward zero. An elevation of 10 gives 1.1, stored as 1, and
                // any elevation under about 9.09 gives 0.
                int newValue = (int) (parentShapeMaxShadow * 0.11F);
                if (child.E != newValue) {
                    child.E = newValue;
                    child.w();
                    child.invalidate();
                }
            }
            shape.invalidateSelf();
        }
    }

    @Override
    public final float getValue(Object shapeDrawable) {
        ShapeDrawable shape = (ShapeDrawable) shapeDrawable;
        return shape.offsets != null ? shape.offsets[axisIndex] : 0;
    }

    public final int axisIndex;
}
