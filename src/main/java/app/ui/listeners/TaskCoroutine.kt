package app.ui.listeners

import app.filter.ContactsAdapter
import cz.telvolin.phone.R
import cz.telvolin.phone.activities.DialpadActivity
import cz.telvolin.phone.activities.MainActivity
import kotlin.concurrent.withLock
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import views.beGone
import views.beVisibleIf

class TaskCoroutine(
    private val mode: Int,
    private val owner: Any?,
    private val extra: Any?
) {

    /**
     * Mode numbers do not follow the method suffixes: mode 1 runs invokeSuspend2. Modes 2 and 3
     * were Room internals (below, out of the build).
     */
    suspend operator fun invoke(input: Any?): Any? = when (mode) {
        0 -> invokeSuspend0(input)
        1 -> invokeSuspend2(input)
        else -> invokeSuspend4(input)
    }

    // mode 0
    private suspend fun invokeSuspend0(input: Any?) {
        val scope = input as CoroutineScope
        val act: DialpadActivity = owner as DialpadActivity
        val query: String = extra as String
        val contacts = withContext(Dispatchers.Default) {
            act.findContacts(query)
        }
        // Stops here if the scope was cancelled during the lookup, so stale results never reach
        // the list.
        scope.ensureActive()
        com.bumptech.glide.h.setupFastScroller(act.binding.letterFastscroller, act.binding.dialpadList, contacts)
        val currentAdapter = act.binding.dialpadList.adapter
        // The existing adapter is updated in place; a new one is built only the first time.
        if (currentAdapter is ContactsAdapter) {
            currentAdapter.updateItems(query, contacts)
        } else {
            val adapter = ContactsAdapter(
                act, ArrayList(contacts), act.binding.dialpadList, query, null, 0,
                DialpadCallback(act, 2), DialpadCallback(act, 3), 496
            )
            act.binding.dialpadList.adapter = adapter
        }
        act.binding.dialpadPlaceholder.beVisibleIf(contacts.isEmpty())
        act.binding.dialpadList.beVisibleIf(!contacts.isEmpty())
        act.isSearching = false
    }

    /* Room's internals, not the app's; kept as they came, out of the build.
    // mode 3
    private suspend fun invokeSuspend1(input: Any?) {
        val recv: m7.q_2 = owner as m7.q_2
        val provider: n1.s_2 = extra as n1.s_2
        recv.a = provider.a()
    }

    */

    // mode 1
    private suspend fun invokeSuspend2(input: Any?) {
        val activity: MainActivity = owner as MainActivity
        val holder = extra as kotlin.jvm.internal.Ref.BooleanRef
        val dupsSb = StringBuilder()
        val hasDups: Boolean = withContext(Dispatchers.IO) {
            DuplicateContactsCheck.invoke(dupsSb)
        }
        activity.binding.progressIndicatorMain.beGone()
        activity.isCheckingDuplicates = false
        if (hasDups) {
            val msg = dupsSb.toString()
            com.bumptech.glide.f_2.copyDuplicatesReport(activity, msg)
            val dupesText = activity.getString(R.string.contacts_duplicity)
            activity.showStatusMessage(dupesText, 9, holder.element)
        } else {
            val mtsInfo = activity.getString(R.string.error_allok_mts)
            activity.showStatusMessage("\uD83D\uDC4D $mtsInfo", 99, holder.element)
        }
    }

    /* Room's internals, not the app's; kept as they came, out of the build.
    // mode 2
    private suspend fun invokeSuspend3(input: Any?) {
        val connection = input as l1.b0_2
        if (connection.c()) return
        val groupFlow = extra as l1.j0
        val group: l1.l_2 = groupFlow.g
        // Lock e is always taken before lock a; keeping this order avoids deadlock with other
        // holders.
        group.e.withLock {
            // collect the tables whose observed state changed since the last sync
            val ops: Array<l1.k_2>? = group.a.withLock {
                if (group.d) {
                    // The flag is cleared inside lock a, so a change arriving after this point
                    // sets it again for the next pass.
                    group.d = false
                    var changed = false
                    val states = Array(group.b.size) { i ->
                        val observed = group.b[i] > 0L
                        if (observed != group.c[i]) {
                            group.c[i] = observed
                            changed = true
                            if (observed) l1.k_2.ADD else l1.k_2.REMOVE
                        } else {
                            l1.k_2.NO_OP
                        }
                    }
                    if (changed) states else null
                } else {
                    null
                }
            }
            // An empty array happens only when b has no tables.
            if (ops == null || ops.isEmpty()) return
            // This runs while e is still held, so syncs never overlap.
            connection.a(l1.a0_2.IMMEDIATE, l1.i0_2(ops, groupFlow, connection, null))
        }
    }

    */

    // mode 4
    @Suppress("UNCHECKED_CAST")
    private suspend fun invokeSuspend4(input: Any?) {
        val deferred = owner as CompletableDeferred<Any?>
        val block = extra as suspend CoroutineScope.() -> Any?
        val outcome = runCatching { block(input as CoroutineScope) }
        val exception = outcome.exceptionOrNull()
        if (exception == null) {
            deferred.complete(outcome.getOrNull())
        } else {
            deferred.completeExceptionally(exception)
        }
    }
}
