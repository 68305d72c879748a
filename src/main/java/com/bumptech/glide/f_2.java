/*
 * Static helpers for settings, telephony and system services that the rest of the app calls
 * without a class instance. Most methods pass their work to AppUtils.Companion. A few work
 * directly with platform APIs: choosing a SIM account, placing a call, copying to the clipboard,
 * checking permissions and starting activities. Permissions are identified by the app's own
 * numbers, which hasPermission looks up in PERMISSIONS.
 */
package com.bumptech.glide;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.widget.Toast;

import java.time.format.DateTimeFormatter;
import java.util.Locale;

import app.contacts.AppPreferences;
import cz.telvolin.phone.R;

/** Static helpers of the app: settings and system services. */
public abstract class f_2 {
    /** The app's settings. */
    public static AppPreferences getPrefs(Context context) {
        // Every preference-based helper, including the theme colours in h, reads its settings
        // through this call.
        return AppUtils.Companion.getPrefs(context);
    }

    /** Now, for default file names: "2026-12-15_16-05-09". */
    public static String getFileTimestamp(Context context) {
        // The context is not used. Hyphens and an underscore are used instead of colons, so the
        // result works as a file name, and the default locale decides how the digits are written.
        return java.time.LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd_HH-mm-ss", Locale.getDefault()));
    }

    /** The day of the timestamp, "yyyy-MM-dd", in the device's time zone. */
    public static String formatDate(long timestamp) {
        return AppUtils.Companion.formatDate(timestamp);
    }

    /** Two or more SIMs to call from. */
    public static boolean hasDualSim(Context context) {
        // The count of SIMs is worked out by AppUtils.Companion; this method only passes the call
        // on.
        return AppUtils.Companion.hasDualSim(context);
    }

    /** The phone account of the SIM in this slot (1 or 2), or null. */
    public static PhoneAccountHandle simAccount(Context context, int slot) {
        TelecomManager telecom = context.getSystemService(TelecomManager.class);
        // Slot numbers start at 1 and list indexes start at 0, so slot 1 reads index 0.
        java.util.List<PhoneAccountHandle> accounts = telecom.getCallCapablePhoneAccounts();
        // If the slot number is larger than the number of accounts, the result is null; for
        // example, slot 2 with one account gives null.
        return slot <= accounts.size() ? accounts.get(slot - 1) : null;
    }

    /** Places the call through the system, from the given SIM's account when there is one. */
    public static void callNumber(Context context, String number, PhoneAccountHandle account) {
        // The extras stay empty when no account is given, which leaves the choice of SIM to the
        // system.
        Bundle extras = new Bundle();
        if (account != null) {
            extras.putParcelable(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, account);
        }
        // Uri.fromParts encodes the number, so characters such as '#' remain part of the number
        // instead of starting a fragment. placeCall needs the CALL_PHONE permission, which is
        // number 9 in PERMISSIONS.
        context.getSystemService(TelecomManager.class).placeCall(Uri.fromParts("tel", number, null), extras);
    }

    /** A toast of a text, from any thread. */
    public static void showToast(int length, Context context, String text) {
        AppUtils.Companion.showToast(length, context, text);
    }

    /** A failure handed on from a try that keeps going: it is logged. */
    public static void logFailure(Throwable error) {
        // The failure is logged at warning level with its stack trace under the tag "phone", and
        // execution continues.
        android.util.Log.w("phone", error);
    }

    /** The menu's titles in the colour. */
    public static void tintMenuTitles(int color, android.view.Menu menu) {
        AppUtils.Companion.tintMenuTitles(color, menu);
    }

    /** A rounded background of the colour. */
    public static android.graphics.drawable.GradientDrawable createRoundedDrawable(Context context, int color) {
        return AppUtils.Companion.createRoundedDrawable(context, color);
    }

    /** The popup takes the background; tells how that went. */
    public static String setPopupBackground(Object popup, android.graphics.drawable.GradientDrawable background) {
        return AppUtils.Companion.setPopupBackground(popup, background);
    }

