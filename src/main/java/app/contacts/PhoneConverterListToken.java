/*
 * Gson TypeToken that captures List<? extends PhoneNumberConverter> so Gson can read and write
 * that generic list type.
 */
package app.contacts;

import cz.telvolin.base.models.contacts.PhoneNumberConverter;

import java.util.List;

public final class PhoneConverterListToken extends com.google.gson.reflect.TypeToken<List<? extends PhoneNumberConverter>> {
}
