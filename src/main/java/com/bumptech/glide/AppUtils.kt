package com.bumptech.glide

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.KeyguardManager
import android.app.NotificationManager
import android.app.role.RoleManager
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ShortcutManager
import android.content.res.ColorStateList
import android.database.Cursor
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Parcelable
import android.provider.BlockedNumberContract.BlockedNumbers
import android.telecom.PhoneAccount
import android.telecom.TelecomManager
import android.telephony.SubscriptionInfo
import android.telephony.SubscriptionManager
import android.text.Spannable
import android.text.SpannableString
import android.text.format.DateFormat
import android.text.style.ForegroundColorSpan
import android.util.Size
import android.util.SizeF
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.ListPopupWindow
import androidx.lifecycle.ViewModel
/* Room's internals, like the insertion adapter below
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
*/
import app.activities.BaseActivity
import app.blocking.BlockedEntry
import app.calls.SentSmsRecord
/* another version's helpers below
import app.calls.model.SimAccount
import app.compat.PermissionCompat
*/
import app.contacts.AppPreferences
import app.contacts.ContactConstants
import app.contacts.PhoneNumberUtils2
/* another version's helpers below
import app.contacts.ToolbarLayoutListener
import app.coroutines.FoldLambda
*/
import app.dispatch.DeferredAction
/* another version's helpers below
import app.dispatch.PackageApi
*/
import app.helpers.UriBuilder
/* another version's helpers below
import app.layout.LayoutSuppression
import app.results.FailureResult
import app.roles.BlockedNumbersAction
import app.storage.StoragePaths
*/
import dispatch.ActionTask
/* imported twice
import app.activities.BaseActivity
*/
import app.ui.listeners.ContactRunnable
import com.google.android.material.appbar.MaterialToolbar
import com.google.i18n.phonenumbers.NumberParseException
import cz.telvolin.phone.R
import java.io.Serializable
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Date
import java.util.LinkedHashSet
import java.util.Locale
import java.util.regex.Pattern
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit
import org.json.JSONArray
import org.json.JSONObject

/**
 * Shared helper methods and preferences across the app
 **/

@Suppress("NewApi", "DEPRECATION", "NAME_SHADOWING")
abstract class AppUtils {

    /* Room's insertion adapter, a library internal: kept as it came, out of the build
    /**
     * Insert entry into database and return the new row ID, or -1 if nothing was inserted.
     */
    fun insertAndGetId(conn: SQLiteConnection, entry: Any?): Long {
        conn.prepare(getInsertSql()).use { stmt ->
            bindStatement(stmt, entry)
            stmt.step()
        }

        // SQLite's changes() counts rows touched by the most recent statement on this connection,
        // so it must be read right after the insert; an insert skipped by a conflict clause leaves
        // it at 0.
        val changes = conn.prepare("SELECT changes()").use { changesStmt ->
            changesStmt.step()
            changesStmt.getLong(0)
        }

        // Without this check a skipped insert would return last_insert_rowid(), which still holds
        // the id of an earlier insert on the same connection.
        if (changes.toInt() == 0) return -1L

        return conn.prepare("SELECT last_insert_rowid()").use { stmt2 ->
            stmt2.step()
            stmt2.getLong(0)
        }
    }

    abstract fun getInsertSql(): String
    abstract fun bindStatement(stmt: SQLiteStatement, entry: Any?)
    */

