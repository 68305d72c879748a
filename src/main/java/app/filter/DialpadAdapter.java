/*
 * Lists the speed-dial entries held in the activity's keys list and manages a selection of them by
 * digit. Every selection change rebinds all rows and calls the activity's updateSelection so the
 * activity can react. Rows are read from activity.keys when binding and counting, so the activity
 * must notify the adapter after replacing or changing that list.
 */
package app.filter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashSet;
import java.util.Set;

import cz.telvolin.phone.R;
import cz.telvolin.phone.activities.ManageSpeedDialActivity;

/**
 * The speed-dial keys, one row each (ItemTextBinder). A tap chooses the key's contact; a long
 * press selects keys, and while some are selected a tap selects or unselects one.
 */
public final class DialpadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ManageSpeedDialActivity activity;
    /** The selected keys' digits. */
    public final Set<Integer> selected = new LinkedHashSet<>();
    /**
     * The text colour is read once, when the adapter is made.
     */
    public final int textColor;

    public DialpadAdapter(ManageSpeedDialActivity activity) {
        this.activity = activity;
        this.textColor = com.bumptech.glide.f_2.getPrefs(activity).getTextColor();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_speed_dial, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        app.dialpad.DialpadKey key = activity.keys.get(position);
        new ItemTextBinder(this, key).invoke(holder.itemView, position);
        holder.itemView.setOnClickListener(view -> {
            // Decided at tap time: with no selection a tap chooses a contact for the key,
            // otherwise it toggles the key.
            if (selected.isEmpty()) {
                activity.chooseContact(key);
            } else {
                toggle(key.digit);
            }
        });
        holder.itemView.setOnLongClickListener(view -> {
            // A long press always toggles, so it both starts and extends a selection.
            toggle(key.digit);
            return true;
        });
    }

    private void toggle(int digit) {
        // remove returns false when the digit is absent, so this flips membership in one lookup.
        if (!selected.remove(digit)) {
            selected.add(digit);
        }
        // All rows are rebound after any change, then the activity is told.
        notifyDataSetChanged();
        activity.updateSelection();
    }

    @Override
    public int getItemCount() {
        return activity.keys.size();
    }
}
