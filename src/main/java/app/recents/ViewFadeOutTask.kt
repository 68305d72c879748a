package app.recents

import android.view.View
import app.dispatch.ViewAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Fades [view] out after a short delay; [kind] selects the end action. */
class ViewFadeOutTask(
    private val view: View,
    private val kind: Int
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // This suspends for 1.3 s; if the coroutine is cancelled first, the fade never starts.
        delay(1300L)
        when (kind) {
            0 -> view.animate().alpha(0.0f).withEndAction(ViewAction(view, 5))
            else -> view.animate().alpha(0.0f).withEndAction(ViewAction(view, 6))
        }
    }
}
