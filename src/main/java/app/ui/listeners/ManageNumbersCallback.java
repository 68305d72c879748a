package app.ui.listeners;

import android.content.Context;
import android.view.KeyEvent;

import cz.telvolin.base.models.PhoneNumber;
import cz.telvolin.phone.activities.ManageBlockedNumbersActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.calls.CallOverlay;
import app.calls.TemplateActionCallback;
import app.contacts.PhoneNumberUtils2;
import app.activities.BaseActivity;
/* type 1 only
import app.util.PhoneUtil;
*/

/**
 * Type picks the branch, and owner is cast to a different class in each one, so it must match the
 * type. 0 shows a blocked list on the UI thread, 1 formats a number with its type label, and
 * others save and forward an SMS template.
 */
public final class ManageNumbersCallback implements Function1 {
    public final int type;
    public final KeyEvent.Callback owner;
    public final boolean flag;

    public ManageNumbersCallback(boolean z, KeyEvent.Callback callback, int i) {
        this.type = i;
        this.flag = z;
        this.owner = callback;
    }

    /**
     * Shorthand for type 0, where owner must be the ManageBlockedNumbersActivity.
     */
    public ManageNumbersCallback(
            ManageBlockedNumbersActivity manageBlockedNumbersActivity, boolean z) {
        this.type = 0;
        this.owner = manageBlockedNumbersActivity;
        this.flag = z;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unitResult = Unit.INSTANCE;
        KeyEvent.Callback callback = this.owner;
        boolean z = this.flag;
        switch (this.type) {
            case 0:
                ArrayList arrayList = (ArrayList) obj;
                int i = ManageBlockedNumbersActivity.classInit;
                ManageBlockedNumbersActivity manageBlockedNumbersActivity = (ManageBlockedNumbersActivity) callback;
                Intrinsics.checkNotNullParameter(arrayList, "list");
                manageBlockedNumbersActivity.runOnUiThread(new ShowBlockedListRunnable(manageBlockedNumbersActivity, arrayList, z, 0));
                return unitResult;
            /* type 1 formats a number for another version's number chooser, which nothing here builds: kept as it came, out of the build
            case 1:
                BaseActivity activityContext = (BaseActivity) callback;
                PhoneNumber phoneNumber = (PhoneNumber) obj;
                Intrinsics.checkNotNullParameter(phoneNumber, "phone");
                String value = phoneNumber.getValue();
                PhoneUtil phoneUtil = PhoneNumberUtils2.phoneUtil;
                String formatPhoneNumber = PhoneNumberUtils2.formatPhoneNumber(value, z);
                DialogHelper dialogHelper = DialogHelper.INSTANCE;
                // This branch returns a String, not Unit. A formatted number N with type label L
                // gives "N (L)". The flag is passed to the formatter.
                return formatPhoneNumber + " (" + DialogHelper.getPhoneTypeLabel(activityContext, phoneNumber.getType()) + ")";
            */
            default:
                CallOverlay callOverlay = (CallOverlay) callback;
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "message");
                // With the flag set, the message is dropped: nothing is saved, the overlay stays
                // and the listener is not called.
                if (z) {
                    return unitResult;
                } else {
                    Context context = callOverlay.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    // The template is saved before the overlay hides and the listener fires.
                    // apply() writes in the background without blocking.
                    com.bumptech.glide.f_2.getPrefs(context).prefs.edit().putString("last_used_sms_template", str).apply();
                    callOverlay.hide();
                    TemplateActionCallback twoParamCallback = callOverlay.listener;
                    // The listener may be null; the overlay is hidden either way.
                    if (twoParamCallback != null) {
                        twoParamCallback.onTemplateSelected(str);
                    }
                }
                return unitResult;
        }
    }
}
