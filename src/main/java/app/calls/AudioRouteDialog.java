/*
 * Shows a list dialog for choosing where call audio goes. show builds RouteItems, earpiece and
 * speaker first and then one HARDWARE item for each passed AudioDeviceInfo, and turns each into an
 * icon-plus-name label. The labels and the same RouteItem list both go to the dialog, so position
 * i in the list is routes entry i. The dialog window then gets a rounded background, and its
 * negative button gets a bold accent-colored label.
 */
package app.calls;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.view.Window;
import android.widget.TextView;

import adapter.TextListAdapter;
import app.dialogs.DialogClickListener;

import cz.telvolin.phone.R;

import java.util.ArrayList;
import java.util.Iterator;

public final class AudioRouteDialog {

    public final AudioManager audioManager;
    public final String earIcon;
    public final Context context;
    public final String speakerIcon;

    public AudioRouteDialog(Context context) {
        this.context = context;
        this.audioManager = com.bumptech.glide.f_2.getAudioManager(context);
        this.earIcon = "\ud83d\udc42\ud83c\udffb";
        this.speakerIcon = "\ud83d\udd0a";
    }

    /**
     * Every element must be an AudioDeviceInfo, or the cast throws ClassCastException; an empty
     * list still shows the two fixed entries.
     */
    public final void show(ArrayList arrayList) {
        ArrayList routes = new ArrayList();
        Context context = this.context;
        routes.add(new RouteItem(context.getString(R.string.ear_mts), this.earIcon, AudioRoute.EARPIECE, null));
        routes.add(new RouteItem(context.getString(R.string.speaker_mts), this.speakerIcon, AudioRoute.SPEAKER, null));
        for (Object obj : arrayList) {
            AudioDeviceInfo audioDeviceInfo = (AudioDeviceInfo) obj;
            // getProductName returns a CharSequence, and its string form becomes the visible label
            // for the device.
            String productName = audioDeviceInfo.getProductName().toString();
            int type = audioDeviceInfo.getType();
            String icon;
            if (type == 7 || type == 8 || type == 26 || type == 27 || type == 30) {
                // Bluetooth SCO, A2DP and BLE devices
                icon = "\ud83c\udfa7(ᛒ)";
            } else if (type == 3 || type == 4) {
                // wired headset or headphones
                icon = "\ud83c\udfa7";
            } else if (type == 22 || type == 11) {
                // USB headset or device
                icon = "\ud83c\udfa7(usb)";
            } else {
                // 2 is the built-in speaker
                icon = type == 2 ? "\ud83d\udd0a" : "\ud83c\udfb6";
            }
            routes.add(new RouteItem(productName, icon, AudioRoute.HARDWARE, audioDeviceInfo));
        }
        ArrayList labels = new ArrayList(routes.size());
        Iterator it = routes.iterator();
        while (it.hasNext()) {
            RouteItem routeItem = (RouteItem) it.next();
            // Two spaces separate icon and name, so the speaker entry reads speakerIcon followed
            // by "  " and the speaker_mts string.
            labels.add(routeItem.icon + "  " + routeItem.label);
        }
        String[] items = (String[]) labels.toArray(new String[0]);
        // DialogClickListener gets this object and the routes list, whose order matches items
        // index for index.
        AlertDialog alertDialogShow = new AlertDialog.Builder(context).setAdapter(new TextListAdapter(context, android.R.layout.simple_list_item_1, items), new DialogClickListener(this, routes)).setNegativeButton(R.string.dialog_back, null).show();
        GradientDrawable gradientDrawable = new GradientDrawable();
        // Shape 0 is GradientDrawable.RECTANGLE, which a 64-pixel corner radius turns into a
        // rounded card.
        gradientDrawable.setShape(0);
        gradientDrawable.setCornerRadius(64.0f);
        gradientDrawable.setColor(com.bumptech.glide.h.getBackgroundColor(context));
        Window window = alertDialogShow.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(gradientDrawable);
        }
        alertDialogShow.show();
        // -2 is DialogInterface.BUTTON_NEGATIVE, and getButton gives a button only after the
        // dialog is shown, so this styling must come after show.
        TextView textView = alertDialogShow.getButton(-2);
        if (textView != null) {
            textView.setTextColor(com.bumptech.glide.h.getAccentColor(context));
        }
        if (textView != null) {
            // Style 1 is Typeface.BOLD, applied on top of the button's current typeface family.
            textView.setTypeface(textView.getTypeface(), 1);
        }
    }
}
