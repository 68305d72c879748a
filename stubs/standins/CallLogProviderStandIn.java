// Stand-in for the phone's call log provider (CallLog.Calls, authority call_log).
package standins;

public class CallLogProviderStandIn extends TableProviderStandIn {
    public CallLogProviderStandIn() {
        // Android's call log has many more columns.
        super("calls", "number TEXT, name TEXT, date INTEGER, duration INTEGER, type INTEGER,"
            + " subscription_id TEXT, numbertype INTEGER, numberlabel TEXT, photo_uri TEXT, new INTEGER DEFAULT 1,"
            + " is_read INTEGER DEFAULT 0");
    }
}
