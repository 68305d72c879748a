/*
 * Callback interface told when a call's filter result arrives and when contact info changes.
 */
package app.calls;

import android.telecom.Call;

import app.calls.model.AudioRoute;

public interface CallListener {

    void onCallFilterResult(Call call, CallFilterResult result);

    void onContactChanged(AudioRoute contactInfo);
}
