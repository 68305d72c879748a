/*
 * One Kotlin callback type that kind dispatches three ways: launching a file creator, handing a
 * chosen phone account to DialerActivity, or opening a found contact.
 */
package app.ui.listeners;

import android.app.Activity;

import java.lang.ref.WeakReference;

import app.calls.model.CallContact;
import app.filter.ContactBinding;
import com.bumptech.glide.e_2;
import cz.telvolin.phone.activities.DialerActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind 6: the contact found for a recent call opens, if its screen is still there. Kind 7:
 * DialerActivity's call goes out from the given phone account (null: nothing to call), and the
 * screen ends. Kind 8: the blocked numbers go to a new file of the given name (ContactBinding kind
 * 7's document creator).
 */
public final class ContactRunnable implements Function1<Object, Unit> {
    public final int kind;
    public final WeakReference<Activity> target;
    public final ContactBinding binding;

    public ContactRunnable(int kind, WeakReference<Activity> target) {
        this.kind = kind;
        this.target = target;
        this.binding = null;
    }

    public ContactRunnable(int kind, ContactBinding binding) {
        this.kind = kind;
        // An empty reference makes target.get() null here; kind 8 returns before target is read.
        this.target = new WeakReference<>(null);
        this.binding = binding;
    }

    @Override
    public Unit invoke(Object result) {
        // The result becomes the file name with .json added, e.g. "blocked" launches with
        // "blocked.json".
        if (kind == 8) {
            ((androidx.activity.result.ActivityResultLauncher<String>) binding.rootView).launch(result + ".json");
            return Unit.INSTANCE;
        }
        // The activity may already be collected; for kind 7, instanceof is false on null, so the
        // account is dropped.
        Activity activity = target.get();
        if (kind == 7) {
            if (activity instanceof DialerActivity) {
                ((DialerActivity) activity).onAccountChosen((android.telecom.PhoneAccountHandle) result);
            }
            return Unit.INSTANCE;
        }
        CallContact contact = (CallContact) result;
        // Any other kind treats the result as a CallContact; a finishing or collected screen, or
        // contactId 0, opens nothing.
        if (activity != null && !activity.isFinishing() && contact.contactId != 0) {
            activity.runOnUiThread(() -> e_2.openContact(activity, contact.contactId, contact.source));
        }
        return Unit.INSTANCE;
    }
}
