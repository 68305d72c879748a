/*
 * Marks one character code as allowed in one of two shared flag tables: kind 0 writes
 * GeoPoint.unreservedChars, and any other kind writes ReservedCharTable.allowedChars.
 */
package app.geo;

import java.util.function.IntConsumer;

public final class CharSetMarker implements IntConsumer {

    public final int kind;

    public CharSetMarker(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(int value) { /* value here is a character code */
        switch (this.kind) {
            case 0:
                GeoPoint.unreservedChars[value] = true;
                break;

            default:
                ReservedCharTable.allowedChars[value] = true;
                break;
        }
    }
}
