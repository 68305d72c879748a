package app.ui.listeners

import android.widget.Toast
import android.net.Uri
import com.bumptech.glide.f_2
/* the explicit coroutine machinery, and the library variants' classes
import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller
import concurrent.Builders
import concurrent.TaskScope
import continuations.Resumable
import core.UnitValue
*/
import cz.telvolin.phone.R
import cz.telvolin.phone.activities.SettingsActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import views.beGone
/* (the same)
import database.ChangeTracker
import database.TxElement
import functions.Lambda0
import functions.Lambda1
import functions.Lambda2
import json.JsonFormat
*/
import model.Entry
/* (the same)
import refs.ObjectHolder
import scheduling.IoScheduler
import serializers.ArrayListCoder
import state.SuspendState
import store.StoreItem
import store.StoreState
import tasks.SuspendTask
import ui.Views
*/

/**
 * Suspend block shared by several call sites; [variant] selects the body:
 * 0 exports the entries to the chosen file, 1 runs a block inside a transaction,
 * 2 waits for tracker changes and then calls back, 3 hides the fast-scroller handle after a delay,
 * 4 to 6 pass a value on to another two-argument block.
 */
@Suppress("UNCHECKED_CAST")
class ExportCoroutine : suspend (CoroutineScope) -> Unit {
    /* the explicit state machine's label
    /**
     * Picks the step to run on the next invokeSuspend: 0 on first entry, 1 after a resume. It is
     * set to 1 before each suspending call, so a resume skips the work already done.
     */
    @JvmField var label: Int = 0
    */
    @JvmField val variant: Int
    @JvmField val payload: Any?
    @JvmField var target: Any? = null

    /* variants 1 to 6 are Room, DataStore and fast-scroller internals, and invoke and create the explicit coroutine's plumbing: kept as they came, out of the build
    /**
     * Used by variants 1, 3 and 5. Variant 1 and 3 copies get their scope put into target by
     * create.
     */
    constructor(payload: Any?, completion: Resumable<Any?>?, variant: Int) : super(2, completion) {
        this.variant = variant
        this.payload = payload
    }
    */

    /**
     * Used by variants 0, 2 and 4, where target is the activity, the tracker or the block to
     * forward to.
     */
    constructor(target: Any?, payload: Any?, completion: Any?, variant: Int) {
        this.variant = variant
        this.target = target
        this.payload = payload
    }

    /* (the same)
    /**
     * Always builds variant 6, so target must be a SuspendTask that also accepts two arguments.
     */
    constructor(block: Lambda2<Any?, Any?, Any?>, state: StoreState, completion: Resumable<Any?>?) : super(2, completion) {
        variant = 6
        target = block as SuspendTask
        payload = state
    }

    /**
     * Every call builds a fresh copy through create and runs it at once. Each run therefore starts
     * at label 0 and keeps its own state.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        when (variant) {
            0 -> {
                val scope = value as TaskScope
                return (create(completion as Resumable<Any?>, scope) as ExportCoroutine).invokeSuspend(UnitValue.INSTANCE)
            }
            1 -> {
                val scope = value as TaskScope
                return (create(completion as Resumable<Any?>, scope) as ExportCoroutine).invokeSuspend(UnitValue.INSTANCE)
            }
            2 -> {
                val scope = value as TaskScope
                return (create(completion as Resumable<Any?>, scope) as ExportCoroutine).invokeSuspend(UnitValue.INSTANCE)
            }
            3 -> return (create(completion as Resumable<Any?>, value) as ExportCoroutine).invokeSuspend(UnitValue.INSTANCE)
            4 -> {
                val scope = value as TaskScope
                return (create(completion as Resumable<Any?>, scope) as ExportCoroutine).invokeSuspend(UnitValue.INSTANCE)
            }
            5 -> {
                val scope = value as TaskScope
                return (create(completion as Resumable<Any?>, scope) as ExportCoroutine).invokeSuspend(UnitValue.INSTANCE)
            }
            else -> {
                val scope = value as TaskScope
                return (create(completion as Resumable<Any?>, scope) as ExportCoroutine).invokeSuspend(UnitValue.INSTANCE)
            }
        }
    }

    /**
     * Only variants 1 and 3 keep the incoming value, which is the scope. Variant 3 fails with a
     * cast error unless it is a TaskScope.
     */
    override fun create(completion: Resumable<Any?>, value: Any?): Resumable<Any?> = when (variant) {
        0 -> ExportCoroutine(target as SettingsActivity, payload as Uri, completion, 0)
        1 -> ExportCoroutine(payload as Lambda1<Any?, Any?>, completion, 1).also { it.target = value }
        2 -> ExportCoroutine(target as ChangeTracker, payload as Lambda0<Any?>, completion, 2)
        3 -> ExportCoroutine(payload as RecyclerViewFastScroller, completion, 3).also { it.target = value as TaskScope }
        4 -> ExportCoroutine(target as Lambda2<Any?, Any?, Any?>, payload as StoreItem, completion, 4)
        5 -> ExportCoroutine(target as Lambda2<Any?, Any?, Any?>, payload as ObjectHolder<*>, completion, 5)
        else -> ExportCoroutine((target as SuspendTask) as Lambda2<Any?, Any?, Any?>, payload as StoreState, completion)
    }
    */

