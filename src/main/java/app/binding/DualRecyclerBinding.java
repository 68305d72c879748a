/*
 * Pairs two recycler views in final public fields, so one object carries both lists; each field
 * keeps the reference the constructor received.
 */
package app.binding;

import app.layout.RootViewProvider;

import cz.telvolin.base.views.MyRecyclerView;

public final class DualRecyclerBinding implements RootViewProvider {
    public final MyRecyclerView primaryList;
    public final MyRecyclerView secondaryList;
    public DualRecyclerBinding(final MyRecyclerView primaryList,
                               final MyRecyclerView secondaryList) {
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
    }

}
