package app.filter;

import app.calls.model.DateItem;
import app.calls.model.ListItem;
import app.calls.model.RecentCall;

import kotlin.jvm.internal.Intrinsics;

/* the Entry list of kind 0 is another version's, in no file here
import models.Entry;
*/

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

/**
 * Diff callback shared by several lists: kind 0 compares entries, kind 1 recent calls,
 * any other kind the items of the call list (date headers and calls).
 */
public final class DiffCallback extends DiffUtil.ItemCallback {
    public final int kind;

    /**
     * Selects the comparison: 0 for entries, 1 for recent calls, and any other value for the mixed
     * call list.
     */
    public DiffCallback(int i) {
        this.kind = i;
    }

    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        int i = this.kind;
        switch (i) {
            /* kind 0 compares the entries of another version's list, whose Entry is in no file here: kept as it came, out of the build
            case 0:
                Entry entry = (Entry) obj;
                Entry entry2 = (Entry) obj2;
                return entry.id == entry2.id;
            */
            case 1:
                RecentCall recentCall = (RecentCall) obj;
                RecentCall recentCall2 = (RecentCall) obj2;
                return recentCall.id == recentCall2.id;
            default:
                ListItem listItem = (ListItem) obj;
                ListItem listItem2 = (ListItem) obj2;
                // In the call list, date headers and calls are matched only by sort key, so items
                // of different kinds that share a key count as the same item.
                return listItem.sortKey() == listItem2.sortKey();
        }
    }

    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        int i = this.kind;
        switch (i) {
            /* kind 0, as above
            case 0:
                return ((Entry) obj).equals((Entry) obj2);
            */
            case 1:
                return ((RecentCall) obj).equals((RecentCall) obj2);
            default:
                ListItem listItem = (ListItem) obj;
                ListItem listItem2 = (ListItem) obj2;
                // Two date headers have the same contents only when both timestamp and day code
                // match.
                if ((listItem instanceof DateItem) && (listItem2 instanceof DateItem)) {
                    DateItem dateItem = (DateItem) listItem;
                    long timestamp = dateItem.timestamp;
                    DateItem dateItem2 = (DateItem) listItem2;
                    if (timestamp != dateItem2.timestamp || !Intrinsics.areEqual(dateItem.dayCode, dateItem2.dayCode)) {
                        return false;
                    }
                } else {
                    // A header compared with a call, or any other mixed pair, never has the same
                    // contents.
                    if (((listItem instanceof RecentCall) && (listItem2 instanceof RecentCall)) == false) {
                        return false;
                    }
                    RecentCall recentCall = (RecentCall) listItem;
                    String phoneNumber = recentCall.phoneNumber;
                    RecentCall recentCall2 = (RecentCall) listItem2;
                    if (!Intrinsics.areEqual(phoneNumber, recentCall2.phoneNumber) || !Intrinsics.areEqual(recentCall.name, recentCall2.name) || !Intrinsics.areEqual(recentCall.photoUri, recentCall2.photoUri) || recentCall.startTs != recentCall2.startTs || recentCall.duration != recentCall2.duration || recentCall.type != recentCall2.type || recentCall.simId != recentCall2.simId || recentCall.simColor != recentCall2.simColor || !Intrinsics.areEqual(recentCall.specificNumber, recentCall2.specificNumber) || !Intrinsics.areEqual(recentCall.specificType, recentCall2.specificType) || recentCall.isUnknownNumber != recentCall2.isUnknownNumber) {
                        return false;
                    }
                    // Grouped calls are compared only by how many there are, not by which calls. A
                    // missing list and an empty list differ (null against 0).
                    List groupedCalls = recentCall.groupedCalls;
                    Integer groupSize = groupedCalls != null ? Integer.valueOf(groupedCalls.size()) : null;
                    List groupedCalls2 = recentCall2.groupedCalls;
                    if (!Intrinsics.areEqual(groupSize, groupedCalls2 != null ? Integer.valueOf(groupedCalls2.size()) : null)) {
                        return false;
                    }
                }
                return true;
        }
    }
}
