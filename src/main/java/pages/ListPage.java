/*
 * Base for the main screen's tabs. The constructor inflates a shared layout into the page and
 * keeps its list and placeholder. Subclasses fill the list through refreshItems and filter it
 * through onSearchQueryChanged. savedState is held for callers to hand back to restoreState, which
 * passes it to the list's layout manager.
 */
package pages;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import cz.telvolin.base.views.MyRecyclerView;
import cz.telvolin.base.views.MyTextView;
import cz.telvolin.phone.R;
import cz.telvolin.phone.activities.MainActivity;

/** One tab of the main screen: a list, and the placeholder shown when it is empty. */
public abstract class ListPage extends FrameLayout {
    public final MainActivity activity;
    public final MyRecyclerView list;
    public final MyTextView placeholder;

    protected ListPage(MainActivity activity) {
        super(activity);
        this.activity = activity;
        // Inflating with attachToRoot true makes the layout's views children of this page, so the
        // two lookups below must come after it.
        LayoutInflater.from(activity).inflate(R.layout.fragment_list, this, true);
        list = findViewById(R.id.fragment_list);
        placeholder = findViewById(R.id.fragment_placeholder);
    }

    /** The list's scroll position kept for restoreState (DispatchRunnable kinds 9 and 10). */
    public android.os.Parcelable savedState;

    public void restoreState(android.os.Parcelable state) {
        // A null state leaves the scroll position as it is; otherwise the list must already have a
        // layout manager.
        if (state != null) {
            list.getLayoutManager().onRestoreInstanceState(state);
        }
    }

    public MainActivity getActivity() {
        return activity;
    }

    /** Reloads the page's items. */
    public abstract void refreshItems();

    /** Narrows the list to the items that match the text; an empty text shows them all. */
    public abstract void onSearchQueryChanged(String text);

    /** Shows the placeholder with this text instead of an empty list. */
    protected void showPlaceholder(boolean empty, int text) {
        placeholder.setText(text);
        // Exactly one of placeholder and list is visible: empty true shows the placeholder and
        // hides the list, false does the reverse.
        placeholder.setVisibility(empty ? View.VISIBLE : View.GONE);
        list.setVisibility(empty ? View.GONE : View.VISIBLE);
    }
}
