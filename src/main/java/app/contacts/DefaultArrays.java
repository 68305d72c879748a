/*
 * Two shared two-element arrays filled at class load: the strings with "" and the ints with -2.
 */
package app.contacts;

public abstract class DefaultArrays {
    public static final String[] emptyStrings = new String[2];
    public static final int[] unsetInts = new int[2];

    static {
        for (int i = 0; i < 2; i++) {
            emptyStrings[i] = "";
        }
        for (int i = 0; i < 2; i++) {
            unsetInts[i] = -2;
        }
    }
}
