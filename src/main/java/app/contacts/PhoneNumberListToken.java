/*
 * Gson TypeToken that captures List<? extends PhoneNumber> so Gson can read and write that generic
 * list type.
 */
package app.contacts;

import cz.telvolin.base.models.PhoneNumber;

import java.util.List;

public final class PhoneNumberListToken extends com.google.gson.reflect.TypeToken<List<? extends PhoneNumber>> {
}
