/*
 * Runs as a suspend block given a scope, and kind chooses the work: exporting the call log as
 * Entry values, or importing Entry JSON. Reading the file is moved onto the IO dispatcher, and the
 * result is handled back on the caller's context.
 */
package app.ui.listeners

import android.widget.Toast
import android.net.Uri
import android.provider.CallLog
import app.calls.model.RecentCall
import cz.telvolin.phone.activities.SettingsActivity
import com.bumptech.glide.f_2
import cz.telvolin.phone.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import views.beGone
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import model.Entry

/**
 * Settings' call-history work: kind 1, run on the IO dispatcher, reads the call log's calls as the
 * export keeps them; kind 0 reads the calls of the file at [uri] (an export's JSON) and hands them
 * to Settings to import, or tells that the file holds none.
 */
class SettingsActivityTask(
    private val activity: SettingsActivity,
    private val uri: Uri?,
    private val kind: Int
) : suspend (CoroutineScope) -> Any? {

    /**
     * Only 1 is tested, so 0 or any other value takes the import branch.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        1 -> {
            val entries = ArrayList<Entry>()
            val columns = arrayOf(CallLog.Calls.NUMBER, CallLog.Calls.CACHED_NAME, CallLog.Calls.DATE,
                CallLog.Calls.DURATION, CallLog.Calls.TYPE)
            activity.contentResolver.query(CallLog.Calls.CONTENT_URI, columns, null, null, null)?.use {
                while (it.moveToNext()) {
                    // Indices follow the columns array: 0 number, 1 cached name, 2 date, 3
                    // duration, 4 type. A null number or name becomes an empty string.
                    entries.add(Entry(it.getString(0) ?: "", it.getString(1) ?: "", it.getLong(2), it.getInt(3), it.getInt(4)))
                }
            }
            entries
        }
        else -> {
            // A null uri, a null stream, unreadable bytes, or JSON that is not a list of Entry all
            // throw inside the try and end as null.
            val calls = try {
                withContext(Dispatchers.IO) {
                    val text = activity.contentResolver.openInputStream(uri!!)!!.use { it.readBytes().decodeToString() }
                    // Row ids are the list positions (0, 1, 2 and so on). An entry with an empty
                    // number is marked unknown.
                    Json.decodeFromString(ListSerializer(Entry.serializer()), text).mapIndexed { index, entry ->
                        RecentCall(index, entry.number, entry.name, "", entry.date, entry.duration, entry.type, 0, 0, "", "",
                            entry.number.isEmpty(), ArrayList())
                    }
                }
            } catch (notCalls: Exception) {
                null
            }
            if (calls == null) {
                f_2.showToastRes(activity, R.string.invalid_file_format, Toast.LENGTH_SHORT)
                activity.getBinding().progress.beGone()
            } else {
                activity.importCalls(calls)
            }
        }
    }
}
