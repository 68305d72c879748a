package app.dispatch;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.calls.CallOverlay;
/* the classes of kinds 0, 1, 2 and 4, which are AndroidX internals or that nothing in the app posts
import app.calls.RecordInserter;

import checks.Checks;

import frames.UpdatePoster;

import listeners.InsertListener;

import records.Record;
import records.ResultHolder;

import results.CallbackEntry;
import results.ResultCallback;
*/

import java.io.Serializable;

/** Runnable that performs one of several deferred actions with an int code and up to two target objects. */
public final class DeferredAction implements Runnable {

    public final int kind;
    public final int code;
    public final Object first;
    public final Object second;

    /** Creates an action of kind 2. */
    /* kinds 0, 1, 2 and 4 are AndroidX internals (the activity result registry, LiveData) or actions that nothing in the app posts: kept as they came, out of the build
    public DeferredAction(int code, Record first, InsertListener second) {
        this.kind = 2;
        this.code = code;
        this.first = first;
        this.second = second;
    }
    */

    /** Creates an action of kind 5. */
    public DeferredAction(int code, Context first, String second) {
        this.kind = 5;
        this.first = first;
        this.second = second;
        this.code = code;
    }

    /**
     * Argument order differs from the other constructors, and kind is given explicitly here.
     */
    public DeferredAction(Object first, int code, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.code = code;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            /* library kinds, out of the build
            case 0:
                ResultRegistry registry = (ResultRegistry) this.first;
                Serializable result = (Serializable) ((ResultHolder) this.second).result;
                // A request code with no registered key is dropped silently.
                String key = (String) registry.keysByRequestCode.get(this.code);
                if (key != null) {
                    CallbackEntry entry = (CallbackEntry) registry.callbacksByKey.get(key);
                    // With no callback registered, the result is parked in pendingResults for
                    // later delivery, and any parsed copy is discarded.
                    if ((entry != null ? entry.callback : null) == null) {
                        registry.parsedResults.remove(key);
                        registry.pendingResults.put(key, result);
                    } else {
                        ResultCallback callback = entry.callback;
                        // Delivered only if the key was still marked as launched. Removing it
                        // prevents a second delivery of the same result.
                        if (registry.launchedKeys.remove(key)) {
                            callback.onResult(result);
                        }
                    }
                }
                break;
            case 1:
                ResultRegistry requestRegistry = (ResultRegistry) this.first;
                // The failure is reported as result code 0, with the SendIntentException carried
                // in the intent extras.
                requestRegistry.dispatchResult(this.code, 0, new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                        .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", (IntentSender.SendIntentException) this.second));
                break;
            case 2:
                Record record = (Record) this.first;
                // The code is passed one higher. For example, code 0 is inserted with 1.
                RecordInserter.insert(this.code + 1, record, (InsertListener) this.second);
                break;
            */
            case 3:
                LinearLayoutManager lmm = (LinearLayoutManager) this.first;
                CallOverlay holder = (CallOverlay) this.second;
                int position = this.code;
                lmm.scrollToPosition(position);
                View recyclerView = holder.recyclerView;
                // recyclerView must be initialised; the follow-up snap (ActionTask kind 17) is posted so it
                // runs after the position call above.
                if (recyclerView != null) {
                    recyclerView.post(new ActionTask(holder, lmm, 17));
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                    throw null;
                }
                break;
            /* library kinds, out of the build
            case 4:
                UpdatePoster poster = (UpdatePoster) this.first;
                Object obj = this.second;
                poster.receiver.deliver(this.code, obj);
                break;
            */
            default:
                // Kind 5 from its constructor, and any other unmatched kind, lands here with a
                // Context and a String.
                com.bumptech.glide.AppUtils.Companion.showToastOnMain(this.code, (Context) this.first, (String) this.second);
                break;
        }
    }
}
