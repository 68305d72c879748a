/*
 * Date entry in the ListItem list, holding an epoch-millisecond timestamp and a day code string;
 * its sortKey comes from the timestamp's local calendar day.
 */
package app.calls.model;

import kotlin.jvm.internal.Intrinsics;

public final class DateItem extends ListItem {
    public final long timestamp;
    public final String dayCode;

    public DateItem(long timestamp, String dayCode) {
        super();
        Intrinsics.checkNotNullParameter(dayCode, "dayCode");
        this.timestamp = timestamp;
        this.dayCode = dayCode;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DateItem)) {
            return false;
        }
        DateItem dateItem = (DateItem) obj;
        return this.timestamp == dateItem.timestamp && Intrinsics.areEqual(this.dayCode, dateItem.dayCode);
    }

    public final int hashCode() {
        // Combines the two fields equals compares: the timestamp hash times 31, plus the dayCode
        // hash. dayCode is null-checked in the constructor, so this never dereferences null.
        return this.dayCode.hashCode() + (Long.hashCode(this.timestamp) * 31);
    }

    public final String toString() {
        return "Date(timestamp=" + this.timestamp + ", dayCode=" + this.dayCode + ")";
    }
}
