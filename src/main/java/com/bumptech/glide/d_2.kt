/*
 * Static helpers for an in-call screen. They read each call's state through CallStateHelper and
 * its stored metadata through CallStore.entries, which is keyed by the Call object. They also
 * answer, end, hold and route calls, order the live calls by state, and colour views and themes.
 * Most call methods work over the shared CallStore.items list and leave out calls that belong to a
 * conference, either because they have a parent or because a conference call lists them as
 * children. getPrimaryCall chains getOrderedCallIds and getCallById, so the ordering rules there
 * decide which call counts as primary.
 */
package com.bumptech.glide

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.telecom.Call
import android.telecom.InCallService
import android.telecom.VideoProfile
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import cz.telvolin.phone.R
import app.calls.CallStateHelper
import app.calls.CallEntry
import app.calls.CallStore
import app.contacts.ContactConstants
import kotlin.reflect.KClass

abstract class d_2 {
    companion object {
        @JvmField
        var debugMode = 0

        @JvmStatic
        fun isConference(call: Call?): Boolean {
            // A call counts as a conference either when it carries the conference property flag or
            // when it has at least one child call, so a host whose flag is missing is still
            // caught.
            return call != null && (call.details.hasProperty(Call.Details.PROPERTY_CONFERENCE) || !call.children.isEmpty())
        }

        @JvmStatic
        fun endCall(call: Call?) {
            if (call != null) {
                // The branch depends only on the number CallStateHelper returns. A null call does
                // nothing at all.
                val state = CallStateHelper.getState(call)
                // State 2 and state 13 are both rejected without a text message, not disconnected.
                if (state == 2) {
                    call.reject(false, null)
                } else if (state == 7 || state == 10) {
                    // Nothing to end in these states.
                } else if (state == 13) {
                    call.reject(false, null)
                } else {
                    // Every state not handled above, including any value not listed, falls through
                    // to a plain disconnect.
                    call.disconnect()
                }
            }
        }

        @JvmStatic
        fun setAudioRoute(route: Int) {
            // If no service is stored in CallStore, nothing happens and the route is silently
            // ignored.
            val inCallService: InCallService? = CallStore.service
            inCallService?.setAudioRoute(route)
        }

        @JvmStatic
        fun setCircleBackground(imageView: ImageView, color: Int, borderColor: Int) {
            // A fresh oval drawable is built on each call and set as the background, so any
            // earlier background on the view is replaced.
            val gradientDrawable = GradientDrawable()
            gradientDrawable.setShape(GradientDrawable.OVAL)
            gradientDrawable.setColor(color)
            imageView.setBackground(gradientDrawable)
            // The stroke is added only when the border colour equals the fill, or for the pair
            // color -2 with borderColor -1. Its colour is derived from borderColor through
            // e_2.contrastTextColor and then e_2.adjustAlpha with 0.5f. Otherwise the circle has
            // no outline.
            if (borderColor == color || (color == -2 && borderColor == -1)) {
                gradientDrawable.setStroke(2, e_2.adjustAlpha(e_2.contrastTextColor(borderColor), 0.5f))
            }
        }

        @JvmStatic
        fun setNotificationDone(call: Call?, notificationDone: Int) {
            // When the call has no entry, the map is left unchanged. Otherwise the entry is
            // replaced by a copy made through CallEntry.copy from the old entry, its emoji, the
            // given value and 2.
            val map = CallStore.entries
            val callEntry: CallEntry? = map.get(call)
            if (callEntry != null) {
                map.put(call, CallEntry.copy(callEntry, callEntry.emoji, notificationDone, 2))
            }
        }

        @JvmStatic
        fun answerCall(callToAnswer: Call?) {
            var call: Call?
            val conferences = ArrayList<Call>()
            // Collecting conferences first lets the next loop build one set of every conference
            // child, so membership checks below are set lookups instead of nested scans.
            for (next in CallStore.items) {
                if (isConference(next)) {
                    conferences.add(next)
                }
            }
            val children: MutableList<Call> = conferences
            val hashSet = HashSet<Call>()
            for (next2 in children) {
                hashSet.addAll(next2.children)
            }
            // Hold the first stand-alone call in state 4 before answering.
            val it3 = CallStore.items.iterator()
            // The loop stops at the first state-4 call that has no parent and is not a conference
            // child. A state-4 call inside a conference is passed over, and call ends up null when
            // the list runs out without a match.
            while (true) {
                if (!it3.hasNext()) {
                    call = null
                    break
                }
                val next3 = it3.next()
                call = next3
                if (CallStateHelper.getState(next3) == 4) {
                    if (next3.getParent() == null) {
                        if (!hashSet.contains(next3)) {
                            break
                        }
                    } else {
                        continue
                    }
                } else {
                    continue
                }
            }
            val call2 = call
            // The matched call is put on hold before the answer is issued. Swapping these two
            // steps would answer while the other call is still active.
            if (call2 != null) {
                call2.hold()
            }
            // The call is always answered audio-only, even if it was offered with video. A null
            // argument answers nothing, but the hold above has still taken place.
            callToAnswer?.answer(VideoProfile.STATE_AUDIO_ONLY)
        }

        /** Colours a screen: the theme's background behind it, its text colour on the texts in it. */
        @JvmStatic
        fun applyThemeColors(context: Context, group: ViewGroup) {
            // Only the root group gets the background colour. Its children keep their own
            // backgrounds.
            group.setBackgroundColor(h.getBackgroundColor(context))
            val textColor = h.getTextColor(context)
            // The tree is walked breadth-first with a queue, so deep layouts do not grow the call
            // stack.
            val views = ArrayDeque<View>(listOf(group))
            while (views.isNotEmpty()) {
                val view = views.removeFirst()
                // Buttons are subclasses of TextView, so they must be excluded explicitly to keep
                // their own text colour.
                if (view is android.widget.TextView && view !is android.widget.Button) {
                    view.setTextColor(textColor)
                }
                // A Toolbar is not descended into, so the texts inside it keep their colours.
                if (view is ViewGroup && view !is androidx.appcompat.widget.Toolbar) {
                    for (i in 0 until view.childCount) {
                        views.add(view.getChildAt(i))
                    }
                }
            }
        }

        @JvmStatic
        fun applyColorFilter(imageView: ImageView, color: Int) {
            // SRC_IN keeps the image's alpha and replaces its colour. This tints the shape of an
            // icon with one flat colour.
            imageView.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        }

        @JvmStatic
        fun getOrderedCallIds(excludedCallId: String, thisIdFirst: String): List<String> {
            // When the id to force first is also the excluded id, the exclusion wins: firstId is
            // cleared, so that id appears nowhere in the result.
            var firstId: String = thisIdFirst
            if (excludedCallId == firstId) {
                firstId = ""
            }

            val list = ArrayList<String>()
            list.add(firstId)
            val list2 = ArrayList<String>()
            val list3 = ArrayList<String>()
            val list4 = ArrayList<String>()
            val list5 = ArrayList<String>()
            val list6 = ArrayList<String>()
            // The ids are sorted into buckets by state, and the buckets are joined in a fixed
            // order: firstId, then state 4, then states 1 and 9, then states 2 and 13, then state
            // 3, then every other state that is kept. Within one bucket, the order of
            // CallStore.items is kept.
            for (next in CallStore.items) {
                if (next.getParent() == null) {
                    // Calls that are children of a conference are skipped.
                    var z = false
                    if (CallStore.items.isNotEmpty()) {
                        for (next2 in CallStore.items) {
                            if (isConference(next2) && next2.children.contains(next)) {
                                z = true
                                break
                            }
                        }
                    }
                    if (!z) {
                        val state = CallStateHelper.getState(next)
                        // A call without a store entry has no id, so the null check below drops
                        // it. The excluded id and firstId are also left null here, so neither one
                        // is added twice.
                        val callEntry: CallEntry? = CallStore.entries[next]
                        var id: String? = null
                        if (callEntry != null) {
                            val id2: String = callEntry.id
                            if (!(id2 == excludedCallId || id2 == firstId)) {
                                id = id2
                            }
                        }

                        // States 0, 7 and 8 are dropped entirely. States 10, 11 and 12 are dropped
                        // by the last branch below. For example, with calls x in state 3, y in
                        // state 4 and z in state 1, getOrderedCallIds("", "") returns y, z, x.
                        if (!(id == null || state == 0 || state == 7 || state == 8)) {
                            if (state == 1 || state == 9) {
                                list3.add(id)
                            } else if (state == 2 || state == 13) {
                                list4.add(id)
                            } else if (state == 3) {
                                list5.add(id)
                            } else if (state == 4) {
                                list2.add(id)
                            } else if (!(state == 10 || state == 11 || state == 12)) {
                                list6.add(id)
                            }
                        }
                    }
                }
            }
            // An empty first id is left out of the result instead of being returned as an entry.
            // For example, getOrderedCallIds("a", "b") gives "b", then the others, with "a" absent.
            if (firstId.isEmpty()) {
                return list2 + list3 + list4 + list5 + list6
            } else {
                // A non-empty firstId is always placed first, even when no stored call currently
                // has that id.
                return list + list2 + list3 + list4 + list5 + list6
            }
        }

        @JvmStatic
        fun l(view: View?, id: Int): View? {
            // Only the subtrees of the direct children are searched, in child order, and the first
            // match is returned. A non-ViewGroup or a null view gives null.
            if (view is ViewGroup) {
                val childCount = view.childCount
                for (i3 in 0 until childCount) {
                    // findViewById also checks the child itself, so a direct child with that id is
                    // found. The starting view's own id is never matched.
                    val found = view.getChildAt(i3).findViewById<View>(id)
                    if (found != null) {
                        return found
                    }
                }
            }
            return null
        }

        // Counts top-level calls that are not conference children and not in an excluded state.
        @JvmStatic
        fun getCallCount(): Int {
            // These two steps build the same conference-children set as answerCall. The membership
            // test below depends on it.
            val trailingCalls = ArrayList<Call>()
            for (next in CallStore.items) {
                if (isConference(next)) {
                    trailingCalls.add(next)
                }
            }
            val hashSet = HashSet<Call>()
            for (next2 in trailingCalls) {
                hashSet.addAll(next2.children)
            }
            var count = 0
            for (call in CallStore.items) {
                val state = CallStateHelper.getState(call)
                // The states skipped here are the union of the states getOrderedCallIds drops, so
                // both methods agree on which calls are live.
                if (state == 0 || state == 7 || state == 8 || state == 10 || state == 11 || state == 12) {
                    continue
                }
                // Because of short-circuit evaluation, count is incremented only for calls that
                // pass the parent and child checks. The throw could only be reached if the count
                // wrapped past Int.MAX_VALUE.
                if (call.getParent() == null && !hashSet.contains(call) && ++count < 0) {
                    throw ArithmeticException("Count overflow has happened.")
                }
            }
            return count
        }

        @JvmStatic
        fun getCallById(callId: String): Call? {
            var call: Call? = null
            // An empty id returns null without scanning the entries.
            if (callId.length > 0) {
                val it2 = CallStore.entries.entries.iterator()
                while (true) {
                    if (!it2.hasNext()) {
                        break
                    }
                    val next = it2.next()
                    // This is a linear scan in the map's iteration order. If two entries share an
                    // id, the first one met is returned.
                    if (next.value.id == callId) {
                        call = next.key
                        break
                    }
                }
            }
            return call
        }

        @JvmStatic
        fun getPrimaryCall(): Call? {
            // With no exclusion and no forced first id, the result is the head of the state
            // ordering, so a state-4 call wins over the others. With no live calls, this gives
            // null.
            val firstOrNull: String? = getOrderedCallIds("", "").firstOrNull()
            return if (firstOrNull == null) null else getCallById(firstOrNull)
        }

        @JvmStatic
        fun getCallId(call: Call?): String? {
            // A null call and a call missing from the store both give null here; getSimSlot gives 0 in
            // those cases.
            val callEntry = if (call != null) CallStore.entries[call] else null
            return callEntry?.id
        }

        @JvmStatic
        fun getJavaClass(kClass: KClass<*>): Class<*> {
            // For a Kotlin primitive type such as Int::class, this returns the primitive class
            // int, not the boxed class.
            return kClass.java
        }

        @JvmStatic
        fun getJavaObjectType(kClass: KClass<*>): Class<*> {
            val it2: Class<*> = kClass.java
            // Primitive classes are replaced by their boxed types, and void by Void, so the result
            // can hold a boxed value. Other classes pass through unchanged; getJavaClass keeps primitives as
            // they are.
            if (!it2.isPrimitive()) {
                return it2
            }

            // The name of a primitive class decides the mapping. For example, Int::class gives the
            // class named "int", which is primitive, so the Integer class is returned.
            return when (it2.getName()) {
                "boolean" -> Boolean::class.javaObjectType
                "byte" -> Byte::class.javaObjectType
                "short" -> Short::class.javaObjectType
                "int" -> Int::class.javaObjectType
                "float" -> Float::class.javaObjectType
                "long" -> Long::class.javaObjectType
                "double" -> Double::class.javaObjectType
                "char" -> Char::class.javaObjectType
                "void" -> Void::class.java
                else -> it2
            }
        }

        @JvmStatic
        fun getSimSlot(call: Call?): Int {
            val callEntry = if (call != null) CallStore.entries[call] else null
            // A call that is null or absent from the store gives slot 0, which cannot be told
            // apart from a real slot 0.
            return callEntry?.simSlot ?: 0
        }

        @JvmStatic
        fun getEmoji(call: Call?): String? {
            val callEntry = if (call != null) CallStore.entries[call] else null
            // Null is returned both when the call is unknown and when the stored emoji is null.
            return callEntry?.emoji
        }

        /**
         * Theme choice runs in a fixed order: the system theme first, then black-and-white, then
         * white, and only then the colour table, so the first matching check wins. color defaults
         * to the themeColor of the prefs returned by f_2.getPrefs. noActionBar matters only in the
         * black-and-white and white branches.
         */
        @JvmStatic
        fun getThemeId(
            activity: Activity,
            color: Int = f_2.getPrefs(activity).themeColor,
            noActionBar: Boolean = false
        ): Int {
            if (h.isSystemTheme(activity)) {
                return if (h.isSystemInDarkMode(activity)) R.style.AppTheme_Base_System
                else R.style.AppTheme_Base_System_Light
            }
            // This branch and the white branch ignore the color argument. They read themeColor
            // again from prefs, so a caller passing its own colour does not affect them.
            if (h.isBlackAndWhiteTheme(activity)) {
                if (noActionBar) {
                    return R.style.AppTheme_BlackAndWhite_NoActionBar
                }
                // The text-colour variant is picked when e_2.contrastTextColor of the stored
                // colour equals ContactConstants.DARK_TEXT_COLOR.
                return if (e_2.contrastTextColor(
                        f_2.getPrefs(activity).themeColor
                    ) == ContactConstants.DARK_TEXT_COLOR
                ) R.style.AppTheme_BlackAndWhite_DarkTextColor
                else R.style.AppTheme_BlackAndWhite
            }
            if (h.isWhiteTheme(activity)) {
                if (noActionBar) {
                    return R.style.AppTheme_White_NoActionBar
                }
                // In the white theme, the light-text variant is picked only when the contrast
                // colour comes out exactly Color.WHITE.
                return if (e_2.contrastTextColor(
                        f_2.getPrefs(activity).themeColor
                    ) == Color.WHITE
                ) R.style.AppTheme_White_LightTextColor
                else R.style.AppTheme_White
            }
            // Colours are matched as exact ARGB ints, so a value that differs in any bit, alpha
            // included, matches no entry and falls through to the final Green 900 style.
            return when (color) {
                -16777216 -> R.style.AppTheme_Grey_900_core
                -16757440 -> R.style.AppTheme_Teal_900_core
                -16752540 -> R.style.AppTheme_Cyan_900_core
                -16750244 -> R.style.AppTheme_Teal_800_core
                -16746133 -> R.style.AppTheme_Teal_700_core
                -16743537 -> R.style.AppTheme_Cyan_800_core
                -16742021 -> R.style.AppTheme_Teal_600_core
                -16738680 -> R.style.AppTheme_Teal_500_core
                -16738393 -> R.style.AppTheme_Cyan_700_core
                -16732991 -> R.style.AppTheme_Cyan_600_core
                -16728876 -> R.style.AppTheme_Cyan_500_core
                -16689253 -> R.style.AppTheme_Light_Blue_900_core
                -16615491 -> R.style.AppTheme_Light_Blue_800_core
                -16611119 -> R.style.AppTheme_Light_Blue_700_core
                -16540699 -> R.style.AppTheme_Light_Blue_600_core
                -16537100 -> R.style.AppTheme_Light_Blue_500_core
                -15906911 -> R.style.AppTheme_Blue_900_core
                -15374912 -> R.style.AppTheme_Blue_800_core
                -15108398 -> R.style.AppTheme_Blue_700_core
                -15064194 -> R.style.AppTheme_Indigo_900_core
                -14776091 -> R.style.AppTheme_Blue_600_core
                -14575885 -> R.style.AppTheme_Blue_500_core
                -14273992 -> R.style.AppTheme_Blue_Grey_900_core
                -14244198 -> R.style.AppTheme_Teal_400_core
                -14235942 -> R.style.AppTheme_Cyan_400_core
                -14142061 -> R.style.AppTheme_Indigo_800_core
                -14043396 -> R.style.AppTheme_Light_Blue_400_core
                -13615201 -> R.style.AppTheme_Indigo_700_core
                -13558894 -> R.style.AppTheme_Deep_Purple_900_core
                -13407970 -> R.style.AppTheme_Light_Green_900_core
                -13154481 -> R.style.AppTheme_Blue_Grey_800_core
                -13022805 -> R.style.AppTheme_Indigo_600_core
                -12808398 -> R.style.AppTheme_Green_800_core
                -12703965 -> R.style.AppTheme_Brown_900_core
                -12627531 -> R.style.AppTheme_Indigo_500_core
                -12434878 -> R.style.AppTheme_Grey_800_core
                -12409355 -> R.style.AppTheme_Blue_400_core
                -12245088 -> R.style.AppTheme_Deep_Purple_800_core
                -12232092 -> R.style.AppTheme_Blue_Grey_700_core
                -11922292 -> R.style.AppTheme_Purple_900_core
                -11684180 -> R.style.AppTheme_Teal_300_core
                -11677471 -> R.style.AppTheme_Cyan_300_core
                -11652050 -> R.style.AppTheme_Brown_800_core
                -11549705 -> R.style.AppTheme_Light_Blue_300_core
                -11492293 -> R.style.AppTheme_Green_700_core
                -11457112 -> R.style.AppTheme_Deep_Purple_700_core
                -11243910 -> R.style.AppTheme_Blue_Grey_600_core
                -11171025 -> R.style.AppTheme_Light_Green_800_core
                -10720320 -> R.style.AppTheme_Indigo_400_core
                -10665929 -> R.style.AppTheme_Brown_700_core
                -10603087 -> R.style.AppTheme_Deep_Purple_600_core
                -10453621 -> R.style.AppTheme_Blue_Grey_500_core
                -10395295 -> R.style.AppTheme_Grey_700_core
                -10177034 -> R.style.AppTheme_Blue_300_core
                -10176442 -> R.style.AppTheme_Green_600_core
                -10011977 -> R.style.AppTheme_Deep_Purple_500_core
                -9920712 -> R.style.AppTheme_Light_Green_700_core
                -9823334 -> R.style.AppTheme_Purple_800_core
                -9614271 -> R.style.AppTheme_Brown_600_core
                -9254834 -> R.style.AppTheme_Green_500_core
                -9079435 -> R.style.AppTheme_Grey_600_core
                -8875876 -> R.style.AppTheme_Blue_Grey_400_core
                -8825528 -> R.style.AppTheme_Brown_500_core
                -8812853 -> R.style.AppTheme_Indigo_300_core
                -8708190 -> R.style.AppTheme_Purple_700_core
                -8604862 -> R.style.AppTheme_Light_Green_600_core
                -8497214 -> R.style.AppTheme_Deep_Purple_400_core
                -8336444 -> R.style.AppTheme_Teal_200_core
                -8331542 -> R.style.AppTheme_Cyan_200_core
                -8268550 -> R.style.AppTheme_Light_Blue_200_core
                -8227049 -> R.style.AppTheme_Lime_900_core
                -7860657 -> R.style.AppTheme_Pink_900_core
                -7810712 -> R.style.AppTheme_Green_400_core
                -7617718 -> R.style.AppTheme_Light_Green_500_core
                -7508381 -> R.style.AppTheme_Brown_400_core
                -7461718 -> R.style.AppTheme_Purple_600_core
                -7297874 -> R.style.AppTheme_Blue_Grey_300_core
                -7288071 -> R.style.AppTheme_Blue_200_core
                -6982195 -> R.style.AppTheme_Deep_Purple_300_core
                -6543440 -> R.style.AppTheme_Purple_500_core
                -6501275 -> R.style.AppTheme_Light_Green_400_core
                -6382300 -> R.style.AppTheme_Lime_800_core
                -6381922 -> R.style.AppTheme_Grey_500_core
                -6366844 -> R.style.AppTheme_Green_300_core
                -6313766 -> R.style.AppTheme_Indigo_200_core
                -6190977 -> R.style.AppTheme_Brown_300_core
                -5983189 -> R.style.AppTheme_Lime_700_core
                -5552196 -> R.style.AppTheme_Purple_400_core
                -5434281 -> R.style.AppTheme_Pink_800_core
                -5319295 -> R.style.AppTheme_Light_Green_300_core
                -5194811 -> R.style.AppTheme_Blue_Grey_200_core
                -5054501 -> R.style.AppTheme_Teal_100_core
                -5051406 -> R.style.AppTheme_Cyan_100_core
                -5005861 -> R.style.AppTheme_Deep_Purple_200_core
                -4987396 -> R.style.AppTheme_Light_Blue_100_core
                -4776932 -> R.style.AppTheme_Red_900_core
                -4560696 -> R.style.AppTheme_Purple_300_core
                -4528984 -> R.style.AppTheme_Green_200_core
                -4464901 -> R.style.AppTheme_Blue_100_core
                -4412764 -> R.style.AppTheme_Brown_200_core
                -4342339 -> R.style.AppTheme_Grey_400_core
                -4246004 -> R.style.AppTheme_Deep_Orange_900_core
                -4142541 -> R.style.AppTheme_Lime_600_core
                -4056997 -> R.style.AppTheme_Pink_700_core
                -3814679 -> R.style.AppTheme_Indigo_100_core
                -3808859 -> R.style.AppTheme_Light_Green_200_core
                -3790808 -> R.style.AppTheme_Red_800_core
                -3285959 -> R.style.AppTheme_Lime_500_core
                -3238952 -> R.style.AppTheme_Purple_200_core
                -3155748 -> R.style.AppTheme_Blue_Grey_100_core
                -3029783 -> R.style.AppTheme_Deep_Purple_100_core
                -2937041 -> R.style.AppTheme_Red_700_core
                -2825897 -> R.style.AppTheme_Lime_400_core
                -2691126 -> R.style.AppTheme_Green_100_core
                -2634552 -> R.style.AppTheme_Brown_100_core
                -2614432 -> R.style.AppTheme_Pink_600_core
                -2604267 -> R.style.AppTheme_Deep_Orange_800_core
                -2300043 -> R.style.AppTheme_Lime_300_core
                -2298424 -> R.style.AppTheme_Light_Green_100_core
                -2039584 -> R.style.AppTheme_Grey_300_core
                -1982745 -> R.style.AppTheme_Purple_100_core
                -1754827 -> R.style.AppTheme_Red_600_core
                -1739917 -> R.style.AppTheme_Red_300_core
                -1684967 -> R.style.AppTheme_Deep_Orange_700_core
                -1683200 -> R.style.AppTheme_Orange_900_core
                -1642852 -> R.style.AppTheme_Lime_200_core
                -1499549 -> R.style.AppTheme_Pink_500_core
                -1294214 -> R.style.AppTheme_Pink_400_core
                -1118482 -> R.style.AppTheme_Grey_200_core
                -1092784 -> R.style.AppTheme_Red_400_core
                -1086464 -> R.style.AppTheme_Orange_800_core
                -1074534 -> R.style.AppTheme_Red_200_core
                -1023342 -> R.style.AppTheme_Pink_300_core
                -985917 -> R.style.AppTheme_Lime_100_core
                -769226 -> R.style.AppTheme_Red_500_core
                -765666 -> R.style.AppTheme_Deep_Orange_600_core
                -749647 -> R.style.AppTheme_Pink_200_core
                -689152 -> R.style.AppTheme_Orange_700_core
                -688361 -> R.style.AppTheme_Yellow_900_core
                -476208 -> R.style.AppTheme_Pink_100_core
                -415707 -> R.style.AppTheme_Yellow_800_core
                -291840 -> R.style.AppTheme_Orange_600_core
                -278483 -> R.style.AppTheme_Yellow_700_core
                -141259 -> R.style.AppTheme_Yellow_600_core
                -43230 -> R.style.AppTheme_Deep_Orange_500_core
                -37120 -> R.style.AppTheme_Amber_900_core
                -36797 -> R.style.AppTheme_Deep_Orange_400_core
                -30107 -> R.style.AppTheme_Deep_Orange_300_core
                -28928 -> R.style.AppTheme_Amber_800_core
                -26624 -> R.style.AppTheme_Orange_500_core
                -24576 -> R.style.AppTheme_Amber_700_core
                -22746 -> R.style.AppTheme_Orange_400_core
                -21615 -> R.style.AppTheme_Deep_Orange_200_core
                -19712 -> R.style.AppTheme_Amber_600_core
                -18611 -> R.style.AppTheme_Orange_300_core
                -16121 -> R.style.AppTheme_Amber_500_core
                -13784 -> R.style.AppTheme_Amber_400_core
                -13184 -> R.style.AppTheme_Orange_200_core
                -13124 -> R.style.AppTheme_Deep_Orange_100_core
                -12846 -> R.style.AppTheme_Red_100_core
                -10929 -> R.style.AppTheme_Amber_300_core
                -8062 -> R.style.AppTheme_Amber_200_core
                -8014 -> R.style.AppTheme_Orange_100_core
                -5317 -> R.style.AppTheme_Yellow_500_core
                -4941 -> R.style.AppTheme_Amber_100_core
                -4520 -> R.style.AppTheme_Yellow_400_core
                -3722 -> R.style.AppTheme_Yellow_300_core
                -2672 -> R.style.AppTheme_Yellow_200_core
                -1596 -> R.style.AppTheme_Yellow_100_core
                -1 -> R.style.AppTheme_Grey_100_core
                else -> R.style.AppTheme_Green_900_core
            }
        }

    }

    abstract fun I(mute: Boolean)

    abstract fun J(active: Boolean)

    abstract fun C(index: Int): View?

    abstract fun D(): Boolean

    abstract fun z(): Boolean
}
