/*
 * Listens for layout changes on a view and keeps the recordings list's bottom padding equal to
 * that view's visible height.
 */
package common;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cz.telvolin.phone.activities.RecordedFilesActivity;

/** Kind 0: the list keeps its last rows above the player bar, whatever the bar's height. */
public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final int kind;
    public final RecordedFilesActivity activity;

    public LayoutChangeListener(int kind, RecordedFilesActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                               int oldRight, int oldBottom) {
        // Only a change in height counts, so moving or widening the bar does not touch the
        // padding.
        if (bottom - top != oldBottom - oldTop) {
            RecyclerView list = activity.getBinding().recordingsList;
            // A hidden or gone bar means zero padding; for example, a visible bar 120px tall gives
            // 120px of bottom padding.
            int height = view.getVisibility() == View.VISIBLE ? bottom - top : 0;
            list.setPadding(list.getPaddingLeft(), list.getPaddingTop(), list.getPaddingRight(), height);
        }
    }
}
