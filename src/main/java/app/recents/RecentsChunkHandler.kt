/*
 * Handles each chunk of recent calls as it arrives. It groups the chunk when grouping is on,
 * merges its first call into the last buffered call if they can be merged, and appends items built
 * from the rest. It then advances the date cursor and the highest start timestamp. A copy of the
 * buffer is posted to the fragment's handler, so later chunks cannot change the list that was
 * posted.
 */
package app.recents

import app.calls.model.ListItem
import app.calls.model.RecentCall
import cz.telvolin.phone.fragments.RecentsFragment
import kotlin.jvm.internal.Ref

/** Appends a loaded chunk of calls to [buffered] and posts the updated list to the fragment. */
class RecentsChunkHandler(
    @JvmField val fragment: RecentsFragment,
    @JvmField val buffered: ArrayList<ListItem>,
    @JvmField val loadDateCursor: Ref.ObjectRef<String>,
    @JvmField val maxLoadedTs: Ref.LongRef,
    @JvmField val callback: () -> Unit
) : (List<RecentCall>, Boolean) -> Unit {
    override fun invoke(chunk: List<RecentCall>, finished: Boolean) {
        val context = fragment.context
        val callLog = fragment.callLogHelper
        val calls = if (com.bumptech.glide.f_2.getPrefs(context).isGroupingEnabled) callLog.groupCalls(chunk) else chunk
        // The first call of the chunk may continue the last call already in the list
        var mergedCount = 0
        if (com.bumptech.glide.f_2.getPrefs(fragment.context).isGroupingEnabled && calls.isNotEmpty()) {
            // Items that are not RecentCall are skipped when looking for the call to merge into.
            val lastIndex = buffered.indexOfLast { it is RecentCall }
            if (lastIndex >= 0) {
                val last = buffered[lastIndex] as RecentCall
                val first = calls.first()
                if (callLog.canMerge(last, first)) {
                    buffered[lastIndex] = callLog.merge(last, first)
                    mergedCount = 1
                }
            }
        }
        // The merged call is dropped so it is not added twice.
        val remaining = if (mergedCount != 0) calls.drop(mergedCount) else calls
        buffered.addAll(RecentsFragment.buildItems(loadDateCursor.element, remaining))
        // With no RecentCall in the buffer, the previous cursor is kept.
        loadDateCursor.element = buffered.filterIsInstance<RecentCall>().lastOrNull()?.formattedStart ?: loadDateCursor.element
        // maxOf throws on an empty list, hence the guard.
        if (chunk.isNotEmpty()) {
            maxLoadedTs.element = Math.max(maxLoadedTs.element, chunk.maxOf { it.startTs })
        }
        val snapshot = buffered.toList()
        fragment.handler.post(RecentsChunkPost(fragment, snapshot, finished, maxLoadedTs.element, callback))
    }
}
