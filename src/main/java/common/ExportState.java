/*
 * A mutable counter object for an export; it starts with an empty log and zero counts.
 */
package common;

/** What an export has done so far: its log, and how many records it wrote and how many failed. */
public final class ExportState {
    public String log = "";
    public int exported;
    public int failed;
}
