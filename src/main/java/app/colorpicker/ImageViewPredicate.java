package app.colorpicker;

import android.widget.ImageView;

import functions.ContactsPresenter;

/**
 * Stateless, so one shared instance serves all callers.
 */
public final class ImageViewPredicate implements ContactsPresenter {
    public static final ImageViewPredicate INSTANCE = new ImageViewPredicate();

    @Override
    public final Object accept(Object value) {
        // Returns a boxed Boolean; null gives false.
        return value instanceof ImageView;
    }
}
