/*
 * Applies the choice made in a dialog when one of its buttons is pressed. The kind number picks a
 * branch, and that branch casts target to its own type, so the two must be passed in as a matching
 * pair. Each branch reads the checked widgets or the tapped row through target when the click
 * happens, turns them into a stored value, and writes it to shared preferences or passes it to an
 * audio route call. Some branches then notify a listener or dismiss the dialog. Nothing is kept
 * between clicks.
 */
package app.dialogs

import android.app.Activity
import android.content.DialogInterface
import android.media.AudioDeviceInfo
import android.telecom.CallAudioState
import android.view.View
import android.widget.RadioGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.g3_2
import app.binding.DualRecyclerBinding
import app.binding.ScrollViewBinding
import app.binding.ShapeStateHolder
import app.calls.AudioRouteDialog
import app.calls.RouteItem
import app.calls.AudioRoute
import app.activities.BaseActivity
import app.contacts.AppPreferences
import app.contacts.ContactSource
import app.filter.ContactSourceAdapter
import app.prefs.PrefsHelper
import app.ui.listeners.SortChangeListener
import com.bumptech.glide.d_2
import com.bumptech.glide.f_2
import com.bumptech.glide.g_2
import cz.telvolin.base.views.MyAppCompatCheckbox
import cz.telvolin.base.views.MyCompatRadioButton
import cz.telvolin.phone.R

/**
 * kind is fixed when the listener is built and picks the branch in onClick. If target is not the
 * type that branch casts to, the click fails with a ClassCastException.
 */