    /** A toast of the message, when asked for. */
    public static void showMessageIf(Context context, String message, boolean show) {
        AppUtils.Companion.showMessageIf(context, message, show);
    }

    /** The error's toast. */
    public static void showError(Context context, Exception error) {
        AppUtils.Companion.showError(context, error);
    }

    /** Keeps the SMS just sent to the number in the list of sent messages, newest first, at most 30. */
    public static void recordSentSms(Context context, String number, String message) {
        AppUtils.Companion.recordSentSms(context, number, message);
    }

    /** Rethrows the failure a coroutine step was resumed with. */
    public static void throwOnFailure(Object result) {
        // Throws the exception only when the result is a Result failure; any other value returns
        // normally.
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** A toast of a string resource, from any thread. */
    public static void showToastRes(Context context, int text, int length) {
        AppUtils.Companion.showToastRes(context, text, length);
    }

    public static AudioManager getAudioManager(Context context) {
        // Passed on to AppUtils.Companion, like the keyguard and notification helpers.
        return AppUtils.Companion.getAudioManager(context);
    }

    /** Puts the duplicate contacts' report on the clipboard, to be pasted where it helps. */
    public static void copyDuplicatesReport(Context context, String report) {
        android.content.ClipboardManager clipboard = context.getSystemService(android.content.ClipboardManager.class);
        // The clip is plain text, and its label is the string resource for contact duplicates.
        clipboard.setPrimaryClip(android.content.ClipData.newPlainText(context.getString(R.string.contacts_duplicity), report));
    }

    /** The keyguard, for whether the phone is locked. */
    public static android.app.KeyguardManager getKeyguardManager(Context context) {
        return AppUtils.Companion.getKeyguardManager(context);
    }

    public static android.app.NotificationManager getNotificationManager(Context context) {
        return AppUtils.Companion.getNotificationManager(context);
    }

    /** The permissions by the app's numbers for them (5 contacts, 9 calls, 17 notifications...). */
    public static final String[] PERMISSIONS = {"", Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR,
            Manifest.permission.CALL_PHONE, Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG,
            Manifest.permission.GET_ACCOUNTS, Manifest.permission.READ_SMS, Manifest.permission.SEND_SMS,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_MEDIA_LOCATION,
            Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED, Manifest.permission.READ_SYNC_SETTINGS};

    /** The permission the app's number names is granted. */
    public static boolean hasPermission(Context context, int permission) {
        // Zero, negative and out-of-range numbers return false without asking the system, so the
        // empty entry at index 0 is never checked; for example, 25 gives false because the array
        // has 25 entries, and 5 checks READ_CONTACTS.
        return permission > 0 && permission < PERMISSIONS.length
            && context.checkSelfPermission(PERMISSIONS[permission]) == PackageManager.PERMISSION_GRANTED;
    }

    /** Do not disturb is on: any interruption filter but "all". */
    public static boolean isDoNotDisturbOn(Context context) {
        return AppUtils.Companion.isDoNotDisturbOn(context);
    }

    /** Starts the intent in its own task; without an app for it, says so. */
    public static void startInNewTask(Context context, android.content.Intent intent) {
        try {
            // Starting an activity from a context that is not an Activity requires NEW_TASK. The
            // flag is added to the caller's own Intent object.
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException notFound) {
            // Only a missing handler is caught; the user sees a short toast instead of a crash.
            showToastRes(context, R.string.system_service_disabled, Toast.LENGTH_SHORT);
        }
    }

    /** A phone number type's name ("Mobile", "Home"...), the given label for a custom type. */
    public static String getPhoneTypeLabel(int type, Context context, String label) {
        // For custom types, Android's getTypeLabel returns the given label; toString turns its
        // CharSequence into a String.
        return android.provider.ContactsContract.CommonDataKinds.Phone.getTypeLabel(context.getResources(), type, label).toString();
    }
}
