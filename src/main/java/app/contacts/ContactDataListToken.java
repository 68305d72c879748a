/*
 * Gson TypeToken that captures List<? extends ContactEntry> so Gson can read and write that
 * generic list type.
 */
package app.contacts;

import java.util.List;

import model.ContactEntry;

public final class ContactDataListToken extends com.google.gson.reflect.TypeToken<List<? extends ContactEntry>> {
}
