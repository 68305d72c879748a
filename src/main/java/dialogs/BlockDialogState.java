/*
 * Builds and shows a colour picker dialog in its constructor, and every control edits the one hsv
 * array, which starts from the given colour. The dragging flag and the changed callback are shared
 * by the hue bar's touch listener and the hex field's callback. The holder bundles the views that
 * all the listeners redraw. The button and cancel listeners are given this object itself.
 */
package dialogs;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.colorpicker.ColorDialogClickListener;
import app.colorpicker.DialogCancelListener;
import app.colorpicker.HexInputCallback;
import app.colorpicker.HueTouchListener;
import app.colorpicker.SquareTouchListener;
import app.ui.listeners.ActionClickListener2;
import app.ui.listeners.ImportCallback;
import app.ui2.ContactJsonParser;
import colorpicker.ColorPicker;
import com.bumptech.glide.d_2;
import com.bumptech.glide.f_2;
import com.bumptech.glide.h;
import cz.telvolin.base.views.ColorPickerSquare;
import cz.telvolin.base.views.MyEditText;
import cz.telvolin.base.views.MyTextView;
import cz.telvolin.phone.R;
import helpers.CursorUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import state.ScrollState;

/**
 * The colour picker dialog: the hue bar and the saturation and value square (dragged), the hex
 * field (typed), the recent colours and the palette (tapped). OK reports the colour to the callback
 * (true, colour) and keeps it among the recent ones; Cancel or back report (false, 0). It shows as
 * it is built.
 */
public final class BlockDialogState {
    public final Activity context;
    public final ContactJsonParser holder;
    /**
     * Hue in degrees from 0 to 360 at index 0, with saturation and value from 0 to 1 at indexes 1
     * and 2, as Color.colorToHSV fills them.
     */
    public final float[] hsv = new float[3];
    public final Function2<Boolean, Integer, ?> callback;
    public final AlertDialog dialog;

    public BlockDialogState(Activity context, int color, Function2<Boolean, Integer, ?> callback) {
        this.context = context;
        this.callback = callback;
        View view = context.getLayoutInflater().inflate(R.layout.dialog_color_picker, null);
        holder = new ContactJsonParser((ScrollView) view, view.findViewById(R.id.color_picker_hue),
            view.findViewById(R.id.color_picker_hue_cursor), view.findViewById(R.id.color_picker_new_color),
            view.findViewById(R.id.color_picker_old_color), view.findViewById(R.id.color_picker_square_cursor),
            view.findViewById(R.id.color_picker_arrow), (MyEditText) view.findViewById(R.id.color_picker_new_hex),
            view.findViewById(R.id.color_picker_hex_arrow), (MyTextView) view.findViewById(R.id.color_picker_recent_label),
            (ColorPickerSquare) view.findViewById(R.id.color_picker_square),
            (ConstraintLayout) view.findViewById(R.id.color_picker_recent_colors), (Flow) view.findViewById(R.id.color_picker_recent_flow));
        Color.colorToHSV(color, hsv);
        int background = h.getBackgroundColor(context);
        // the hue bar: red at the bottom, round the colour circle to red at the top
        Bitmap hues = Bitmap.createBitmap(1, 360, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 360; y++) {
            hues.setPixel(0, y, Color.HSVToColor(new float[] {360f - y, 1f, 1f}));
        }
        ((ImageView) holder.hueView).setImageBitmap(hues);
        d_2.setCircleBackground((ImageView) holder.oldColorView, color, background);
        // One flag and one callback object are passed to both the hue listener and the hex
        // callback, so the two input paths share the same state.
        ScrollState dragging = new ScrollState();
        ImportCallback changed = new ImportCallback(2);
        ((View) holder.hueView).setOnTouchListener(new HueTouchListener(dragging, holder, hsv, background, changed));
        ((View) holder.squareView).setOnTouchListener(new SquareTouchListener(holder, hsv, background));
        HexInputCallback typed = new HexInputCallback(dragging, holder, hsv, background, changed);
        MyEditText hex = (MyEditText) holder.hexField;
        // The text is set before the watcher is added, so the starting value does not trigger the
        // hex callback.
        hex.setText(h.toHex(color));
        hex.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                // Every edit, whether typed or set by the palette, goes through the same callback
                // with the field's whole text.
                typed.invoke(text.toString());
            }
        });
        ConstraintLayout recent = (ConstraintLayout) holder.recentColors;
        Flow flow = view.findViewById(R.id.color_picker_recent_flow);
        for (int recentColor : f_2.getPrefs(context).getRecentColors()) {
            ImageView swatch = new ImageView(context);
            // Flow places the views it references by their ids, so each swatch needs a generated
            // id before flow.addView.
            swatch.setId(View.generateViewId());
            // A 32 dp square, for example 88 px on a screen of density 2.75.
            swatch.setLayoutParams(new ConstraintLayout.LayoutParams(CursorUtils.dp(context, 32), CursorUtils.dp(context, 32)));
            d_2.setCircleBackground(swatch, recentColor, background);
            swatch.setOnClickListener(new ActionClickListener2(recentColor, 2, holder));
            // The swatch has to be a child of the ConstraintLayout as well as referenced by the
            // Flow, so it is added to both, in this order.
            recent.addView(swatch);
            flow.addView(swatch);
        }
        ((View) holder.recentColors).setVisibility(recent.getChildCount() > 1 ? View.VISIBLE : View.GONE);
        dialog = CursorUtils.getDialogBuilder(context).setView(view)
            .setPositiveButton(R.string.ok, new ColorDialogClickListener(this, 0))
            .setNegativeButton(R.string.cancel, new ColorDialogClickListener(this, 1))
            .setNeutralButton(R.string.palette, null)
            .setOnCancelListener(new DialogCancelListener(0, this))
            .show();
        // the palette's colour goes into the hex field, which the dialog then shows
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(button -> new ColorPicker(context, chosen -> {
            hex.setText(h.toHex(chosen));
            return Unit.INSTANCE;
        }));
        // Posted so that it runs after the first layout pass, once the views have their sizes.
        view.post(() -> {
            h.updateHue(holder, hsv, background, changed);
            h.updateSquareCursor(holder, hsv);
        });
    }
}
