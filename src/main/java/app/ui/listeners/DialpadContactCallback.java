/*
 * Turns a contact lookup for a dialpad call into the next step, sharing state through static
 * DialogHelper fields and a Ref.ObjectRef that holds the RecentCall. A saved contact's name and
 * avatar are stored in DialogHelper and copied into the RecentCall before any dialog opens.
 * hideNumber and count then decide the path.
 */
package app.ui.listeners;

import android.graphics.Bitmap;

import cz.telvolin.phone.R;
import cz.telvolin.phone.activities.DialpadActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.calls.model.CallContact;
import app.calls.model.RecentCall;

/**
 * Takes the looked-up contact for a dialpad call and then dials, shows the call dialog or asks for
 * a number type. onDone runs here on the closing and direct-dial paths. On the call-dialog path it
 * is handed on inside ForwardingCallback, and to the number-type dialog, which runs it on OK.
 */
public final class DialpadContactCallback implements Function1 {
    public final DialpadActivity activity;
    public final boolean hideNumber;
    public final int count;
    public final Function0 onDone;
    public final Ref.ObjectRef state;

    public DialpadContactCallback(
            DialpadActivity activity,
            Function0 onDone,
            Ref.ObjectRef state,
            boolean hideNumber,
            int count) {
        this.activity = activity;
        this.onDone = onDone;
        this.state = state;
        this.hideNumber = hideNumber;
        this.count = count;
    }

    @Override
    public Object invoke(Object obj) {
        CallContact contact = (CallContact) obj;
        DialogHelper helper = DialogHelper.INSTANCE;
        Intrinsics.checkNotNullParameter(contact, "contact2");
        String str = contact.photoUri;
        String str2 = contact.name;
        // onDone still runs when the activity is closing, so the caller's completion step happens
        // on this path too.
        if (activity.isFinishing() || activity.isDestroyed()) {
            onDone.invoke();
            return Unit.INSTANCE;
        }
        // Only a saved contact, whose contactId cast to int is non-zero, updates the shared state;
        // the avatar falls back to fakeavatar when no photo loads, and the RecentCall is replaced
        // by a copy carrying the name and photo URI.
        if (((int) contact.contactId) != 0) {
            DialogHelper.contactName = str2;
            Bitmap avatarBitmap = DialogHelper.loadContactPhoto(this.activity, str);
            if (avatarBitmap == null) {
                avatarBitmap =
                        DialogHelper.bitmapFromResource(this.activity, R.drawable.fakeavatar);
            }
            DialogHelper.avatar = avatarBitmap;
            state.element = RecentCall.copy(
                    (RecentCall) state.element, str2, str, null, 8179);
        }
        // With hideNumber set or count 0 or less, the call dialog or a direct dial follows,
        // depending on DialogHelper.dialogEnabled; otherwise, for example with hideNumber false
        // and count 2, the number-type dialog opens.
        if (hideNumber || count <= 0) {
            if (DialogHelper.dialogEnabled) {
                DialogHelper.showCallDialog(
                        helper,
                        activity,
                        true,
                        true,
                        null,
                        null,
                        new ForwardingCallback(1, onDone),
                        24);
            } else {
                // Direct dialling reads the target and options from static DialogHelper fields,
                // then runs onDone at once because no dialog is left to run it.
                DialogHelper.dial(
                        this.activity,
                        DialogHelper.dialTarget,
                        DialogHelper.dialOptions);
                onDone.invoke();
            }
        } else {
            DialpadActivity dialpadActivity = activity;
            // The RecentCall handed over is the one possibly replaced above, passed with -2 and
            // the number_type6_mts title.
            helper.showNumberTypeDialog(
                    dialpadActivity,
                    (RecentCall) state.element,
                    -2,
                    dialpadActivity.getString(
                            R.string.number_type6_mts), onDone);
        }
        return Unit.INSTANCE;
    }
}
