package app.contacts;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import listeners.PhoneUtilInitializer;

public abstract class RegionHolder {
    // Lazily created phone number util and the cached default region
    public static final Object phoneUtilLazy;
    /**
     * Stays null until formatPhoneNumber first fills it. Volatile, so other threads see the cached
     * region.
     */
    public static volatile String defaultRegion;

    static {
        phoneUtilLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new PhoneUtilInitializer(12));
    }
}
