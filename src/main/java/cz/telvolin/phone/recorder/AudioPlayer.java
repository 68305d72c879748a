/*
 * Wraps one MediaPlayer for playing recorded files and tracks which file is loaded and whether it
 * is prepared. play either pauses or resumes the file already loaded, or releases the old player
 * and prepares a new one asynchronously; the prepared listener starts playback. togglePlayPause
 * and seekTo do nothing until then. release resets all three fields and reports the change only
 * when a file had been loaded.
 */
package cz.telvolin.phone.recorder;

import android.media.MediaPlayer;

import java.io.File;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Plays one recording at a time. Playing another file releases the current one; playback starts
 * once the file is prepared. onStateChanged runs on every change, onError when playback fails.
 */
public final class AudioPlayer {
    public final Function0<?> onStateChanged;
    public final Function1<? super Exception, ?> onError;
    /** The loaded recording, or null. */
    public File currentPath;
    /**
     * Set only by the prepared listener and cleared by release; it guards every call that needs a
     * prepared player.
     */
    public boolean prepared;
    public MediaPlayer mediaPlayer;

    public AudioPlayer(Function0<?> onStateChanged, Function1<? super Exception, ?> onError) {
        this.onStateChanged = onStateChanged;
        this.onError = onError;
    }

    public boolean isPlaying() {
        try {
            // A MediaPlayer in an error state can throw from isPlaying; that counts as not
            // playing.
            return prepared && mediaPlayer != null && mediaPlayer.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    /** Loads the file and starts it when prepared; the file already loaded is paused or resumed instead. */
    public void play(File file) {
        // File.equals compares paths, so passing the same file again pauses or resumes it instead
        // of restarting it.
        if (file.equals(currentPath)) {
            togglePlayPause();
            return;
        }
        // The old player is freed before the new one is made, so there is never more than one.
        release();
        currentPath = file;
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setOnPreparedListener(prepared -> {
            this.prepared = true;
            prepared.start();
            onStateChanged.invoke();
        });
        player.setOnCompletionListener(done -> onStateChanged.invoke());
        // Returning true marks the error as handled, so MediaPlayer does not also call the
        // completion listener.
        player.setOnErrorListener((failed, what, extra) -> {
            release();
            onError.invoke(new IllegalStateException("playback error " + what + "/" + extra));
            return true;
        });
        try {
            player.setDataSource(file.getAbsolutePath());
            player.prepareAsync();
        } catch (Exception e) {
            release();
            onError.invoke(e);
            return;
        }
        // Reported before preparation finishes, so the file can show as loading; the prepared
        // listener reports again when playback starts.
        onStateChanged.invoke();
    }

    public void togglePlayPause() {
        if (!prepared) {
            return;
        }
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        } else {
            mediaPlayer.start();
        }
        onStateChanged.invoke();
    }

    public void seekTo(int position) {
        if (prepared) {
            mediaPlayer.seekTo(position);
        }
    }

    /** Stops and frees the player; nothing is loaded afterwards. */
    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        boolean wasLoaded = currentPath != null;
        currentPath = null;
        prepared = false;
        if (wasLoaded) {
            onStateChanged.invoke();
        }
    }
}
