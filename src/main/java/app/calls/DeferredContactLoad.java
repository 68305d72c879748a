package app.calls;

import android.content.Context;

/**
 * When invoked, loads contacts through SessionCallback and hands the lookup of the queried number
 * to a ContactLookupCallback built from the stored arguments.
 */
public final class DeferredContactLoad implements l7.a_2 {
    public final l7.l_2 callback;
    public final Context context;
    public final m7.q_2 phoneQuery;
    public final m7.o_2 simInfo;
    public final boolean synchronous;

    public DeferredContactLoad(Context context, l7.l_2 callback, m7.o_2 simInfo, m7.q_2 phoneQuery, boolean synchronous) {
        this.context = context;
        this.phoneQuery = phoneQuery;
        this.simInfo = simInfo;
        this.synchronous = synchronous;
        this.callback = callback;
    }

    @Override // l7.a_2
    public final Object a() {
        SessionCallback sessionCallback = SessionCallback.INSTANCE;
        Context context = this.context;
        l7.l_2 callback = this.callback;
        m7.o_2 simInfo = this.simInfo;
        m7.q_2 phoneQuery = this.phoneQuery;
        boolean synchronous = this.synchronous;
        sessionCallback.loadContacts(context, new ContactLookupCallback(context, callback, simInfo, phoneQuery, synchronous));
        return x6.l_2.a;
    }
}
