/*
 * Handles a button press on a color-picker dialog. For action 0 it works out the chosen color and
 * moves it to the front of the recent-colors list, which preferences store as newline-joined text.
 * It then passes (true, color) to the state's callback. Any other action passes (false, 0), so the
 * caller can always tell a pick from a dismissal.
 */
package app.colorpicker;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;

import java.util.LinkedList;

import app.ui2.ContactJsonParser;
import kotlin.collections.CollectionsKt;
import cz.telvolin.base.views.MyEditText;
import dialogs.BlockDialogState;
import kotlin.jvm.functions.Function2;
import helpers.CursorUtils;

public final class ColorDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final BlockDialogState pickerState;

    public ColorDialogClickListener(BlockDialogState pickerState, int action) {
        this.action = action;
        this.pickerState = pickerState;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.action) {
            case 0: {
                BlockDialogState state = this.pickerState;
                String hex = CursorUtils.getTextValue((MyEditText) ((ContactJsonParser) state.holder).hexField);
                int color;
                // A six-character entry is parsed with a leading '#'. An entry of any other length
                // falls back to the HSV values the picker state holds.
                if (hex.length() == 6) {
                    color = Color.parseColor("#".concat(hex));
                } else {
                    color = Color.HSVToColor((float[]) state.hsv);
                }

                Activity activity = (Activity) state.context;
                LinkedList<Integer> recentColors = com.bumptech.glide.f_2.getPrefs(activity).getRecentColors();
                // Removing the color first keeps it from appearing twice. remove(Integer) removes
                // by value, not by index.
                recentColors.remove(Integer.valueOf(color));
                LinkedList<Integer> result;
                // Trims to the four newest entries before adding, capping the list at five. For
                // example, 7 stored entries: the 3 oldest are dropped, 4 remain, and the new color makes 5.
                if (recentColors.size() >= 5) {
                    result = new LinkedList<>(CollectionsKt.take(recentColors, 4));
                } else {
                    result = recentColors;
                }

                // The chosen color goes to the front, so the saved list always runs newest first.
                result.addFirst(color);
                // The list is stored as one string joined with newlines. apply() writes it in the
                // background, and the callback runs without waiting for the write.
                com.bumptech.glide.f_2.getPrefs(activity).prefs
                        .edit()
                        .putString("color_picker_recent_colors", android.text.TextUtils.join("\n", result)).apply();
                ((Function2) state.callback).invoke(Boolean.TRUE, color);
                return;
            }
            default: {
                ((Function2) this.pickerState.callback).invoke(Boolean.FALSE, 0);
                return;
            }
        }
    }
}
