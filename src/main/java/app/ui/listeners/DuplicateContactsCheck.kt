/*
 * Groups contacts by normalized number and by lower-cased name, writes one line for each group of
 * two or more, and returns whether it wrote any. Number lines come first. contacts must be set
 * before invoke is called.
 */
package app.ui.listeners

import app.contacts.ContactInfo
import calllog.CallLogHelper

/**
 * Finds contacts that are there twice: the same number under several contacts, or the same name.
 * MainActivity hands it the phone's contacts before TaskCoroutine mode 1 runs it.
 */
object DuplicateContactsCheck {
    /**
     * If this is left empty, invoke writes nothing and returns false.
     */
    @JvmField
    var contacts: List<ContactInfo> = emptyList()

    /** Writes a line for each duplicate into the report; true when there is one. */
    fun invoke(report: StringBuilder): Boolean {
        val byNumber = LinkedHashMap<String, MutableList<ContactInfo>>()
        val byName = LinkedHashMap<String, MutableList<ContactInfo>>()
        for (contact in contacts) {
            // distinct keeps a contact that lists both "602 333" and "602333" from landing twice
            // in one group and so looking like its own duplicate.
            for (number in contact.phoneNumbers.map { CallLogHelper.normalize(it.value) }.distinct()) {
                byNumber.getOrPut(number) { ArrayList() }.add(contact)
            }
            if (contact.name.isNotBlank()) {
                byName.getOrPut(contact.name.lowercase()) { ArrayList() }.add(contact)
            }
        }
        var found = false
        for ((number, same) in byNumber) {
            if (same.size > 1) {
                report.append(same.joinToString(", ") { it.name }).append(": ").append(number).append('\n')
                found = true
            }
        }
        for (same in byName.values) {
            // A name group that already sits inside one number group is skipped, so Anna and anna
            // sharing 602333 give only the number line.
            if (same.size > 1 && byNumber.values.none { it.containsAll(same) }) {
                report.append(same.joinToString(", ") { it.name }).append('\n')
                found = true
            }
        }
        return found
    }
}
