/*
 * A Boolean-returning callback that always gives back the flag it was created with.
 */
package common;

import kotlin.jvm.functions.Function0;

/** Kind 1: the flag it was made with. */
public final class FlagCallback implements Function0<Boolean> {
    public final int kind;
    public final boolean flag;

    public FlagCallback(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public Boolean invoke() {
        // The kind is never read here.
        return flag;
    }
}
