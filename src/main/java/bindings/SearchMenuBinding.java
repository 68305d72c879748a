/*
 * Inflates menu_search, adds it to a parent, and keeps its root, toolbar and search field for
 * callers.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.material.appbar.MaterialToolbar;

import cz.telvolin.base.views.MyEditText;
import cz.telvolin.phone.R;

/** Views of menu_search, the search menu's content. */
public final class SearchMenuBinding {
    public final RelativeLayout root;
    public final MaterialToolbar topToolbar;
    public final MyEditText topToolbarSearch;
    /** The same field, as the contact pickers name it. */
    public final MyEditText searchField;

    private SearchMenuBinding(RelativeLayout root) {
        this.root = root;
        this.topToolbar = root.findViewById(R.id.top_toolbar);
        this.topToolbarSearch = root.findViewById(R.id.top_toolbar_search);
        // searchField and topToolbarSearch refer to the same object, not two separate fields.
        this.searchField = topToolbarSearch;
    }

    public static SearchMenuBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Inflating with attachToRoot false returns the new RelativeLayout itself, with parent
        // supplying only layout params, so it is added by hand next. parent must not be null.
        RelativeLayout root = (RelativeLayout) inflater.inflate(R.layout.menu_search, parent, false);
        parent.addView(root);
        return new SearchMenuBinding(root);
    }
}
