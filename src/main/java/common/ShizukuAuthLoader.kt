/*
 * A suspend function object that the auth-key screen runs in a coroutine. It writes the key on the
 * IO dispatcher. Back on the scope's dispatcher, it clears the screen's saving flag, hides the
 * progress bar and finishes the screen.
 */
package common

import android.app.Activity
import cz.telvolin.phone.activities.ShizukuAuthKeyActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Kind 1: stores the recorder's auth key in its preferences off the main thread, then ends the
 * screen with RESULT_OK.
 */
class ShizukuAuthLoader(
    private val activity: ShizukuAuthKeyActivity,
    private val key: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // commit() blocks until the value is written, so it runs on the IO dispatcher, and the
        // screen is finished only after it has returned.
        withContext(Dispatchers.IO) {
            activity.getSharedPreferences("shizuku_recorder_prefs", 0).edit().putString("shizuku_auth_key", key).commit()
        }
        // These steps run after withContext returns, on the scope's own dispatcher, which must be
        // the main thread because they change views.
        activity.saving = false
        activity.getBinding().progressBar.visibility = android.view.View.GONE
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
