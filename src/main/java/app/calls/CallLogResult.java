package app.calls;

/** The outcome of an import or a write to the call log. */
public abstract class CallLogResult {
}
