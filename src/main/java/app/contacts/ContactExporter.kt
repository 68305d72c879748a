/*
 * Converts a list of contact records into vCard objects, writes them all to one output stream, and
 * then reports the outcome. export walks the records in order, maps each group of fields onto
 * vCard properties and collects each finished card. Counts and error text build up in the shared
 * ExportState. That state is read back to make the summary toast, the clipboard copy and the
 * returned TransferResult. A failure inside one record drops only that record, while a failure of
 * the final write drops them all.
 */
package app.contacts

import android.widget.Toast
import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import common.ExportState
import ezvcard.Ezvcard
import ezvcard.VCard
import ezvcard.VCardVersion
import ezvcard.parameter.ImageType
import ezvcard.property.*
import ezvcard.util.PartialDate
import java.io.ByteArrayOutputStream
import java.io.OutputStream
import java.time.LocalDate
import model.ContactInfo
import app.activities.BaseActivity

/**
 * Holds the destination stream, the records to export and the ExportState that export increments.
 * The counters are not reset here, so they add onto whatever the state already holds.
 */
internal class ContactExporter(
    private val outputStream: OutputStream,
    private val records: ArrayList<ContactInfo>,
    private val skipEmptyRecords: Boolean,
    private val context: BaseActivity,
    private val state: ExportState,
) {
    fun export(): TransferResult {
        val importRecords = ArrayList<VCard>()

        for (info in records)
        {
            // With skipEmptyRecords set, a contact without any phone number is left out, however
            // many other fields it has. It counts as neither exported nor failed.
            if (skipEmptyRecords && info.phones.isEmpty())
            {
                continue
            }

            try
            {
                val importRecord = VCard(VCardVersion.V3_0)

                // The display name joins the non-empty parts with single spaces in this fixed
                // order, family name first: family "Smith", given "Ann" and the rest empty give
                // "Smith Ann".
                val namesList = arrayOf(
                    info.familyName,
                    info.givenName,
                    info.middleName,
                    info.namePrefix,
                    info.nameSuffix
                )
                    .filter { s -> s.isNotEmpty() }

                val formattedName = FormattedName(namesList.joinToString(" "))
                // setProperty replaces any earlier property of the same class, so each card has
                // one formatted name. addProperty, used below for repeatable fields, appends
                // instead.
                importRecord.setProperty(FormattedName::class.java, formattedName)

                val structuredName = StructuredName()

                structuredName.family = info.familyName
                structuredName.given = info.givenName
                // Each of these lists gets exactly one entry, the stored field as it is, whether
                // or not it is empty.
                structuredName.additionalNames.add(info.middleName)
                structuredName.prefixes.add(info.namePrefix)
                structuredName.suffixes.add(info.nameSuffix)

                importRecord.setProperty(StructuredName::class.java, structuredName)

                // Only the single stored nickname is written, and only when it is non-empty.
                if (info.nickname.isNotEmpty())
                {
                    val nicknames = arrayOf(info.nickname)
                    val nickName = Nickname()
                    nickName.values.addAll(nicknames)
                    importRecord.setProperty(Nickname::class.java, nickName)
                }

                // Each number becomes its own TEL property, in stored order.
                for (phone in info.phones)
                {
                    val tel = Telephone(phone.value)

                    // Known types map to fixed TYPE values, and any other type falls back to the
                    // contact's own label.
                    // Faxes get two TYPE values, WORK or HOME and FAX.
                    val types = when (phone.type)
                    {
                        1 -> "HOME"
                        2 -> "CELL"
                        3 -> "WORK"
                        4 -> "WORK;FAX"
                        5 -> "HOME;FAX"
                        6 -> "PAGER"
                        7 -> "OTHER"
                        12 -> "PREF"
                        else -> phone.label
                    }
                    // A custom label that itself contains a semicolon is split the same way into
                    // several TYPE values.
                    for (type in types.split(";")) tel.parameters.put("TYPE", type)

                    importRecord.addProperty(tel)
                }

                for (email in info.emails)
                {
                    val emailAddress = Email(email.value)

                    // Unlike phones, the email TYPE is put as one value, with no splitting on
                    // semicolons.
                    emailAddress.parameters.put("TYPE", when (email.type)
                    {
                        1 -> "HOME"
                        2 -> "WORK"
                        3 -> "OTHER"
                        4 -> "MOBILE"
                        else -> email.label
                    })

                    importRecord.addProperty(emailAddress)
                }

                for (event in info.events)
                {
                    // Only types 1 and 3 are exported, Android's anniversary (1) and birthday (3);
                    // every other event type is dropped.
                    if (event.type == 1 || event.type == 3)
                    {
                        // Both branches below use this one parsed date. Which branch runs depends
                        // on the raw text, not on the parse result.
                        val date = com.bumptech.glide.h.parseEventDate(event.value, false, null)

                        if (event.value.startsWith("--"))
                        {
                            // date without a year: only month and day are kept
                            val pd = PartialDate.builder().month(date.monthValue).date(date.dayOfMonth).build()

                            if (event.type == 1)
                            {
                                importRecord.addProperty(Anniversary(pd))
                            }
                            else
                            {
                                importRecord.addProperty(Birthday(pd))
                            }
                        }
                        else
                        {
                            val ld = LocalDate.of(date.year, date.monthValue, date.dayOfMonth)

                            if (event.type == 1)
                            {
                                importRecord.addProperty(Anniversary(ld))
                            }
                            else
                            {
                                importRecord.addProperty(Birthday(ld))
                            }
                        }
                    }
                }

                for (address in info.addresses)
                {
                    val addr = Address()

                    // without any structured part the formatted address is used
                    if (!sequenceOf(
                            address.poBox,
                            address.extended,
                            address.street,
                            address.locality,
                            address.region,
                            address.postalCode,
                            address.country
                        ).all { s -> s.isNullOrEmpty() })
                    {
                        // Once any part is present, all seven are copied as stored, null or empty
                        // ones included, and the formatted text is not written.
                        addr.poBox = address.poBox
                        addr.extendedAddress = address.extended
                        addr.streetAddress = address.street
                        addr.locality = address.locality
                        addr.region = address.region
                        addr.postalCode = address.postalCode
                        addr.country = address.country
                    }
                    else
                    {
                        addr.label = address.formatted
                    }

                    addr.parameters.put("TYPE", when (address.type)
                    {
                        1 -> "HOME"
                        2 -> "WORK"
                        3 -> "OTHER"
                        else -> address.label
                    })

                    importRecord.addProperty(addr)
                }

                for (im in info.instantMessengers)
                {
                    val handle = im.value

                    // Impp combines the protocol chosen by type with the handle into one URI, so
                    // type 3 with handle "bob" becomes "skype:bob". Other types use the contact's
                    // label as the protocol.
                    val impp = Impp(
                        when (im.type)
                        {
                            0 -> "aim"
                            1 -> "msnim"
                            2 -> "ymsgr"
                            3 -> "skype"
                            4 -> "QQ"
                            5 -> "Hangouts"
                            6 -> "icq"
                            7 -> "Jabber"
                            else -> im.label
                        },
                        handle
                    )
                    importRecord.addProperty(impp)
                }

                if (info.note.isNotEmpty())
                {
                    val note = Note(info.note)
                    importRecord.addProperty(note)
                }

                // The block runs when either company or title is set and then writes both. A
                // contact with only a company therefore still gets a Title property with empty
                // text.
                if (info.organization.let { org ->
                        org.company.isNotEmpty() || org.title.isNotEmpty()
                    })
                {
                    val org = Organization()
                    org.values.add(info.organization.company)
                    importRecord.setProperty(Organization::class.java, org)

                    importRecord.addProperty(Title(info.organization.title))
                }

                for (url in info.urls)
                {
                    val vurl = Url(url)
                    importRecord.addProperty(vurl)
                }

                // The primary photo URI wins. The fallback is tried only when the primary is
                // empty, and no photo is written when both are empty.
                val photoUri = info.photoUri.takeIf { it.isNotEmpty() }
                    ?: info.fallbackPhotoUri.takeIf { it.isNotEmpty() }

                if (photoUri != null)
                {
                    try
                    {
                        @Suppress("DEPRECATION")
                        val bitmap = MediaStore.Images.Media.getBitmap(context.contentResolver, Uri.parse(photoUri))

                        val stream = ByteArrayOutputStream()
                        val bytes = try
                        {
                            // The bitmap is re-encoded as JPEG at quality 88 whatever its source
                            // format. The finally block closes the buffer even if compression
                            // throws.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 88, stream)
                            stream.toByteArray()
                        }
                        finally
                        {
                            stream.close()
                        }

                        val photo = Photo(bytes, ImageType.JPEG)
                        importRecord.addProperty(photo)
                    }
                    catch (e: Exception)
                    {
                        // A photo error is only logged: the card keeps its other properties and
                        // still counts as exported.
                        state.log = "${state.log}\nFoto ${info.givenName}: ${e.message}"
                    }
                }

                if (info.categories.isNotEmpty())
                {
                    val cat = Categories()

                    for (category in info.categories)
                    {
                        cat.values.add(category.value)
                    }

                    // All category values go into a single Categories property, one value per
                    // category, in list order.
                    importRecord.setProperty(Categories::class.java, cat)
                }

                // The card is added and counted only after every step above has succeeded.
                importRecords.add(importRecord)
                state.exported++
            }
            catch (e: Exception)
            {
                // Any exception while building a card drops that whole card. The log line names
                // the contact by given name and prefix.
                state.log = "${state.log}\n${info.givenName} ${info.namePrefix}: ${e.message}"
                state.failed++
            }
        }

        // A write error is logged and counts every record as failed, so the result is EXPORT_FAIL.
        try
        {
            // All collected cards are written in one call at the end, so nothing reaches the
            // stream until every record has been processed.
            Ezvcard.write(importRecords).version(VCardVersion.V4_0).go(outputStream)
        }
        catch (e: Exception)
        {
            state.log = "${state.log}\nWrite error: ${e.message}"
            state.failed += state.exported
            state.exported = 0
        }

        // The summary line is put in front of the accumulated log, and this combined text replaces
        // state.log, so later reads see the counts and the errors together.
        val summary = "Exported: ${state.exported}, Failed: ${state.failed}\n${state.log}"
        state.log = summary

        com.bumptech.glide.f_2.showToast(Toast.LENGTH_SHORT, context, summary)

        // When anything failed, the full log, summary included, is copied to the clipboard as
        // plain text labelled "Export".
        if (state.failed > 0)
        {
            val text = state.log as String
            val clipboard = context.getSystemService("clipboard") as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText("Export", text))
        }

        // Zero exported gives EXPORT_FAIL even when nothing failed, as with an empty list or all
        // records skipped. For example, 5 exported and 1 failed give EXPORT_PARTIAL, while 5 and 0
        // give EXPORT_OK.
        return if (state.exported == 0) TransferResult.EXPORT_FAIL else (//no record exported
                if (state.failed > 0) TransferResult.EXPORT_PARTIAL else TransferResult.EXPORT_OK)
    }
}
