package app.contacts;

import java.util.List;

/**
 * Empty subclass that fixes the type argument to a list of Long.
 */
public final class ContactIdListToken extends d5.a_2<List<? extends Long>> {
}