    companion object {
        // Process-wide: once the layout-suppression call turns out missing below API 29 this stays
        // false and later calls skip it.
        var layoutTransitionSupported = true

        fun getSentSmsList(context: Context): List<SentSmsRecord> {
            // A missing key and a blank value both read as an empty list.
            val json = getPrefs(context).prefs.getString("sent_sms_list", null) ?: ""
            if (json.isBlank()) return emptyList()
            return try {
                val arr = JSONArray(json)
                (0 until arr.length()).map { idx ->
                    val obj = arr.getJSONObject(idx)
                    SentSmsRecord(
                        obj.getLong("timestamp"),
                        obj.getString("phone"),
                        obj.getString("message")
                    )
                }
            } catch (e: Exception) { emptyList() }
        }

        fun recordSentSms(context: Context, phone: String, message: String) {
            val entry = SentSmsRecord(
                System.currentTimeMillis(),
                phone,
                message
            )
            // An unreadable stored list reads as empty, and this write then replaces it with only
            // the new entry.
            val list = getSentSmsList(context).toMutableList()
            // Newest first, capped at 30 after the insert, so the oldest entry drops off.
            list.add(0, entry)
            val trimmed = list.take(30)
            val arr = JSONArray()
            trimmed.forEach { item ->
                val obj = JSONObject()
                // These keys must match the ones getSentSmsList reads; apply() writes
                // asynchronously.
                obj.put("phone", item.phoneNumber)
                obj.put("message", item.message)
                obj.put("timestamp", item.timestamp)
                arr.put(obj)
            }
            getPrefs(context).prefs.edit().putString("sent_sms_list", arr.toString()).apply()
        }

        fun getPrefs(context: Context): AppPreferences = AppPreferences(context)
        fun getAudioManager(context: Context) = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        fun getNotificationService(context: Context) =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        fun getBlockedNumbers(context: Context): ArrayList<BlockedEntry> {
            val blockedEntries = ArrayList<BlockedEntry>()

            // The platform only lets the default dialer or SMS app read blocked numbers, so for
            // any other app this returns an empty list instead of querying.
            if (!isDefaultDialer(context)) return blockedEntries

            val uri = BlockedNumbers.CONTENT_URI
            val projection = arrayOf(
                BlockedNumbers.COLUMN_ID,
                BlockedNumbers.COLUMN_ORIGINAL_NUMBER,
                BlockedNumbers.COLUMN_E164_NUMBER
            )

            // queryCursor swallows query errors with showErrors left false, so a failing provider
            // yields an empty or partial list.
            queryCursor(context, uri, projection) { cursor ->
                val id = cursor.getInt(cursor.getColumnIndexOrThrow(BlockedNumbers.COLUMN_ID))
                val originalNumber = cursor.getString(cursor.getColumnIndexOrThrow(BlockedNumbers.COLUMN_ORIGINAL_NUMBER))
                val e164 = cursor.getString(cursor.getColumnIndexOrThrow(BlockedNumbers.COLUMN_E164_NUMBER))
                blockedEntries.add(BlockedEntry(id, originalNumber, e164))
            }

            return blockedEntries
        }

        /* these helpers are another version's, which nothing here calls and whose classes this app does not have: kept as they came, out of the build
        fun loadBlockedNumbersAsync(context: Context, callback: (List<BlockedEntry>) -> Unit) {
            val task = ActionTask(context, callback, 14)
            UriBuilder(context).execute(false, ContactRunnable(19, task))
        }
        */

        fun getAppVersionCode(context: BaseActivity): Long {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            return packageInfo.longVersionCode
        }

        fun getAppVersionName(context: Context): String? {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            return packageInfo.versionName
        }

        fun getTelecomManager(context: Context) = context.getSystemService(TelecomManager::class.java)

        /* another version's helpers, out of the build
        @SuppressLint("MissingPermission")
        fun getSimAccounts(context: Context): ArrayList<SimAccount> {
            val simAccounts = ArrayList<SimAccount>()

            try {
                val subscriptionManager = context.getSystemService(SubscriptionManager::class.java)
                val subscriptionInfos = subscriptionManager?.activeSubscriptionInfoList
                // Any exception stops the scan and returns the accounts built so far, possibly
                // none. Slots are numbered from 1 in account order.
                getTelecomManager(context)?.callCapablePhoneAccounts?.forEachIndexed { index, account ->
                    getTelecomManager(context)?.getPhoneAccount(account)?.let { phoneAccount ->
                        var label = phoneAccount.label.toString()
                        var address = phoneAccount.address.toString()
                        // Only a "tel:" address with digits after the scheme is decoded and
                        // appended, e.g. "tel:%2B15551234" gives "+15551234" and the label "SIM
                        // (+15551234)". Other addresses keep their text, and simNumber below is
                        // then the whole address string.
                        if (address.startsWith("tel:") && address.substringAfter("tel:").isNotEmpty()) {
                            address = Uri.decode(address.substringAfter("tel:"))
                            label += " ($address)"
                        }
                        val isEsimAccount = phoneAccount.extras?.getBoolean("isEsim", false) ?: false

                        // Phone accounts and active subscriptions are paired by position, so both
                        // lists are assumed to share order; an account past the end of the
                        // subscription list gets no subscription data.
                        val subInfo = subscriptionInfos?.getOrNull(index)
                        val countryIso = subInfo?.countryIso?.uppercase(Locale.US) ?: ""

                        // -123456789 is the id used when no subscription was paired; countryIso
                        // falls back to "" in the same case.
                        val subId = subInfo?.subscriptionId ?: -123456789
                        val handle = phoneAccount.accountHandle
                        val simState = if (isEsimAccount) 1 else 0
                        val simNumber = address.substringAfter("tel:")
                        val simColor = getSimColor(index, context, phoneAccount, subInfo)
                        simAccounts.add(SimAccount(subId, index + 1, handle, label, simNumber, simColor, simState, countryIso))
                    }
                }
            } catch (ignored: Exception) {
            }
            return simAccounts
        }

        fun getSimColor(index: Int, context: Context, phoneAccount: PhoneAccount, subInfo: SubscriptionInfo?): Int {
            val prefs = getPrefs(context)
            val useCustom = prefs.prefs.getBoolean("custom_sim_icon_color", false) &&
                    getPrefs(context).getSimIconStyle() == 5
            // Custom colours apply only when the flag is set and the icon style preference is 5;
            // index 0 takes the first custom colour and every other index the second.
            if (useCustom) {
                return if (index == 0) {
                    val p = getPrefs(context); p.prefs.getInt("custom_sim1_color", p.getDefaultSim1Color())
                } else {
                    val p = getPrefs(context); p.prefs.getInt("custom_sim2_color", p.getDefaultSim2Color())
                }
            }
            // Otherwise the account highlight colour wins, then a non-zero subscription tint, then
            // the fixed palette.
            if (phoneAccount.highlightColor != PhoneAccount.NO_HIGHLIGHT_COLOR) return phoneAccount.highlightColor
            if (subInfo != null && subInfo.iconTint != 0) return subInfo.iconTint
            // The palette pick is stable per subscription id, or per account hash when none was
            // paired; a seed of 7 gives 7 % 6 = 1, the second colour.
            val seed = subInfo?.subscriptionId ?: phoneAccount.hashCode()
            val defaultColors = listOf(-1754827, -14776091, -12345273, -141259, -7461718, -291840)
            return defaultColors[Math.abs(seed) % defaultColors.size]
        }
        */

        fun hasDualSim(context: Context): Boolean {
            return try {
                // Any exception, including a missing permission, reads as a single SIM.
                val count = getTelecomManager(context)?.callCapablePhoneAccounts?.size ?: 0
                count > 1
            } catch (_: Exception) { false }
        }

        fun isDefaultDialer(context: Context): Boolean {
            // From API 29 the dialer role is checked through RoleManager, and a missing
            // RoleManager means not default; earlier versions compare the telecom default dialer
            // package with this package.
            return if (Build.VERSION.SDK_INT >= 29) {
                val roleManager = context.getSystemService(RoleManager::class.java)
                roleManager != null && roleManager.isRoleHeld(RoleManager.ROLE_DIALER)
            } else {
                return getTelecomService(context).defaultDialerPackage == context.packageName
            }
        }

        /* another version's helpers, out of the build
        fun getPermissionName(context: Context, id: Int): String {
            // Unknown ids map to "", and so does 16 when media location is unsupported.
            return when (id) {
                1 -> Manifest.permission.READ_EXTERNAL_STORAGE
                2 -> Manifest.permission.WRITE_EXTERNAL_STORAGE
                3 -> Manifest.permission.CAMERA
                4 -> Manifest.permission.RECORD_AUDIO
                5 -> Manifest.permission.READ_CONTACTS
                6 -> Manifest.permission.WRITE_CONTACTS
                7 -> Manifest.permission.READ_CALENDAR
                8 -> Manifest.permission.WRITE_CALENDAR
                9 -> Manifest.permission.CALL_PHONE
                10 -> Manifest.permission.READ_CALL_LOG
                11 -> Manifest.permission.WRITE_CALL_LOG
                12 -> Manifest.permission.GET_ACCOUNTS
                13 -> Manifest.permission.READ_SMS
                14 -> Manifest.permission.SEND_SMS
                15 -> Manifest.permission.READ_PHONE_STATE
                16 -> if (ContactConstants.supportsMediaLocation()) Manifest.permission.ACCESS_MEDIA_LOCATION else ""
                17 -> Manifest.permission.POST_NOTIFICATIONS
                18 -> Manifest.permission.READ_MEDIA_IMAGES
                19 -> Manifest.permission.READ_MEDIA_VIDEO
                20 -> Manifest.permission.READ_MEDIA_AUDIO
                21 -> Manifest.permission.ACCESS_COARSE_LOCATION
                22 -> Manifest.permission.ACCESS_FINE_LOCATION
                23 -> Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                24 -> Manifest.permission.READ_SYNC_SETTINGS
                else -> ""
            }
        }

        fun getPhoneNumberTypeText(type: Int, context: Context, label: String): String {
            // Type 0 shows the caller's label; any type not listed here falls back to "other".
            if (type == 0) return label
            val resId = when (type) {
                1 -> R.string.home
                2 -> R.string.mobile
                3 -> R.string.work
                4 -> R.string.work_fax
                5 -> R.string.home_fax
                6 -> R.string.pager
                12 -> R.string.main_number
                else -> R.string.other
            }
            return context.getString(resId)
        }

        fun getFontSizeText(context: Context): String {
            return context.getString(
                when (getPrefs(context).getFontSize()) {
                    // Preference values 0 to 2 pick a named size; anything else counts as extra
                    // large.
                    0 -> R.string.small
                    1 -> R.string.medium
                    2 -> R.string.large
                    else -> R.string.extra_large
                }
            )
        }

        fun getTextSize(activity: BaseActivity): Float {
            return when (getPrefs(activity).getFontSize()) {
                0 -> activity.resources.getDimension(R.dimen.smaller_text_size)
                1 -> activity.resources.getDimension(R.dimen.bigger_text_size)
                2 -> activity.resources.getDimension(R.dimen.big_text_size)
                else -> activity.resources.getDimension(R.dimen.extra_big_text_size)
            }
        }

        fun getInternalStoragePath(context: Context): String {
            val prefs = getPrefs(context)
            val sharedPrefs = prefs.prefs
            return sharedPrefs.getString(
                "internal_storage_path",
                if (sharedPrefs.contains("internal_storage_path")) "" else StoragePaths.getInternalStoragePath(prefs.context)
            )!!
        }
        */

        fun getNotificationManager(context: Context) = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        fun getShortcutManager(context: BaseActivity) = context.getSystemService(ShortcutManager::class.java) as ShortcutManager

        /* another version's helpers, out of the build
        fun hasPermission(context: Context, permId: Int) =
            PermissionCompat.check(context, getPermissionName(context, permId)) == PackageManager.PERMISSION_GRANTED

        // True whenever the current filter is anything other than INTERRUPTION_FILTER_ALL,
        */
        // including INTERRUPTION_FILTER_UNKNOWN.
        fun isDoNotDisturbOn(context: Context) =
            getNotificationService(context).currentInterruptionFilter != NotificationManager.INTERRUPTION_FILTER_ALL

        /* another version's helpers, out of the build
        fun isPackageInstalled(context: Context, desiredApp: String): Boolean {
            return try {
                val packageManager = context.packageManager
                // Only NameNotFoundException means not installed; other exceptions reach the
                // caller.
                if (Build.VERSION.SDK_INT >= 33) {
                    PackageApi.getApplicationInfo(packageManager, desiredApp, PackageApi.defaultFlags())
                } else {
                    packageManager.getApplicationInfo(desiredApp, 0)
                }
                true
            } catch (_: PackageManager.NameNotFoundException) {
                false
            }
        }
        */

        fun getTelecomService(context: Context) = context.getSystemService(Context.TELECOM_SERVICE) as TelecomManager
        fun getKeyguardManager(context: Context) = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager

        fun getOtgRealPath(context: Context): String {
            val prefs = getPrefs(context)
            return prefs.prefs.getString("otg_real_path_2", "")!!
        }

        fun getTimestampFileName(context: Context): String {
            // Fixed-width fields in the local time zone, so names sort chronologically as plain
            // text.
            return SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date(System.currentTimeMillis()))
        }

