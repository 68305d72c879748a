/*
 * Gson TypeToken that captures List<? extends Long> so Gson can read and write that generic list
 * type.
 */
package app.contacts;

import java.util.List;

public final class ContactIdListToken extends com.google.gson.reflect.TypeToken<List<? extends Long>> {
}
