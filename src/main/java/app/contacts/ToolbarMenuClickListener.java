/*
 * Click handler that toggles a MaterialToolbar's overflow menu. A click while the menu is open
 * only hides it. Otherwise, when the menuEnabled provider returns true, the toolbar's menu and the
 * menuResId value are passed to f_2.i. The overflow is then shown, and a FilterTask in mode 3 is
 * posted to the toolbar with the providers and the activity.
 */
package app.contacts;

import android.view.Menu;
import android.view.View;

import com.google.android.material.appbar.MaterialToolbar;

import filter.FilterTask;
import app.activities.BaseActivity;

public final class ToolbarMenuClickListener implements View.OnClickListener {

    public final MaterialToolbar toolbar;
    public final l7.a_2 menuEnabled;
    public final l7.a_2 menuResId;
    public final l7.a_2 action1;
    public final BaseActivity action2;
    public final l7.a_2 action3;

    public ToolbarMenuClickListener(MaterialToolbar toolbar, l7.a_2 menuEnabled, l7.a_2 menuResId, l7.a_2 action1, l7.a_2 action3, BaseActivity activityContext) {
        this.toolbar = toolbar;
        this.menuEnabled = menuEnabled;
        this.menuResId = menuResId;
        this.action1 = action1;
        this.action2 = activityContext;
        this.action3 = action3;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MaterialToolbar materialToolbar = this.toolbar;
        if (materialToolbar.isOverflowMenuShowing()) {
            materialToolbar.hideOverflowMenu();
            // Returning here skips the menu step and the posted task when the click only closes
            // the menu.
            return;
        }
        l7.a_2 enabledProvider = this.menuEnabled;
        // menuEnabled is read once here to decide the menu step. The FilterTask receives the
        // provider itself, not this value.
        boolean enabled = ((Boolean) enabledProvider.a()).booleanValue();
        if (enabled) {
            Menu menu = materialToolbar.getMenu();
            m7.i.e(menu, "getMenu(...)");
            com.bumptech.glide.f_2.i(((Number) this.menuResId.a()).intValue(), menu);
        }
        materialToolbar.showOverflowMenu();
        // Posted after showOverflowMenu, so the task runs on a later pass of the toolbar's message
        // queue, after this click handler returns.
        materialToolbar.post(new FilterTask(enabledProvider, this.action1, materialToolbar, this.action2, this.action3, 3));
    }
}
