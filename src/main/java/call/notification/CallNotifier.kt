/*
 * Runs once for a call handled by a CallService and, unless the call is disconnected or
 * disconnecting, posts an ongoing call notification or starts the call activity. It first decides
 * whether the call UI goes fullscreen and whether the call counts as ringing, a flag kept in the
 * shared Ref.BooleanRef state that the caller passes in. For an incoming call under Do Not Disturb
 * it may also save the ringer mode and set it to 0. When d_2.getCallCount() is 1 it posts
 * notification 42, starts loading caller info and schedules two tasks on the service handler at 25
 * ms and 300 ms; otherwise it starts the call activity.
 */
package call.notification

import app.ui.listeners.CallUpdateRunnable
import android.app.Notification
import android.app.NotificationManager
import android.os.Build
import android.os.PowerManager
import android.telecom.Call
import app.ui.listeners.DelayedCallTask
import com.bumptech.glide.d_2
import com.bumptech.glide.f_2
import com.bumptech.glide.h
import cz.telvolin.phone.R
import cz.telvolin.phone.services.CallService
import app.calls.CallStateHelper
import app.calls.CallOverlayListener
import app.calls.CallStore
import app.calls.NotificationState
import app.util.UiUtils
import kotlin.jvm.internal.Ref
import app.calls.CallLogHelper
import dispatch.ActionTask

class CallNotifier: () -> Unit {

