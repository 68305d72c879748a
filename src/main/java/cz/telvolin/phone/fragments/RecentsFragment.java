package cz.telvolin.phone.fragments;

import cz.telvolin.phone.R;
import cz.telvolin.phone.activities.MainActivity;
import kotlin.jvm.functions.Function0;
import pages.ListPage;

/** The Recents tab: the call history. */
public final class RecentsFragment extends ListPage {
    public RecentsFragment(MainActivity activity) {
        super(activity);
        showPlaceholder(true, R.string.no_previous_calls);
    }

    @Override
    public void refreshItems() {
        refreshItems(false, null);
    }

    /** Reloads the call history, then runs the callback. */
    public void refreshItems(boolean invalidate, Function0<?> callback) {
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public void onSearchQueryChanged(String text) {
    }
}
