/*
 * Saves the view type chosen in a radio group and closes its dialog. Checking the button held by
 * radioHolder stores 1 under "view_type", and any other button stores 2. The listener held by
 * viewHolder is then refreshed, and the dialog is dismissed when one is present.
 */
package app.colorpicker;

import android.widget.RadioGroup;

import androidx.appcompat.widget.g3_2;

import alerts.AppDialog;
import app.contacts.PrefsHolder;
import app.ui.listeners.ResultListener;
import cz.telvolin.base.views.MyCompatRadioButton;
import app.support.CompatHolder;

public final class ViewTypeChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final g3_2 viewHolder;
    public final CompatHolder radioHolder;

    public ViewTypeChangeListener(g3_2 viewHolder, CompatHolder radioHolder) {
        this.viewHolder = viewHolder;
        this.radioHolder = radioHolder;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        g3_2 viewHolder = this.viewHolder;
        PrefsHolder prefsHolder = (PrefsHolder) viewHolder.c;
        int selectedType = (checkedId == ((MyCompatRadioButton) radioHolder.value).getId()) ? 1 : 2;
        // commit() writes the preference synchronously, so it is stored before refresh() is
        // called.
        prefsHolder.prefs.edit().putInt("view_type", selectedType).commit();
        ((ResultListener) viewHolder.b).refresh();
        AppDialog dialog = (AppDialog) viewHolder.d;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
