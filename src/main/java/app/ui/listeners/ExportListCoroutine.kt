package app.ui.listeners

import com.bumptech.glide.f_2
import concurrent.Builders
import concurrent.TaskScope
import continuations.Resumable
import core.UnitValue
import cz.telvolin.phone.activities.SettingsActivity
import export.WriteTask
import functions.Lambda2
import java.io.OutputStream
import java.util.ArrayList
import progress.Progress
import scheduling.IoScheduler
import state.SuspendState
import tasks.SuspendTask
import ui.Views

/**
 * Writes a copy of [list] to [stream] on the IO scheduler, then hides the progress view.
 */
@Suppress("UNCHECKED_CAST")
class ExportListCoroutine(
    @JvmField val context: SettingsActivity,
    @JvmField val stream: OutputStream,
    @JvmField val list: ArrayList<*>,
    @JvmField val flag: Boolean,
    completion: Resumable<Any?>?
) : SuspendTask(2, completion), Lambda2<Any?, Any?, Any?> {
    @JvmField var label: Int = 0

    /**
     * Builds a fresh copy holding the new completion, so each run starts at label 0.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        val scope = value as TaskScope
        return (create(completion as Resumable<Any?>, scope) as ExportListCoroutine).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun create(completion: Resumable<Any?>, value: Any?): Resumable<Any?> {
        return ExportListCoroutine(context, stream, list, flag, completion)
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                f_2.s0(result)
                val status = Progress()
                status.message = ""
                // The writer gets a snapshot. Later changes to list do not alter what is written.
                val copy = ArrayList<Any?>(list)
                label = 1
                // Writing runs on the IO scheduler. Label is set first, so a resume goes straight
                // to step 1.
                val outcome = Builders.withContext(IoScheduler.INSTANCE, WriteTask(stream, copy, flag, context, status, null), this)
                val suspended = SuspendState.COROUTINE_SUSPENDED
                if (outcome === suspended) {
                    return suspended
                }
            }
            1 -> f_2.s0(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Reached only after the write returns. If WriteTask throws, the progress view stays
        // visible.
        Views.hide(context.getBinding().progress)
        return UnitValue.INSTANCE
    }
}
