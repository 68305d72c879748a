/*
 * Gson TypeToken that captures List<? extends ContactTypedValue> so Gson can read and write that
 * generic list type.
 */
package app.contacts;

import java.util.List;

import model.ContactTypedValue;

public final class ContactNameListToken extends com.google.gson.reflect.TypeToken<List<? extends ContactTypedValue>> {
}
