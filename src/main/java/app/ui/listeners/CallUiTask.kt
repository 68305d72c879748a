/*
 * Runs one of three call-screen jobs chosen by opcode: filling the call activity with caller
 * details, avatar and SIM indicators (0), refreshing a conference-call row once the contact is
 * known (1), or asking a content provider about a number and handing the result to a callback (2).
 * Each job's inputs sit in the four untyped slots, and run() casts them back, so a slot holding
 * the wrong type throws ClassCastException. Jobs 0 and 1 change views and so must run on the UI
 * thread. Job 2 posts its result through the main Looper, so it can run on any thread.
 */
package app.ui.listeners

import android.content.ContentResolver
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.RippleDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.telecom.Call
import android.telecom.TelecomManager
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.ActionMenuView
import androidx.constraintlayout.widget.ConstraintLayout

import app.calls.AvatarLoader
import app.calls.CallFilterResult
import app.calls.CallStore
import app.calls.ContactResolver
import app.calls.model.CallContact
import app.contacts.PhoneNumberUtils2
import app.dispatch.ActionTask
import app.filter.ContactBinding
import app.filter.FilterContext
import views.CallLogHelper
import app.util.StringUtils
import androidx.appcompat.content.res.AppCompatResources
import com.bumptech.glide.Glide
import cz.telvolin.base.views.MyTextView
import cz.telvolin.phone.R
import cz.telvolin.phone.activities.CallActivity

/**
 * Runs one of several call screen tasks, chosen by [opcode].
 */
class CallUiTask : Runnable {

    /**
     * Each slot's meaning depends on opcode. The constructors set the layout and run() reads it
     * back with casts.
     */
    @JvmField
    val opcode: Int
    @JvmField
    val first: Any?
    @JvmField
    val second: Any?
    @JvmField
    val third: Any?
    @JvmField
    val fourth: Any?

    constructor(context: Context, filterUri: String, normalizedNumber: String, callback: (CallFilterResult?) -> Unit) {
        // Layout for opcode 2: first is the Context, second is the provider URI string, third is
        // the number sent as phone_number, and fourth is the callback that gets the result or
        // null.
        this.opcode = 2
        this.first = context
        this.second = filterUri
        this.third = normalizedNumber
        this.fourth = callback
    }

    /**
     * General constructor. Its parameters list third before second. For opcode 0, run() needs
     * first to be a CallActivity, second the photo URI or null, third the CallContact, and fourth
     * the Call or null.
     */
    constructor(callback: KeyEvent.Callback, third: Any?, second: Any?, fourth: Any?, opcode: Int) {
        this.opcode = opcode
        this.first = callback
        this.third = third
        this.second = second
        this.fourth = fourth
    }

