/*
 * Immutable value for one call entry: its id, emoji, notificationDone value and SIM slot, color
 * and index id. The static copy rebuilds an entry with a new emoji or notificationDone, and
 * equality and hashing cover all six fields.
 */
package app.calls;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class CallEntry {
    public final String emoji;
    public final String id;
    public final int notificationDone;
    public final int simColor;
    public final int simIndexId;
    public final int simSlot;

    public CallEntry(String id, String emoji, int notificationDone, int simSlot, int simColor, int simIndexId) {
        this.id = id;
        this.emoji = emoji;
        this.notificationDone = notificationDone;
        this.simSlot = simSlot;
        this.simColor = simColor;
        this.simIndexId = simIndexId;
    }

    /**
     * Builds a new entry from the given one. The id and the three SIM fields always come from the
     * source entry. A mask bit that is set keeps the source value and ignores the matching
     * argument. For example, mask 6 returns an entry equal to the source, and mask 0 takes both
     * the emoji and notificationDone arguments.
     */
    public static CallEntry copy(CallEntry entry, String emoji, int notificationDone, int mask) {
        String id = entry.id;
        // Bit 2 controls the emoji.
        if ((mask & 2) != 0) {
            emoji = entry.emoji;
        }
        // Bit 4 controls notificationDone.
        if ((mask & 4) != 0) {
            notificationDone = entry.notificationDone;
        }
        int simSlot = entry.simSlot;
        int simColor = entry.simColor;
        int simIndexId = entry.simIndexId;
        // The null check runs after the mask has picked the emoji. A null emoji argument only
        // throws when bit 2 is clear.
        Intrinsics.checkNotNullParameter(emoji, "emoji");
        return new CallEntry(id, emoji, notificationDone, simSlot, simColor, simIndexId);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CallEntry)) {
            return false;
        }
        CallEntry callEntry = (CallEntry) obj;
        // Ids and emojis are compared with a null-safe equality, so two null ids count as equal.
        // This matches Objects.hash below, which also accepts nulls.
        return Intrinsics.areEqual(this.id, callEntry.id) && Intrinsics.areEqual(this.emoji, callEntry.emoji) && this.notificationDone == callEntry.notificationDone && this.simSlot == callEntry.simSlot && this.simColor == callEntry.simColor && this.simIndexId == callEntry.simIndexId;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Objects.hash(this.id, this.emoji, this.notificationDone, this.simSlot, this.simColor, this.simIndexId);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "CallEntry(id=" + this.id + ", emoji=" + this.emoji + ", notificationDone=" + this.notificationDone + ", simSlot=" + this.simSlot + ", simColor=" + this.simColor + ", simIndexId=" + this.simIndexId + ")";
    }
}