    override suspend fun invoke(scope: CoroutineScope) {
        /* the explicit state machine's marker
        val suspended = SuspendState.COROUTINE_SUSPENDED
        */
        var outcome: Any?
        when (variant) {
            0 -> {
                val context = target as SettingsActivity
                /* its steps
                when (label) {
                    0 -> {
                        f_2.s0(outcome)
                */
                        val loader = SettingsActivityTask(context, null, 1)
                        /*
                        label = 1
                        */
                        // Entries are loaded on the IO dispatcher.
                        outcome = withContext(Dispatchers.IO, loader)
                        /*
                        if (outcome === suspended) {
                            return suspended
                        }
                    }
                    1 -> f_2.s0(outcome)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                        */

                val list = outcome as List<Entry>
                val uri = payload as Uri
                // With an empty list the file is never opened, and the user sees a message instead
                // of an empty export.
                if (list.isEmpty()) {
                    f_2.showToastRes(context, R.string.no_entries_for_exporting, Toast.LENGTH_SHORT)
                } else {
                    try {
                        // A null stream throws inside the try, so the same catch handles it as it
                        // handles encoding and write failures.
                        val stream = context.contentResolver.openOutputStream(uri)!!
                        // use closes the stream after the write, and also when the write throws.
                        stream.use {
                            val content = Json.encodeToString(ListSerializer(Entry.serializer()), list)
                            it.write(content.toByteArray())
                        }
                        f_2.showToastRes(context, R.string.exporting_successful, Toast.LENGTH_SHORT)
                    } catch (e: Exception) {
                        f_2.showError(context, e)
                    }
                }

                // Runs after an empty list, a successful write or a caught failure. An exception
                // from the loading step skips it.
                context.getBinding().progress.beGone()
                return
            }
            /* variants 1 to 6, library internals (see above)
            1 -> {
                when (label) {
                    0 -> {
                        f_2.s0(outcome)
                        // The block may run only inside a transaction. Without a TxElement in the
                        // scope's context it fails before the block is called.
                        if ((target as TaskScope).context().get(TxElement.KEY) == null) {
                            throw IllegalStateException("Expected a TransactionElement in the CoroutineContext but none was found.")
                        }
                        val block = payload as Lambda1<Any?, Any?>
                        label = 1
                        // Returns the block's result as is. If the block suspends, that marker
                        // goes back to the caller and step 1 takes the resumed value.
                        outcome = block.invoke(this)
                    }
                    1 -> f_2.s0(outcome)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return outcome
            }
            2 -> {
                val onDone = payload as Lambda0<Any?>
                when (label) {
                    0 -> {
                        f_2.s0(outcome)
                        // Every failure path calls onDone before rethrowing, so the callback runs
                        // once whether or not the check succeeds.
                        try {
                            val tracker = target as ChangeTracker
                            label = 1
                            outcome = ChangeTracker.checkChanges(tracker, this)
                            if (outcome === suspended) {
                                return suspended
                            }
                        } catch (e: Throwable) {
                            onDone.invoke()
                            throw e
                        }
                    }
                    1 -> try {
                        f_2.s0(outcome)
                    } catch (e: Throwable) {
                        onDone.invoke()
                        throw e
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    val set = outcome as Set<*>
                } catch (e: Throwable) {
                    onDone.invoke()
                    throw e
                }
                onDone.invoke()
                return UnitValue.INSTANCE
            }
            3 -> {
                val scroller = payload as RecyclerViewFastScroller
                when (label) {
                    0 -> {
                        f_2.s0(outcome)
                        val duration = scroller.handleVisibilityDuration
                        label = 1
                        // Delays by the scroller's own visibility duration. The handle is hidden
                        // only once the delay completes.
                        if (Builders.delay(duration, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> f_2.s0(outcome)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                RecyclerViewFastScroller.i(RecyclerViewFastScroller.b(scroller), false)
                return UnitValue.INSTANCE
            }
            4 -> {
                when (label) {
                    0 -> {
                        f_2.s0(outcome)
                        val block = target as Lambda2<Any?, Any?, Any?>
                        val item = payload as StoreItem
                        label = 1
                        // Forwards the stored item with this task as continuation. Any suspend
                        // marker passes straight through to the caller.
                        outcome = block.invoke(item, this)
                    }
                    1 -> f_2.s0(outcome)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return outcome
            }
            5 -> {
                when (label) {
                    0 -> {
                        f_2.s0(outcome)
                        val block = target as Lambda2<Any?, Any?, Any?>
                        val value = (payload as ObjectHolder<*>).value
                        label = 1
                        // Reads the holder's value at this moment, not when the task was built.
                        outcome = block.invoke(value, this)
                    }
                    1 -> f_2.s0(outcome)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return outcome
            }
            else -> {
                when (label) {
                    0 -> {
                        f_2.s0(outcome)
                        val block = target as SuspendTask
                        val state = payload as StoreState
                        label = 1
                        outcome = (block as Lambda2<Any?, Any?, Any?>).invoke(state, this)
                    }
                    1 -> f_2.s0(outcome)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return outcome
            }
            */
        }
    }
}
