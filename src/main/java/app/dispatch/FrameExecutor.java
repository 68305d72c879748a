/*
 * Runs a submitted runnable from a draw callback of the activity's decor view. `execute` stores
 * the runnable and asks for a frame. `onDraw` runs the stored runnable and clears it. When the
 * activity's fully-drawn reporter says it has reported, or when nothing is pending after the
 * deadline, the executor posts itself. Its `run` then removes it as a draw listener.
 */
package app.dispatch;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.concurrent.Executor;

import component.TaskQueue;

import checks.Checks;

/**
 * Executor that runs the submitted runnable from the next draw of the activity's decor view.
 * It stops listening for draws once the activity reports it is fully drawn or the deadline has passed.
 */
public final class FrameExecutor implements ViewTreeObserver.OnDrawListener, Runnable, Executor {

    public Runnable pending;
    public boolean posted;
    public final TaskQueue activity;
    /**
     * Fixed once at construction, 10000 ms ahead on the uptime clock. An executor created at
     * uptime 5000 gives up after 15000.
     */
    public final long deadline = SystemClock.uptimeMillis() + 10000;

    public FrameExecutor(TaskQueue worker) {
        this.activity = worker;
    }

    @Override
    public final void execute(Runnable runnable) {
        Checks.checkNotNullParameter(runnable, "runnable");
        // Only one runnable is held, so a second `execute` before the next draw replaces the
        // first.
        this.pending = runnable;

        View decorView = this.activity.getWindow().getDecorView();
        Checks.checkNotNullExpressionValue(decorView, "getDecorView(...)");
        if (posted) {
            Looper mainLooper = Looper.getMainLooper();
            boolean isMainThread = Checks.areEqual(Looper.myLooper(), mainLooper);
            // `invalidate` may only be called on the UI thread, so other threads use
            // `postInvalidate`.
            if (isMainThread) {
                decorView.invalidate();
            } else {
                decorView.postInvalidate();
            }
        } else {
            decorView.postOnAnimation(new DispatchRunnable(0, this));
        }
    }

    @Override
    public final void onDraw() {
        Runnable pendingTask = this.pending;
        if (pendingTask != null) {
            pendingTask.run();
            // Cleared after running, so the same runnable never runs twice.
            this.pending = null;

            DrawnReporter state = (DrawnReporter) this.activity.fullyDrawnReporter.getValue();
            boolean needsDraw = false;
            // `reported` is read under the reporter's lock.
            synchronized (state.lock) {
                needsDraw = state.reported;
            }

            if (needsDraw) {
                this.posted = false;
                View decorView = this.activity.getWindow().getDecorView();
                // The removal is posted, not done here, because `ViewTreeObserver` rejects
                // removing a draw listener while it is dispatching `onDraw`.
                decorView.post(this);
            }
            return;
        }

        if (SystemClock.uptimeMillis() > this.deadline) {
            this.posted = false;
            View decorView2 = this.activity.getWindow().getDecorView();
            decorView2.post(this);
        }
    }

    @Override
    public final void run() {
        ViewTreeObserver viewTreeObserver = this.activity.getWindow().getDecorView().getViewTreeObserver();
        viewTreeObserver.removeOnDrawListener(this);
    }
}
