/*
 * Shows recorded files in a list and plays one at a time in a player bar with play/pause, a seek
 * bar, and position and duration texts. onCreate restores any pending export targets and wires up
 * the list, the player controls and the toolbar menu. It then calls loadRecordings, which runs a
 * loader coroutine on the lifecycle scope, guarded by the loading flag. updatePlayer reads the
 * AudioPlayer's state, refreshes the bar and posts positionUpdater again 250 ms later while
 * playback runs. onStop and onDestroy cancel that post and release the player, and each onResume
 * reapplies colours to the views and the adapter.
 */
package cz.telvolin.phone.activities;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;

import android.content.res.ColorStateList;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import listeners.ClickListener;
import listeners.PositionUpdater;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import result.IndexedCallback;

import app.activities.BaseActivity;
import common.BindingInitializer;
import common.FlagCallback;
import common.LayoutChangeListener;
import common.MenuCallback;
import common.PlayerCallback;
import common.RecordedFilesLoader;
import common.ResultCallback;
import common.SeekBarListener;

import com.bumptech.glide.d_2;
import com.bumptech.glide.e_2;
import com.bumptech.glide.h;
import com.google.android.material.appbar.MaterialToolbar;

import cz.telvolin.phone.recorder.AudioPlayer;

import app.documents.CreateDocumentContract;

import components.RecordedFilesAdapter;

import databinding.RecordedFilesBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.WeakHashMap;

import adapters.BaseRecyclerAdapter;

import settings.AppSettings;

import helpers.MenuUtils;

import ui.EdgeToEdge;

