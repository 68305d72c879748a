package app.dialogs

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import app.calls.CallOverlay
import app.calls.TemplateViewHolder
/* Material internals, out of the build
import app.ui.ProgressView
*/
import com.google.android.material.button.MaterialButton
/* Material internals, out of the build
import com.google.android.material.sidesheet.SideSheetBehavior
*/

/**
 * A posted UI change whose value means something different for each kind: an image resource, a
 * progress value, an adapter position, an argument passed to u, or an icon size.
 */
class DeferredUiAction(
    @JvmField val value: Int,
    @JvmField val kind: Int,
    @JvmField val target: Any
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as ImageView).setImageResource(value)

            /* kind 1 drives a Material progress indicator and kind 3 a side sheet: library internals that nothing in the app posts, kept as they came, out of the build
            1 -> (target as ProgressView).setProgress(value)
            */

            2 -> {
                val bindingHolder = target as CallOverlay
                // If the holder is missing or not a TemplateViewHolder, nothing happens.
                val vh = bindingHolder.recyclerView.findViewHolderForAdapterPosition(value) as? TemplateViewHolder
                val editText = vh?.templateEdit
                editText?.let {
                    // Focus comes first because showSoftInput works on the focused view.
                    it.requestFocus()
                    val imm = bindingHolder.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
                }
            }

            /* library internals, out of the build
            3 -> {
                val behavior = target as SideSheetBehavior<*>
                val view = behavior.p?.get() as View?
                if (view != null) {
                    behavior.u(view, value, false)
                }
            }
            */

            else -> (target as MaterialButton).iconSize = value
        }
    }
}
