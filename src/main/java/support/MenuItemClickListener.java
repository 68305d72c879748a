/*
 * Toolbar listener for the auth key screen that forwards taps on the save item to the activity's
 * save().
 */
package support;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import cz.telvolin.phone.R;
import cz.telvolin.phone.activities.ShizukuAuthKeyActivity;

/** Kind 5: the auth key screen's Save item saves. */
public final class MenuItemClickListener implements Toolbar.OnMenuItemClickListener {
    public final int kind;
    public final ShizukuAuthKeyActivity activity;

    public MenuItemClickListener(int kind, ShizukuAuthKeyActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.save) {
            activity.save();
        }
        // Returns true for every item, so the toolbar treats any tap, save or not, as handled.
        return true;
    }
}
