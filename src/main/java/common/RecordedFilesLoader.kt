/*
 * A suspend lambda run inside a coroutine scope. It reads the recordings folder on the IO
 * dispatcher and sorts the files by modification time. It then hands the list to the screen's
 * adapter and switches the loading indicator and placeholders. The activity's loading flag is
 * cleared last.
 */
package common

import cz.telvolin.phone.activities.RecordedFilesActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.coroutines.Continuation

/**
 * Kind 1: lists the recordings folder off the main thread, newest first, then shows the list (or
 * the placeholders when it is empty) and lets the next load start.
 */
class RecordedFilesLoader(
    private val activity: RecordedFilesActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    /**
     * The completion parameter is not stored; invoke does all the work.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Only the file listing runs on IO; after it, execution returns to the caller's
        // dispatcher, where the views are updated.
        val recordings = withContext(Dispatchers.IO) {
            // listFiles returns null for a missing or unreadable folder, which becomes an empty
            // list; subfolders are filtered out.
            recordingsFolder(activity).listFiles { file: File -> file.isFile }
                ?.sortedByDescending { it.lastModified() } ?: emptyList()
        }
        val binding = activity.getBinding()
        // The adapter receives the list before the placeholders change, so the list and
        // placeholders never disagree for long.
        activity.getAdapter().setRecordings(recordings)
        binding.loadingIndicator.visibility = android.view.View.GONE
        val empty = recordings.isEmpty()
        binding.placeholderText.visibility = if (empty) android.view.View.VISIBLE else android.view.View.GONE
        binding.secondaryPlaceholder.visibility = if (empty) android.view.View.VISIBLE else android.view.View.GONE
        // Cleared only after the views are updated.
        activity.loading = false
    }

    companion object {
        /** Where the recorder puts the recordings: "recordings" in the app's external files. */
        @JvmStatic
        fun recordingsFolder(context: android.content.Context): File = File(context.getExternalFilesDir(null), "recordings")
    }
}
