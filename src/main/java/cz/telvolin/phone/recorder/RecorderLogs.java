/*
 * Keeps the recorder's recent log lines in one shared list. log appends under the lock and stamps
 * each line with the time and the calling thread's name. Anyone reading entries must hold the same
 * lock, since it is a plain ArrayList.
 */
package cz.telvolin.phone.recorder;

import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/** The recorder's log: the newest entries in memory, read under lock. */
public final class RecorderLogs {
    public static final Object lock = new Object();
    public static final List<LogEntry> entries = new ArrayList<>();
    public static final DateTimeFormatter formatter = DateTimeFormatter.ofPattern("HH:mm:ss.SSS");
    /** How many entries are kept; the oldest go first. */
    public static final int MAX_ENTRIES = 500;

    private RecorderLogs() {
    }

    public static void log(String level, String tag, String message) {
        synchronized (lock) {
            entries.add(new LogEntry(System.currentTimeMillis(), level, tag, Thread.currentThread().getName(), message));
            // The 501st entry pushes the oldest one out, so the list holds at most 500 and stays
            // in time order.
            if (entries.size() > MAX_ENTRIES) {
                entries.remove(0);
            }
        }
    }
}
