package app.recents

import android.widget.Toast
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Context
/* another version's kinds 0 and 2 (below)
import android.graphics.drawable.BitmapDrawable
*/
import android.net.Uri
import app.calllog.CallLogHelper
/* (the same)
import app.calls.AvatarLoader
*/
import app.calls.ImportSuccess
import app.calls.model.RecentCall
import app.activities.BaseActivity
/* (the same)
import app.dispatch.DispatchTask
*/
import app.ui.listeners.ForwardingCallback
import app.dispatch.ItemComparator
import app.filter.PickerActionCallback
/* (the same)
import app.helpers.runInBackground
*/
import app.ui.listeners.ResultListener
/* (the same)
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
*/
import cz.telvolin.phone.R
/* (the same)
import cz.telvolin.phone.fragments.RecentsFragment
*/
import java.io.Serializable

/**
 * Actions started from [RecentsFragment]; [kind] selects which one runs:
 * 0 processes a list of calls in the background, 1 imports calls into the
 * system call log, any other value loads a shortcut avatar bitmap.
 */
class RecentsTask : () -> Unit {
    @JvmField val kind: Int
    @JvmField val target: Any?
    @JvmField val calls: Any?
    @JvmField val callback: Any?
    @JvmField val helper: Any?

    constructor(target: Any?, calls: Any?, callback: Serializable?, helper: Function<*>?, kind: Int) {
        this.kind = kind
        this.target = target
        this.calls = calls
        this.callback = callback
        this.helper = helper
    }

    /**
     * Import constructor; it always sets kind 1, so invoke takes the call-log import path.
     */
    constructor(calls: List<*>, activity: BaseActivity, callback: ResultListener, helper: CallLogHelper) {
        kind = 1
        this.calls = calls
        target = activity
        this.callback = callback
        this.helper = helper
    }

    override fun invoke() {
        when (kind) {
            /* kinds 0 and 2 serve another version's recents list and contact shortcuts, which nothing here has: kept as they came, out of the build
            0 -> {
                val fragment = target as RecentsFragment
                val list = calls as List<*>
                val onDone = ResultListener(fragment, callback as m7.n_2, helper as ForwardingCallback, list, 2)
                // An empty list skips the background dispatch, and the listener gets an empty list
                // directly on the calling thread.
                if (list.isEmpty()) {
                    onDone.invoke(emptyList<Any>())
                } else {
                    runInBackground(DispatchTask(fragment, list, onDone, 4))
                }
            }
            */
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val list = calls as List<RecentCall>
                val context: Context = target as BaseActivity
                val onResult = callback as ResultListener
                val callLog = helper as CallLogHelper
                val total = list.size
                val errors = StringBuilder()
                var imported = 0
                var failed = 0
                // Calls are sorted before inserting, so positions in error lines follow the sorted
                // order, not the input order. Positions are 1-based: the third of 10 calls reports
                // "3/10".
                list.sortedWith(ItemComparator(12)).forEachIndexed { index, call ->
                    val position = index + 1
                    // Each insert has its own try, so one failure does not stop the rest. A null
                    // result from insert() also counts as a failure, so imported + failed always
                    // equals total.
                    try {
                        val values = ContentValues()
                        values.put("number", call.phoneNumber)
                        values.put("type", call.type)
                        values.put("date", call.startTs)
                        values.put("duration", call.duration)
                        values.put("name", call.name)
                        if ((callLog.context as Context).contentResolver.insert(callLog.uri as Uri, values) != null) {
                            imported++
                        } else {
                            failed++
                            errors.append("\n$position/$total error: insert() returned null | number=${call.phoneNumber} | date=${call.startTs} | type=${call.type}")
                        }
                    } catch (e: Exception) {
                        failed++
                        errors.append("\n$position/$total error: ${e.message} | number=${call.phoneNumber} | date=${call.startTs} | type=${call.type}")
                    }
                }
                val report = "Imported: $imported, Failed: $failed (total $total)"
                // The clipboard is written only when something failed. The text is the summary
                // line followed by one line per failed call.
                if (failed > 0) {
                    // The full error list goes to the clipboard so it can be shared
                    val text = report + errors
                    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText("Import", text))
                }
                com.bumptech.glide.f_2.showToast(Toast.LENGTH_SHORT, context, report)
                // Always invoked, even when every insert failed, so the caller still receives both
                // counts.
                onResult.invoke(ImportSuccess(imported, failed))
            }
            /* (the same)
            else -> {
                val loader = target as AvatarLoader
                val number = calls as String
                val url = callback as String
                val onLoaded = helper as ResultListener
                val context = loader.context
                // The generated avatar is built before the network load, so it serves both as the
                // placeholder and as the fallback.
                val drawable = BitmapDrawable(context.resources, loader.generateAvatar(number))
                try {
                    val options = RequestOptions()
                        .format(DecodeFormat.PREFER_ARGB_8888)
                        .diskCacheStrategy(DiskCacheStrategy.b)
                        .f(drawable)
                        .centerCrop()
                    // The same pixel size is used for width and height, so the result is square.
                    val size = context.resources.getDimension(R.dimen.shortcut_size).toInt()
                    // get() blocks the calling thread until the bitmap is ready or the load fails.
                    val bitmap = Glide.with(context)
                        .asBitmap()
                        .load(url)
                        .k(drawable)
                        .apply(options)
                        .apply(RequestOptions.u())
                        .submit(size, size)
                        .get()
                    // Any load failure lands in the catch below and falls back to the generated
                    // avatar. This includes a null bitmap, which throws here.
                    onLoaded.invoke(bitmap!!)
                } catch (e: Exception) {
                    // Fall back to the generated avatar
                    onLoaded.invoke(drawable.bitmap)
                }
            }
            */
        }
    }
}
