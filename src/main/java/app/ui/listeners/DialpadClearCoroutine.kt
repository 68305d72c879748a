/*
 * Coroutine body: kind 0 clears the dialpad input after one second, and any other kind awaits
 * target as a Deferred and returns its value.
 */
package app.ui.listeners

import cz.telvolin.phone.activities.DialpadActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.delay

class DialpadClearCoroutine(
    private val target: Any,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        0 -> {
            delay(1000L)
            val activity = target as DialpadActivity
            activity.getBinding().dialpadInput.setText("")
            // Unit is returned so that both branches fit the Any? result.
            Unit
        }
        else -> (target as Deferred<*>).await()
    }
}
