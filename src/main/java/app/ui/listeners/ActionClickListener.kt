package app.ui.listeners

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.widget.PopupMenu

import app.activities.BaseActivity
import app.binding.RecentViewHolder
import app.binding.SingleEditBinding
/* another version's class, which nothing in this file uses: kept as it came, out of the build
import app.blocking.BlockedNumberAdder
*/
import app.calls.CallOverlay
import app.calls.ContactResolver
import app.calls.SmsTemplateAdapter
import app.calls.TemplateViewHolder
import app.calls.ViewRunnable
import app.calls.model.RecentCall
import app.dialogs.BlockDialogState
/* CallLogPresenter is another version's call log list
import app.filter.CallLogPresenter
*/
import app.filter.PopupItemClickListener
import app.filter.RecentsFragmentPresenter
import app.filter.RecentsSelectionHandler
/* the other two serve another version's call log list
import app.model.ContactInfo
*/
import app.prefs.PreferenceWriter
/*
import app.selection.ItemSelectionHandler
*/
import com.bumptech.glide.d_2
import com.bumptech.glide.e_2
import com.bumptech.glide.f_2
import com.bumptech.glide.h
import cz.telvolin.phone.R
import cz.telvolin.phone.activities.ManageBlockedNumbersActivity

import kotlin.jvm.internal.Ref

/**
 * Click listener for action buttons within the local contacts
 * and recents system.
 *
 * <p>These listeners handle simple UI actions like removing a
 * row from the contact editor, enabling easter egg mode,
 * handling item and selection taps, showing the recents popup
 * menu, confirming a blocked number and saving template edits
 * in the call overlay.
 */
