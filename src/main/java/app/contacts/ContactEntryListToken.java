/*
 * Gson TypeToken that captures List<? extends ContactValueEntry> so Gson can read and write that
 * generic list type.
 */
package app.contacts;

import java.util.List;

import model.ContactValueEntry;

public final class ContactEntryListToken extends com.google.gson.reflect.TypeToken<List<? extends ContactValueEntry>> {
}
