/*
 * Click handler that toggles an ActionMenuView's overflow menu. An open menu is simply hidden. A
 * closed menu is shown and, when the overflowVisible provider returns true, a CallUiTask in mode 3
 * is posted to the view so it runs after this click has been handled.
 */
package app.contacts;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;

import app.ui.listeners.CallUiTask;

public final class OverflowMenuClickListener implements View.OnClickListener {

    public final ActionMenuView menuView;
    public final l7.a_2 overflowVisible;
    public final Context context;
    public final l7.a_2 showAction;
    public final l7.a_2 hideAction;

    public OverflowMenuClickListener(ActionMenuView actionMenuView, l7.a_2 overflowVisible, Context context, l7.a_2 showAction, l7.a_2 hideAction) {
        this.menuView = actionMenuView;
        this.overflowVisible = overflowVisible;
        this.context = context;
        this.showAction = showAction;
        this.hideAction = hideAction;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ActionMenuView actionMenuView = this.menuView;
        if (actionMenuView.isOverflowMenuShowing()) {
            actionMenuView.hideOverflowMenu();
            return;
        }
        actionMenuView.showOverflowMenu();
        // The provider is read only on the opening path and after showOverflowMenu. The posted
        // task therefore runs once the menu has been asked to show, never when the click closes
        // it.
        if (((Boolean) this.overflowVisible.a()).booleanValue()) {
            actionMenuView.post(new CallUiTask(actionMenuView, this.context, this.showAction, this.hideAction, 3));
        }
    }
}
