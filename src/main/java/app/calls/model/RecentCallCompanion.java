package app.calls.model;

import serial.Serializer;

public final class RecentCallCompanion {
    /**
     * Always returns the one shared RecentCallSerializer instance.
     */
    public final Serializer serializer() {
        return RecentCallSerializer.INSTANCE;
    }
}
