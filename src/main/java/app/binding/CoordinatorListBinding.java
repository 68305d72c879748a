/*
 * Holds the four views of a coordinator-based list screen in final public fields set once by the
 * constructor. Callers read the root, app bar, nested scroll view and recycler view straight from
 * the fields. No argument is checked, so a null stays null in its field.
 */
package app.binding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import app.layout.RootViewProvider;

import cz.telvolin.base.views.MyAppBarLayout;
import cz.telvolin.base.views.MyRecyclerView;

public final class CoordinatorListBinding implements RootViewProvider {
    public final CoordinatorLayout root;
    public final MyAppBarLayout appBar;
    public final NestedScrollView scrollView;
    public final MyRecyclerView recyclerView;
    public CoordinatorListBinding(final CoordinatorLayout root, final MyAppBarLayout appBar,
                                  final NestedScrollView scrollView, final MyRecyclerView recyclerView) {
        this.root = root;
        this.appBar = appBar;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
    }
}
