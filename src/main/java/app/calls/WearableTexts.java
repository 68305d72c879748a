/*
 * Immutable pair of a non-null title and text, with value equality.
 */
package app.calls;

import kotlin.jvm.internal.Intrinsics;

public final class WearableTexts {

    public final String title;
    public final String text;

    public WearableTexts(String title, String text) {
        // Both values are checked here and throw on null; hashCode relies on this, since it calls
        // hashCode on each without a null check.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(text, "text");
        this.title = title;
        this.text = text;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WearableTexts)) {
            return false;
        }
        WearableTexts wearableTexts = (WearableTexts) obj;
        if (!Intrinsics.areEqual(this.title, wearableTexts.title)) {
            return false;
        }
        return Intrinsics.areEqual(this.text, wearableTexts.text);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Computed as title hash * 31 + text hash, in the same order that equals compares them.
        return this.text.hashCode() + (this.title.hashCode() * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "WearableTexts(title=" + this.title + ", text=" + this.text + ")";
    }
}
