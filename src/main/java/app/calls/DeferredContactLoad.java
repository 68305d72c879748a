/*
 * A deferred step that starts a contact load and finishes with a number lookup. When invoked, it
 * asks SessionCallback to load contacts and gives it a ContactLookupCallback built from the same
 * context, callback, SIM ref, number ref and synchronous flag.
 */
package app.calls;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import android.content.Context;

public final class DeferredContactLoad implements Function0 {
    public final Function1 callback;
    public final Context context;
    public final Ref.ObjectRef phoneQuery;
    public final Ref.IntRef simInfo;
    public final boolean synchronous;

    public DeferredContactLoad(Context context, Function1 callback, Ref.IntRef simInfo, Ref.ObjectRef phoneQuery, boolean synchronous) {
        this.context = context;
        this.phoneQuery = phoneQuery;
        this.simInfo = simInfo;
        this.synchronous = synchronous;
        this.callback = callback;
    }

    @Override // Function0
    public final Object invoke() {
        SessionCallback sessionCallback = SessionCallback.INSTANCE;
        Context context = this.context;
        Function1 callback = this.callback;
        Ref.IntRef simInfo = this.simInfo;
        Ref.ObjectRef phoneQuery = this.phoneQuery;
        boolean synchronous = this.synchronous;
        // The Ref holders are passed on rather than their values. Any change to the number or SIM
        // made before the load completes is seen by the lookup.
        sessionCallback.loadContacts(context, new ContactLookupCallback(context, callback, simInfo, phoneQuery, synchronous));
        return Unit.INSTANCE;
    }
}
