/*
 * Inflates the recordings screen's layout and looks up each of its views once by id, so the
 * activity reaches them as final fields instead of calling findViewById again and again. The
 * private constructor runs only from inflate. inflate builds the tree with no parent and leaves
 * attaching it to the caller.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import app.layout.RootViewProvider;
import cz.telvolin.phone.R;

/** The recordings screen (activity_recorded_files): the list, its placeholders and the player bar. */
public final class RecordedFilesBinding implements RootViewProvider {
    /**
     * The inflated layout's top view; recordedFilesCoordinator below is the same object under a
     * second name.
     */
    public final CoordinatorLayout root;
    public final CoordinatorLayout recordedFilesCoordinator;
    public final AppBarLayout appBar;
    public final MaterialToolbar toolbar;
    public final RecyclerView recordingsList;
    public final LinearLayout playerHolder;
    public final ImageView playPauseButton;
    public final SeekBar seekBar;
    public final TextView positionText;
    public final TextView durationText;
    public final TextView placeholderText;
    public final TextView secondaryPlaceholder;
    public final ProgressBar loadingIndicator;

    /**
     * Each lookup searches the whole inflated tree, so nested views such as the player bar's
     * controls are found from the root; an id the layout lacks leaves its field null rather than
     * failing here.
     */
    private RecordedFilesBinding(CoordinatorLayout root) {
        this.root = root;
        this.recordedFilesCoordinator = root;
        this.appBar = root.findViewById(R.id.app_bar);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.recordingsList = root.findViewById(R.id.recordings_list);
        this.playerHolder = root.findViewById(R.id.player_holder);
        this.playPauseButton = root.findViewById(R.id.play_pause_button);
        this.seekBar = root.findViewById(R.id.seek_bar);
        this.positionText = root.findViewById(R.id.position_text);
        this.durationText = root.findViewById(R.id.duration_text);
        this.placeholderText = root.findViewById(R.id.placeholder_text);
        this.secondaryPlaceholder = root.findViewById(R.id.secondary_placeholder);
        this.loadingIndicator = root.findViewById(R.id.loading_indicator);
    }

    public static RecordedFilesBinding inflate(LayoutInflater inflater) {
        // With null as parent and attachToRoot false, inflate returns the layout's own root. That
        // root must be a CoordinatorLayout, or this cast throws ClassCastException.
        return new RecordedFilesBinding((CoordinatorLayout) inflater.inflate(R.layout.activity_recorded_files, null, false));
    }
}