    /**
     * Layout for opcode 1: first is the row binding, second is the FilterContext, third is the
     * contact, and fourth is the call that the row must still be tagged with.
     */
    constructor(entry: ContactBinding, call: Call, contact: CallContact, context: FilterContext) {
        this.opcode = 1
        this.first = entry
        this.fourth = call
        this.third = contact
        this.second = context
    }

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // The when has no else branch, so any opcode other than 0, 1 or 2 does nothing.
        when (opcode) {
            0 -> {
                // Fills the call screen with the caller's details
                val activity = first as CallActivity
                val _contact = third as CallContact
                val photoUri = second as String?
                val call = fourth as Call?
                val isCE = com.bumptech.glide.d_2.isConference(call)
                val call_layout = activity.binding()
                CallLogHelper.hide(call_layout.actionText)
                // caption
                val _localId = _contact.contactId
                val localName = _contact.name
                val localNumber = _contact.number
                val phraseRes = _contact.numberLabel
                val presentation = _contact.presentation
                CallLogHelper.show(call_layout.captionText)
                // An empty contact name shows the unknown_caller string instead.
                call_layout.captionText.text = if (localName.length == 0) activity.getString(R.string.unknown_caller)
                        else localName
                // A contact id that converts to 0 counts as "not a saved contact" in both checks
                // below.
                val localIdInt = _localId.toInt()
                // The caller is restricted only when there is no saved contact and the
                // presentation is unknown or restricted. For example, id 0 with
                // PRESENTATION_ALLOWED is not restricted.
                val isRestricted = localIdInt == 0 && (presentation == TelecomManager.PRESENTATION_UNKNOWN
                        || presentation == TelecomManager.PRESENTATION_RESTRICTED)
                // The preference defaults to false. When it is on, restricted callers still never
                // get ivSearch.
                val showDeclineSms = com.bumptech.glide.f_2.getPrefs(activity).prefs.getBoolean("show_decline_call_sms", false)
                        && !isRestricted
                if (showDeclineSms) {
                    CallLogHelper.show(call_layout.ivSearch)
                } else {
                    CallLogHelper.hide(call_layout.ivSearch)
                }
                val isContact = localIdInt != 0
                // Hiding the number applies only to saved contacts, whatever the preference says.
                val hidePhoneIfContactMatches = com.bumptech.glide.f_2.getPrefs(activity).prefs.getBoolean("hide_number_for_saved_contact", false)
                        && isContact
                // With no number to show, or a restricted caller, the description line is hidden
                // and none of the text rules below apply.
                if (isRestricted || StringUtils.isEmptyString(localNumber)) {
                    CallLogHelper.hide(call_layout.descriptionText)
                } else {
                    if (phraseRes.length > 0) {
                        // Example: number "555" with label "Mobile" shows "555 - Mobile". When the
                        // number is hidden it shows just "Mobile".
                        val message = if (hidePhoneIfContactMatches) phraseRes else localNumber + " - " + phraseRes
                        call_layout.descriptionText.text = message
                        CallLogHelper.show(call_layout.descriptionText)
                    } else {
                        if (hidePhoneIfContactMatches) {
                            // A single space keeps the line visible but shows no number.
                            call_layout.descriptionText.text = " "
                            CallLogHelper.show(call_layout.descriptionText)
                        } else {
                            call_layout.descriptionText.text = localNumber
                            // The emoji lookup happens only for unsaved callers when
                            // ContactResolver is enabled. The number itself is already set above.
                            if (ContactResolver.isEnabled && !isContact) {
                                // look up the emoji stored for the current call
                                var emoji: String? = null
                                val callId = activity.callId
                                if (!StringUtils.isEmptyString(callId)) {
                                    // Linear scan over all stored entries. The first entry whose
                                    // id equals the activity's callId wins.
                                    for (ent in CallStore.entries.values) {
                                        if (ent.id == callId) {
                                            emoji = ent.emoji
                                            break
                                        }
                                    }
                                }
                                if (emoji != null) {
                                    call_layout.descriptionText.text = localNumber + " " + emoji
                                    val number = localNumber
                                    // The click listener is attached only when an emoji was found.
                                    // Otherwise the line shows just the number and no listener is
                                    // added here.
                                    call_layout.descriptionText.setOnClickListener(TextDialog(activity, number, 1))
                                }
                                CallLogHelper.show(call_layout.descriptionText)
                            } else {
                                // Hides the line when the caption already is the number, comparing
                                // both after normalizeNumber. This keeps the same digits from
                                // showing twice.
                                if (PhoneNumberUtils2.normalizeNumber(localName, true) == PhoneNumberUtils2.normalizeNumber(localNumber, true)) {
                                    CallLogHelper.hide(call_layout.descriptionText)
                                } else {
                                    CallLogHelper.show(call_layout.descriptionText)
                                }
                            }
                        }
                    }
                }
                // long captions get a smaller bold font
                if (call_layout.captionText.text.length > 16) {
                    // This runs after the caption is final. A 17-character caption switches to the
                    // call_status_text_size dimension in pixels and bold. Captions of 16
                    // characters or fewer keep their current style.
                    call_layout.captionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.resources.getDimension(R.dimen.call_status_text_size))
                    call_layout.captionText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                }
                // avatar
                CallLogHelper.show(call_layout.ivEdit)
                val edit: ImageView = call_layout.ivEdit
                // An empty photo URI is handled the same as null and falls through to a
                // placeholder.
                if (photoUri != null && photoUri.length != 0) {
                    // Glide.with rejects a destroyed activity, so the load is skipped then and the
                    // view keeps its current image.
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        Glide.with(edit).load(photoUri).apply(com.bumptech.glide.request.RequestOptions.circleCropTransform()).into(edit)
                    }
                } else {
                    // Placeholder precedence is conference, then the d_2.debugMode check, then restricted,
                    // then the default avatar. Padding is added only to placeholders, never to a
                    // loaded photo.
                    if (isCE) {
                        edit.setImageResource(R.drawable.conferenceavatar)
                    } else if (com.bumptech.glide.d_2.debugMode == 2) {
                        val baseContext = activity.baseContext
                        // A missing resource throws out of run() here. It is not caught.
                        val drawable: Drawable = baseContext.getDrawable(R.drawable.karlavatar)
                                ?: throw IllegalArgumentException("Drawable resource 2131231060 not found")
                        edit.setImageBitmap(AvatarLoader.drawableToCircleBitmap(drawable))
                    } else if (isRestricted) {
                        edit.setImageResource(R.drawable.anonymousavatar)
                    } else {
                        edit.setImageResource(R.drawable.fakeavatar)
                    }
                    val padding = edit.resources.getDimensionPixelSize(R.dimen.activity_margin)
                    edit.setPadding(padding, padding, padding, padding)
                }
                // The contact is stored on the activity before the touch listener that receives
                // the activity is installed.
                activity.contact = _contact
                call_layout.ivEdit.setOnTouchListener(CallTouchListener(0, activity))
                // Both SIM indicators start hidden and are shown again only in the SIM branch
                // below, so with slot 0 they stay invisible.
                activity.binding().ivPlay.visibility = View.INVISIBLE
                activity.binding().titleText.visibility = View.INVISIBLE
                // A slot value of 0 skips all SIM decoration. Other values are 1-based. For
                // example, 2 gives slot 1, which picks ic_phone_two_vector and ic_sim2. A value of
                // 3 gives slot 2, which picks the generic phone icon, skips the tinted icon and
                // falls back to the index text.
                val selectedAccountIndex = com.bumptech.glide.d_2.getSimSlot(call)
                if (selectedAccountIndex != 0) {
                    // The stored entry is keyed by the Call. With no call or no entry, both the
                    // color and the index default to 0.
                    val entry = if (call == null) null else CallStore.entries[call]
                    val sim_color = entry?.simColor ?: 0
                    val sim_index = entry?.simIndexId ?: 0
                    val slot = selectedAccountIndex - 1
                    val sim_my_icon_resource = when (slot) {
                        0 -> R.drawable.ic_phone_one_vector
                        1 -> R.drawable.ic_phone_two_vector
                        else -> R.drawable.ic_phone_vector
                    }
                    val sim_icon_resource = if (slot == 1) R.drawable.ic_sim2 else R.drawable.ic_sim1
                    // the SIM index is shown as text unless a tinted SIM icon could be set
                    var showSimIndex = true
                    if (slot >= 0 && slot < 2) {
                        try {
                            val phone_second_drawable =
                                    AppCompatResources.getDrawable(activity.binding().ivPlay.context, sim_icon_resource)?.mutate()
                            if (phone_second_drawable != null) {
                                // Example: sim_color 0x00FF8800 becomes 0xFFFF8800. A color of 0
                                // becomes opaque black.
                                val tint_color = 0xFF000000.toInt() or sim_color // force alpha channel to be non-transparent
                                phone_second_drawable.setTintMode(PorterDuff.Mode.SRC_IN)
                                phone_second_drawable.setTint(tint_color)
                                activity.binding().ivPlay.setImageDrawable(phone_second_drawable)
                                com.bumptech.glide.d_2.applyColorFilter(activity.binding().ivPlay, tint_color)
                                CallLogHelper.show(activity.binding().ivPlay)
                                // This is cleared only after the tinted icon is actually set. A
                                // null drawable or any exception leaves the index-text fallback in
                                // place.
                                showSimIndex = false
                            }
                        } catch (e: Exception) { }
                    }
                    if (showSimIndex) {
                        // The fallback shows the numeric index over ivPlay and tints ivPlay with
                        // the raw sim_color, without the forced alpha.
                        activity.binding().titleText.text = sim_index.toString()
                        CallLogHelper.show(activity.binding().titleText)
                        CallLogHelper.show(activity.binding().ivPlay)
                        activity.binding().titleText.setTextColor(com.bumptech.glide.h.getBackgroundColor(activity))
                        com.bumptech.glide.d_2.applyColorFilter(activity.binding().ivPlay, sim_color)
                    }
                    try {
                        // put the SIM specific icon into the accept button
                        val drawable = activity.resources.getDrawable(R.drawable.ic_call_accept,
                                activity.theme)
                        // The casts need ic_call_accept to inflate to a RippleDrawable that
                        // contains a LayerDrawable with these ids. Any mismatch is swallowed and
                        // leaves ivBack unchanged.
                        val rootRipple = drawable as RippleDrawable
                        val backgroundLayer = rootRipple.findDrawableByLayerId(R.id.accept_call_background_holder) as LayerDrawable
                        backgroundLayer.setDrawableByLayerId(R.id.accept_call_icon, activity.getDrawable(sim_my_icon_resource))
                        activity.binding().ivBack.setImageDrawable(rootRipple)
                    } catch (e: Exception) { }
                }
            }
            1 -> {
                // Updates a conference call row once the caller's details are known
                val entry = first as ContactBinding
                val call = fourth as Call
                val contact = third as CallContact
                val ctx = second as FilterContext
                val root: View = entry.rootView as ConstraintLayout
                val label: TextView = entry.label as MyTextView
                // The row is updated only if it is still tagged with this call. A row since
                // rebound to another call is left alone.
                if (root.getTag(R.id.item_conference_call_name) == call) {
                    var name = contact.name
                    // An empty contact name falls back to unknown_caller, as on the main call
                    // screen.
                    if (name.length == 0) {
                        name = root.context.getString(R.string.unknown_caller)
                    }
                    label.text = name
                    val textColor = ctx.textColor
                    val context = ctx.context
                    label.setTextColor(textColor)
                    // The placeholder is tinted only if it loaded. A null drawable is still passed
                    // to showImage as the default.
                    val defaultUserDrawable = context.getDrawable(R.drawable.ic_person_vector)
                    if (defaultUserDrawable != null) {
                        CallLogHelper.tint(defaultUserDrawable, ctx.textColor)
                    }
                    AvatarLoader(context, 11).showImage(contact.photoUri, entry.icon as ImageView, contact.name, defaultUserDrawable, false)
                    // The row leaves pendingViews only when it was updated. A row that no longer
                    // matches the call stays in the set.
                    ctx.pendingViews.remove(root)
                }
            }
            2 -> {
                // Asks the call filter provider about the number and posts the result on the main thread
                val context = first as Context
                val dbUri = second as String
                val normalizedNumber = third as String
                // This is an unchecked cast, so a callback of a different shape fails only when it
                // is invoked.
                val real = fourth as (CallFilterResult?) -> Unit
                var result: CallFilterResult? = null
                try {
                    val cr: ContentResolver = context.contentResolver
                    val uri = Uri.parse(dbUri)
                    val queryArgs = Bundle()
                    queryArgs.putString("phone_number", normalizedNumber)
                    // ContentResolver.call invokes the provider's "lookup_number" method. A null
                    // bundle leaves the result null.
                    val bundle = cr.call(uri, "lookup_number", null, queryArgs)
                    if (bundle != null) {
                        // Missing keys fall back to defaults: ok is false, the strings are empty,
                        // the counts and api_version are 0, and error stays null.
                        val ok = bundle.getBoolean("ok")
                        val label = bundle.getString("label") ?: ""
                        val status = bundle.getString("status") ?: ""
                        val normalizedOut = bundle.getString("normalized_number") ?: ""
                        val positive = bundle.getInt("positive_rating_count", 0)
                        val negative = bundle.getInt("negative_rating_count", 0)
                        val neutral = bundle.getInt("neutral_rating_count", 0)
                        val source4 = bundle.getString("source") ?: ""
                        val apiVersion = bundle.getInt("api_version", 0)
                        val error = bundle.getString("error")
                        result = CallFilterResult(ok, label, status, normalizedOut,
                                positive, negative, neutral, source4, apiVersion, error)
                    }
                } catch (ignore: Exception) {
                }
                // Any failure in the query, such as a bad URI, a missing provider or a thrown
                // exception, leaves the result null. The callback is still posted once through the
                // main Looper, wrapped in an ActionTask.
                Handler(Looper.getMainLooper()).post(ActionTask(real, result, 15))
            }
            /* another version's styling of the contextual action bar's overflow popup, posted only by OverflowMenuClickListener (out of the build): kept as it came, out of the build
            else -> {
                // Reports the background of the contextual action bar
                val menuView = first as ActionMenuView
                val context = third as Context
                val colorSource = second as Function0<*>
                val enabledSource = fourth as Function0<*>
                // colorSource must return a Number and enabledSource a Boolean. These casts are
                // outside the try, so a mismatch throws.
                val value = com.bumptech.glide.e_2.d((colorSource.invoke() as Number).toInt(), 3)
                val booleanValue = enabledSource.invoke() as Boolean
                val s: String = try {
                    // A failure becomes the reported text, for example "exception:
                    // IllegalStateException: message".
                    com.bumptech.glide.f_2.c(com.bumptech.glide.f_2.k0(menuView), com.bumptech.glide.f_2.g(context, value))
                } catch (e: Exception) {
                    "exception: " + e.javaClass.simpleName + ": " + e.message
                }
                com.bumptech.glide.f_2.p(context, "cabBg: " + s, booleanValue)
            }
            */
        }
    }
}
