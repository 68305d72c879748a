/*
 * Bundles a header linear layout and a recycler view in two final fields, set once in the
 * constructor, so callers get both views from one object.
 */
package app.binding;

import android.widget.LinearLayout;

import app.layout.RootViewProvider;

import cz.telvolin.base.views.MyRecyclerView;

public final class LinearRecyclerBinding implements RootViewProvider {
    public final LinearLayout headerLayout;
    public final MyRecyclerView listView;
    public LinearRecyclerBinding(final LinearLayout headerLayout,
                                 final MyRecyclerView listView) {
        this.headerLayout = headerLayout;
        this.listView = listView;
    }
}
