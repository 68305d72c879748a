/*
 * Callbacks for the recordings screen with no arguments, chosen by kind.
 */
package common;

import com.bumptech.glide.h;

import components.RecordedFilesAdapter;
import cz.telvolin.phone.activities.RecordedFilesActivity;
import kotlin.jvm.functions.Function0;

/**
 * The recordings screen's callbacks. Kind 4 makes the list's adapter. Kind 1 is the toolbar's
 * back arrow. Kinds 0 and 3 give the styled menu its background and text colours.
 */
public final class MenuCallback implements Function0<Object> {
    public final RecordedFilesActivity activity;
    public final int kind;

    public MenuCallback(RecordedFilesActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Kind 1 and any kind not listed go to the default branch, which goes back.
        switch (kind) {
            case 4:
                // A new adapter is created each time this is invoked.
                return new RecordedFilesAdapter(activity);
            case 0:
                // The colour int is boxed as an Integer to fit the Object result.
                return h.getBackgroundColor(activity);
            case 3:
                return h.getTextColor(activity);
            default:
                activity.getOnBackPressedDispatcher().onBackPressed();
                return kotlin.Unit.INSTANCE;
        }
    }
}
