/*
 * Runs one click action picked first by kind and then by actionId, casting the stored target to
 * the type that kind expects. Kind 0 handles MainActivity snackbar buttons: each branch clears
 * snackbarShown, then opens a system settings screen, launches a permission request or starts
 * setup or settings. Kind 1 passes actionId to CallOverlay.selectOption. Kind 2 writes the text
 * from h.toHex(actionId) into a ContactJsonParser's edit text. Any other kind treats actionId as
 * an index into a ColorPicker's items. Both constructors only store the three fields, so a
 * listener can be built ahead of time and shared.
 */
package app.ui.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;

import cz.telvolin.base.views.MyEditText;
import cz.telvolin.phone.activities.MainActivity;
import cz.telvolin.phone.activities.SettingsActivity;

import app.calls.CallOverlay;
import colorpicker.ColorPicker;
import app.contacts.ContactConstants;
import app.dialogs.SpeedDialState;
import app.ui2.ContactJsonParser;
import helpers.CursorUtils;
import palette.PaletteItem;

import java.util.ArrayList;

public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Chooses the branch in onClick and so the type target must have; a target of another type
     * throws ClassCastException on the first click.
     */
    public final int kind;
    public final Object target;
    public final int actionId;

    public ActionClickListener2(int actionId, int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
        this.actionId = actionId;
    }

    /**
     * Takes its arguments in a different order from the first constructor (actionId, target,
     * kind), so swapping them silently changes the dispatch.
     */
    public ActionClickListener2(int actionId, KeyEvent.Callback callback, int kind) {
        this.kind = kind;
        this.actionId = actionId;
        this.target = callback;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        int i2 = this.actionId;
        Object obj = this.target;
        switch (i) {
            case 0:
                MainActivity mainActivity = (MainActivity) obj;
                // Within kind 0, actionId picks the button; any id from 1 to 10 has its own
                // branch, and every other id only clears the flag.
                switch (i2) {
                    case 1:
                        mainActivity.snackbarShown = false;
                        // The confirmation flag is saved before leaving for the overlay permission
                        // screen, so it is stored even if that screen never returns a result.
                        com.bumptech.glide.f_2.getPrefs(mainActivity).prefs.edit()
                                .putBoolean("was_overlay_snackbar_confirmed", true).apply();
                        mainActivity.startActivity(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION"));
                        break;
                    case 2:
                        mainActivity.snackbarShown = false;
                        /* read into an unused local, which nothing needs
                        ArrayList arrayList = ContactConstants.VALUES;
                        */
                        // Only API 34 and up have the full-screen intent page. Where no activity
                        // handles it, app notification settings open instead. Below 34 this action
                        // only clears the flag.
                        if (Build.VERSION.SDK_INT >= 34) {
                            try {
                                // The package URI limits the settings page to this app's own entry
                                // rather than a list of all apps.
                                Uri uriFromParts = Uri.fromParts("package", "cz.telvolin.phone", null);
                                Intent intent = new Intent("android.settings.MANAGE_APP_USE_FULL_SCREEN_INTENT");
                                intent.setData(uriFromParts);
                                mainActivity.startActivity(intent);
                                // The break is reached only if startActivity does not throw; an
                                // ActivityNotFoundException skips it and opens the notification
                                // settings page instead.
                                break;
                            } catch (ActivityNotFoundException e) {
                                Intent intent2 = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                                intent2.putExtra("android.provider.extra.APP_PACKAGE", mainActivity.getPackageName());
                                mainActivity.startActivity(intent2);
                            }
                        }
                        break;
                    case 3:
                        mainActivity.snackbarShown = false;
                        Intent intent3 = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                        intent3.putExtra("android.provider.extra.APP_PACKAGE", mainActivity.getPackageName());
                        mainActivity.startActivity(intent3);
                        break;
                    case 4:
                        mainActivity.snackbarShown = false;
                        // Only starts the request; the user's answer arrives through the callback
                        // registered with permissionLauncher.
                        mainActivity.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
                        break;
                    case 5:
                        mainActivity.snackbarShown = false;
                        mainActivity.startSetup(null);
                        break;
                    case 6:
                        mainActivity.snackbarShown = false;
                        mainActivity.askForPermissions();
                        break;
                    case 7:
                        mainActivity.snackbarShown = false;
                        Intent intent4 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent4.setData(Uri.fromParts("package", "cz.telvolin.phone", null));
                        mainActivity.startActivity(intent4);
                        break;
                    case 8:
                        mainActivity.snackbarShown = false;
                        // The permission request and its follow-up are delegated to MainActivity,
                        // with a MainActivityCallback that wraps the same activity.
                        mainActivity.handlePermission(5, new MainActivityCallback(mainActivity, 1));
                        break;
                    case 9:
                        mainActivity.snackbarShown = false;
                        new SpeedDialState(mainActivity, false, new MainActivityAction(mainActivity, 7));
                        break;
                    case 10:
                        mainActivity.snackbarShown = false;
                        CursorUtils.prepare(mainActivity);
                        mainActivity.startActivity(new Intent(mainActivity.getApplicationContext(), SettingsActivity.class));
                        break;
                    default:
                        mainActivity.snackbarShown = false;
                        break;
                }
                break;
            case 1:
                CallOverlay.selectOption(i2, (CallOverlay) obj);
                break;
            case 2:
                ((MyEditText) ((ContactJsonParser) obj).labelListType).setText(com.bumptech.glide.h.toHex(i2));
                break;
            default:
                ColorPicker colorPicker = (ColorPicker) obj;
                // A disabled picker ignores clicks completely: no selection is made and the dialog
                // stays open.
                if (colorPicker.enabled) {
                    // actionId is used as a position in items, and the adapter is given that
                    // item's stored value rather than the position.
                    colorPicker.adapter.selectItem(((PaletteItem) colorPicker.items.get(i2)).value);
                    androidx.appcompat.app.AlertDialog dialog = colorPicker.dialog;
                    // With no dialog set, only the adapter selection changes.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
                break;
        }
    }
}
