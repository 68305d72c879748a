/*
 * Immutable call-log entry in the ListItem list that may carry a nested list of other RecentCall
 * rows in groupedCalls. The constructor derives formattedStart from startTs, so callers never pass
 * it in. copy builds a new instance from an existing one and replaces only name, photoUri and
 * groupedCalls, as chosen by a bit mask. equals and hashCode cover every field except the derived
 * formattedStart.
 */
package app.calls.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * One call-log row, and its sortKey is id. formattedStart is its day ("yyyy-MM-dd"), the key of
 * the day headers.
 */
public final class RecentCall extends ListItem {
    public final int id;
    public final int duration;
    /**
     * May be null: hashCode maps null to 0, and equals uses areEqual. When present, list equality
     * calls each nested RecentCall's equals.
     */
    public final List<RecentCall> groupedCalls;
    public final String name;
    public final String phoneNumber;
    public final String photoUri;
    public final int simColor;
    public final int simId;
    public final long startTs;
    public final String specificNumber;
    public final String specificType;
    public final String formattedStart;
    public final boolean isUnknownNumber;
    public final int type;

    /**
     * phoneNumber, name, photoUri and specificNumber must be non-null; specificType and the
     * grouped list are not checked. The list reference is stored as given, so later changes to
     * that list show through this call.
     */
    public RecentCall(int id, String phoneNumber, String name, String photoUri, long startTs, int duration, int type, int simId, int simColor, String specificNumber, String specificType, boolean isUnknownNumber, List<RecentCall> list) {
        super();
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(photoUri, "photoUri");
        Intrinsics.checkNotNullParameter(specificNumber, "specificNumber");
        this.id = id;
        this.phoneNumber = phoneNumber;
        this.name = name;
        this.photoUri = photoUri;
        this.startTs = startTs;
        this.duration = duration;
        this.type = type;
        this.simId = simId;
        this.simColor = simColor;
        this.specificNumber = specificNumber;
        this.specificType = specificType;
        this.isUnknownNumber = isUnknownNumber;
        this.groupedCalls = list;
        // Computed once, here, from startTs; copy gets a fresh value because it goes through this
        // same constructor.
        this.formattedStart = com.bumptech.glide.f_2.formatDate(startTs);
    }

    /**
     * A set bit keeps the original value and a clear bit takes the argument: 4 is name, 8 is
     * photoUri, 4096 is groupedCalls. For example, mask 4 keeps name but takes newPhotoUri and
     * newGroupedCalls. As in the constructor, specificType may be null. The copy's
     * formattedStart is recomputed.
     */
    public static RecentCall copy(RecentCall original, String newName, String newPhotoUri, ArrayList newGroupedCalls, int mask) {
        // Mask 4108 (4 | 8 | 4096) keeps all three fields and gives a copy equal to the original
        // under equals; mask 0 takes all three arguments.
        int id = original.id;
        String phoneNumber = original.phoneNumber;
        String name = (mask & 4) != 0 ? original.name : newName;
        String photoUri = (mask & 8) != 0 ? original.photoUri : newPhotoUri;
        long startTs = original.startTs;
        int duration = original.duration;
        int type = original.type;
        int simId = original.simId;
        int simColor = original.simColor;
        String specificNumber = original.specificNumber;
        String specificType = original.specificType;
        boolean isUnknownNumber = original.isUnknownNumber;
        // When bit 4096 is set, the same list reference is reused, so the original and the copy
        // share one list.
        List groupedCalls = (mask & 4096) != 0 ? original.groupedCalls : newGroupedCalls;
        // These checks run on the chosen values, so a null newName with bit 4 clear, or a null
        // newPhotoUri with bit 8 clear, throws here before any object is built.
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(photoUri, "photoUri");
        Intrinsics.checkNotNullParameter(specificNumber, "specificNumber");
        return new RecentCall(id, phoneNumber, name, photoUri, startTs, duration, type, simId, simColor, specificNumber, specificType, isUnknownNumber, groupedCalls);
    }

    /**
     * Returns false at the first differing field; the grouped list is compared last, and its
     * comparison may walk nested calls.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecentCall)) {
            return false;
        }
        RecentCall recentCall = (RecentCall) obj;
        if (this.id != recentCall.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phoneNumber, recentCall.phoneNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, recentCall.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.photoUri, recentCall.photoUri)) {
            return false;
        }
        if (this.startTs != recentCall.startTs) {
            return false;
        }
        if (this.duration != recentCall.duration) {
            return false;
        }
        if (this.type != recentCall.type) {
            return false;
        }
        if (this.simId != recentCall.simId) {
            return false;
        }
        if (this.simColor != recentCall.simColor) {
            return false;
        }
        if (!Intrinsics.areEqual(this.specificNumber, recentCall.specificNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.specificType, recentCall.specificType)) {
            return false;
        }
        if (this.isUnknownNumber != recentCall.isUnknownNumber) {
            return false;
        }
        return Intrinsics.areEqual(this.groupedCalls, recentCall.groupedCalls);
    }

    public final int hashCode() {
        // Objects.hash covers the eleven leading fields and accepts the nullable specificType.
        int e = Objects.hash(this.id, this.phoneNumber, this.name, this.photoUri, this.startTs, this.duration, this.type, this.simId, this.simColor, this.specificNumber, this.specificType);
        // The flag's hash is added to that value and the sum is multiplied by 31; then the list
        // hash, or 0 for a null list, is added.
        int hashCode = (Boolean.hashCode(this.isUnknownNumber) + e) * 31;
        List<RecentCall> list = this.groupedCalls;
        return hashCode + (list == null ? 0 : list.hashCode());
    }

    public final String toString() {
        // The labels startTS and simID differ in case from the field names.
        StringBuilder sb = new StringBuilder("RecentCall(id=");
        sb.append(this.id);
        sb.append(", phoneNumber=");
        sb.append(this.phoneNumber);
        sb.append(", name=");
        sb.append(this.name).append(", photoUri=").append(this.photoUri).append(", startTS=");
        sb.append(this.startTs);
        sb.append(", duration=");
        sb.append(this.duration);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", simID=");
        sb.append(this.simId);
        sb.append(", simColor=");
        sb.append(this.simColor);
        sb.append(", specificNumber=");
        sb.append(this.specificNumber);
        sb.append(", specificType=");
        sb.append(this.specificType);
        sb.append(", isUnknownNumber=");
        sb.append(this.isUnknownNumber);
        sb.append(", groupedCalls=");
        sb.append(this.groupedCalls);
        sb.append(")");
        return sb.toString();
    }
}
