/*
 * Nothing in the class assigns the fields, so they read null, 0 and false until something fills
 * them by name; the getters only return them.
 */
package cz.telvolin.base.models.contacts;

/** A phone number as an older version of the app kept it, under the JSON keys a to e. */
public final class PhoneNumberConverter {
    private String a;
    private int b;
    private String c;
    private String d;
    private boolean e;

    public String getA() {
        return a;
    }

    public int getB() {
        return b;
    }

    public String getC() {
        return c;
    }

    public String getD() {
        return d;
    }

    public boolean getE() {
        return e;
    }
}
