package app.calls

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/* the fast scrollers of kinds 1 and 2 are library internals
import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller

import k1.j1_2
*/

/**
 * kind selects the behaviour. 0 forwards to CallOverlay, 1 updates the scrollbar fields of a
 * k1.v_2, and any other value drives a RecyclerViewFastScroller. target must match the kind or the
 * cast throws.
 */
class ScrollListener(val kind: Int, val target: Any): RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (kind) {
            0 -> (target as CallOverlay).onListScrolled()
            /* kinds 1 and 2 are RecyclerView's and the fast-scroller library's internals that nothing in the app builds: kept as they came, out of the build
            1 -> {
                val scroller = target as k1.v_2
                val computeHorizontalScrollOffset = recyclerView.computeHorizontalScrollOffset()
                val computeVerticalScrollOffset = recyclerView.computeVerticalScrollOffset()
                val minimumRange = scroller.a
                val computeVerticalScrollRange = scroller.s.computeVerticalScrollRange()
                val height = scroller.r
                // A bar is needed only when the content is longer than the visible size and that
                // size is at least minimumRange.
                val needVertical = computeVerticalScrollRange - height > 0 && height >= minimumRange
                scroller.t = needVertical
                val computeHorizontalScrollRange = scroller.s.computeHorizontalScrollRange()
                val width = scroller.q
                val needHorizontal = computeHorizontalScrollRange - width > 0 && width >= minimumRange
                scroller.u = needHorizontal
                if (needVertical || needHorizontal) {
                    if (needVertical) {
                        val heightF = height.toFloat()
                        // Example: height 1000, range 4000, offset 600 gives (500 + 600) * 1000 /
                        // 4000 = 275. The length is min(1000, 1000000 / 4000) = 250.
                        scroller.l = ((heightF / 2.0f + computeVerticalScrollOffset) * heightF / computeVerticalScrollRange).toInt()
                        scroller.k = Math.min(height, (height * height) / computeVerticalScrollRange)
                    }
                    if (scroller.u) {
                        val widthF = width.toFloat()
                        scroller.o = ((widthF / 2.0f + computeHorizontalScrollOffset) * widthF / computeHorizontalScrollRange).toInt()
                        scroller.n = Math.min(width, (width * width) / computeHorizontalScrollRange)
                    }
                    val state = scroller.v
                    // States 0 and 1 both move to 1; any other state is left as is.
                    if (state == 0 || state == 1) {
                        scroller.l(1)
                        return
                    }
                    return
                }
                // No bar is needed, so the state drops to 0 unless it is already 0.
                if (scroller.v != 0) {
                    scroller.l(0)
                }
            }
            else -> {
                val fastScroller = target as RecyclerViewFastScroller
                // Returns early when both p and b are set, leaving the handle where it is.
                if (fastScroller.p && fastScroller.b) {
                    return
                }
                // Orientation 0 is horizontal and 1 is vertical; any other value throws.
                val orientation = (recyclerView.getLayoutManager() as LinearLayoutManager).p
                val scrollMetrics = if (orientation != 0) {
                    if (orientation != 1) {
                        throw IllegalStateException("The orientation of the LinearLayoutManager should be horizontal or vertical")
                    }
                    x6.j_2(recyclerView.computeVerticalScrollRange(), recyclerView.computeVerticalScrollExtent(), recyclerView.computeVerticalScrollOffset())
                } else {
                    x6.j_2(recyclerView.computeHorizontalScrollRange(), recyclerView.computeHorizontalScrollExtent(), recyclerView.computeHorizontalScrollOffset())
                }
                val range = scrollMetrics.a
                val extent = scrollMetrics.b
                val offset = scrollMetrics.c
                // The fast scroller is enabled only when the content overflows the visible extent.
                if (extent < range) {
                    RecyclerViewFastScroller.i(RecyclerViewFastScroller.b(fastScroller), true)
                    RecyclerViewFastScroller.b(fastScroller).setEnabled(true)
                    RecyclerViewFastScroller.f(fastScroller).setEnabled(true)
                    val offsetF = offset.toFloat()
                    val rangeF = range.toFloat()
                    // Example: extent 500, range 2000, offset 300 gives (500 * 300 / 2000 + 300) /
                    // 2000 = 0.1875 of the span e minus c.
                    RecyclerViewFastScroller.g(
                        fastScroller,
                        (extent * offsetF / rangeF + offsetF) / rangeF *
                            (RecyclerViewFastScroller.e(fastScroller) - RecyclerViewFastScroller.c(fastScroller))
                    )
                }
                else {
                    RecyclerViewFastScroller.i(RecyclerViewFastScroller.b(fastScroller), false)
                    RecyclerViewFastScroller.f(fastScroller).setEnabled(false)
                    RecyclerViewFastScroller.b(fastScroller).setEnabled(false)
                }
            }
            */
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (kind) {
            0 -> {
                // newState 0 is RecyclerView.SCROLL_STATE_IDLE. Only kind 0 reacts to state
                // changes.
                if (newState == 0) {
                    (target as CallOverlay).onScrollIdle()
                }
            }
        }
    }
}
