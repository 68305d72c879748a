package app.contacts;

import java.util.List;

import model.ContactValueEntry;

/**
 * Empty subclass that fixes the type argument to a list of ContactValueEntry.
 */
public final class ContactEntryListToken extends d5.a_2<List<? extends ContactValueEntry>> {
}