import views.CallLogHelper;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class RecordedFilesActivity extends BaseActivity {

    public static final int DEFAULT_VALUE;

    /**
     * Built on first use by a MenuCallback in the default synchronized lazy mode, unlike binding,
     * which uses mode NONE.
     */
    public final Lazy adapter;

    /**
     * Created with two PlayerCallback instances bound to this activity; updatePlayer and
     * updatePosition read its currentPath, prepared flag and mediaPlayer fields directly.
     */
    public final AudioPlayer player;

    public final ActivityResultLauncher saveLauncher;

    /**
     * Posted to playerHolder with a 250 ms delay by updatePlayer while playing, and removed in
     * updatePlayer, onStop and onDestroy.
     */
    public final PositionUpdater positionUpdater;
    /**
     * A Lazy in thread-safety mode NONE, so it is not synchronized and must only be read from the
     * main thread; getBinding unwraps it.
     */
    public final Object binding;
    public final HashMap cache = new HashMap<>();
    public final ActivityResultLauncher exportLauncher;
    /**
     * Files waiting for export. onSaveInstanceState stores them under pending_export_paths and
     * onCreate rebuilds them as File objects, so they survive recreation. The value is never null,
     * because missing state restores an empty list.
     */
    public Object pendingExportPaths = CollectionsKt.emptyList();
    /**
     * Single export target, stored under pending_export_path; when it is null the key is omitted
     * and onCreate restores null.
     */
    public File pendingExportFile;
    /**
     * Recomputed from the background colour at each onResume and returned by getDarkMode; it stays
     * null before the first resume.
     */
    public Boolean darkMode;
    /**
     * Set by loadRecordings before the loader starts; the loader clears it when it is done, so
     * further calls are ignored until then.
     */
    public boolean loading;
    /**
     * While true, updatePosition returns at once and leaves the seek bar and position text as they
     * are.
     */
    public boolean updatesPaused;

    static {
        DEFAULT_VALUE = 0;
    }

    public RecordedFilesActivity() {
        // The binding and the adapter are both lazy, so views are inflated only when onCreate
        // first calls getBinding for setContentView.
        final BindingInitializer bindingInitializer = new BindingInitializer(this, 7);
        this.binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, bindingInitializer);
        this.player = new AudioPlayer(new PlayerCallback(this, 0), new PlayerCallback(this, 1));
        this.positionUpdater = new PositionUpdater(4, this);
        final CreateDocumentContract exportContract = new CreateDocumentContract("application/octet-stream");
        // Both result launchers are registered while the activity is constructed, ahead of
        // onCreate. The export one creates a document of type application/octet-stream, and the
        // save one asks for a directory tree.
        this.exportLauncher = registerLauncher(new ResultCallback(this, 1), exportContract);
        final MenuCallback adapterInitializer = new MenuCallback(this, 4);
        this.adapter = LazyKt.lazy(adapterInitializer);
        final ActivityResultContracts.OpenDocumentTree saveContract = new ActivityResultContracts.OpenDocumentTree();
        this.saveLauncher = registerLauncher(new ResultCallback(this, 2), saveContract);
    }

    /**
     * Converts milliseconds to minutes and zero-padded seconds, dropping the remainder: 125999 ms
     * gives 125 s, printed as 2:05. Minutes are not wrapped into hours, so 3725000 ms prints
     * 62:05.
     */
    public static String formatTime(int i) {
        Object fmtArgs[] = new Object[2];
        i /= 1000;
        fmtArgs[0] = Integer.valueOf(i / 60);
        fmtArgs[1] = Integer.valueOf(i % 60);
        return String.format("%d:%02d", Arrays.copyOf(fmtArgs, 2));
    }

    public final RecordedFilesBinding getBinding() {
        return (RecordedFilesBinding) ((Lazy) binding).getValue();
    }

    public final RecordedFilesAdapter getAdapter() {
        return (RecordedFilesAdapter) adapter.getValue();
    }

    public final void loadRecordings() {
        // A second call while a load is running does nothing.
        if (loading) return;
        loading = true;
        final RecordedFilesBinding b = getBinding();
        // Both placeholders are hidden and the loading indicator is shown before the loader
        // starts. The coroutine runs in the lifecycle scope, so it is cancelled when the activity
        // is destroyed.
        CallLogHelper.setVisibleIf(b.placeholderText, false);
        CallLogHelper.setVisibleIf(b.secondaryPlaceholder, false);
        CallLogHelper.setVisibleIf(getBinding().loadingIndicator, true);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RecordedFilesLoader(this, null, 1));
    }

    public final void updatePlayer() {
        final View playerView = getBinding().playerHolder;
        // Any queued position refresh is removed first, so repeated calls to this method never
        // stack several 250 ms callbacks.
        playerView.removeCallbacks(positionUpdater);
        final AudioPlayer p = player;
        // The bar shows only while the player has a current path; without one it is hidden and
        // nothing else is touched.
        final boolean active = p.currentPath != null;
        CallLogHelper.setVisibleIf(playerView, active);
        if (!active) return;
        // Duration falls back to 0 when the player is not prepared, has no MediaPlayer, reports a
        // negative value, or throws IllegalStateException from a wrong state.
        int duration = 0;
        final boolean prepared = p.prepared;
        if (prepared) {
            try {
                final MediaPlayer mp = p.mediaPlayer;
                duration = mp != null ? mp.getDuration() : 0;
                if (duration < 0) duration = 0;
            } catch (IllegalStateException e) {
                duration = 0;
            }
        }
        final ImageView playButton = getBinding().playPauseButton;
        // Play/pause works only once the player is prepared, and its icon follows isPlaying.
        playButton.setEnabled(prepared);
        playButton
            .setImageResource(p.isPlaying() ? cz.telvolin.phone.R.drawable.ic_player_pause : cz.telvolin.phone.R.drawable.ic_player_play);
        final SeekBar seekBar = getBinding().seekBar;
        // Seeking needs a prepared player and a positive duration; the max is the duration in
        // milliseconds, the same unit updatePosition writes as progress.
        seekBar.setEnabled((prepared && duration > 0));
        seekBar.setMax(duration);
        getBinding().durationText.setText(formatTime(duration));
        // Position is refreshed now, and a follow-up is scheduled only while playing, so a paused
        // player stops polling.
        updatePosition();
        if (p.isPlaying()) playerView.postDelayed(positionUpdater, 250L);
    }

    public final void updatePosition() {
        // The position is read only when the player is prepared. A missing MediaPlayer, a negative
        // value or an IllegalStateException leaves it at 0, which shows as 0:00.
        if (updatesPaused) return;
        final AudioPlayer p = player;
        int pos = 0;
        try {
            if (p.prepared) {
                final MediaPlayer mp = p.mediaPlayer;
                final int current = mp != null ? mp.getCurrentPosition() : 0;
                if (current >= 0) pos = current;
            }
        } catch (IllegalStateException e) { }
        getBinding().seekBar.setProgress(pos);
        getBinding().positionText.setText(formatTime(pos));
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().root);
        ArrayList<String> savedPaths;
        Object restoredPaths;
        // Restores the paths written by onSaveInstanceState, turning each string back into a File
        // in the same order. Without saved state or the key, the list becomes empty.
        if (savedInstanceState != null
                && (savedPaths = savedInstanceState.getStringArrayList("pending_export_paths")) != null) {
            final ArrayList files = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(savedPaths, 10));
            restoredPaths = files;
            final int size = savedPaths.size();
            int index = 0;
            while (index < size) {
                final String path = savedPaths.get(index);
                index++;
                files.add(new File(path));
            }
        } else {
            restoredPaths = null;
        }
        this.pendingExportPaths = restoredPaths == null ? CollectionsKt.emptyList() : restoredPaths;
        String exportPath;
        File pendingExportFile;
        if (savedInstanceState != null && (exportPath = savedInstanceState.getString("pending_export_path")) != null) {
            pendingExportFile = new File(exportPath);
        } else {
            pendingExportFile = null;
        }
        this.pendingExportFile = pendingExportFile;
        final RecordedFilesBinding listViews = getBinding();
        final RecyclerView recyclerView = listViews.recordingsList;
        EdgeToEdge.enableEdgeToEdge(this, null, CollectionsKt.listOf(new ViewGroup[] { recyclerView, listViews.playerHolder }), null, 29);
        applyAppBar(recyclerView, listViews.appBar);
        recyclerView.setAdapter(getAdapter());
        final RecordedFilesBinding playerViews = getBinding();
        playerViews.playPauseButton.setOnClickListener(new ClickListener(4, this));
        playerViews.seekBar.setOnSeekBarChangeListener(new SeekBarListener(playerViews, this));
        playerViews.playerHolder.addOnLayoutChangeListener(new LayoutChangeListener(0, this));
        final MaterialToolbar toolbar = getBinding().toolbar;
        toolbar.inflateMenu(cz.telvolin.phone.R.menu.menu_recorded_files);
        // The custom menu style and toolbar setup apply only when AppSettings reports enabled and
        // the theme is not the system one; the item click listener below is set either way.
        final boolean customMenu = (AppSettings.get(this).isEnabled() && !h.isSystemTheme(this));
        if (customMenu) {
            final WeakHashMap registry = MenuUtils.registry;
            final Menu menu = toolbar.getMenu();
            MenuUtils.applyStyle(AppSettings.get(this).getMenuStyle(), menu);
            MenuUtils.setupToolbar(toolbar, new MenuCallback(this, 0), new MenuCallback(this, 3),
                    new FlagCallback(1, customMenu), new IndexedCallback(5), this);
        }
        toolbar.setOnMenuItemClickListener(new ResultCallback(this, 0));
        // Loading starts on every creation, recreation included.
        loadRecordings();
    }

    @Override
    public final void onDestroy() {
        // Queued position refreshes are removed before the player is released, so none of them
        // runs afterwards.
        getBinding().playerHolder.removeCallbacks(positionUpdater);
        player.release();
        super.onDestroy();
    }

    @Override
    public final Boolean getDarkMode() {
        return darkMode;
    }

    @Override
    public final void onResume() {
        // darkMode is set before super.onResume, so any call to getDarkMode while the base class
        // resumes already returns the value for the current background.
        darkMode = !e_2.isLightColor(h.getBackgroundColor(this));
        super.onResume();
        EdgeToEdge.observe(this, getBinding().appBar, 0, new MenuCallback(this, 1), 12);
        final CoordinatorLayout recordedFilesCoordinator = getBinding().recordedFilesCoordinator;
        d_2.applyThemeColors(this, recordedFilesCoordinator);
        EdgeToEdge.applyMenu(this, getBinding().toolbar.getMenu(), 0, 6);
        final RecordedFilesBinding playerViews = getBinding();
        final int accent = h.getAccentColor(this);
        playerViews.playerHolder.setBackgroundColor(h.getBackgroundColor(this));
        playerViews.playPauseButton.setColorFilter(h.getTextColor(this));
        // The seek bar's progress and thumb share one accent tint.
        final ColorStateList tint = ColorStateList.valueOf(accent);
        final SeekBar seekBar = playerViews.seekBar;
        seekBar.setProgressTintList(tint);
        seekBar.setThumbTintList(tint);
        final RecordedFilesBinding placeholderViews = getBinding();
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the size from AppSettings is applied in pixels.
        placeholderViews.placeholderText.setTextSize(0, AppSettings.getTextSizeSp(this));
        placeholderViews.placeholderText.setTextColor(e_2.adjustAlpha(h.getTextColor(this), 0.6f));
        final BaseRecyclerAdapter textAdapter = getAdapter();
        // The adapter receives the current text and accent colours, and refreshAll afterwards
        // redraws the list with them.
        textAdapter.textColor = h.getTextColor(this);
        textAdapter.updater.refresh();
        final BaseRecyclerAdapter tintedAdapter = getAdapter();
        e_2.contrastTextColor(tintedAdapter.tintColor = h.getAccentColor(tintedAdapter.context));
        getAdapter();
        h.getBackgroundColor(this);
        getAdapter().refreshAll();
    }

    @Override
    public final void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Paths are written only when the list is non-empty; onCreate treats a missing key as an
        // empty list, so both cases restore the same way.
        if (!((Collection) pendingExportPaths).isEmpty()) {
            final Object paths = pendingExportPaths;
            final ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault((Iterable) paths, 10));
            final Iterator iterator = ((Iterable) paths).iterator();
            while (iterator.hasNext()) {
                list.add(((File) iterator.next()).getAbsolutePath());
            }
            outState.putStringArrayList("pending_export_paths", new ArrayList<>(list));
        }
        final File exportFile = this.pendingExportFile;
        if (exportFile != null) {
            outState.putString("pending_export_path", exportFile.getAbsolutePath());
        }
    }

    @Override
    public final void onStop() {
        // The player is released on every stop, so leaving the screen ends playback while the
        // pending exports are kept.
        getBinding().playerHolder.removeCallbacks(positionUpdater);
        player.release();
        super.onStop();
    }
}
