package app.calls;

import android.os.Handler;
import android.os.Looper;

import app.dispatch.DeferredAction;
import call.notification.CallNotifier;
import tasks.LambdaTask;

public abstract class RetryScheduler {
    /**
     * Deferred retries always run on the main thread; only the first check runs on the caller's
     * thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    // Notifies once the condition holds or the attempt count reaches 45; otherwise posts a DeferredAction after 20 ms.
    public static void retryUntil(int attempt, LambdaTask condition, CallNotifier notify) {
        // condition must return a non-null Boolean, because a null result fails when unboxed.
        if ((Boolean) condition.invoke()) {
            notify.call();
            return;
        }
        // Both exits call notify the same way, so notify cannot tell a met condition from a
        // timeout.
        if (attempt >= 45) {
            notify.call();
            return;
        }
        mainHandler.postDelayed(new DeferredAction(attempt, condition, notify), 20L);
    }
}
