/*
 * Kotlin extension forms; beVisibleIf delegates to CallLogHelper.setVisibleIf, and beGone sets
 * GONE directly.
 */
package views

import android.view.View

/** The app's view visibility helpers, for its Kotlin code. */
fun View.beGone() {
    visibility = View.GONE
}

fun View.beVisibleIf(visible: Boolean) {
    CallLogHelper.setVisibleIf(this, visible)
}
