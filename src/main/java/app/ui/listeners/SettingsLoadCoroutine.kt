package app.ui.listeners

import android.net.Uri
import app.contacts.ImportRecordsTask
import views.CallLogHelper
import cz.telvolin.phone.activities.SettingsActivity
import java.io.Serializable
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asContextElement
import kotlinx.coroutines.withContext

/**
 * One suspend block with two behaviours picked by kind; each constructor fixes kind and decides
 * which of owner, first, second and third are set.
 */
class SettingsLoadCoroutine private constructor(
    private val kind: Int,
    private val owner: Any?,
    private val first: Any?,
    private val second: Any?,
    private val third: Serializable?,
) : suspend (CoroutineScope) -> Unit {

    constructor(activity: SettingsActivity, uri: Uri, mode: String, title: String) :
        this(0, activity, uri, mode, title)

    /* kind 1 is Room's transaction block, a library internal: kept as it came, out of the build
    constructor(database: l1.v_2, continuation: CancellableContinuation<Any?>, block: ExportCoroutine) :
        this(1, null, database, continuation, block)
    */

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val activity = owner as SettingsActivity
                val uri = first as Uri
                val mode = second as String
                val title = third as String
                // The import runs on the IO dispatcher. The call log update below runs back on the
                // caller's context, and only after the import returns.
                withContext(Dispatchers.IO) { ImportRecordsTask(activity, uri, mode, title, ImportCallback(2)).invokeSuspend(Unit) }
                CallLogHelper.hide(activity.getBinding().content)
            }
            /* (the same)
            else -> {
                // Runs the block on the caller's dispatcher inside a transaction context
                // and hands its result to the waiting continuation.
                val dispatcher = scope.coroutineContext[ContinuationInterceptor]!!
                val database = first as l1.v_2
                val context = dispatcher + l1.z_2(dispatcher)
                val transactionContext = context + database.h.asContextElement(context)
                @Suppress("UNCHECKED_CAST")
                val continuation = second as CancellableContinuation<Any?>
                val result = withContext(transactionContext, third as ExportCoroutine)
                // The continuation is resumed only when the block returns normally; if it throws,
                // the exception leaves invoke and resume is never called.
                continuation.resume(result)
            }
            */
        }
    }
}
