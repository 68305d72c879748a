package app.ui.listeners;

import android.app.Activity;

import java.lang.ref.WeakReference;

import app.calls.model.CallContact;
import com.bumptech.glide.e_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Kind 6: the contact found for a recent call opens, if its screen is still there. */
public final class ContactRunnable implements Function1<CallContact, Unit> {
    public final int kind;
    public final WeakReference<Activity> target;

    public ContactRunnable(int kind, WeakReference<Activity> target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Unit invoke(CallContact contact) {
        Activity activity = target.get();
        if (activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(() -> e_2.R(activity, contact.contactId, contact.source));
        }
        return Unit.INSTANCE;
    }
}