        /* another version's helpers, out of the build
        // Suppresses or resumes layout passes of the group.
        fun setLayoutTransitionEnabled(view: ViewGroup, enabled: Boolean) {
            if (Build.VERSION.SDK_INT >= 29) {
                LayoutSuppression.suppressLayout(view, enabled)
            } else if (layoutTransitionSupported) {
                // Below API 29 the method may be absent at runtime; the first NoSuchMethodError
                // switches it off instead of failing every later call.
                try {
                    LayoutSuppression.suppressLayout(view, enabled)
                } catch (_: NoSuchMethodError) {
                    layoutTransitionSupported = false
                }
            }
        }
        */

        fun matchesBlockedList(context: Context, number: String, blockedEntries: ArrayList<BlockedEntry>): Boolean {
            // Blank input never matches, not even a bare "*" entry.
            if (number.isBlank()) return false

            // Exact matching compares the formatted form with the entry's e164 value and the
            // normalized and raw forms with the stored normalized and original values; any single
            // hit counts as blocked.
            val normalized = PhoneNumberUtils2.normalizeNumber(number, true)
            val formatted = PhoneNumberUtils2.formatNumberCached(number)

            if (blockedEntries.isNotEmpty()) {
                for (blocked in blockedEntries) {
                    val e164 = blocked.e164
                    val original = blocked.original
                    if (formatted == e164) return true
                    if (normalized == blocked.normalized) return true
                    if (normalized == original) return true
                    if (number == original) return true
                }
            }

            if (number.isBlank()) return false

            // The raw, normalized and formatted forms are each tried against every pattern; the
            // set drops duplicates while keeping that order.
            val variants = LinkedHashSet<String>()
            variants.add(number)
            if (normalized.isNotEmpty()) variants.add(normalized)
            if (formatted.isNotEmpty()) variants.add(formatted)

            for (blocked in blockedEntries) {
                val blockedOriginal = blocked.original
                // An entry counts as a pattern when its original text holds '*' or '?'; all
                // entries were already compared exactly in the loop above.
                val isWildcard = blockedOriginal.contains("*") || blockedOriginal.contains('*') || blockedOriginal.contains('?')
                if (!isWildcard) continue

                // '*' matches any run of characters including none, '?' exactly one, and every
                // other character is quoted literally. For example the entry "+42?*" becomes
                // ^\Q+\E\Q4\E\Q2\E..*$, which matches "+421" and "+4219" but not "+42".
                val regex = buildString {
                    append('^')
                    for (ch in blockedOriginal) {
                        when (ch) {
                            '*' -> append(".*")
                            '?' -> append('.')
                            else -> append(Pattern.quote(ch.toString()))
                        }
                    }
                    append('$')
                }
                val pattern = Pattern.compile(regex)
                if (variants.any { pattern.matcher(it).matches() }) return true
            }

            return false
        }

