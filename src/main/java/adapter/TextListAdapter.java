/*
 * Lists plain strings, recolouring each row's text whenever the row is drawn.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.bumptech.glide.h;

/** A list of plain texts in the theme's text colour. */
public final class TextListAdapter extends ArrayAdapter<String> {
    public TextListAdapter(Context context, int layout, String[] items) {
        super(context, layout, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast needs the given layout to be a single TextView. The colour is set on every
        // call, so recycled and new rows both take what h.getTextColor returns at that moment.
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setTextColor(h.getTextColor(getContext()));
        return view;
    }
}
