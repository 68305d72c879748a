/*
 * Holds one immutable log record: when it was written in epoch milliseconds, its level, tag, the
 * writing thread's name and the message.
 */
package cz.telvolin.phone.recorder;

/** One line of the recorder's log. */
public final class LogEntry {
    public final long timestamp;
    public final String level;
    public final String tag;
    public final String thread;
    public final String message;

    public LogEntry(long timestamp, String level, String tag, String thread, String message) {
        this.timestamp = timestamp;
        this.level = level;
        this.tag = tag;
        this.thread = thread;
        this.message = message;
    }
}
