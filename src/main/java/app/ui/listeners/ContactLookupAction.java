/*
 * Acts as a Kotlin callback in one of two roles, set by the constructor used. Type 0 receives the
 * CallContact resolved for a call and posts a CallRowUpdater for it to the activity's main thread.
 * Type 1 fills a ContentProviderOperation insert builder with a string in data1, 3 in data2 and
 * the code in data5, adding data6 only when the code is -1. The receiver, payload and code fields
 * change meaning with the type.
 */
package app.ui.listeners;

import android.content.ContentProviderOperation;
import android.telecom.Call;

import cz.telvolin.phone.activities.CallActivity;

import java.net.URI;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.calls.model.CallContact;
import ezvcard.property.Impp;

public final class ContactLookupAction implements Function1 {
    public final int type;
    public final Object receiver;
    public final Object payload;
    public final int code;

    /**
     * For type 0, code is the call's index and is passed on unchanged to CallRowUpdater.
     */
    public ContactLookupAction(CallActivity callActivity, Call call, int i) {
        this.type = 0;
        this.receiver = callActivity;
        this.payload = call;
        this.code = i;
    }

    /**
     * For type 1, the string becomes data1, and the Impp supplies only the URI scheme for data6.
     */
    public ContactLookupAction(String str, int i, Impp contactSource) {
        this.type = 1;
        this.receiver = str;
        this.code = i;
        this.payload = contactSource;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unitResult = Unit.INSTANCE;
        int i = this.code;
        Object obj2 = this.payload;
        Object obj3 = this.receiver;
        Object obj4 = obj;
        switch (this.type) {
            case 0:
                CallActivity callActivity = (CallActivity) obj3;
                Call call = (Call) obj2;
                CallContact callContact = (CallContact) obj4;
                int i2 = CallActivity.classInit;
                Intrinsics.checkNotNullParameter(callContact, "contact");
                // CallRowUpdater changes views, so runOnUiThread runs it at once when already on
                // the main thread and posts it otherwise.
                callActivity.runOnUiThread(
                        new CallRowUpdater(callActivity, callContact, call, i));
                return unitResult;
            default:
                String str = (String) obj3;
                Impp contactSource = (Impp) obj2;
                ContentProviderOperation.Builder builder = (ContentProviderOperation.Builder) obj4;
                Intrinsics.checkNotNullParameter(builder, "$this$insert");
                builder.withValue("data1", str);
                builder.withValue("data2", 3);
                builder.withValue("data5", Integer.valueOf(i));
                // For -1 the URI scheme is stored as data6, or an empty string without one.
                if (i == -1) {
                    URI uri = contactSource.getUri();
                    String scheme = uri != null ? uri.getScheme() : null;
                    builder.withValue("data6", scheme == null ? "" : scheme);
                }
                return unitResult;
        }
    }
}
