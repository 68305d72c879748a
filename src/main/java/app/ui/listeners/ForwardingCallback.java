/*
 * Wraps an optional Function0 and runs it when invoked, returning Unit; a null callback makes the
 * call do nothing. All four branches do the same thing, so the type value does not change
 * behaviour.
 */
package app.ui.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ForwardingCallback implements Function0 {
    public final int type;
    public final Function0 callback;

    /**
     * DialpadContactCallback builds a type-1 instance around its onDone and hands it to the call
     * dialog.
     */
    public ForwardingCallback(int i, Function0 callback) {
        this.type = i;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        Unit unitResult = Unit.INSTANCE;
        Function0 callback = this.callback;
        switch (this.type) {
            case 0:
                if (callback != null) {
                    callback.invoke();
                }
                return unitResult;
            case 1:
                if (callback != null) {
                    callback.invoke();
                }
                return unitResult;
            case 2:
                if (callback != null) {
                    callback.invoke();
                }
                return unitResult;
            default:
                if (callback != null) {
                    callback.invoke();
                }
                return unitResult;
        }
    }
}
