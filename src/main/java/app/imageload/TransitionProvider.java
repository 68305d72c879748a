/*
 * Chooses a Transition for an int key; CrossFadeTransition ignores the key.
 */
package app.imageload;

public interface TransitionProvider {
    Transition transitionFor(int i);
}
