package cz.telvolin.phone.services;

import android.telecom.Call;
import android.telecom.InCallService;

import app.calls.CallStore;

/**
 * The in-call service the system binds while this app is the default dialer. It keeps CallStore's
 * list of live calls.
 */
public final class CallService extends InCallService {
    @Override
    public void onCreate() {
        super.onCreate();
        CallStore.service = this;
    }

    @Override
    public void onCallAdded(Call call) {
        super.onCallAdded(call);
        CallStore.items.add(call);
    }

    @Override
    public void onCallRemoved(Call call) {
        super.onCallRemoved(call);
        CallStore.items.remove(call);
        CallStore.entries.remove(call);
    }

    @Override
    public void onDestroy() {
        if (CallStore.service == this) {
            CallStore.service = null;
        }
        super.onDestroy();
    }
}
