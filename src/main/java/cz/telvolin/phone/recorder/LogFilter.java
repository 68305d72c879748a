/*
 * Keeps log entries whose level is exactly "I", "W" or "E"; any other level, lower-case ones
 * included, is dropped. As a Function1, it can be passed where a Kotlin predicate is expected.
 */
package cz.telvolin.phone.recorder;

import kotlin.jvm.functions.Function1;

/** Kind 0: the entries the auth key screen shows, those at level I, W or E (no debug noise). */
public final class LogFilter implements Function1<LogEntry, Boolean> {
    public final int kind;

    public LogFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public Boolean invoke(LogEntry entry) {
        return entry.level.equals("I") || entry.level.equals("W") || entry.level.equals("E");
    }
}
