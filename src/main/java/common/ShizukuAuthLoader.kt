package common

import android.app.Activity
import android.widget.Toast
import cz.telvolin.phone.R
import cz.telvolin.phone.activities.ShizukuAuthKeyActivity
import cz.telvolin.phone.recorder.RecorderLogs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import standins.RecorderServiceStandIn
import kotlin.coroutines.Continuation

/**
 * Kind 1: saves the recorder's auth key off the main thread (the settings, then the recorder
 * service), then ends the screen with RESULT_OK, or says the recorder did not take it.
 */
class ShizukuAuthLoader(
    private val activity: ShizukuAuthKeyActivity,
    private val key: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val taken = withContext(Dispatchers.IO) {
            activity.getSharedPreferences("shizuku_recorder_prefs", 0).edit().putString("shizuku_auth_key", key).commit()
            RecorderServiceStandIn.setAuthKey(key).also {
                RecorderLogs.log(if (it) "I" else "W", "Recorder", if (it) "auth key set" else "auth key refused")
            }
        }
        activity.saving = false
        activity.getBinding().progressBar.visibility = android.view.View.GONE
        if (taken) {
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        } else {
            Toast.makeText(activity, R.string.auth_key_not_saved, Toast.LENGTH_LONG).show()
            activity.updateMenu()
        }
    }
}