    /**
     * For STATE_DISCONNECTED or STATE_DISCONNECTING nothing happens at all: no notification, no
     * activity, no ringer change.
     */
    override fun invoke() {
        val astate = CallStateHelper.getState(call)
        if (astate != Call.STATE_DISCONNECTED) {
            if (astate != Call.STATE_DISCONNECTING) {
                // An incoming call that is already active is shown as an ordinary call; for
                // example, isIncoming true with STATE_ACTIVE gives false.
                val _isIncoming = isIncoming && astate != Call.STATE_ACTIVE
                val powerManager = service.getSystemService("power") as PowerManager
                val isInteractive = powerManager.isInteractive()
                // The device counts as locked when isDeviceLocked holds, or when the keyguard is
                // both locked and secure; a locked keyguard with no security still counts as
                // unlocked.
                val _deviceUnlocked = if (f_2.getKeyguardManager(service).isDeviceLocked() || f_2.getKeyguardManager(service).isKeyguardLocked() && f_2.getKeyguardManager(service).isKeyguardSecure()) {
                    false
                } else {
                    true
                }
                val boolValue = f_2.getPrefs(service).prefs.getBoolean("always_show_fullscreen", true)
                // Fullscreen is skipped only when all of these hold: not forced, screen
                // interactive, device unlocked, "always_show_fullscreen" off (it defaults to
                // true), and f_2.hasPermission(service, 17) true.
                val _showFullscreen = if ((!forceShow && isInteractive && _deviceUnlocked && !boolValue) && f_2.hasPermission(service, 17)) {
                    false
                } else {
                    true
                }
                // Stored on the service and read back below when building the notification and its
                // NotificationState.
                service.showFullscreen = _showFullscreen
                val handler = service.handler
                // For a call that is not incoming, state.element keeps whatever value the caller
                // set.
                if (isIncoming) {
                    state.element = true
                }
                // When f_2.isDoNotDisturbOn holds, the call is not treated as ringing. For an incoming call with
                // notification policy access, the ringer is set to mode 0.
                if (f_2.isDoNotDisturbOn(service)) {
                    state.element = false
                    if (isIncoming && f_2.isDoNotDisturbOn(service)) {
                        val nm = service.getApplicationContext().getSystemService(NotificationManager::class.java)
                        if (nm != null && nm.isNotificationPolicyAccessGranted()) {
                            val ctx = service.getApplicationContext()
                            val audioManager = f_2.getAudioManager(ctx)
                            // Saved only while savedRingerMode is null, so a mode saved earlier is
                            // not overwritten by 0; if changing the ringer throws
                            // SecurityException, the saved value is cleared again.
                            if (service.savedRingerMode == null) {
                                try {
                                    service.savedRingerMode = audioManager.getRingerMode()
                                    audioManager.setRingerMode(0)
                                } catch (e2: SecurityException) {
                                    service.savedRingerMode = null
                                }
                            }
                        }
                    }
                }
                val cStore = CallStore.service
                // When d_2.getCallCount() is 1, the call takes the notification path; otherwise the call
                // activity is started directly.
                if (d_2.getCallCount() == 1) {
                    d_2.setNotificationDone(call, 1)
                    val overlay = service.notificationHelper()
                    val _showFullscreen2 = service.showFullscreen
                    val ringing = state.element
                    val context = overlay.context
                    // The notification is built only when the SDK is below 33 or
                    // f_2.hasPermission(context, 17) holds, and
                    // CallOverlayListener.isSuppressed(call) is false; caller info loading and the
                    // delayed tasks below run either way.
                    if ((Build.VERSION.SDK_INT < 33 || f_2.hasPermission(context, 17)) && !CallOverlayListener.isSuppressed(call)) {
                        val callTextId = d_2.getCallId(call) ?: ""
                        // A ringing call uses the high-priority channel with importance 4,
                        // NotificationManager.IMPORTANCE_HIGH; otherwise importance 3,
                        // IMPORTANCE_DEFAULT.
                        val _channelId = if (ringing) {
                            "mts_phone_call_high_priority"
                        } else {
                            "mts_phone_call"
                        }
                        val _channelName = if (ringing) {
                            context.getString(R.string.call_notification_channel_high_priority)
                        } else {
                            context.getString(R.string.call_notification_channel)
                        }
                        val importance = if (ringing) {
                            4
                        } else {
                            3
                        }
                        overlay.createChannel(importance, _channelId, _channelName)
                        val c = callerName
                        // A blank name, including one of only whitespace, falls back to the
                        // unknown_caller string.
                        val _name1 = if (c.isBlank()) context.getString(R.string.unknown_caller) else c
                        val _pendingIntents = overlay.createIntents(callTextId, "from_startNotificationAsync")
                        val _openApp = _pendingIntents.openApp
                        val _callView = overlay.buildCallView(_isIncoming, null, _name1, _pendingIntents, call)
                        val builder = Notification.Builder(context, _channelId)
                        // Ongoing and not auto-cancelled, so the user cannot swipe it away;
                        // setOnlyAlertOnce keeps later updates under the same id from alerting
                        // again.
                        builder.setSmallIcon(R.drawable.ic_phone_vector).setContentTitle(overlay.content.title).setContentText(overlay.content.text).setContentIntent(_openApp).setCategory("call").setOngoing(true).setAutoCancel(false).setOnlyAlertOnce(true)

                        builder.setCustomBigContentView(_callView).setCustomContentView(_callView).setChannelId(_channelId).setStyle(Notification.DecoratedCustomViewStyle()).setGroup("mts_phone_group")
                        builder.setSound(null)
                        if (ringing) {
                            // Only a ringing call gets a full-screen intent, which reuses the
                            // intent that opens the app.
                            builder.setFullScreenIntent(_openApp, true)
                        }
                        // The dismiss intent is attached in every case except SDK above 33 with a
                        // ringing call shown fullscreen.
                        if (!(Build.VERSION.SDK_INT > 33 && ringing && _showFullscreen2)) {
                            builder.setDeleteIntent(_pendingIntents.dismiss)
                        }
                        val _notification = builder.build()
                        // Stored on the overlay before notify, so the saved state matches the
                        // notification being posted.
                        overlay.state = NotificationState(_showFullscreen2, ringing, _isIncoming)
                        if (_isIncoming || !CallOverlayListener.isSuppressed(call)) {
                            // The fixed id 42 means each post replaces the previous call
                            // notification instead of adding another.
                            overlay.notificationManager.notify(42, _notification)
                            // Skipped when d_2.getCallId returned null, since the ?: fallback
                            // leaves an empty string.
                            if (callTextId.length > 0) {
                                h.notificationCallId = callTextId
                                h.notificationIsConference = d_2.isConference(call)
                            }
                        }
                    }
                    val _context = service
                    CallLogHelper.loadCallerInfo(_context.getApplicationContext(), call, "", ActionTask(call, service, 13))


                    // A fresh flag each run, handed only to the 25 ms task.
                    val taskFlag = Ref.BooleanRef()
                    handler.postDelayed(DelayedCallTask(call, service, taskFlag, 5), 25L)
                    val _context2 = service
                    handler.postDelayed(CallUpdateRunnable(_context2, call, _isIncoming, 1), 300L)
                } else {
                    // With a call count other than 1 no notification is built here; the call
                    // activity is started instead.
                    d_2.setNotificationDone(call, 4)
                    val context2 = service
                    UiUtils.startCallActivity(context2.getApplicationContext(), "from_incall_service_new_inout_call", call)
                }
            }
        }
    }

    constructor(call: Call, isIncoming: Boolean, service: CallService, forceShow: Boolean, state: Ref.BooleanRef, callerName: String) {
        this.call = call
        this.isIncoming = isIncoming
        this.service = service
        this.forceShow = forceShow
        this.state = state
        this.callerName = callerName
    }

    val call: Call
    val callerName: String
    val forceShow: Boolean
    val isIncoming: Boolean
    val service: CallService
    val state: Ref.BooleanRef
}
