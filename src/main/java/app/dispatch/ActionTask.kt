package app.dispatch

import android.widget.Toast
import app.binding.MainScreenBinding
import app.calls.CallEntry
import app.calls.CallFilterResult
import app.calls.CallLogResult
import app.calls.CallStore
import app.calls.RowAnimator
import app.calls.CallOverlay
import app.calls.WriteCallLogDenied
import app.calls.model.CallContact
/* imports of the kinds out of the build (below)
import app.dialogs.DialogClickListener
import app.dialogs.SpeedDialDialogAction
import app.dialogs.SpeedDialState
import app.extensions.CursorUtils
*/
import app.filter.ContactBinding
/*
import app.filter.ContactSourceAdapter
*/
import views.CallLogHelper
/*
import app.insets.InsetsDialogTask
import app.insets.InsetsViewTask
*/
import app.calls.CallStateHelper
/*
import com.google.android.material.button.MaterialButton
*/
import cz.telvolin.phone.R
import cz.telvolin.phone.activities.CallActivity
/*
import cz.telvolin.phone.activities.EditLocalContactActivity
*/
import cz.telvolin.phone.activities.ManageSpeedDialActivity
import cz.telvolin.phone.activities.SettingsActivity
/*
import cz.telvolin.phone.fragments.ContactsFragment
import cz.telvolin.phone.fragments.FavoritesFragment
*/
import cz.telvolin.phone.services.CallService
import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.ContactsContract
import android.telecom.Call
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import java.lang.ref.WeakReference

/**
 * Runs one of several small deferred actions, chosen by [kind], on [target] and [argument].
 */
class ActionTask(val target: Any?, val argument: Any?, val kind: Int) : Runnable {

    /* the kind 5 constructor, with the library kinds 0, 5, 11, 12, 19 and the last, are androidx and Material internals: kept as they came, out of the build
    /**
     * The third argument is not stored; this form always builds a kind-5 task over the list and
     * item.
     */
    constructor(list: ArrayList<*>, item: b1.u0_2, isDeleted: b1.k_2) :
        this(list, item, 5)
    */

