/*
 * Click handler that marks one result row as selected. It resets every row in the container to its
 * plain label, then shows the clicked text in bold with its time and a pin mark. The selected
 * text, its time and the resolved icon type are stored on DialogHelper before it is asked to
 * refresh the dialog.
 */
package app.ui.listeners

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.activities.BaseActivity

class ResultItemClickListener(
    private val container: LinearLayout,
    private val list: List<*>,
    private val period: Int,
    private val highlight: Boolean,
    private val tvMain: TextView,
    private val fullText: String,
    private val time: String,
    private val tvTime: TextView,
    private val tvSign: TextView,
    private val act: BaseActivity,
    private val ivIcon: ImageView,
    private val iconWidth: Int,
    private val useSideColors: Boolean,
    private val tvSide1: TextView,
    private val tvSide2: TextView,
    private val color: Int,
    private val ivIcon2: ImageView,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val childCount = container.childCount
        // Each child is cast to TextView, and list must hold one Pair per child whose first value
        // is that row's String label.
        for (i in 0 until childCount) {
            val tv = container.getChildAt(i) as TextView
            tv.text = (list[i] as Pair<*, *>).first as String
            tv.setTypeface(null, Typeface.NORMAL)
        }
        tvMain.text = DialogHelper.formatText(fullText, true, period, highlight)
        tvMain.setTypeface(null, Typeface.BOLD)
        DialogHelper.selectedText = fullText
        DialogHelper.subtitle = time
        tvTime.text = time
        tvSign.text = "📌 "
        val iconType = DialogHelper.detectIconType(act, DialogHelper.selectedText)
        var type = DialogHelper.preferredType
        // A preferred type outside 0..1 falls back to the detected type, then to the default; for
        // example, preferred 5 with detected 1 gives 1.
        if (type !in 0..1) type = if (iconType in 0..1) iconType else DialogHelper.defaultIconType(act)
        DialogHelper.iconType = type
        // The first icon shows only when detection itself gave 0 or 1, whatever the preferred type
        // is.
        val resolved = iconType in 0..1
        if (resolved) {
            DialogHelper.applyIcon(ivIcon, null, iconType, iconWidth, false)
            if (DialogHelper.showIcons) ivIcon.visibility = View.VISIBLE
        } else {
            ivIcon.visibility = View.GONE
        }
        DialogHelper.refresh(act, -1, false)
        if (useSideColors) {
            // iconWidth is passed as a text color here: a positive icon type puts color on
            // tvSide1, otherwise color goes on tvSide2.
            if (DialogHelper.iconType > 0) {
                tvSide1.setTextColor(color)
                tvSide2.setTextColor(iconWidth)
            } else {
                tvSide1.setTextColor(iconWidth)
                tvSide2.setTextColor(color)
            }
        } else {
            DialogHelper.applyIcon(ivIcon2, tvSide1, DialogHelper.iconType, iconWidth, true)
        }
    }
}
