/*
 * Shared constant state for FocusRingDrawable: it holds the drawable's settings and makes new
 * drawables from them. A fresh state starts every int field except changingFlags at
 * Integer.MIN_VALUE and every float field at NaN. The copy constructor takes every field from a
 * source state and gives the copy its own shape model, bounds and state set. Both newDrawable
 * overloads hand this same state to the new FocusRingDrawable.
 */
package app.focus;

import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.google.android.material.focus.FocusRingDrawable;

import java.util.Arrays;

import app.shape.BasicShapeAppearanceModel;
import app.shape.CompositeShapeAppearanceModel;
import app.shape.ShapeAppearanceModel;

public final class FocusRingState extends Drawable.ConstantState {
    /**
     * ORed with the delegate's changing configurations in getChangingConfigurations.
     */
    public int changingFlags;
    public int color;
    public int colorStateId;
    /**
     * Null unless copied from a source; a copy shares the source's delegate by reference.
     */
    public Drawable.ConstantState delegate;
    public int ringPadding;
    public int ringWidth;
    /**
     * Starts as the shared FocusRingDrawable.q array; a copied state always gets its own array.
     */
    public int[] stateSet;
    public int strokeColor;
    public int strokeColorId;
    public boolean enabled;
    public boolean hasInsetTop;
    public float elevation;
    public int rippleColor;
    public int insetLeft;
    public int insetTop;
    public int insetRight;
    public int insetBottom;
    public ShapeAppearanceModel shapeModel;
    public float radius;
    public float cornerRadius;
    public int tint;
    public float scale;
    /**
     * Null until set; a copy gets a new Rect, so changes to one state's bounds do not reach
     * another.
     */
    public Rect bounds;
    public float strokeWidth;

    /**
     * Passing null yields a state holding only the initial values set below.
     */
    public FocusRingState(FocusRingState focusRingState) {
        this.changingFlags = 0;
        this.enabled = false;
        this.hasInsetTop = false;
        this.color = Integer.MIN_VALUE;
        this.strokeColorId = Integer.MIN_VALUE;
        this.elevation = Float.NaN;
        this.strokeColor = Integer.MIN_VALUE;
        this.rippleColor = Integer.MIN_VALUE;
        this.colorStateId = Integer.MIN_VALUE;
        this.insetLeft = Integer.MIN_VALUE;
        this.insetTop = Integer.MIN_VALUE;
        this.insetRight = Integer.MIN_VALUE;
        this.insetBottom = Integer.MIN_VALUE;
        this.shapeModel = null;
        this.ringWidth = Integer.MIN_VALUE;
        this.radius = Float.NaN;
        this.ringPadding = Integer.MIN_VALUE;
        this.cornerRadius = Float.NaN;
        this.tint = Integer.MIN_VALUE;
        this.scale = Float.NaN;
        this.bounds = null;
        this.stateSet = FocusRingDrawable.q;
        this.strokeWidth = Float.NaN;
        if (focusRingState != null) {
            this.delegate = focusRingState.delegate;
            this.changingFlags = focusRingState.changingFlags;
            this.enabled = focusRingState.enabled;
            this.insetLeft = focusRingState.insetLeft;
            this.hasInsetTop = focusRingState.hasInsetTop;
            this.insetTop = focusRingState.insetTop;
            this.insetRight = focusRingState.insetRight;
            this.insetBottom = focusRingState.insetBottom;
            this.ringPadding = focusRingState.ringPadding;
            this.scale = focusRingState.scale;
            this.tint = focusRingState.tint;
            this.radius = focusRingState.radius;
            this.ringWidth = focusRingState.ringWidth;
            this.cornerRadius = focusRingState.cornerRadius;
            this.color = focusRingState.color;
            this.strokeWidth = focusRingState.strokeWidth;
            this.strokeColorId = focusRingState.strokeColorId;
            this.elevation = focusRingState.elevation;
            this.strokeColor = focusRingState.strokeColor;
            this.rippleColor = focusRingState.rippleColor;
            this.colorStateId = focusRingState.colorStateId;
            // copy the shape model so the new state does not share it with the old one
            ShapeAppearanceModel shapeAppearanceModel = focusRingState.shapeModel;
            // Only these two model types are rebuilt through their builders; any other
            // ShapeAppearanceModel is shared by reference.
            if (shapeAppearanceModel instanceof BasicShapeAppearanceModel) {
                this.shapeModel = ((BasicShapeAppearanceModel) shapeAppearanceModel).toBuilder().build();
            } else if (shapeAppearanceModel instanceof CompositeShapeAppearanceModel) {
                this.shapeModel = ((CompositeShapeAppearanceModel) shapeAppearanceModel).toBuilder().build();
            } else {
                this.shapeModel = shapeAppearanceModel;
            }
            if (focusRingState.bounds != null) {
                this.bounds = new Rect(focusRingState.bounds);
            }
            int[] iArr = focusRingState.stateSet;
            // Arrays.copyOf throws NullPointerException on a null array, so the source's stateSet
            // must be non-null.
            this.stateSet = Arrays.copyOf(iArr, iArr.length);
        }
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable() {
        return new FocusRingDrawable(this, null, null);
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final int getChangingConfigurations() {
        Drawable.ConstantState constantState = this.delegate;
        // Example: a delegate reporting 0x4 with changingFlags 0x2 gives 0x6. Without a delegate
        // the result is changingFlags alone.
        return (constantState != null ? constantState.getChangingConfigurations() : 0) | this.changingFlags;
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable(Resources resources) {
        // Same as newDrawable() except that the given Resources are passed on.
        return new FocusRingDrawable(this, resources, null);
    }
}
