package app.contacts;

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
        phoneUtilLazy = com.bumptech.glide.e_2.G(LazyThreadSafetyMode.NONE, new PhoneUtilInitializer(12));
    }
}
