/*
 * Shows a list of SMS template strings for a CallOverlay, where each row is either read-only text
 * with a delete button or a single-line editor with a save button. Which row edits is held in
 * editingPosition and editingText: startEditing sets them and disables the host controls, and
 * commitEdit or resetEdit clears them and enables the controls again. A template equal to
 * host.newTemplateMarker is the add-new row, which shows a string resource label instead of its
 * own text. Selection and edit mode are read from the host on every bind, so rows must be rebound
 * when those change.
 */
package app.calls

import app.ui.listeners.ActionClickListener
import app.ui.listeners.ManageNumbersCallback
import app.ui.listeners.TouchForwarder
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.text.InputType
import android.util.TypedValue
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import cz.telvolin.phone.R
import app.dialogs.DeferredUiAction
import androidx.recyclerview.widget.RecyclerView

class SmsTemplateAdapter(
    val host: CallOverlay,
    @JvmField val templates: ArrayList<String>,
    val textSize: Float,
    @JvmField val editListener: ManageNumbersCallback
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * -1 means no row is being edited; each bind compares its position against this, and resetEdit
     * puts it back to -1.
     */
    @JvmField var editingPosition: Int = -1
    /**
     * Text captured when editing starts; if it equals the new-template marker, the editor opens
     * empty.
     */
    var editingText: String = ""

    /**
     * Every row inflates the same layout whatever the viewType, so one holder type covers both the
     * display and editing states.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_sms_template_edit, parent, false)
        return TemplateViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val templateViewHolder = holder as TemplateViewHolder
        val view = templateViewHolder.itemView
        val editText = templateViewHolder.templateEdit
        val saveButton = templateViewHolder.saveButton
        val deleteButton = templateViewHolder.deleteButton
        val textView = templateViewHolder.templateText
        val template = templates[position]
        // The marker row never shows a delete button and shows the sms_add_new_template string in
        // place of its own text.
        val isAddNewTemplate = template == host.newTemplateMarker
        val isEditing = position == editingPosition
        val isSelected = position == host.selectedPosition()

        val filter = PorterDuffColorFilter(host.theme.iconTint, PorterDuff.Mode.SRC_IN)
        deleteButton.setColorFilter(filter)
        saveButton.setColorFilter(filter)

        // The editing branch removes the row click and touch listeners so taps reach the editor,
        // and swaps the text view and delete button for the editor and save button.
        if (isEditing) {
            textView.setVisibility(View.GONE)
            editText.setVisibility(View.VISIBLE)
            deleteButton.setVisibility(View.GONE)
            saveButton.setVisibility(View.VISIBLE)
            editText.setMaxLines(1)
            editText.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
            editText.setSingleLine(true)
            // Example: editing the marker row, or any row while editingText is the marker, starts
            // with an empty field; otherwise the stored template is shown with the cursor at its
            // end.
            val textToShow = if (isAddNewTemplate || editingText == host.newTemplateMarker) "" else template
            editText.setText(textToShow)
            editText.setSelection(editText.text.length)
            editText.requestFocus()
            editText.setTextColor(host.theme.textColor)
            editText.setOnKeyListener(BackKeyListener(this, templateViewHolder))
            saveButton.setOnClickListener(ActionClickListener(templateViewHolder, this, host, 6))
            view.setOnClickListener(null)
            view.setOnTouchListener(null)
        } else {
            textView.setVisibility(View.VISIBLE)
            val textToShow = if (isAddNewTemplate) {
                host.context.getString(R.string.sms_add_new_template)
            } else {
                template
            }
            textView.setText(textToShow)
            textView.setMaxLines(2)
            // Unselected rows keep the theme's red, green and blue but use alpha 128 of 255, so
            // they are drawn about half transparent.
            val textColor: Int = if (isSelected) {
                host.theme.textColor
            } else {
                val c = host.theme.textColor
                Color.argb(128, Color.red(c), Color.green(c), Color.blue(c))
            }
            textView.setTextColor(textColor)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
            editText.setVisibility(View.GONE)
            saveButton.setVisibility(View.GONE)

            // Delete is offered only on the selected, non-marker row in EditMode.EDIT; otherwise
            // it is INVISIBLE rather than GONE, so the row keeps the space for it.
            if (isSelected && host.mode === EditMode.EDIT && !isAddNewTemplate) {
                deleteButton.setVisibility(View.VISIBLE)
                // The position is read when the click happens, so the right row is deleted even if
                // rows have moved since binding.
                deleteButton.setOnClickListener { host.delete(templateViewHolder.bindingAdapterPosition) }
            } else {
                deleteButton.setVisibility(View.INVISIBLE)
                deleteButton.setOnClickListener(null)
            }

            // A new GestureDetector is built on every bind; touches are forwarded to it through
            // TouchForwarder, while plain clicks go to TemplateClickListener.
            val detector = GestureDetector(
                host.context,
                TemplateGestureListener(templateViewHolder, this, host, isAddNewTemplate, template)
            )
            view.setOnClickListener(TemplateClickListener(0, host))
            view.setOnTouchListener(TouchForwarder(1, detector))
        }
    }

    override fun getItemCount(): Int = templates.size

    /**
     * Also enables the host controls that startEditing disabled, so every way out of editing goes
     * through here.
     */
    fun resetEdit() {
        editingPosition = -1
        editingText = ""
        CallOverlay.setControlsEnabled(host, true)
    }

    fun commitEdit(holder: TemplateViewHolder) {
        // bindingAdapterPosition is negative once the holder is no longer bound; then the
        // write-back and notify are skipped, but the keyboard is still hidden and the edit state
        // reset.
        val position = holder.bindingAdapterPosition
        if (position >= 0) {
            var newText = if (editingText != host.newTemplateMarker) editingText else host.newTemplateMarker
            templates[position] = newText
        }
        val editText = holder.templateEdit
        val imm = host.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(editText.windowToken, 0)
        resetEdit()
        if (position >= 0) {
            notifyItemChanged(position)
        }
        host.recyclerView.post(ViewRunnable(3, host))
    }

    /**
     * Does nothing when no row is editing; if the editing row has no bound holder, for example
     * after scrolling off screen, the edit state is dropped without saving.
     */
    fun commitCurrent() {
        if (editingPosition < 0) return
        val holder = host.recyclerView.findViewHolderForAdapterPosition(editingPosition)
        if (holder is TemplateViewHolder) {
            commitEdit(holder)
        } else {
            resetEdit()
        }
    }

    companion object {
        @JvmStatic
        fun startEditing(adapter: SmsTemplateAdapter, position: Int, text: String) {
            adapter.editingPosition = position
            adapter.editingText = text
            CallOverlay.setControlsEnabled(adapter.host, false)
            adapter.host.recyclerView.postDelayed(DeferredUiAction(position, 2, adapter.host), 100)
        }
    }
}
