/*
 * Mutable flag holder; scrolling starts false until code sets it.
 */
package state;

/** Whether the colour picker's hue bar is being dragged. */
public final class ScrollState {
    public boolean scrolling;
}
