/*
 * Binds each recording File to a row and sends taps back to RecordedFilesActivity. A tap plays the
 * file through activity.player and refreshes the player view. The export icon stores the file in
 * pendingExportFile, then launches exportLauncher with the file's name. A long press toggles the
 * file in selected, and setRecordings replaces the list while dropping selections for files no
 * longer in it.
 */
package components;

import android.text.format.DateUtils;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import adapters.BaseRecyclerAdapter;
import cz.telvolin.phone.R;
import cz.telvolin.phone.activities.RecordedFilesActivity;

/**
 * The recordings: name, time and size of each file. A tap plays it, a long press selects it for
 * saving, and the export icon exports that one file.
 */
public final class RecordedFilesAdapter extends BaseRecyclerAdapter<RecordedFilesAdapter.RecordingHolder> {
    public final RecordedFilesActivity activity;
    /**
     * Replaced as a whole by setRecordings and never edited in place here.
     */
    public List<File> recordings = new ArrayList<>();
    /**
     * Insertion-ordered, so files come out in the order they were picked; File equality compares
     * paths.
     */
    public final LinkedHashSet<File> selected = new LinkedHashSet<>();

    public RecordedFilesAdapter(RecordedFilesActivity activity) {
        super(activity);
        this.activity = activity;
    }

    public void setRecordings(List<File> recordings) {
        this.recordings = recordings;
        // Keeps selected a subset of the new list, so a file that has gone can no longer stay
        // selected.
        selected.retainAll(recordings);
        updater.refresh();
    }

    @Override
    public RecordingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecordingHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recording, parent, false));
    }

    @Override
    public void onBindViewHolder(RecordingHolder holder, int position) {
        File file = recordings.get(position);
        // True only when currentPath is a File with the same path, since File.equals decides.
        boolean current = file.equals(activity.player.currentPath);
        holder.name.setText(file.getName());
        holder.name.setTextColor(current ? tintColor : textColor);
        holder.details.setText(DateUtils.formatDateTime(context, file.lastModified(),
            DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME) + " • " + Formatter.formatShortFileSize(context, file.length()));
        holder.details.setTextColor(textColor);
        holder.export.setColorFilter(textColor);
        // Keeps the tint's RGB and replaces its alpha with 0x33; for example, 0xFF2196F3 becomes
        // 0x332196F3, while unselected rows get 0, which is fully transparent.
        holder.itemView.setBackgroundColor(selected.contains(file) ? (tintColor & 0x00FFFFFF) | 0x33000000 : 0);
        holder.itemView.setOnClickListener(view -> {
            activity.player.play(file);
            activity.updatePlayer();
        });
        holder.itemView.setOnLongClickListener(view -> {
            // remove returns false when the file was not selected, so this one branch both selects
            // and deselects.
            if (!selected.remove(file)) {
                selected.add(file);
            }
            // Uses the holder's current adapter position rather than the bound one, so only this
            // row is redrawn with its new background.
            notifyItemChanged(holder.getAdapterPosition());
            return true;
        });
        holder.export.setOnClickListener(view -> {
            // Set before the launch so the activity knows which recording the chosen destination
            // is for.
            activity.pendingExportFile = file;
            activity.exportLauncher.launch(file.getName());
        });
    }

    @Override
    public int getItemCount() {
        return recordings.size();
    }

    public static final class RecordingHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView details;
        final ImageView export;

        RecordingHolder(View view) {
            super(view);
            name = view.findViewById(R.id.recording_name);
            details = view.findViewById(R.id.recording_details);
            export = view.findViewById(R.id.recording_export);
        }
    }
}