class ActionClickListener(
    private val owner: Any,
    private val item: Any,
    private val host: Any,
    private val action: Int
) : View.OnClickListener {

    /**
     * Dispatches the click action identified by the action code.
     *
     * <p>Each action case handles a specific UI interaction:
     * <ul>
     *   <li>Remove a row from the local contact editor</li>
     *   <li>Enable easter egg mode after 10 rapid taps</li>
     *   <li>Open a call log item or toggle its selection</li>
     *   <li>Open a recents item or toggle its selection</li>
     *   <li>Show a popup context menu on a recent call</li>
     *   <li>Confirm adding a blocked number and dismiss the dialog</li>
     *   <li>Save or discard a template edit field</li>
     * </ul>
     *
     * @param view The view that was clicked.
     */
    override fun onClick(view: View) {
        when (action) {
            // Remove phone number row
            0 -> {
                val layout = owner as LinearLayout
                val viewToRemove = item as View
                val holder = host as Function0<*>?

                layout.removeView(viewToRemove)

                // The callback is optional; with a null host the row is only removed.
                holder?.invoke()
            }

            // Enable easter egg mode after 10 rapid taps
            1 -> {
                val counter = owner as Ref.LongRef
                val state = item as Ref.IntRef
                val activity = host as BaseActivity

                val now = System.currentTimeMillis()

                // Taps more than 1.5 s apart restart the count
                if (now - counter.element > 1500L) {
                    state.element = 0
                }

                state.element++
                val taps = state.element

                // This is stored after the gap check, so each tap is measured against the previous
                // tap, not the first one.
                counter.element = now

                // For example, taps at 0, 1.0 and 2.0 s keep counting, while a tap at 3.6 s (a 1.6
                // s gap) restarts the count at 1.
                if (taps >= 10) {
                    // The count is reset even if the name check below fails, so the next tap
                    // starts a new run.
                    state.element = 0

                    val email =
                        DialogHelper.userName.lowercase()

                    // Only a matching lowercase user name changes the theme; any other name just
                    // resets the count.
                    if (email.indexOf("bertil") > -1) {

                        val prefs =
                            f_2.getPrefs(activity).prefs

                        prefs.edit().putInt("theme_id_mts", 9).apply()

                        val textColor = Color.parseColor("#000000")
                        prefs.edit().putInt("text_color", textColor).apply()

                        val backgroundColor = Color.parseColor("#FED900")
                        prefs.edit().putInt("background_color", backgroundColor).apply()

                        val primaryColor = Color.parseColor("#106D1F")
                        prefs.edit().putInt("primary_color_2", primaryColor).apply()

                        val accentColor = Color.parseColor("#106D1F")
                        prefs.edit().putInt("accent_color", accentColor).apply()

                        PreferenceWriter.putInt(
                            prefs,
                            "app_navbar_color",
                            Color.parseColor("#106D1F")
                        )

                        // A nonzero value here also makes the spam-check menu entry visible in the
                        // recents popup.
                        d_2.debugMode = 2

                        Toast.makeText(
                            activity,
                            "Debug mode \ud83c\udf35Bertil :)2",
                            Toast.LENGTH_SHORT
                        ).show()

                        // commit() writes synchronously, so the flag is stored before finish()
                        // ends the activity. The earlier apply() calls write asynchronously.
                        f_2.getPrefs(activity).prefs
                            .edit()
                            .putBoolean("Easter_egg_mode", true)
                            .commit()

                        activity.finish()
                    }
                }
            }

            /* kind 2 serves another version's call log list, which nothing here builds: kept as it came, out of the build
            // Call log item click/selection
            2 -> {
                val adapter = owner as CallLogPresenter
                val row = item as ContactInfo
                val handler = host as ItemSelectionHandler

                // While a selection is active, taps toggle membership instead of opening the row.
                if (!adapter.selection.isActive) {
                    adapter.itemClickListener.onItemClick(row)
                } else {
                    handler.toggleSelection(row)
                }
            }

            */
            // Recents item click or selection toggle
            3 -> {
                val adapter = owner as RecentsFragmentPresenter
                val row = item as RecentCall
                val handler = host as RecentsSelectionHandler

                // Same rule as the call log: an active selection turns taps into toggles.
                if (!adapter.selection.isActive) {
                    adapter.handleItemClick(row)
                } else {
                    handler.toggleSelection(row)
                }
            }

            // Recent item menu click
            4 -> {
                val adapter = owner as RecentsFragmentPresenter
                val holder = item as RecentViewHolder
                val row = host as RecentCall

                val menuButton = holder.optionsButton

                adapter.prepareMenu()

                // The first matching check wins, and the dark style is the fallback.
                val themedResId =
                    if (h.isSystemTheme(adapter.activity))
                        R.style.AppTheme_YouPopupMenuStyle
                    else if (h.isWhiteTheme(adapter.activity))
                        R.style.AppTheme_PopupMenuLightStyle
                    else
                        R.style.AppTheme_PopupMenuDarkStyle

                val themedContext =
                    ContextThemeWrapper(adapter.activity, themedResId)

                val contact =
                    ContactResolver.findContact(row)

                val unknown = row.isUnknownNumber

                val menu =
                    PopupMenu(
                        themedContext,
                        menuButton,
                        Gravity.END
                    )

                menu.inflate(R.menu.menu_recent_item_options)

                val popupMenu = menu.menu
                val dual = f_2.hasDualSim(adapter.activity)

                // With two SIMs the plain call entry is hidden in favour of the per-SIM entries.
                // Unknown numbers hide every entry that needs a number.
                popupMenu.findItem(R.id.cab_call)
                    .setVisible(!dual && !unknown)

                popupMenu
                    .findItem(R.id.cab_show_call_details)
                    .isVisible

                popupMenu.findItem(R.id.cab_view_recents)
                    .setVisible(true)

                popupMenu.findItem(R.id.cab_call_sim_1)
                    .setVisible(dual && !unknown)

                popupMenu.findItem(R.id.cab_call_sim_2)
                    .setVisible(dual && !unknown)

                popupMenu.findItem(R.id.cab_send_sms)
                    .setVisible(!unknown)

                // For a known number exactly one of view details and add number is shown,
                // depending on whether a contact matched.
                popupMenu.findItem(R.id.cab_view_details)
                    .setVisible(contact != null && !unknown)

                popupMenu.findItem(R.id.cab_add_number)
                    .setVisible(contact == null && !unknown)

                popupMenu.findItem(R.id.cab_copy_number)
                    .setVisible(!unknown)

                popupMenu.findItem(R.id.cab_block_number)
                    .setVisible(!unknown)

                popupMenu.findItem(R.id.cab_check_spam)
                    .setVisible(d_2.debugMode != 0)

                popupMenu.findItem(R.id.cab_remove_default_sim)
                    .setVisible(false)

                // Styled colours apply only when h.isSystemTheme is false, the same test that chooses the
                // first popup style above.
                val pro =
                    f_2.getPrefs(adapter.activity).useStyledMenus() &&
                            !h.isSystemTheme(adapter.activity)

                if (pro) {
                    val styledMenu = menu.menu

                    f_2.tintMenuTitles(
                        f_2.getPrefs(adapter.activity).getMenuTextColor(),
                        styledMenu
                    )
                }

                menu.setOnMenuItemClickListener(
                    PopupItemClickListener(
                        row,
                        adapter,
                        contact
                    )
                )

                // The menu is shown before the background is applied, because the inner popup
                // exists only once shown. Before that, menuPopup is null.
                menu.show()

                val dbg = pro

                // Applies the styled background to the shown popup via reflection
                // and reports the outcome
                if (dbg) {
                    // The flag is passed to every report below.
                    val show =
                        d_2.debugMode == 1

                    val backgroundColor =
                        f_2.getPrefs(adapter.activity).getMenuBackgroundColor()

                    var status: String
                    try {
                        val drawable =
                            f_2.createRoundedDrawable(
                                adapter.activity,
                                e_2.adjustLightnessLevel(backgroundColor, 3)
                            )

                        val mPopupField =
                            PopupMenu::class.java
                                .getDeclaredField("mPopup")

                        mPopupField.isAccessible = true

                        val mPopup =
                            mPopupField.get(menu)

                        // Returning here leaves onClick entirely, so the final status report is
                        // skipped.
                        if (mPopup == null) {
                            f_2.showMessageIf(
                                adapter.activity,
                                "applyBackground: no mPopup",
                                show
                            )
                            return
                        }

                        val getPopup =
                            mPopup.javaClass
                                .getMethod("getPopup")

                        getPopup.isAccessible = true

                        val menuPopup =
                            getPopup.invoke(mPopup)

                        if (menuPopup == null) {
                            f_2.showMessageIf(
                                adapter.activity,
                                "applyBackground: no menuPopup (not shown yet?)",
                                show
                            )
                            return
                        }

                        status =
                            f_2.setPopupBackground(
                                menuPopup,
                                drawable
                            )

                    } catch (e: Exception) {

                        // Any failure in the lookup is turned into a status string instead of
                        // being thrown, so the shown menu is left as is.
                        status =
                            "exception: " +
                                    e.javaClass.simpleName +
                                    ": " +
                                    e.message
                    }

                    f_2.showMessageIf(
                        adapter.activity,
                        "applyBackground: $status",
                        show
                    )
                }
            }

            // Block number dialog confirm
            5 -> {
                val binding = owner as SingleEditBinding
                val state = item as BlockDialogState

                val dialog = host as AlertDialog

                val cleaned =
                    binding.editField.text.toString().trim()

                // Keeps only digits, '*' and '?'. For example, " +1 (555) 12*4 " becomes
                // "155512*4".
                val normalized =
                    cleaned.filter {
                        it.isDigit() || it == '*' || it == '?'
                    }

                // If nothing is left, an error is shown and the dialog stays open so the input can
                // be corrected.
                if (normalized.isEmpty()) {

                    f_2.showToastRes(
                        state.activity as ManageBlockedNumbersActivity,
                        R.string.block_error_string_value,
                        0
                    )

                } else {

                    state.numberAdder.invoke(normalized)

                    dialog.dismiss()
                }
            }

            // Template editing confirm/cancel
            else -> {
                val holder = owner as TemplateViewHolder
                val adapter = item as SmsTemplateAdapter

                val items = adapter.templates
                val overlay = host as CallOverlay
                val editDefault =
                    overlay.newTemplateMarker

                val pos = holder.bindingAdapterPosition

                val editField =
                    holder.templateEdit

                // A negative position means the holder is no longer bound to a row. Indexing items
                // with it would throw, so the click is ignored.
                if (pos < 0) {
                    return
                }

                val newText =
                    editField.text.toString().trim()

                if (newText.isNotEmpty()) {

                    // When the edited row is the trailing placeholder, the edit creates a new
                    // template: that row takes the text and a fresh placeholder is appended after
                    // it.
                    if (adapter.editingText == editDefault) {

                        CallOverlay.savedTemplates(overlay)
                            .add(newText)

                        items[pos] = newText
                        items.add(editDefault)

                        overlay.saveTemplates()

                        adapter.resetEdit()

                        adapter.notifyItemChanged(pos)

                        // After the append, the placeholder sits at size - 1. For example, three
                        // templates plus a placeholder: editing index 3 grows items to 5 and
                        // inserts at 4.
                        val newPos = items.size - 1

                        adapter.notifyItemRangeInserted(newPos, 1)

                    } else {

                        items[pos] = newText

                        // items can hold more rows than the saved list, for example the trailing
                        // placeholder. Only positions inside the saved list are copied there;
                        // other positions change the display only.
                        if (
                            pos in 0 until
                            CallOverlay.savedTemplates(
                                overlay
                            ).size
                        ) {

                            CallOverlay.savedTemplates(overlay)[pos] =
                                newText
                        }

                        overlay.saveTemplates()

                        adapter.resetEdit()

                        adapter.notifyItemChanged(pos)
                    }

                } else {

                    // Empty input on the placeholder row restores the placeholder text. Empty
                    // input on an existing template leaves its text unchanged.
                    if (adapter.editingText == editDefault) {
                        items[pos] = editDefault
                    }

                    adapter.resetEdit()

                    adapter.notifyItemChanged(pos)
                }

                val imm =
                    adapter.host
                        .context
                        .getSystemService(
                            Context.INPUT_METHOD_SERVICE
                        ) as InputMethodManager

                imm.hideSoftInputFromWindow(
                    editField.windowToken,
                    0
                )

                // Posted to the list's queue so it runs after the notify calls above are handled.
                overlay.recyclerView.post(ViewRunnable(4, overlay))
            }
        }
    }
}
