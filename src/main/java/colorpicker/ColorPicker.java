/*
 * Builds the colour palette dialog. The constructor first gathers every shade into items, then
 * creates the adapter, which reads that list through the enclosing instance, and then shows a
 * nine-column grid in a dialog. Each swatch is a 32dp circle drawn on the theme background. Each
 * swatch gets a click listener that holds its position and this picker, and selectItem passes the
 * chosen colour to the callback.
 */
package colorpicker;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.ui.listeners.ActionClickListener2;
import app.util.UiUtils;
import com.bumptech.glide.d_2;
import com.bumptech.glide.h;
import cz.telvolin.phone.R;
import helpers.CursorUtils;
import kotlin.jvm.functions.Function1;
import palette.PaletteItem;

/**
 * The palette: the material colours, a row of shades for each (UiUtils.getMaterialPalette). A
 * tapped colour (ActionClickListener2's default kind) goes to the callback and the dialog closes.
 * It shows as it is built.
 */
public final class ColorPicker {
    /**
     * The flat list of every shade, in palette order and then shade order; the adapter's positions
     * index straight into it.
     */
    public final List<PaletteItem> items = new ArrayList<>();
    /**
     * Created only after items is filled, so the first layout already sees every colour.
     */
    public final PaletteAdapter adapter;
    /**
     * Already showing once the constructor returns, because the builder chain ends with show().
     */
    public final AlertDialog dialog;
    /** Taps count while the dialog is up. */
    public boolean enabled = true;

    public ColorPicker(Activity activity, Function1<Integer, ?> callback) {
        // Palette indexes run from 0 to 18 inclusive, so getMaterialPalette is called 19 times and
        // each result adds its shades in order.
        for (int palette = 0; palette <= 18; palette++) {
            for (Object color : UiUtils.getMaterialPalette(activity, palette)) {
                items.add(new PaletteItem((Integer) color));
            }
        }
        adapter = new PaletteAdapter(callback);
        RecyclerView grid = new RecyclerView(activity);
        // Nine columns, so each row of the grid holds nine swatches.
        grid.setLayoutManager(new GridLayoutManager(activity, 9));
        grid.setAdapter(adapter);
        // The negative button has a null listener, so Cancel only closes the dialog.
        dialog = CursorUtils.getDialogBuilder(activity).setTitle(R.string.palette).setView(grid)
            .setNegativeButton(R.string.cancel, null).show();
    }

    /** The palette's swatches; selectItem hands a colour on. */
    public final class PaletteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final Function1<Integer, ?> callback;

        PaletteAdapter(Function1<Integer, ?> callback) {
            this.callback = callback;
        }

        public void selectItem(int color) {
            // The callback's return value is ignored.
            callback.invoke(color);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView swatch = new ImageView(parent.getContext());
            // The 32dp size is converted to pixels for this screen, so each swatch stays square at
            // the same physical size.
            int size = CursorUtils.dp(parent.getContext(), 32);
            swatch.setLayoutParams(new ViewGroup.MarginLayoutParams(size, size));
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
            // swatch.
            return new RecyclerView.ViewHolder(swatch) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Draws the shade at this position as a circle against the current theme background.
            d_2.setCircleBackground((ImageView) holder.itemView, items.get(position).value, h.getBackgroundColor(holder.itemView.getContext()));
            // A new listener is set on every bind because holders are reused, and the stored
            // position must match the shade now shown.
            holder.itemView.setOnClickListener(new ActionClickListener2(position, 3, ColorPicker.this));
        }

        @Override
        public int getItemCount() {
            // The grid has as many cells as there are shades.
            return items.size();
        }
    }
}
