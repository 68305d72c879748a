/*
 * Process-wide static state shared by callers: a service reference, the list of calls, call
 * entries in insertion order and a callback set.
 */
package app.calls;

import android.telecom.Call;

import cz.telvolin.phone.services.CallService;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public abstract class CallStore {

    public static CallService service;
    public static final ArrayList<Call> items;
    public static final LinkedHashMap<Call, CallEntry> entries;
    /**
     * Copy-on-write, so each iteration works on a snapshot.
     */
    public static final CopyOnWriteArraySet callbacks;

    static {
        items = new ArrayList<>();
        entries = new LinkedHashMap<>();
        callbacks = new CopyOnWriteArraySet<>();
    }

}