        /**
         * Add a number to the blocked numbers, storing it as a raw pattern if it contains wildcards.
         */
        fun blockNumber(context: Context, number: String): Boolean {
            // Numbers holding '*' or '?' are stored as typed so the pattern survives; all others
            // go through normalization in addBlockedNumber.
            return addBlockedNumber(context, number, number.contains("*") || number.contains('*') || number.contains('?'))
        }

        /**
         * Add a number to the blocked numbers content provider.
         *
         * @return `true` on success, otherwise `false`
         */
        fun addBlockedNumber(context: Context, number: String, blockEntry: Boolean): Boolean {
            val number = number.trim()
            if (number.isEmpty()) return false
            val values = ContentValues()
            if (blockEntry) {
                values.put(BlockedNumbers.COLUMN_ORIGINAL_NUMBER, number)
            } else {
                val normalized = PhoneNumberUtils2.normalizeNumber(number, true)
                // A number that normalizes to nothing is refused, so the provider never receives
                // an empty original number.
                if (normalized.isEmpty()) return false
                values.put(BlockedNumbers.COLUMN_ORIGINAL_NUMBER, normalized)
                // The e164 column is filled only for numbers of at least 4 characters that parse
                // and are valid for the region the parser assigns. Numbers without a country code
                // are parsed against the default locale's country, so the same input can gain or
                // lose this column when the locale changes.
                val e164 = if (number.isNotBlank() && number.length >= 4) {
                    val country = Locale.getDefault().country
                    try {
                        val phoneUtil = PhoneNumberUtils2.phoneUtil
                        val phoneNumber = phoneUtil.parse(number, country)
                        val regionCode = phoneUtil.getRegionCodeForNumber(phoneNumber)
                        phoneUtil.isValidNumberForRegion(phoneNumber, regionCode)
                    } catch (e: NumberParseException) {
                        false
                    }
                } else {
                    false
                }
                if (e164) {
                    values.put(BlockedNumbers.COLUMN_E164_NUMBER, PhoneNumberUtils2.formatNumberCached(number))
                }
            }

            // Provider failures are shown as an error toast and reported as false instead of
            // thrown.
            return try {
                context.contentResolver.insert(BlockedNumbers.CONTENT_URI, values)
                true
            } catch (e: Exception) {
                showError(context, e)
                false
            }
        }

        /**
         * Remove a number from the blocked numbers provider.
         *
         * @return `true` if the number was not blocked or was removed, otherwise `false`
         */
        fun unblockNumber(context: Context, number: String): Boolean {
            val blockedNumbers = getBlockedNumbers(context)
            val stopListening = matchesBlockedList(context, number, blockedNumbers)
            // A number matching no stored entry counts as already unblocked, and true is returned
            // without a delete.
            if (!stopListening) return true
            // Only rows whose stored original number equals the given text exactly are deleted;
            // the result is true only when at least one row went.
            return context.contentResolver.delete(
                BlockedNumbers.CONTENT_URI,
                "${BlockedNumbers.COLUMN_ORIGINAL_NUMBER} = ?", arrayOf(number)
            ) > 0
        }

        /** Whether the text has an input type set (i.e. it is editable). */
        fun hasInputType(editText: EditText): Boolean {
            return editText.inputType != 0
        }

        /**
         * If an attribute, required by a custom view, is missing, throws IllegalArgumentException with a
         * descriptive message that explains what style the missing attribute belongs to.
         *
         * @param block Function that unsafely read a required attribute.
         */
        fun requireAttribute(context: ViewGroup, attr: Int, block: () -> Unit) {
            try {
                block()
            } catch (e: IllegalArgumentException) {
                throw IllegalArgumentException(
                    "This ${context.javaClass.simpleName} is missing an attribute. " +
                            "Add it to its style, or make the style inherit from " +
                            "${context.resources.getResourceName(attr)}.", e
                )
            }
        }

