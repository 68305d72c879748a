/*
 * One-shot layout listener on a MaterialToolbar. It waits until the lookup f_2.v on the toolbar
 * returns a view, then unregisters itself and attaches a ToolbarMenuClickListener to that view.
 * The click listener receives the same providers and activity that this listener holds.
 */
package app.contacts;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.appbar.MaterialToolbar;

import app.activities.BaseActivity;

public final class ToolbarLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final MaterialToolbar toolbar;

    public final l7.a_2 menuEnabled;
    public final l7.a_2 menuResId;
    public final l7.a_2 action1;
    public final BaseActivity action2;
    public final l7.a_2 action3;

    public ToolbarLayoutListener(MaterialToolbar toolbar, l7.a_2 menuEnabled, l7.a_2 menuResId, l7.a_2 action1, l7.a_2 action3, BaseActivity activityContext) {
        this.toolbar = toolbar;
        this.menuEnabled = menuEnabled;
        this.menuResId = menuResId;
        this.action1 = action1;
        this.action2 = activityContext;
        this.action3 = action3;
    }

    @Override
    public final void onGlobalLayout() {
        MaterialToolbar materialToolbar = this.toolbar;
        View overflowButton = com.bumptech.glide.f_2.v(materialToolbar);
        // A null result keeps the listener registered, so the lookup is retried on every later
        // layout pass until it yields a view.
        if (overflowButton == null) {
            return;
        }
        // The listener is removed before the click handler is attached, so later layout passes do
        // not attach a new handler each time.
        materialToolbar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // action3 and the activity are passed in the order ToolbarMenuClickListener's constructor
        // declares, so its action2 field again holds the activity.
        overflowButton.setOnClickListener(new ToolbarMenuClickListener(materialToolbar, this.menuEnabled, this.menuResId, this.action1, this.action3, this.action2));
    }
}