    /**
     * Each kind casts target and argument to fixed types, so a mismatched pair throws
     * ClassCastException when the task runs, not when it is built.
     */
    override fun run() {
        when (kind) {
            /*
            0 -> {
                val outer = target as g.k_2
                val task = argument as a.c0_2
                outer.a.a(a.g_2(task, outer, 0))
            }
            */
            /* kind 1 loads a photo's bytes into the contact editor's image through Glide's internals; nothing here posts it: kept as it came, out of the build
            1 -> {
                val activity = target as EditLocalContactActivity
                val data = argument as ByteArray
                // Loads the image bytes into the contact image view through Glide
                val requestManager = com.bumptech.glide.c_2.a(activity).e.d(activity)
                var request = com.bumptech.glide.n_2(requestManager.a, requestManager, Drawable::class.java, requestManager.b).A(data)
                val cacheStrategy = l2.k_2.b
                if (!b3.a_2.h(request.a, 4)) {
                    request = request.a(b3.f_2().e(cacheStrategy) as b3.f_2)
                }
                if (!b3.a_2.h(request.a, 256)) {
                    // The shared options are built on first use, stored in b3.f_2.r and reused by
                    // every later request.
                    if (b3.f_2.r == null) {
                        val sharedOptions = b3.f_2().p(true) as b3.f_2
                        sharedOptions.b()
                        b3.f_2.r = sharedOptions
                    }
                    request = request.a(b3.f_2.r)
                }
                val configured = (request.e(cacheStrategy) as com.bumptech.glide.n_2).p(true) as com.bumptech.glide.n_2
                (configured.s(s2.n_2.c, s2.j_2()) as com.bumptech.glide.n_2).y(activity.binding.contactImage)
            }
            */
            2 -> {
                val activity = target as ManageSpeedDialActivity
                @Suppress("UNCHECKED_CAST")
                val data = argument as ArrayList<Nothing>
                activity.speedDialValues.addAll(data)
                // Sorting after addAll keeps the whole list ordered, new values included;
                // duplicates are kept.
                activity.speedDialValues.sort()
            }
            3 -> {
                val activity = target as SettingsActivity
                val result = argument as CallLogResult
                // The progress view is hidden whether or not the write was denied.
                CallLogHelper.hide(activity.binding.progressView)
                if (result is WriteCallLogDenied) {
                    com.bumptech.glide.f_2.showError(activity, Exception("WRITE_CALL_LOG permission denied"))
                }
            }
            4 -> {
                val state = target as kotlin.jvm.internal.Ref.BooleanRef
                val items = argument as LinearLayout
                // Clicks the first child only once
                if (!state.element) {
                    // On an empty layout getChildAt(0) is null and nothing is clicked, yet the
                    // flag is still set, so it is never retried.
                    items.getChildAt(0)?.performClick()
                    state.element = true
                }
            }
            /*
            5 -> {
                @Suppress("UNCHECKED_CAST")
                val list = target as ArrayList<Any?>
                val item = argument as b1.u0_2
                // The contains check makes a repeated run a no-op, so the item is removed and
                // a0.i.a is called at most once.
                if (list.contains(item)) {
                    list.remove(item)
                    val view = item.c.E
                    val state = item.a
                    a0.i.a(view, state)
                }
            }
            */
            /* kinds 6, 9, 10, 20 and 21 serve another version of the contact sources dialog, the contacts and favorites lists and the dialogs' insets: nothing in this one runs them; kept as they came, out of the build
            6 -> {
                val obj = target as SpeedDialState
                val data = argument as ArrayList<*>
                val activity = obj.activity

                val contacts = com.bumptech.glide.g_2.t(activity)

                obj.binding.secondaryList.setAdapter(ContactSourceAdapter(activity, data, contacts))

                // The adapter is replaced on every run, but the dialog is created only while
                // obj.dialog is null.
                if (obj.dialog == null) {
                    val builder = CursorUtils.getAlertDialogBuilder(activity)
                        .k(R.string.ok, DialogClickListener(1, obj))
                        .h(R.string.cancel, null)
                    CursorUtils.setupDialog(activity, obj.binding.primaryList, builder, callback = SpeedDialDialogAction(obj, 2))
                }
            }
            */
            7 -> {
                val activity = target as Activity
                val androidLookupUri = argument as Uri
                val intent = Intent().apply {
                    action = ContactsContract.QuickContact.ACTION_QUICK_CONTACT
                    data = androidLookupUri
                }
                com.bumptech.glide.f_2.startInNewTask(activity, intent)
            }
            8 -> {
                val weakActivity = target as WeakReference<*>
                val contact = argument as CallContact

                // The activity may already have been collected; then nothing is started.
                val activity = weakActivity.get() as Activity?
                if (activity != null) {
                    com.bumptech.glide.e_2.openContact(activity, contact.contactId, contact.source)
                }
            }
            /*
            9 -> {
                val fragment = target as ContactsFragment
                val data = argument as ArrayList<*>
                fragment.setupContacts(data)
            }
            10 -> {
                val fragment = target as FavoritesFragment
                val contact = argument as l7.a_2
                FavoritesFragment.refreshItems(fragment, contact)
            }
            */
            /*
            11 -> {
                val queue = target as g.p_2
                val displayName = argument as Runnable

                try {
                    displayName.run()
                } finally {
                    // The finally block makes queue.a() run even when the wrapped runnable throws.
                    queue.a()
                }
            }
            12 -> {
                val receiver = target as g0.b_2
                val phone = argument as Typeface
                receiver.i(phone)
            }
            */
            13 -> {
                val layout = target as ContactBinding
                val selections = argument as kotlin.jvm.internal.Ref.IntRef
                val context = layout.container as Activity

                // Any count above zero reports success; zero or a negative count shows
                // no_items_found.
                val message = if (selections.element > 0) R.string.importing_successful else R.string.no_items_found
                com.bumptech.glide.f_2.showToastRes(context, message, Toast.LENGTH_SHORT)

                (layout.label as () -> Any?)()
            }
            14 -> {
                val stateHolder = target as (CallContact) -> Any?
                val pattern = argument as CallContact
                stateHolder(pattern)
            }
            15 -> {
                val callback = target as (CallFilterResult?) -> Any?
                val filterResult = argument as CallFilterResult?
                callback(filterResult)
            }
            16 -> {
                val binding = target as MainScreenBinding
                val animator = argument as RowAnimator
                binding.ivIcon.animate().alpha(0.2f)
                binding.ivLogo.apply {
                    setImageDrawable((animator.owner as CallActivity).getDrawable(R.drawable.ic_phone_down_vector))
                    // mutate() gives this view its own drawable state, so the tint does not spread
                    // to other users of the same resource.
                    drawable?.mutate()?.let {
                        it.setTint(com.bumptech.glide.h.getTextColor(animator.owner as CallActivity))
                    }
                }
            }
            17 -> {
                val templateView = target as CallOverlay
                val layoutManager = argument as LinearLayoutManager

                val targetView = templateView.snapHelper.findSnapView(layoutManager)
                targetView?.let {
                    val snapOffsets = templateView.snapHelper.calculateDistanceToFinalSnap(layoutManager, it)!!
                    templateView.recyclerView.scrollBy(snapOffsets[0], snapOffsets[1])
                }
                // Runs after the scroll so the current item reflects the snapped position; it also
                // runs when there is no view to snap to.
                templateView.updateCurrentItem()
                templateView.notifyItemSelected()
            }
            18 -> {
                val callObject = target as Call
                val service = argument as CallService

                val serviceState = CallStateHelper.getState(callObject)
                // States 7 and 10 skip the whole notification update.
                val skipSum = serviceState == 7 || serviceState == 10

                if (!skipSum) {
                    val id = com.bumptech.glide.d_2.getCallId(callObject)

                    if (id != null) {
                        val callerId = com.bumptech.glide.h.notificationCallId
                        if (callerId.isBlank() || callerId.equals(id)) {
                            val iterator = CallStore.entries.entries.iterator()
                            var eRef: Map.Entry<*, CallEntry>? = null
                            // Stops at the first matching entry; later entries with the same id
                            // are ignored.
                            while (iterator.hasNext()) {
                                val e = iterator.next()
                                if (e.value.id.equals(id)) {
                                    eRef = e
                                    break
                                }
                            }

                            // With no entry whose id matches, channelId falls back to 0 and no
                            // notification is set up.
                            val channelId = eRef?.value?.notificationDone ?: 0
                            if (channelId >= 2) {
                                // isVibration is true only for state 2, and in the second call it
                                // is the only flag that can vary.
                                val isVibration = serviceState == 2

                                if (com.bumptech.glide.h.shownCallId.isBlank()) {
                                    service.callNotifier.setupNotification(callObject, service.isMuted, true, isVibration, isVibration)
                                } else {
                                    service.callNotifier.setupNotification(callObject, false, false, false, isVibration)
                                }
                            }
                        }
                    }
                }
            }
            /*
            19 -> {
                val queue = target as Runnable
                val displayName = argument as g.p_2

                try {
                    queue.run()
                } finally {
                    // As in kind 11 with the roles swapped: displayName.a() runs even if
                    // queue.run() throws.
                    displayName.a()
                }
            }
            */
            /*
            20 -> {
                val dialog = target as InsetsDialogTask
                val view = argument as View

                val decor = dialog.host.getWindow().getDecorView()
                val snapshot = o0.l0_2.a(decor)
                // Inset type 1 is the status bars
                val statusBarInset = snapshot?.a?.h(1)?.b ?: 0

                // With no insets snapshot the inset is 0 and the view is left unchanged.
                if (statusBarInset > 0) {
                    dialog.applyInset(view as ViewGroup, statusBarInset)
                }
            }
            21 -> {
                val task = target as InsetsViewTask
                val view = argument as View

                val decor = task.host.getWindow().getDecorView()
                val snapshot = o0.l0_2.a(decor)
                val statusBarInset = snapshot?.a?.h(1)?.b ?: 0

                // Same rule as kind 20: only a positive status-bar inset is applied.
                if (statusBarInset > 0) {
                    task.applyInset(view as ViewGroup, statusBarInset)
                }
            }
            */
            /*
            else -> {
                val view = target as MaterialButton
                val task = argument as Runnable

                task.run()
                val originalParams = view.C

                // Saved params are restored once and then cleared, so a second run does not apply
                // them again.
                originalParams?.let {
                    view.setLayoutParams(it)
                    view.C = null
                    view.z = -2.1474836E9f
                }
                // Layout is requested even when there were no saved params.
                view.requestLayout()
            }
            */
        }
    }
}