        /**
         * Tints the titles of all menu items, including those of sub-menus.
         */
        fun tintMenuTitles(color: Int, menu: Menu) {
            // Items without a title are skipped together with their sub-menus; the colour span
            // covers the whole title.
            for (i in 0 until menu.size()) {
                val item = menu.getItem(i)

                val newTitle = item.title?.toString() ?: continue
                val spannableString = SpannableString(newTitle)
                spannableString.setSpan(ForegroundColorSpan(color), 0, newTitle.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                item.title = spannableString
                item.subMenu?.apply { tintMenuTitles(color, this) }
            }
        }

        /* kotlinx.coroutines and Result internals, out of the build
        fun minusKey(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext =
            if (element.key == key) EmptyCoroutineContext else element

        /**
         * Combines the element with the given context.
         */
        fun plusContext(element: CoroutineContext.Element, context: CoroutineContext): CoroutineContext {
            // An empty context adds nothing, so the element is returned without folding.
            return if (context === EmptyCoroutineContext) {
                element
            } else context.fold<CoroutineContext>(element, FoldLambda(4))
        }

        /**
         * Wraps the exception into a failure result.
         */
        fun wrapFailure(exception: Throwable) = FailureResult(exception)

        /**
         * Throws the wrapped exception if the result is a failure.
         */
        fun throwIfFailure(result: Any?) {
            if (result is FailureResult) {
                throw result.exception
            }
        }
        */

        /**
         * Whether [bytes] begins with [prefixBytes].
         */
        fun startsWithBytes(bytes: ByteArray, prefixBytes: ByteArray?): Boolean {
            // A null prefix or one longer than the data gives false, and an empty prefix gives
            // true; [1, 2, 3] starts with [1, 2] but not with [2].
            return if (prefixBytes == null || bytes.size < prefixBytes.size) {
                false
            } else {
                prefixBytes.indices.none { bytes[it] != prefixBytes[it] }
            }
        }

        /**
         * Checks whether the given [current] and [target] formatted numbers are identical.
         * It also handles parenthesis around the area code for local numbers, which visually do not affect
         * the number but would affect a standard comparison of the numbers.
         */
        fun matchesFormattedNumber(current: String, target: String?): Boolean {
            if (current == target) {
                return true
            }

            if (current.isEmpty()) {
                return false
            }

            // Only one outer pair of parentheses spanning the whole string is removed: "(555)" and
            // "( 555 )" match "555", while "(555) 123" fails because its bracket closes before the
            // last character.
            var counter = 0
            current.forEachIndexed { index, char ->
                if (index == 0 && char != '(') {
                    return false
                }

                if (char == '(') {
                    counter++
                } else if (char == ')') {
                    counter--
                    if (counter == 0 && index != current.length - 1) {
                        return false
                    }
                }
            }

            if (counter == 0) {
                val withoutParenthesis = current.substring(1, current.length - 1)
                return withoutParenthesis.trim() == target
            }

            return false
        }

        /**
         * Shows a toast, posting it to the main thread when called from another thread.
         */
        fun showToast(length: Int, context: Context, msg: String) {
            try {
                // Calls from other threads are posted to the main looper with the same arguments;
                // any exception is swallowed so a toast never fails its caller.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    showToastOnMain(length, context, msg)
                } else {
                    val handler = Handler(Looper.getMainLooper())
                    handler.post(DeferredAction(length, context, msg))
                }
            } catch (ignored: Exception) {
            }
        }

        fun showToastOnMain(length: Int, context: Context, msg: String) {
            val activity = context as? Activity
            // A finishing or destroyed activity gets no toast; non-activity contexts always get
            // one.
            if (activity?.isFinishing == true || activity?.isDestroyed == true) return
            Toast.makeText(context, msg, length).show()
        }

        fun showToastRes(context: Context, resId: Int, length: Int) {
            showToast(length, context, context.getString(resId))
        }

        fun showMessageIf(
            context: Context,
            msg: String,
            force: Boolean
        ) {
            if (force) {
                showToast(Toast.LENGTH_SHORT, context, msg)
            }
        }

        fun showError(context: Context, e: Exception) {
            // The error string is a format pattern receiving the exception text as its only
            // argument.
            showToast(Toast.LENGTH_LONG, context, context.getString(R.string.error).format(e.toString()))
        }

        /* another version's helpers, out of the build
        fun launchActivityIntent(context: Context, intent: Intent) {
            try {
                // FLAG_ACTIVITY_NEW_TASK lets a non-activity context start the activity and is
                // added to the caller's intent object. A missing handler shows "no app found",
                // anything else the generic error toast.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                showToastRes(context, R.string.no_app_found, Toast.LENGTH_SHORT)
            } catch (e: Exception) {
                showError(context, e)
            }
        }

        fun copyToClipboard(context: Context, value: String) {
            val clip = ClipData.newPlainText("com.example.dialer", value)
            val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            manager.setPrimaryClip(clip)

            // The string is a format pattern receiving the copied value.
            val copiedToClipboard = context.getString(R.string.value_copied_to_clipboard_show).format(value)
            showToast(Toast.LENGTH_SHORT, context, copiedToClipboard)
        }
        */

