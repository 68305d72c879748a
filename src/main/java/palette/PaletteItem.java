/*
 * Immutable holder of one colour value, fixed at construction.
 */
package palette;

/** One colour of the palette. */
public final class PaletteItem {
    public final int value;

    public PaletteItem(int value) {
        this.value = value;
    }
}
