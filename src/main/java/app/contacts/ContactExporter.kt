package app.contacts

import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import builders.PartialDateBuilder
import common.ExportState
import java.io.ByteArrayOutputStream
import java.io.OutputStream
import java.time.LocalDate
import media.ImageFormat
import model.ContactInfo
import properties.*
import app.activities.BaseActivity
import vcard.ArraySpec
import vcard.ImportRecord
import vcard.PropertyList
import writer.UriBuilder

internal class ContactExporter(
    private val outputStream: OutputStream,
    private val records: ArrayList<ContactInfo>,
    private val skipEmptyRecords: Boolean,
    private val context: BaseActivity,
    private val state: ExportState,
) {
    fun export(): TransferResult {
        val importRecords = ArrayList<ImportRecord>()

        for (info in records)
        {
            // Skipped contacts are counted as neither exported nor failed.
            if (skipEmptyRecords && info.phones.isEmpty())
            {
                continue
            }

            // Any exception while one contact is built drops that whole record and counts it as
            // failed, and the loop goes on with the next contact.
            try
            {
                val importRecord = ImportRecord(ArraySpec.V3_0)

                val properties = importRecord.props

                // Non-empty parts are joined in family, given, middle, prefix, suffix order, so
                // "Doe", "Jane", "", "Dr", "" gives "Doe Jane Dr"; with no parts the name is an
                // empty string.
                val namesList = arrayOf(
                    info.familyName,
                    info.givenName,
                    info.middleName,
                    info.namePrefix,
                    info.nameSuffix
                )
                    .filter { s -> s.isNotEmpty() }

                val formattedName = FormattedName(namesList.joinToString(" "))
                importRecord.set(FormattedName::class.java, formattedName)

                val structuredName = StructuredName()

                // Unlike the formatted name, the structured name takes every part, empty ones
                // included.
                structuredName.family.add(info.familyName)
                structuredName.given = info.givenName
                structuredName.additional.add(info.middleName)
                structuredName.prefix = info.namePrefix
                structuredName.suffix.add(info.nameSuffix)

                importRecord.set(StructuredName::class.java, structuredName)

                if (info.nickname.isNotEmpty())
                {
                    val nicknames = arrayOf(info.nickname)
                    val nickName = Nickname()
                    nickName.values.addAll(nicknames)
                    importRecord.set(Nickname::class.java, nickName)
                }

                for (phone in info.phones)
                {
                    val tel = Telephone(phone.value)

                    // Known types map to fixed TYPE values, and any other type falls back to the
                    // contact's own label.
                    tel.params.put("TYPE", when (phone.type)
                    {
                        1 -> "HOME"
                        2 -> "CELL"
                        3 -> "WORK"
                        // Work fax is stored as the single value "WORK;FAX".
                        4 -> "WORK;FAX"
                        5 -> "HOME;FAX"
                        6 -> "PAGER"
                        7 -> "OTHER"
                        12 -> "PREF"
                        else -> phone.label
                    })

                    properties.put(Telephone::class.java, tel)
                }

                for (email in info.emails)
                {
                    val emailAddress = Email(email.value)

                    emailAddress.params.put("TYPE", when (email.type)
                    {
                        1 -> "HOME"
                        2 -> "WORK"
                        3 -> "OTHER"
                        4 -> "MOBILE"
                        else -> email.label
                    })

                    properties.put(Email::class.java, emailAddress)
                }

                for (event in info.events)
                {
                    // Only types 1 and 3 are exported, with 3 as an anniversary and 1 as a
                    // birthday; every other event type is dropped.
                    if (event.type == 1 || event.type == 3)
                    {
                        val date = com.bumptech.glide.h.j(event.date, false, null)

                        // A value starting with "--" carries no year, so only month and day are
                        // kept.
                        if (event.date.startsWith("--"))
                        {
                            // date without a year: only month and day are kept
                            val builder = PartialDateBuilder(22)
                            builder.setMonth(date.monthValue)
                            builder.setDay(date.dayOfMonth)
                            val pd = builder.build()

                            if (event.type == 3)
                            {
                                PropertyList(importRecord, Anniversary::class.java).add(Anniversary(pd))
                            }
                            else
                            {
                                PropertyList(importRecord, Birthday::class.java).add(Birthday(pd))
                            }
                        }
                        else
                        {
                            val ld = LocalDate.of(date.year, date.monthValue, date.dayOfMonth)

                            if (event.type == 3)
                            {
                                PropertyList(importRecord, Anniversary::class.java).add(Anniversary(ld))
                            }
                            else
                            {
                                PropertyList(importRecord, Birthday::class.java).add(Birthday(ld))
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
                        Address.add(address.poBox, addr.poBox)
                        Address.add(address.extended, addr.extended)
                        Address.add(address.street, addr.street)
                        Address.add(address.locality, addr.locality)
                        Address.add(address.region, addr.region)
                        Address.add(address.postalCode, addr.lines)
                        Address.add(address.country, addr.country)
                    }
                    else
                    {
                        Address.add(address.formatted, addr.lines)
                    }

                    addr.params.put("TYPE", when (address.type)
                    {
                        1 -> "HOME"
                        2 -> "WORK"
                        3 -> "OTHER"
                        else -> address.label
                    })

                    properties.put(Address::class.java, addr)
                }

                for (im in info.instantMessengers)
                {
                    val handle = im.value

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
                            else -> im.protocol
                        },
                        handle
                    )
                    properties.put(Impp::class.java, impp)
                }

                if (info.note.isNotEmpty())
                {
                    val note = Note(info.note)
                    properties.put(Note::class.java, note)
                }

                // Company or title alone is enough to write the organization block.
                if (info.organization.let { org ->
                        org.company.isNotEmpty() || org.title.isNotEmpty()
                    })
                {
                    val org = Organization()
                    org.values.add(info.organization.company)
                    importRecord.set(Organization::class.java, org)

                    PropertyList(importRecord, Title::class.java).add(Title(info.organization.title))
                }

                for (url in info.urls)
                {
                    val vurl = Url(url)
                    properties.put(Url::class.java, vurl)
                }

                // The primary photo wins; the fallback is used only when the primary is empty, and
                // with both empty no photo is written.
                val photoUri = info.photoUri.takeIf { it.isNotEmpty() }
                    ?: info.fallbackPhotoUri.takeIf { it.isNotEmpty() }

                if (photoUri != null)
                {
                    // A photo that cannot be read or compressed is logged, but the contact is
                    // still added and counted as exported.
                    try
                    {
                        @Suppress("DEPRECATION")
                        val bitmap = MediaStore.Images.Media.getBitmap(context.contentResolver, Uri.parse(photoUri))

                        val stream = ByteArrayOutputStream()
                        // The stream is closed even when compress throws.
                        val bytes = try
                        {
                            // JPEG quality 88 on a 0 to 100 scale.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 88, stream)
                            stream.toByteArray()
                        }
                        finally
                        {
                            stream.close()
                        }

                        val photo = Photo(bytes, ImageFormat.JPEG)
                        properties.put(Photo::class.java, photo)
                    }
                    catch (e: Exception)
                    {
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

                    importRecord.set(Categories::class.java, cat)
                }

                importRecords.add(importRecord)
                state.exported++
            }
            catch (e: Exception)
            {
                state.log = "${state.log}\n${info.givenName} ${info.namePrefix}: ${e.message}"
                state.failed++
            }
        }

        // A write error is only logged and leaves the counters alone, so the result can still be
        // EXPORT_OK after a failed write.
        try
        {
            val uriBuilder = UriBuilder(2, importRecords)

            // The output is written as 4.0, whatever version each record was built with.
            uriBuilder.version = ArraySpec.V4_0

            uriBuilder.write(outputStream)
        }
        catch (e: Exception)
        {
            state.log = "${state.log}\nWrite error: ${e.message}"
        }

        // The counts are put in front of the accumulated log, and state.log is replaced so it
        // holds the full summary.
        val summary = "Exported: ${state.exported}, Failed: ${state.failed}\n${state.log}"
        state.log = summary

        com.bumptech.glide.f_2.v0(0, context, summary)

        // On any failure the full log is put on the clipboard.
        if (state.failed > 0)
        {
            val text = state.log as String
            val clipboard = context.getSystemService("clipboard") as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText("Export", text))
        }

        // No exported record gives EXPORT_FAIL even when nothing failed, for example an empty list
        // or every contact skipped; any failure next to at least one export gives EXPORT_PARTIAL.
        return if (state.exported == 0) TransferResult.EXPORT_FAIL else (//no record exported
                if (state.failed > 0) TransferResult.EXPORT_PARTIAL else TransferResult.EXPORT_OK)
    }
}
