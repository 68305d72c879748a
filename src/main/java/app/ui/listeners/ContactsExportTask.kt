/*
 * Runs as a suspend function on a coroutine scope; ExportState gathers the exporter's outcome, and
 * flag and context go to ContactExporter unchanged. After the IO block, control is back in the
 * caller's context, where the progress view is touched.
 */
package app.ui.listeners

import app.contacts.ContactExporter
import common.ExportState
import cz.telvolin.phone.activities.SettingsActivity
import java.io.OutputStream
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import views.beGone

/**
 * Writes a copy of [list] to [stream] as vCards on the IO dispatcher, then hides the progress
 * view.
 */
@Suppress("UNCHECKED_CAST")
class ContactsExportTask(
    @JvmField val context: SettingsActivity,
    @JvmField val stream: OutputStream,
    @JvmField val list: ArrayList<*>,
    @JvmField val flag: Boolean,
    completion: Any?
) : suspend (CoroutineScope) -> Unit {

    /**
     * stream.use closes the stream when the export ends, whether it returns or throws.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val status = ExportState()
        // This run's log starts empty.
        status.log = ""
        // The writer gets a snapshot. Later changes to list do not alter what is written.
        val copy = ArrayList<model.ContactInfo>(list as ArrayList<model.ContactInfo>)
        // Writing runs on the IO dispatcher; the exporter tells how it went.
        withContext(Dispatchers.IO) { stream.use { ContactExporter(it, copy, flag, context, status).export() } }
        // Reached only after the write returns. If the writer throws, the progress view stays
        // visible.
        context.getBinding().progress.beGone()
    }
}
