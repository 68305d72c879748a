/*
 * Wraps one ScrollView in a final public field, fixed once the constructor assigns it.
 */
package app.binding;

import android.widget.ScrollView;

import app.layout.RootViewProvider;

public final class ScrollViewBinding implements RootViewProvider {
    public final ScrollView scrollView;
    public ScrollViewBinding(final ScrollView scrollView) {
        this.scrollView = scrollView;
    }
}
