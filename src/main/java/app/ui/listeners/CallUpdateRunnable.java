/*
 * Refreshes a call's notification when run, by handing the call and service to ActionTask.
 */
package app.ui.listeners;

import android.telecom.Call;

import app.dispatch.ActionTask;
import cz.telvolin.phone.services.CallService;

/**
 * Kind 1, a moment after a call's notification is posted: the notification is brought up to the
 * call's state then (app ActionTask kind 18), as the call may have changed meanwhile.
 */
public final class CallUpdateRunnable implements Runnable {
    public final CallService service;
    public final Call call;
    public final boolean isIncoming;
    public final int kind;

    public CallUpdateRunnable(CallService service, Call call, boolean isIncoming, int kind) {
        this.service = service;
        this.call = call;
        this.isIncoming = isIncoming;
        this.kind = kind;
    }

    @Override
    public void run() {
        // ActionTask runs synchronously on this runnable's thread, so the refresh uses the call's
        // state at run time, not at posting.
        new ActionTask(call, service, 18).run();
    }
}
