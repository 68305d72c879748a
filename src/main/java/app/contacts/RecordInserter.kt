/*
 * Turns one parsed vCard into a list of ContentProviderOperations applied in a single applyBatch
 * call. The first operation inserts the raw contact, and every data row after it takes that row's
 * new id through a back reference to operation 0, so the raw contact insert must stay first. Each
 * vCard property becomes a data row of its MIME type, with phone types, dates and messenger
 * protocols translated to the provider's constants.
 */
package app.contacts

import android.content.ContentProviderOperation
import android.content.ContentResolver
import android.content.Context
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds
import app.ui.listeners.ContactLookupAction
import ezvcard.VCard
import ezvcard.parameter.TelephoneType
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAccessor

/**
 * Writes one vCard into the contacts provider as a raw contact of the given account (none when
 * the name is empty), with its name, numbers, emails, addresses, events, messengers, note,
 * organization, websites and nickname, in one batch.
 */
object RecordInserter {
    @JvmStatic
    fun insert(context: Context, resolver: ContentResolver, card: VCard, accountName: String, accountType: String) {
        val ops = ArrayList<ContentProviderOperation>()
        ops.add(
            ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, accountName.ifEmpty { null })
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, accountType.ifEmpty { null })
                .build()
        )
        // Adds one Data insert linked to the raw contact, with each pair put as a column value.
        // Null values are written too, so missing vCard parts become null columns.
        fun row(mimetype: String, vararg values: Pair<String, Any?>) {
            val op = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, mimetype)
            for ((column, value) in values) op.withValue(column, value)
            ops.add(op.build())
        }
        val name = card.structuredName
        // The name row is always added, even when the card has no name. Only the first additional
        // name, prefix and suffix are kept.
        row(
            CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE,
            CommonDataKinds.StructuredName.DISPLAY_NAME to card.formattedName?.value,
            CommonDataKinds.StructuredName.GIVEN_NAME to name?.given,
            CommonDataKinds.StructuredName.FAMILY_NAME to name?.family,
            CommonDataKinds.StructuredName.MIDDLE_NAME to name?.additionalNames?.firstOrNull(),
            CommonDataKinds.StructuredName.PREFIX to name?.prefixes?.firstOrNull(),
            CommonDataKinds.StructuredName.SUFFIX to name?.suffixes?.firstOrNull()
        )
        for (tel in card.telephoneNumbers) {
            val types = tel.types
            val fax = types.contains(TelephoneType.FAX)
            // A vCard number can carry several types, so fax is tested first. FAX with HOME
            // becomes home fax and FAX without HOME becomes work fax. CELL wins over HOME and
            // WORK, so CELL+HOME gives mobile.
            val type = when {
                fax && types.contains(TelephoneType.HOME) -> CommonDataKinds.Phone.TYPE_FAX_HOME
                fax -> CommonDataKinds.Phone.TYPE_FAX_WORK
                types.contains(TelephoneType.CELL) -> CommonDataKinds.Phone.TYPE_MOBILE
                types.contains(TelephoneType.HOME) -> CommonDataKinds.Phone.TYPE_HOME
                types.contains(TelephoneType.WORK) -> CommonDataKinds.Phone.TYPE_WORK
                types.contains(TelephoneType.PAGER) -> CommonDataKinds.Phone.TYPE_PAGER
                else -> CommonDataKinds.Phone.TYPE_OTHER
            }
            row(CommonDataKinds.Phone.CONTENT_ITEM_TYPE, CommonDataKinds.Phone.NUMBER to tel.text, CommonDataKinds.Phone.TYPE to type)
        }
        for (email in card.emails) {
            // Every email is stored as TYPE_OTHER; the vCard email types are not read.
            row(CommonDataKinds.Email.CONTENT_ITEM_TYPE, CommonDataKinds.Email.ADDRESS to email.value,
                CommonDataKinds.Email.TYPE to CommonDataKinds.Email.TYPE_OTHER)
        }
        for (address in card.addresses) {
            row(
                CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE,
                CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS to (address.label ?: listOfNotNull(address.streetAddress,
                    address.locality, address.postalCode, address.country).joinToString(", ")),
                CommonDataKinds.StructuredPostal.STREET to address.streetAddress,
                CommonDataKinds.StructuredPostal.POBOX to address.poBox,
                CommonDataKinds.StructuredPostal.NEIGHBORHOOD to address.extendedAddress,
                CommonDataKinds.StructuredPostal.CITY to address.locality,
                CommonDataKinds.StructuredPostal.REGION to address.region,
                CommonDataKinds.StructuredPostal.POSTCODE to address.postalCode,
                CommonDataKinds.StructuredPostal.COUNTRY to address.country
            )
        }
        // A full date is written as yyyy-MM-dd and a partial date as --MM-dd, so month 3 and day 7
        // give "--03-07". When both are null the return leaves event without adding a row.
        fun event(type: Int, date: TemporalAccessor?, partial: ezvcard.util.PartialDate?) {
            val text = when {
                date != null -> DateTimeFormatter.ISO_LOCAL_DATE.format(LocalDate.from(date))
                partial != null -> "--%02d-%02d".format(partial.month, partial.date)
                else -> return
            }
            row(CommonDataKinds.Event.CONTENT_ITEM_TYPE, CommonDataKinds.Event.START_DATE to text, CommonDataKinds.Event.TYPE to type)
        }
        for (birthday in card.birthdays) event(CommonDataKinds.Event.TYPE_BIRTHDAY, birthday.date, birthday.partialDate)
        for (anniversary in card.anniversaries) event(CommonDataKinds.Event.TYPE_ANNIVERSARY, anniversary.date, anniversary.partialDate)
        for (impp in card.impps) {
            // the messenger as the provider numbers it; any other (-1, custom) keeps the URI's scheme
            val protocol = when (impp.protocol?.lowercase()) {
                "aim" -> CommonDataKinds.Im.PROTOCOL_AIM
                "msn", "msnim" -> CommonDataKinds.Im.PROTOCOL_MSN
                "ymsgr" -> CommonDataKinds.Im.PROTOCOL_YAHOO
                "skype" -> CommonDataKinds.Im.PROTOCOL_SKYPE
                "qq" -> CommonDataKinds.Im.PROTOCOL_QQ
                "icq" -> CommonDataKinds.Im.PROTOCOL_ICQ
                "xmpp" -> CommonDataKinds.Im.PROTOCOL_JABBER
                else -> CommonDataKinds.Im.PROTOCOL_CUSTOM
            }
            // This row is built by hand instead of through row() because ContactLookupAction is
            // given the builder itself, along with the handle and the mapped protocol.
            val op = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, CommonDataKinds.Im.CONTENT_ITEM_TYPE)
            ContactLookupAction(impp.handle, protocol, impp).invoke(op)
            ops.add(op.build())
        }
        for (note in card.notes) row(CommonDataKinds.Note.CONTENT_ITEM_TYPE, CommonDataKinds.Note.NOTE to note.value)
        val company = card.organization?.values?.firstOrNull()
        val title = card.titles.firstOrNull()?.value
        // One organization row holds both company and title, and it is skipped only when both are
        // missing.
        if (company != null || title != null) {
            row(CommonDataKinds.Organization.CONTENT_ITEM_TYPE, CommonDataKinds.Organization.COMPANY to company,
                CommonDataKinds.Organization.TITLE to title)
        }
        for (url in card.urls) row(CommonDataKinds.Website.CONTENT_ITEM_TYPE, CommonDataKinds.Website.URL to url.value)
        // Only the first nickname value is stored, and no row is added when there is none.
        card.nickname?.values?.firstOrNull()?.let { row(CommonDataKinds.Nickname.CONTENT_ITEM_TYPE, CommonDataKinds.Nickname.NAME to it) }
        // The back references resolve only within this one batch.
        resolver.applyBatch(ContactsContract.AUTHORITY, ops)
    }
}
