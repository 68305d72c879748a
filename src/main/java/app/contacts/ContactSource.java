/*
 * Describes one account that contacts come from. key joins name and type, so two accounts with the
 * same name but different types stay distinct: name "a" and type "b" give "a/b".
 */
package app.contacts;

/** An account that contacts come from, with the number of contacts in it (-1 when not counted). */
public final class ContactSource {
    public final String name;
    public final String type;
    public final String displayName;
    public final int count;

    public ContactSource(String name, String type, String displayName, int count) {
        this.name = name;
        this.type = type;
        this.displayName = displayName;
        this.count = count;
    }

    /** The key the settings keep for it: name and type joined by "/". */
    public String key() {
        return name + "/" + type;
    }
}
