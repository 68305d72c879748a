package app.contacts;

import java.util.List;

/**
 * Empty subclass that fixes the type argument to a list of String.
 */
public final class StringListToken extends d5.a_2<List<? extends String>> {
}
