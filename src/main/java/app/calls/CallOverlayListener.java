/*
 * Prepares the call notification's parts without posting them. createChannel registers silent
 * channels, createIntents makes four PendingIntents, and buildViews fills the RemoteViews and, as
 * a side effect, updates content. buildCallView forwards to buildViews and isHandled returns
 * isSuppressed, so each pair always agrees.
 */
package app.calls;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.telecom.Call;
import android.widget.RemoteViews;

import app.calls.model.CallContact;
import app.ui.listeners.DialogHelper;
import com.bumptech.glide.d_2;
import cz.telvolin.phone.R;
import cz.telvolin.phone.activities.CallActivity;
import cz.telvolin.phone.receivers.CallActionReceiver;

/**
 * Builds the call notification (CallService.notificationHelper()): its channels, the intents of
 * its buttons and content, and its view with the caller; CallNotifier and dispatch ActionTask kind
 * 13 post it under CallService.notificationId.
 */
public final class CallOverlayListener {
    public final Context context;
    public final NotificationManager notificationManager;
    /** How the notification was last posted: full screen, ringing, can be answered. */
    public NotificationState state;
    /** The notification's title and text (also what a watch shows). */
    public WearableTexts content;

    public CallOverlayListener(Context context) {
        this.context = context;
        this.notificationManager = context.getSystemService(NotificationManager.class);
        // Until buildViews runs, content is the app name with an empty text.
        this.content = new WearableTexts(context.getString(R.string.app_name), "");
    }

    /**
     * A call the notification leaves alone: one that is over, or a child of a conference (the
     * conference has the notification).
     */
    public static boolean isSuppressed(Call call) {
        int state = CallStateHelper.getState(call);
        // Example: a held call with no parent is not suppressed; a ringing call that belongs to a
        // conference is, because its getParent is non-null.
        return state == Call.STATE_DISCONNECTED || state == Call.STATE_DISCONNECTING || call.getParent() != null;
    }

    public static boolean isHandled(Call call) {
        return isSuppressed(call);
    }

    public void createChannel(int importance, String id, String name) {
        NotificationChannel channel = new NotificationChannel(id, name, importance);
        // A null sound and null attributes keep every channel made here silent, whatever
        // importance is passed.
        channel.setSound(null, null);
        notificationManager.createNotificationChannel(channel);
    }

    /** Open the call screen, answer, decline, and the notification swiped away. */
    public CallIntents createIntents(String callId, String from) {
        // from names a boolean extra set to true; SINGLE_TOP reuses a call screen already on top.
        Intent open = new Intent(context, CallActivity.class).putExtra("UUID_CALL", callId).putExtra(from, true)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // UPDATE_CURRENT puts the newest call id into an existing matching PendingIntent;
        // IMMUTABLE stops its receiver from altering it.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        // Request codes 0 to 3 keep the four PendingIntents apart; accept also differs from open
        // by its action.
        return new CallIntents(PendingIntent.getActivity(context, 0, open, flags),
            PendingIntent.getActivity(context, 1, new Intent(open).setAction("accept"), flags),
            PendingIntent.getBroadcast(context, 2, action(callId, CallActionReceiver.DECLINE), flags),
            PendingIntent.getBroadcast(context, 3, action(callId, CallActionReceiver.DISMISS), flags));
    }

    private Intent action(String callId, String action) {
        return new Intent(context, CallActionReceiver.class).setAction(action).putExtra("UUID_CALL", callId);
    }

    /** The notification's view before the caller is known: the name given, and the call's state. */
    public RemoteViews buildCallView(boolean isIncoming, CallContact contact, String name, CallIntents intents, Call call) {
        return buildViews(isIncoming, contact, name, intents, call);
    }

    /** The notification's view: the caller's picture and name, the number, the state, and the buttons. */
    public RemoteViews buildViews(boolean canBeAccepted, CallContact contact, String name, CallIntents intents, Call call) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.call_notification);
        // Example: a contact name "Ann" beats the given name. A null contact or an empty contact
        // name falls back to name, and if that is empty too, the unknown-caller string is shown.
        String shownName = contact == null || contact.name.isEmpty() ? name : contact.name;
        views.setTextViewText(R.id.notification_caller_name, shownName.isEmpty() ? context.getString(R.string.unknown_caller) : shownName);
        String number = contact == null ? "" : contact.number;
        // Blanked when it equals the shown name, so a number shown as its own name is not printed
        // twice.
        views.setTextViewText(R.id.notification_phone_number, number.equals(shownName) ? "" : number);
        // canBeAccepted picks the incoming text first. Otherwise a holding call shows on hold, and
        // any other state shows the active text.
        views.setTextViewText(R.id.notification_call_status, context.getString(canBeAccepted
            ? R.string.call_type1_mts : CallStateHelper.getState(call) == Call.STATE_HOLDING
            ? R.string.call_on_hold : R.string.mts_active_call));
        int slot = d_2.getSimSlot(call);
        views.setTextViewText(R.id.notification_sim_info, slot == 1 ? "📞¹ " : slot == 2 ? "📞² " : "");
        Bitmap photo = contact == null ? null : DialogHelper.loadContactPhoto(context, contact.photoUri);
        // With no photo, a drawable avatar is used instead (the conference one where isConference
        // holds), and either is cut to a circle.
        views.setImageViewBitmap(R.id.notification_thumbnail, AvatarLoader.toCircle(photo != null ? photo
            : DialogHelper.bitmapFromResource(context, d_2.isConference(call) ? R.drawable.conferenceavatar : R.drawable.fakeavatar)));
        views.setViewVisibility(R.id.notification_page_left, android.view.View.GONE);
        views.setViewVisibility(R.id.notification_page_right, android.view.View.GONE);
        // Accept is visible only when the call can be accepted, but its intent is set either way;
        // decline is always wired.
        views.setViewVisibility(R.id.notification_accept_call, canBeAccepted ? android.view.View.VISIBLE : android.view.View.GONE);
        views.setOnClickPendingIntent(R.id.notification_accept_call, intents.accept);
        views.setOnClickPendingIntent(R.id.notification_decline_call, intents.decline);
        // Uses the same name fallback as the view, so the title and the view always show the same
        // caller.
        content = new WearableTexts(shownName.isEmpty() ? context.getString(R.string.unknown_caller) : shownName,
            context.getString(canBeAccepted ? R.string.call_type1_mts : R.string.mts_active_call));
        return views;
    }
}
