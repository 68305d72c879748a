/*
 * An empty completion block: invoke does nothing and returns Unit, for callers that require a
 * callback.
 */
package app.ui.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Kind 2: handed to an import of contacts, which runs it as its block; nothing is left to do then. */
public final class ImportCallback implements Function0<Unit> {
    public final int kind;

    public ImportCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