        fun formatDate(timestamp: Long): String {
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.getDefault())
            // The day is taken in the device's current time zone, so the same timestamp can print
            // a different date elsewhere.
            val sqlDate = Instant.ofEpochMilli(timestamp).atZone(ZoneId.systemDefault()).toLocalDate()
            return sqlDate.format(formatter)
        }

        fun formatDateShort(date: LocalDate): String {
            return date.format(DateTimeFormatter.ofPattern("ddMMyy", Locale.getDefault()))
        }

        /* another version's helpers, out of the build
        fun styleTab(context: Context, view: View?, isSelected: Boolean, iconRes: Int?, tabColor: Int) {
            // A colour equal to the tab colour is swapped for the background colour, and shifted
            // if it still matches, so icon and label stay distinct from the tab.
            var color = if (isSelected) ThemeColors.getPrimaryColor(context) else ThemeColors.getSecondaryColor(context)
            if (tabColor == color) {
                color = ThemeColors.getBackgroundColor(context)
            }

            if (tabColor == color) {
                color = ColorUtils.shiftColor(color, 2)
            }

            iconRes?.let {
                // The drawable is set before the tint below so the tint applies to the new image.
                val drawable = context.resources.getDrawable(it, context.theme)
                view?.findViewById<ImageView>(R.id.tab_item_icon)?.setImageDrawable(drawable)
            }

            view?.findViewById<ImageView>(R.id.tab_item_icon)?.apply {
                ImageViewUtils.setTint(this, color)
            }
            view?.findViewById<TextView>(R.id.tab_item_label)?.apply {
                setTextColor(color)
            }
        }
        */

        fun createRoundedDrawable(context: Context, color: Int): GradientDrawable {
            return GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                // 8 dp in pixels; at density 3.0 the radius is 24 px.
                cornerRadius = 8 * context.resources.displayMetrics.density
                setColor(color)
            }
        }

        fun findOverflowButton(group: ViewGroup): View? {
            // Matched by the localized overflow description, depth-first; the first match wins.
            val targetDesc = group.context.getString(R.string.abc_action_menu_overflow_description)
            for (i in 0 until group.childCount) {
                val child = group.getChildAt(i)
                if (child.contentDescription == targetDesc) {
                    return child
                }
                if (child is ViewGroup) {
                    val found = findOverflowButton(child)
                    if (found != null) return found
                }
            }
            return null
        }

        // Reads the overflow menu popup of a menu view through reflection.
        fun getOverflowMenuPopup(popupHelper: Any): Any {
            // getDeclaredField looks only at the runtime class, so a field declared on a
            // superclass is not found and NoSuchFieldException propagates.
            val presenterField = popupHelper::class.java.getDeclaredField("mPresenter").apply {
                isAccessible = true
            }
            val presenter = presenterField.get(popupHelper) ?: throw IllegalStateException("no mPresenter")

            val overflowData = presenter::class.java.getDeclaredField("mOverflowPopup").apply {
                isAccessible = true
            }
            // The overflow popup only exists once the overflow menu has been shown; before that
            // this step throws IllegalStateException.
            val presImpl = overflowData.get(presenter) ?: throw IllegalStateException("no mOverflowPopup (not shown yet?)")

            val getPopupMethod = presImpl::class.java.getMethod("getPopup").apply {
                isAccessible = true
            }
            val menuPopup = getPopupMethod.invoke(presImpl) ?: throw IllegalStateException("no menuPopup")
            return menuPopup
        }

        @SuppressLint("DiscouragedPrivateApi", "SoonBlockedPrivateApi")
        fun setPopupBackground(popupHelper: Any, drawable: GradientDrawable): String {
            val clazz = popupHelper.javaClass
            val className = clazz.name

            return when {
                // The branch is picked by a substring of the runtime class name. A failed cast or
                // an unknown class is reported in the returned string, but a missing declared
                // field still throws NoSuchFieldException to the caller.
                className.contains("Standard") -> {
                    val mPopupField = clazz.getDeclaredField("mPopup").apply { isAccessible = true }

                    val listPopupWindow = mPopupField.get(popupHelper) as? ListPopupWindow
                        ?: return "cast failed, actual=${mPopupField.get(popupHelper)?.javaClass?.name}"
                    val result = dismissPopupWithDrawable(listPopupWindow, drawable)

                    "standard: $result"
                }

                className.contains("Cascading") -> {
                    val mPresentersField = clazz.getDeclaredField("mPresenters").apply { isAccessible = true }
                    val presenters = mPresentersField.get(popupHelper) as? List<*>

                    presenters?.forEachIndexed { _, presenter ->
                        val windowField = presenter!!.javaClass.getDeclaredField("window").apply { isAccessible = true }

                        val window = windowField.get(presenter) ?: return@forEachIndexed
                        // Each cascading window gets its own mutated copy, because drawables made
                        // from one constant state share that state; without a constant state the
                        // same instance is reused for every window.
                        val drawableCopy = drawable.constantState?.newDrawable()?.mutate() as? GradientDrawable ?: drawable
                        dismissPopupWithDrawable(window, drawableCopy)
                    }

                    "ok cascading"
                }

                else -> "unmatched class: $className"
            }
        }

        @SuppressLint("DiscouragedPrivateApi", "SoonBlockedPrivateApi")
        fun dismissPopupWithDrawable(popupObj: Any, drawable: GradientDrawable): String {
            val popupObjClass = popupObj.javaClass

            // Walks up the superclass chain because getDeclaredField only sees fields declared on
            // one class; gives null when no class in the chain declares the name.
            val findField: (Class<*>?, String) -> Field? = { start, name ->
                var c: Class<*>? = start
                var foundField: Field? = null
                while (c != null && foundField == null) {
                    try {
                        foundField = c.getDeclaredField(name).apply { isAccessible = true }
                    } catch (_: NoSuchFieldException) {
                        c = c.superclass
                    }
                }

                foundField
            }

            val popupField = findField(popupObjClass, "mPopup")
            // Returns before touching the listener when no PopupWindow sits in mPopup, so nothing
            // needs restoring on this path.
            val popup = popupField?.get(popupObj) as? PopupWindow ?: return "no real PopupWindow (mPopup) found"
            val popupClass = popup.javaClass

            val onDismissListenerField = findField(popupClass, "mOnDismissListener")
            val savedListener = onDismissListenerField?.get(popup)

            return try {
                // The dismiss listener is cleared before the dismiss and show calls below, so
                // re-showing the popup to apply the background never reaches the listener as if
                // the menu had been closed.
                onDismissListenerField?.set(popup, null)

                // Resolved with getMethod, so these must be public on the popup object's runtime
                // class or a supertype; a miss lands in the catch and is reported in the returned
                // string.
                val setBackgroundMethod = popupObjClass.getMethod("setBackgroundDrawable", Drawable::class.java)
                val dismissMethod = popupObjClass.getMethod("dismiss")
                val showMethod = popupObjClass.getMethod("show")

                setBackgroundMethod.invoke(popupObj, drawable)
                dismissMethod.invoke(popupObj)
                showMethod.invoke(popupObj)

                "ok"
            } catch (e: Exception) {
                "exception: ${e.javaClass.simpleName}: ${e.message}"
            } finally {
                // Restored in finally, so the listener comes back even when a method lookup or
                // invoke throws; if the field was not found, both set calls do nothing.
                onDismissListenerField?.set(popup, savedListener)
            }
        }

        // prependIndent puts four spaces before each non-blank line, so listOf(1, 2).joinBraced()
        // gives "    1,2     }" with no line break before the brace.
        fun Collection<*>.joinBraced(): String = joinToString(",").prependIndent() + " }".prependIndent()

        fun Collection<*>.joinBracedComma(): String = joinToString(",").prependIndent() + "},".prependIndent()

        /* another version's helpers, out of the build
        fun addLayoutListener(
            toolbar: MaterialToolbar, resources: () -> Unit, paintHandles: () -> Unit,
            updateToolbar: () -> Unit, updateToolbarColors: () -> Unit, handle: BaseActivity
        ) {
            // The listener takes the lambdas in a different order than this method's parameters;
            // keep both in step when either signature changes.
            val listener = ToolbarLayoutListener(toolbar, updateToolbar, resources, updateToolbarColors, paintHandles, handle)

            toolbar.viewTreeObserver.addOnGlobalLayoutListener(listener)
        }

        fun formatDuration(context: Context, durationSeconds: Int): String {
            // Zero or negative gives "". Units with a zero count are left out, so 3725 s yields
            // the hour, minute and second strings for 1, 2 and 5, and 3605 s skips minutes. Each
            // unit string is a format pattern taking the count.
            if (durationSeconds <= 0) return ""

            val units = listOf(
                86400 to R.string.days_letter,
                3600 to R.string.hours_letter,
                60 to R.string.minutes_letter,
                1 to R.string.seconds_letter
            )

            val result = mutableListOf<String>()
            var remaining = durationSeconds

            for ((unitSeconds, resId) in units) {
                val value = remaining / unitSeconds
                remaining %= unitSeconds

                if (value > 0) {
                    val unit = context.resources.getString(resId)
                    result.add(unit.format(value))
                }
            }

            return result.joinToString(" ")
        }

        fun formatTimestamp(
            timestamp: Long,
            context: Context,
            bigText: Boolean,
            showTime: Boolean
        ): String {
            val dt = Instant.ofEpochMilli(timestamp).atZone(ZoneId.systemDefault()).toLocalDateTime()
            val date = dt.toLocalDate()
            val today = LocalDate.now()
            // Only timestamps on today's local date with showTime set print as time alone; the
            // 24-hour setting defaults to the system preference.
            val showTimeOnly = showTime && date == today

            return if (showTimeOnly) {
                val prefs = getPrefs(context)
                val use24Hour = prefs.prefs.getBoolean("use_24_hour_format", DateFormat.is24HourFormat(prefs.context))
                val format = if (use24Hour) "HH:mm" else "hh:mm a"
                dt.format(DateTimeFormatter.ofPattern(format, Locale.getDefault()))
            } else {
                val useYear = getPrefs(context).getDateFormat()
                val showYear = bigText || date.year != today.year
                // When the year is hidden, runs of 'y' and trailing separators are cut from the
                // stored pattern, e.g. "dd.MM.yyyy" becomes "dd.MM". bigText or a different year
                // keeps it.
                val format = if (showYear) useYear else useYear.replace(Regex("y+"), "").replace(Regex("[/ .-]+$"), "").trim()

                val prefs = getPrefs(context)
                val showDay = prefs.prefs.getBoolean("use_dayofweek_in_time_format", true)

                if (showDay) {
                    val genDt = Instant.ofEpochMilli(timestamp).atZone(ZoneId.systemDefault()).dayOfWeek
                        .getDisplayName(TextStyle.SHORT, Locale.getDefault())
                    "${genDt}, ${dt.format(DateTimeFormatter.ofPattern(format, Locale.getDefault()))}"
                } else {
                    dt.format(DateTimeFormatter.ofPattern(format, Locale.getDefault()))
                }
            }
        }
        */

        fun joinLines(collection: Collection<*>): String {
            if (collection.isEmpty()) return " }"

            // The blank first and last lines become bare indents: listOf(1, 2) gives "    \n
            // 1,\n    2\n    },". An empty collection gives " }" without the comma.
            return collection.joinToString(separator = ",\n", prefix = "\n", postfix = "\n").prependIndent() + "},"
        }

        fun createInstance(c: Class<*>): ViewModel {
            val constructor: Constructor<*> = try {
                // Only a public no-argument constructor is accepted; a missing or non-public one,
                // or a failed instantiation, becomes a RuntimeException naming the class.
                c.getDeclaredConstructor()
            } catch (e: NoSuchMethodException) {
                throw RuntimeException("Cannot create an instance of $c", e)
            }
            if (!Modifier.isPublic(constructor.modifiers)) {
                throw RuntimeException("Cannot create an instance of $c")
            }
            return try {
                constructor.newInstance() as ViewModel
            } catch (e: InstantiationException) {
                throw RuntimeException("Cannot create an instance of $c", e)
            } catch (e: IllegalAccessException) {
                throw RuntimeException("Cannot create an instance of $c", e)
            }
        }

        fun get(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext.Element? =
            if (element.key == key) element else null

        fun toLongArray(value: Serializable?): LongArray? {
            // IntArray values are widened one by one, e.g. [1, 2] becomes [1L, 2L]; every other
            // type, and null, gives null.
            return when (value) {
                is LongArray -> value
                is IntArray -> LongArray(value.size) { index -> value[index].toLong() }
                else -> null
            }
        }

        fun toBundle(vararg pairs: Pair<String, Any?>): Bundle {
            val bundle = Bundle(pairs.size)
            for ((key, value) in pairs) {
                when (value) {
                    // putString with null keeps the key with a null value.
                    null -> bundle.putString(key, null) // Any nullable type will suffice.

                    // Scalars
                    is Boolean -> bundle.putBoolean(key, value)
                    is Byte -> bundle.putByte(key, value)
                    is Char -> bundle.putChar(key, value)
                    is Double -> bundle.putDouble(key, value)
                    is Float -> bundle.putFloat(key, value)
                    is Int -> bundle.putInt(key, value)
                    is Long -> bundle.putLong(key, value)
                    is Short -> bundle.putShort(key, value)

                    // References
                    is Bundle -> bundle.putBundle(key, value)
                    is CharSequence -> bundle.putCharSequence(key, value)
                    is Parcelable -> bundle.putParcelable(key, value)

                    // Scalar arrays
                    is BooleanArray -> bundle.putBooleanArray(key, value)
                    is ByteArray -> bundle.putByteArray(key, value)
                    is CharArray -> bundle.putCharArray(key, value)
                    is DoubleArray -> bundle.putDoubleArray(key, value)
                    is FloatArray -> bundle.putFloatArray(key, value)
                    is IntArray -> bundle.putIntArray(key, value)
                    is LongArray -> bundle.putLongArray(key, value)
                    is ShortArray -> bundle.putShortArray(key, value)

                    // Reference arrays
                    is Array<*> -> {
                        val componentType = value::class.java.componentType
                        @Suppress("UNCHECKED_CAST") // Checked by reflection.
                        when {
                            // Order matters: Parcelable is tested first, and String before
                            // CharSequence so a String array goes through putStringArray. Any
                            // other Serializable component type is stored whole with
                            // putSerializable.
                            Parcelable::class.java.isAssignableFrom(componentType!!) -> {
                                bundle.putParcelableArray(key, value as Array<Parcelable>)
                            }
                            String::class.java.isAssignableFrom(componentType) -> {
                                bundle.putStringArray(key, value as Array<String>)
                            }
                            CharSequence::class.java.isAssignableFrom(componentType) -> {
                                bundle.putCharSequenceArray(key, value as Array<CharSequence>)
                            }
                            Serializable::class.java.isAssignableFrom(componentType) -> {
                                bundle.putSerializable(key, value as Serializable)
                            }
                            else -> {
                                val valueType = componentType.canonicalName
                                // An Array<Any> ends here, since Object is none of the tested
                                // types.
                                throw IllegalArgumentException("Illegal value array type $valueType for key \"$key\"")
                            }
                        }
                    }

                    // Last resort. Also we must check this after Array<*> as all arrays are serializable.
                    is Serializable -> bundle.putSerializable(key, value)
                    is IBinder -> bundle.putBinder(key, value)
                    is Size -> bundle.putSize(key, value)
                    is SizeF -> bundle.putSizeF(key, value)

                    else -> {
                        val valueType = value::class.java.canonicalName
                        throw IllegalArgumentException("Illegal value type $valueType for key \"$key\"")
                    }
                }
            }
            return bundle
        }

        fun getStateColor(stateList: ColorStateList, stateSet: IntArray): Int? {
            val stateColor = stateList.getColorForState(stateSet, stateList.defaultColor)
            // Null whenever the resolved colour equals the default, including a state that
            // explicitly maps to the default colour.
            return if (stateColor != stateList.defaultColor) stateColor else null
        }

        fun queryCursor(
            context: Context, uri: Uri, projection: Array<String>?, selection: String? = null,
            selectionArgs: Array<String>? = null, sortOrder: String? = null, showErrors: Boolean = false,
            callback: (Cursor) -> Unit
        ) {
            try {
                // A null cursor means no callbacks, and use closes the cursor. Exceptions from the
                // query or the callback end the scan silently unless showErrors is set; rows
                // already handled stay handled.
                context.contentResolver.query(uri, projection, selection, selectionArgs, sortOrder)?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        do { callback(cursor) } while (cursor.moveToNext())
                    }
                }
            } catch (e: Exception) {
                if (showErrors) {
                    showError(context, e)
                }
            }
        }

        fun convertTimeUnit(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
            // TimeUnit.convert truncates toward zero and saturates at the Long bounds; 1500 ms
            // becomes 1 s.
            return targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())
        }

        fun Float.roundFloat(): Int {
            if (isNaN()) {
                throw IllegalArgumentException("Cannot round NaN value.")
            }
            // Math.round rounds halves up and clamps to the Int range: 2.5f gives 3, -2.5f gives
            // -2.
            return Math.round(this)
        }

        fun String.escapeNewlines(): String {
            var lastCharEscaped = '\u0000'
            return if (indexOfAny(listOf("\r", "\n"), ignoreCase = false) >= 0) buildString {
                this@escapeNewlines.forEach { char ->
                    if (char == '\r' || char == '\n') {
                        // A CRLF pair, a lone CR and a lone LF each become one literal
                        // backslash-n, so "a\r\nb\nc" gives "a\\nb\\nc"; LF then CR gives two.
                        // Input without line breaks is returned as the same instance.
                        if (!(char == '\n' && lastCharEscaped == '\r')) {
                            append("\\n")
                        }
                        lastCharEscaped = char
                    } else {
                        lastCharEscaped = char
                        append(char)
                    }
                }
            } else this@escapeNewlines
        }
    }
}
