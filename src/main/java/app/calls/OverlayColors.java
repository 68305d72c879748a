package app.calls;

import android.graphics.Color;

/* Kotlin data-class helpers
import util.DataClasses;
*/

public final class OverlayColors {
    public final int activeRowBackground;
    public final int iconTint;
    public final int textColor;
    public final int titleColor;
    public final int windowBackground;

    // Bit 8 of defaultsMask means no icon tint was given; it then defaults to -1 (white).
    public OverlayColors(int iconTint, int defaultsMask) {
        // ARGB strings: alpha 0xCC gives roughly 80% opaque black, and alpha 0x33 roughly 20%
        // opaque white.
        int windowBackground = Color.parseColor("#CC000000");
        int activeRowBackground = Color.parseColor("#33FFFFFF");
        if ((defaultsMask & 8) != 0) {
            iconTint = -1;
        }
        this.windowBackground = windowBackground;
        this.activeRowBackground = activeRowBackground;
        // Text and title are always -1, opaque white; only iconTint depends on the arguments.
        this.textColor = -1;
        this.iconTint = iconTint;
        this.titleColor = -1;
    }

    /**
     * Equality compares all five color fields.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OverlayColors)) {
            return false;
        }
        OverlayColors overlayColors = (OverlayColors) obj;
        if (this.windowBackground != overlayColors.windowBackground || this.activeRowBackground != overlayColors.activeRowBackground || this.textColor != overlayColors.textColor || this.iconTint != overlayColors.iconTint || this.titleColor != overlayColors.titleColor) {
            return false;
        }
        return true;
    }

    /**
     * Combines the same five fields as equals, so equal instances hash alike.
     */
    /* hashCode and toString are Kotlin data-class helpers that nothing calls: kept as they came, out of the build
    @Override
    public final int hashCode() {
        return DataClasses.hashInt(this.titleColor, DataClasses.hashInt(this.iconTint, DataClasses.hashInt(this.textColor, DataClasses.hashInt(this.activeRowBackground, Integer.hashCode(this.windowBackground) * 31, 31), 31), 31), 961);
    }

    @Override
    public final String toString() {
        return DataClasses.toStringBuilder("OverlayColors(windowBackground=", this.windowBackground, ", activeRowBackground=", this.activeRowBackground, ", textColor=")
                .append(this.textColor)
                .append(", iconTint=").append(this.iconTint)
                .append(", titleColor=").append(this.titleColor)
                .append(", dividerColor=null, dimTextColor=null)").toString();
    }
    */
}
