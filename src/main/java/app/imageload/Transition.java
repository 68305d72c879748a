/*
 * In the shown implementations, true means apply set the view's drawable itself.
 */
package app.imageload;

import target.ImageViewTarget;

public interface Transition {
    boolean apply(Object obj, ImageViewTarget target);
}
