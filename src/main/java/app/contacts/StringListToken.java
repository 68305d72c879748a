/*
 * Gson TypeToken that captures List<? extends String> so Gson can read and write that generic list
 * type.
 */
package app.contacts;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StringListToken extends TypeToken<List<? extends String>> {
}