class DialogClickListener(
    @JvmField val kind: Int,
    @JvmField val target: Any
) : DialogInterface.OnClickListener {

    /**
     * Builds a kind 4 listener whose target is the route list, so the which index of the click
     * selects an entry of choices.
     */
    constructor(dialog: AudioRouteDialog, choices: ArrayList<RouteItem>) : this(4, choices)

    /**
     * Only kind 4 reads which; every other branch reads its state from target.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> {
                val dialogController = target as SortingDialogController
                val settings = dialogController.settings as AppPreferences
                // sort flags as stored under "sort_order"
                val sorting: Int = when (dialogController.getBinding().sortingDialogRadioSorting.checkedRadioButtonId) {
                    // Any checked id not listed here falls to the else value 262144, and so does
                    // having nothing checked (-1).
                    R.id.sorting_dialog_radio_first_name -> 128
                    R.id.sorting_dialog_radio_middle_name -> 256
                    R.id.sorting_dialog_radio_surname -> 512
                    R.id.sorting_dialog_radio_full_name -> 65536
                    R.id.sorting_dialog_radio_custom -> 131072
                    else -> 262144
                }

                // The custom choice never gets the descending flag, whatever the order group
                // shows.
                val useDescendingOrder: Boolean =
                    if (sorting == 131072) {
                        false
                    } else {
                        dialogController.getBinding().sortingDialogRadioOrder.checkedRadioButtonId == R.id.sorting_dialog_radio_descending
                    }

                val customSortingValue = 131072
                // This is true only when the controller's flag is set and the custom radio is
                // checked; checking custom alone is not enough.
                val useCustomOrder: Boolean =
                    dialogController.customOrderSelected && sorting == customSortingValue

                val settingsSP = settings.prefs

                PrefsHelper.putBoolean(
                    settingsSP,
                    "favorites_custom_order_selected",
                    useCustomOrder
                )

                // The flag is read back from the same preferences. While it is true, sort_order
                // keeps its previous value.
                if (!settingsSP.getBoolean(
                        "favorites_custom_order_selected",
                        false
                    )
                ) {
                    // The descending bit is ORed into the sort value. For example, surname
                    // descending stores 0x400 or 512 = 1536, and first name ascending stores 128.
                    // commit() finishes the write before the listener below runs.
                    val descendingOrderFlag = if (useDescendingOrder) 0x400 else 0
                    settingsSP.edit().putInt("sort_order", descendingOrderFlag or sorting).commit()
                }

                // payload must be a SortChangeListener. It runs last, after the preference writes
                // above.
                val onApply = dialogController.payload as SortChangeListener
                onApply.onChanged()
            }

            1 -> {
                val state = target as SpeedDialState
                val adapter =
                    ((state.colorScheme as Lazy<*>)
                        .value as DualRecyclerBinding).secondaryList.adapter as ContactSourceAdapter

                // A source counts as selected when its sourceKey is in the adapter's selectedKeys.
                val selectedSources = adapter.contactSources.filter { source: ContactSource ->
                    val sourceKey = ContactSourceAdapter.sourceKey(source)
                    adapter.selectedKeys.contains(sourceKey)
                }

                val selectedIds = selectedSources.map { source: ContactSource -> source.key() }
                    .toHashSet()

                // items is copied while holding the state's lock, and the filter then runs on that
                // copy. The result is the key() of each known source that is not selected.
                val unselectedSources = synchronized(state) { state.items.toList() }
                    .filter { source: ContactSource -> !selectedIds.contains(source.key()) }
                    .map { source: ContactSource -> source.key() }
                    .toHashSet()

                // In non-global mode the unselected set is stored, and onApply runs, only when the
                // set differs from what g_2.getIgnoredContactSources returns; an unchanged set
                // writes nothing.
                if (!state.isGlobal) {
                    val legacyHiddenKeys = g_2.getIgnoredContactSources(state.context)
                    if (legacyHiddenKeys != unselectedSources) {
                        // The key is removed and then put again in one editor, and apply() writes
                        // it in the background.
                        f_2.getPrefs(state.context).prefs.edit()
                            .remove("ignored_contact_sources_2").putStringSet(
                            "ignored_contact_sources_2", unselectedSources).apply()
                        state.listener.onApply()
                    }
                } else {
                    // In global mode, exactly one selected source stores its name and type. Two or
                    // more store empty strings, and none stores the fixed string "ACME_NONE" in
                    // both fields.
                    when (selectedSources.size) {
                        1 -> {
                            g_2.chosenAccountName = selectedSources.single().name
                            g_2.chosenAccountType = selectedSources.single().type
                        }

                        in 2..Int.MAX_VALUE -> {
                            g_2.chosenAccountName = ""
                            g_2.chosenAccountType = ""
                        }

                        else -> {
                            g_2.chosenAccountName = "ACME_NONE"
                            g_2.chosenAccountType = "ACME_NONE"
                        }
                    }

                    // In global mode onApply runs every time, even when the choice did not change.
                    state.listener.onApply()
                }
                // The dialog is dismissed in both modes, after any listener call. A null dialog is
                // skipped.
                state.dialog?.dismiss()
            }

            2 -> {
                val contactFilterController = target as g3_2
                val filterFlags = contactFilterController.d as LinkedHashMap<Int, Int>
                // Each map key whose checkbox, found by id in the scroll view, is checked gets
                // ORed in. For example, checked keys 1 and 4 give 5.
                var filterMask = 0
                for ((flag, checkboxId) in filterFlags) {
                    if ((((contactFilterController.c as Lazy<*>).value as ScrollViewBinding).scrollView.findViewById<View>(
                            checkboxId
                        ) as MyAppCompatCheckbox).isChecked
                    ) {
                        filterMask = filterMask or flag
                    }
                }
                // With every box unchecked the mask would be 0, so 7 (the three low bits set) is
                // stored in its place.
                if (filterMask == 0) {
                    filterMask = 7
                }
                PrefsHelper.putInt(
                    f_2.getPrefs(contactFilterController.b as BaseActivity).prefs,
                    "show_tabs", filterMask)
            }

            3 -> {
                // nothing to apply for this dialog
            }

            4 -> {
                // which must be a valid index into the route list, or the lookup throws.
                when ((target as ArrayList<RouteItem>)[which].type) {
                    AudioRoute.EARPIECE -> {
                        d_2.setAudioRoute(CallAudioState.ROUTE_WIRED_OR_EARPIECE)
                    }

                    AudioRoute.SPEAKER -> {
                        d_2.setAudioRoute(CallAudioState.ROUTE_SPEAKER)
                    }

                    AudioRoute.HARDWARE -> {
                        val device = (target as ArrayList<RouteItem>)[which].device
                        // A hardware row with no device falls back to wired-or-earpiece. The
                        // built-in speaker maps to ROUTE_SPEAKER, the Bluetooth SCO, A2DP and BLE
                        // types map to ROUTE_BLUETOOTH, and any other type maps to
                        // wired-or-earpiece.
                        val route = if (device == null) CallAudioState.ROUTE_WIRED_OR_EARPIECE else when (device.type) {
                            AudioDeviceInfo.TYPE_BUILTIN_SPEAKER -> CallAudioState.ROUTE_SPEAKER
                            AudioDeviceInfo.TYPE_BLUETOOTH_SCO, AudioDeviceInfo.TYPE_BLUETOOTH_A2DP,
                            AudioDeviceInfo.TYPE_BLE_HEADSET, AudioDeviceInfo.TYPE_BLE_SPEAKER,
                            AudioDeviceInfo.TYPE_BLE_BROADCAST -> CallAudioState.ROUTE_BLUETOOTH

                            else -> CallAudioState.ROUTE_WIRED_OR_EARPIECE
                        }
                        d_2.setAudioRoute(route)
                    }
                }
            }

            5 -> {
                val dialogController = target as Pair<*, *>
                val activity = dialogController.first as Activity
                val holder = dialogController.second as ShapeStateHolder
                // The checked id is matched against each radio button's id in turn. If nothing
                // matches or nothing is checked, the pattern is "dd. MM. yyyy".
                val pattern = when ((holder.topRightSize as RadioGroup).checkedRadioButtonId) {
                    (holder.bottomLeftSize as MyCompatRadioButton).id -> "dd.MM.yyyy"
                    (holder.bottomLeftType as MyCompatRadioButton).id -> "dd/MM/yyyy"
                    (holder.bottomRightType as MyCompatRadioButton).id -> "MM/dd/yyyy"
                    (holder.topLeftSize as MyCompatRadioButton).id -> "yyyy-MM-dd"
                    (holder.bottomLeftCorner as MyCompatRadioButton).id -> "d MMMM yyyy"
                    (holder.topRightType as MyCompatRadioButton).id -> "MMMM d yyyy"
                    (holder.topLeftType as MyCompatRadioButton).id -> "MM-dd-yyyy"
                    (holder.bottomRightCorner as MyCompatRadioButton).id -> "dd-MM-yyyy"
                    (holder.bottomRightSize as MyCompatRadioButton).id -> "d. MMMM yyyy"
                    else -> "dd. MM. yyyy"
                }
                // Each setting goes through its own editor, so the three writes are not saved as
                // one batch.
                f_2.getPrefs(activity).prefs.edit().putString("date_format", pattern).apply()

                val Use24HoursFormat = (holder.topLeftCorner as MyAppCompatCheckbox).isChecked
                f_2.getPrefs(activity).prefs.edit().putBoolean("use_24_hour_format", Use24HoursFormat).apply()

                val useDayOfWeekFormat = (holder.topRightCorner as MyAppCompatCheckbox).isChecked
                PrefsHelper.putBoolean(
                    f_2.getPrefs(activity).prefs,
                    "use_dayofweek_in_time_format", useDayOfWeekFormat)
            }

            else -> {
                // second is an optional AlertDialog and first a no-argument callback. The dialog
                // is dismissed before the callback runs.
                val dialogController = target as Pair<*, *>
                (dialogController.second as AlertDialog?)?.dismiss()
                (dialogController.first as () -> Unit)()
            }
        }
    }
}
