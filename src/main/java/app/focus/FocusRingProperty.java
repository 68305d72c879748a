/*
 * Float property over FocusRingDrawable's field k, for use by property animators. setValue writes
 * k and invalidates the drawable so the next draw uses the new value; get returns the current k
 * boxed.
 */
package app.focus;

import android.util.FloatProperty;

import com.google.android.material.focus.FocusRingDrawable;

public final class FocusRingProperty extends FloatProperty {
    @Override // android.util.FloatProperty
    public final void setValue(Object obj, float f) {
        FocusRingDrawable focusRingDrawable = (FocusRingDrawable) obj;
        focusRingDrawable.k = f;
        focusRingDrawable.invalidateSelf();
    }

    @Override // android.util.Property
    public final Object get(Object obj) {
        return Float.valueOf(((FocusRingDrawable) obj).k);
    }

    public FocusRingProperty(String str) {
        super(str);
    }
}
