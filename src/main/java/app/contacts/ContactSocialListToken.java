/*
 * Gson TypeToken that captures List<? extends ContactSocialEntry> so Gson can read and write that
 * generic list type.
 */
package app.contacts;

import java.util.List;

import model.ContactSocialEntry;

public final class ContactSocialListToken extends com.google.gson.reflect.TypeToken<List<? extends ContactSocialEntry>> {
}
