// Stand-in for the phone's blocked numbers provider (BlockedNumberContract, authority
// com.android.blockednumber).
package standins;

public class BlockedNumbersProviderStandIn extends TableProviderStandIn {
    public BlockedNumbersProviderStandIn() {
        // Unlike Android, e164_number isn't derived.
        super("blocked", "original_number TEXT NOT NULL, e164_number TEXT");
    }
}
