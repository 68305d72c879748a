/*
 * Immutable value of a slot, a color and an index id, with value equality over all three.
 */
package app.calls;

public final class SimInfo {

    public final int slot;
    public final int color;
    public final int indexId;

    public SimInfo(int slot, int color, int indexId) {
        this.slot = slot;
        this.color = color;
        this.indexId = indexId;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SimInfo)) {
            return false;
        }
        SimInfo simInfo = (SimInfo) obj;
        if (this.slot != simInfo.slot) {
            return false;
        }
        if (this.color != simInfo.color) {
            return false;
        }
        return this.indexId == simInfo.indexId;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so the hash is (slot*31 + color)*31 +
        // indexId. For slot 1, color 2 and indexId 3 that is (31 + 2)*31 + 3 = 1026. Large values
        // wrap around as int arithmetic does.
        return Integer.hashCode(this.indexId) + (Integer.hashCode(this.slot) * 31 + this.color) * 31;
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SimInfo(slot=");
        sb.append(this.slot);
        sb.append(", color=");
        sb.append(this.color);
        sb.append(", indexId=");
        sb.append(this.indexId);
        sb.append(")");
        return sb.toString();
    }
}
