/*
 * ContextWrapper with no overrides of its own; calls go to the base Context passed to the
 * constructor.
 */
package app.contacts;

import android.content.Context;
import android.content.ContextWrapper;

public final class LocalizedContext extends ContextWrapper {
    public LocalizedContext(Context base) {
        super(base);
    }
}
