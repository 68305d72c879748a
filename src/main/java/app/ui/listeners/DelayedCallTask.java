/*
 * Opens the call screen for a call at most once per shared flag, and only while the service wants
 * full-screen calls and the call is not disconnected.
 */
package app.ui.listeners;

import android.telecom.Call;

import app.util.UiUtils;
import app.calls.CallStateHelper;
import cz.telvolin.phone.services.CallService;
import kotlin.jvm.internal.Ref;

/**
 * Kind 5, just after a call's notification is posted: where the call is to show full screen
 * (CallService.showFullscreen), its call screen opens, once (the flag marks it opened).
 */
public final class DelayedCallTask implements Runnable {
    public final Call call;
    public final CallService service;
    public final Ref.BooleanRef opened;
    public final int kind;

    public DelayedCallTask(Call call, CallService service, Ref.BooleanRef opened, int kind) {
        this.call = call;
        this.service = service;
        this.opened = opened;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (service.showFullscreen && !opened.element
            && CallStateHelper.getState(call) != Call.STATE_DISCONNECTED) {
            // The flag takes startCallActivity's result, so a failed start leaves it false and a
            // later run may try again; sharing the BooleanRef lets several tasks see one opening.
            opened.element = UiUtils.startCallActivity(service.getApplicationContext(), "from_incall_service", call);
        }
    }
}
