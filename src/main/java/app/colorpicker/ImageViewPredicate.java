/*
 * A shared Kotlin predicate that returns a boxed Boolean telling whether its argument is an
 * ImageView.
 */
package app.colorpicker;

import android.widget.ImageView;

import kotlin.jvm.functions.Function1;

public final class ImageViewPredicate implements Function1 {
    public static final ImageViewPredicate INSTANCE = new ImageViewPredicate();

    @Override
    public final Object invoke(Object value) {
        return value instanceof ImageView;
    }
}
