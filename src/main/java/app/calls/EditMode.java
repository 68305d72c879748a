/*
 * Two modes for the template list; TemplateGestureListener branches on their ordinals, with CALL
 * at 0 and EDIT at 1.
 */
package app.calls;

public enum EditMode {
    CALL,
    EDIT;

    EditMode() {
    }
}
