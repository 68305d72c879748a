/*
 * Posted once per loaded chunk: run hands the chunk to RecentsFragment.showItems, and the callback
 * follows only on the chunk marked finished.
 */
package app.recents;

import java.util.List;

import app.calls.model.ListItem;
import cz.telvolin.phone.fragments.RecentsFragment;
import kotlin.jvm.functions.Function0;

/** Shows a loaded part of the recents on the main thread; after the last part, runs the callback. */
public final class RecentsChunkPost implements Runnable {
    public final RecentsFragment fragment;
    public final List<ListItem> items;
    public final boolean finished;
    public final long maxLoadedTs;
    public final Function0<?> callback;

    public RecentsChunkPost(RecentsFragment fragment, List<ListItem> items, boolean finished, long maxLoadedTs,
                            Function0<?> callback) {
        this.fragment = fragment;
        this.items = items;
        this.finished = finished;
        this.maxLoadedTs = maxLoadedTs;
        this.callback = callback;
    }

    @Override
    public void run() {
        fragment.showItems(items);
        // Chunks not marked finished display without invoking the callback; a null callback skips
        // the call even on the last chunk.
        if (finished && callback != null) {
            callback.invoke();
        }
    }
}
