/*
 * Builds the call dialogs on one static state. prepareCall resets it and records the number; each
 * show method inflates dialog_call through inflate, adds number rows and ends in show, which
 * stores the OK action, picks a SIM index into iconType and lets refresh turn it into dialOptions.
 * SIM labels and row taps change that state while the dialog is open, and the OK action reads it
 * only when tapped. Because the fields are shared, a new dialog needs reset or prepareCall first,
 * or earlier choices carry over.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.provider.CallLog;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

import app.activities.BaseActivity;
import app.calls.model.RecentCall;
import app.contacts.ContactInfo;
import com.bumptech.glide.f_2;
import com.bumptech.glide.h;
import cz.telvolin.base.models.PhoneNumber;
import cz.telvolin.phone.R;
import cz.telvolin.phone.activities.DialpadActivity;
import helpers.CursorUtils;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The call dialogs and what they are showing: the confirmation of a call (show_call_confirmation),
 * the choice of one of a contact's numbers, and of the SIM. One dialog shows at a time, so its
 * state is kept here; OK runs confirmAction.
 */
public final class DialogHelper {
    /**
     * Instance methods are reached through this single object; all state is static, so every
     * caller shares one dialog's state.
     */
    public static final DialogHelper INSTANCE = new DialogHelper();

    /** Who the pending call goes to, and the avatar the confirmation shows. */
    /** The user's name, which the About screen's ten quick taps check; nothing in the app sets it. */
    public static String userName = "";
    public static String contactName = "";
    public static Bitmap avatar;
    /** The confirmation dialog is asked for (show_call_confirmation). */
    public static boolean dialogEnabled;
    /** The pending call: its number and the SIM's phone account (null: the system's choice). */
    public static String dialTarget = "";
    /**
     * Written by refresh from iconType and read by the OK actions at tap time; null is passed to
     * dial as is.
     */
    public static PhoneAccountHandle dialOptions;
    /** The number picked in the dialog, and the line under the name (its type). */
    public static String selectedText = "";
    public static String subtitle = "";
    /** The SIM asked for (0 or 1; other values: none), and the one the dialog will call with. */
    public static int preferredType = -1;
    /**
     * -1 until chosen; show fills it when the SIM row is needed, the SIM labels set 0 or 1, and
     * refresh maps it to dialOptions.
     */
    public static int iconType = -1;
    /** Two SIMs: the dialog shows which one calls. */
    public static boolean showIcons;

    private static AlertDialog dialog;
    /**
     * Set by inflate; refresh toggles the SIM row only while it is non-null, that is after the
     * first dialog is built.
     */
    private static View dialogView;
    /** What OK does in the dialog that shows. */
    private static Function0<?> confirmed;

    private DialogHelper() {
    }

    /** Forgets the last dialog's choices. */
    public static void reset() {
        // dialogEnabled, showIcons and userName are left as they are; prepareCall recomputes the
        // first two.
        contactName = "";
        avatar = null;
        dialTarget = "";
        dialOptions = null;
        selectedText = "";
        subtitle = "";
        preferredType = -1;
        iconType = -1;
        // Cleared before dismissing, so confirmAction does nothing until show stores a new action.
        confirmed = null;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
        dialogView = null;
    }

    /** A new call to this number: the earlier choices go, and the settings and SIMs are read again. */
    public static void prepareCall(Context context, String number) {
        // Reset first, so an earlier contact's name, avatar or SIM choice does not reach this
        // call.
        reset();
        dialTarget = number;
        selectedText = number;
        // A missing key reads as false, so confirmation stays off until the setting is saved.
        dialogEnabled = f_2.getPrefs(context).prefs.getBoolean("show_call_confirmation", false);
        // E.g. two call-capable accounts give true, one gives false; with false, show leaves
        // iconType at -1 and dialOptions stays null.
        showIcons = simCount(context) > 1;
    }

    /** The phone accounts (SIMs) that can call. */
    public static int simCount(Context context) {
        return context.getSystemService(TelecomManager.class).getCallCapablePhoneAccounts().size();
    }

    /** A SIM is set to call with by default, so there is nothing to ask. */
    public static boolean hasDefaultSim(Context context) {
        // The platform returns null when no outgoing account is selected, which makes this false.
        return context.getSystemService(TelecomManager.class).getUserSelectedOutgoingPhoneAccount() != null;
    }

    public static Bitmap bitmapFromResource(Context context, int drawable) {
        return BitmapFactory.decodeResource(context.getResources(), drawable);
    }

    /** The contact's photo, or null when it has none or it cannot be read. */
    public static Bitmap loadContactPhoto(Context context, String uri) {
        // Null or empty returns before anything is opened.
        if (uri == null || uri.isEmpty()) {
            return null;
        }
        // openInputStream may return null, and try-with-resources closes the stream after
        // decoding.
        try (java.io.InputStream stream = context.getContentResolver().openInputStream(Uri.parse(uri))) {
            return stream == null ? null : BitmapFactory.decodeStream(stream);
        } catch (java.io.IOException | SecurityException unreadable) {
            // A missing file (FileNotFoundException is an IOException) or a denied permission
            // gives null, and the callers fall back to fakeavatar.
            return null;
        }
    }

    /** Places the call, from the chosen SIM's account when there is one. */
    public static void dial(Activity activity, String number, PhoneAccountHandle account) {
        f_2.callNumber(activity, number, account);
    }

    /**
     * The confirmation of the pending call: the avatar and name where showAvatar, the number, and
     * the SIM where there are two; OK calls, then runs done. The two Object arguments and the
     * last one (Kotlin's default-argument mask) are what the callers pass along.
     */
    public static void showCallDialog(DialogHelper helper, Activity activity, boolean showAvatar, boolean showNumber,
                                      Object unused, Object unusedToo, Function0<?> done, int defaults) {
        // helper.inflate also replaces dialogView, so a later refresh works on this view.
        View view = helper.inflate(activity);
        ImageView photo = view.findViewById(R.id.call_dialog_avatar);
        photo.setImageBitmap(avatar != null ? avatar : bitmapFromResource(activity, R.drawable.fakeavatar));
        photo.setVisibility(showAvatar ? View.VISIBLE : View.GONE);
        ((TextView) view.findViewById(R.id.call_dialog_name)).setText(contactName.isEmpty() ? dialTarget : contactName);
        if (showNumber) {
            // rows is null, so the single row is drawn bold.
            helper.addNumberRow(view, dialTarget, null);
        }
        // dialTarget and dialOptions are static fields read when OK is tapped, so a SIM label
        // tapped after opening changes the account used.
        helper.show(activity, view, R.string.call, () -> {
            dial(activity, dialTarget, dialOptions);
            // done may be null here, unlike in the other two show methods.
            if (done != null) {
                done.invoke();
            }
            return Unit.INSTANCE;
        });
    }

    /** Asks which SIM calls the number; the chosen one calls it at once, then done runs. */
    public void showNumberTypeDialog(Activity activity, RecentCall call, int preferred, String title, Function0<?> done) {
        // No reset here, so contactName, avatar and dialTarget from an earlier dialog remain; only
        // the SIM state is set anew.
        preferredType = preferred;
        View view = inflate(activity);
        ((TextView) view.findViewById(R.id.call_dialog_name)).setText(call.name);
        addNumberRow(view, call.phoneNumber, null);
        view.findViewById(R.id.call_dialog_avatar).setVisibility(View.GONE);
        // Forces the SIM row visible even with one account, since refresh reads showIcons.
        showIcons = true;
        // E.g. the newest logged call of the number came through the second account: 1; with no
        // match, the default account's index, or 0.
        iconType = detectIconType(activity, call.phoneNumber);
        if (iconType < 0) {
            iconType = defaultIconType(activity);
        }
        // iconType is already 0 or more here, so show skips its preferredType branch; done is
        // invoked unchecked and must not be null.
        AlertDialog shown = show(activity, view, R.string.call, () -> {
            dial(activity, call.phoneNumber, dialOptions);
            done.invoke();
            return Unit.INSTANCE;
        });
        if (shown != null) {
            shown.setTitle(title);
        }
    }

    /**
     * A contact tapped in the dialpad's list: one number is called as a typed one is; of several,
     * the dialog asks which (its rows mark the chosen one). done runs once the call is on its way.
     */
    public void showContactActions(DialpadActivity activity, ContactInfo contact, int preferred, Function0<?> done) {
        List<PhoneNumber> numbers = contact.phoneNumbers;
        // No numbers: no dialog opens and done does not run.
        if (numbers.isEmpty()) {
            com.bumptech.glide.e_2.openContact(activity, contact.contactId, contact.source);
            return;
        }
        if (numbers.size() == 1) {
            // One number is called directly, with no confirmation and no reset, and done runs
            // right away.
            activity.callNumber(numbers.get(0).getValue());
            done.invoke();
            return;
        }
        // reset empties selectedText, so afterwards only a row's listener fills what OK calls.
        reset();
        preferredType = preferred;
        View view = inflate(activity);
        Bitmap photo = loadContactPhoto(activity, contact.photoUri);
        ((ImageView) view.findViewById(R.id.call_dialog_avatar)).setImageBitmap(
            photo != null ? photo : bitmapFromResource(activity, R.drawable.fakeavatar));
        ((TextView) view.findViewById(R.id.call_dialog_name)).setText(contact.getName());
        // All pairs exist before any listener is built, so each listener gets the full list.
        ArrayList<Pair<String, String>> rows = new ArrayList<>();
        for (PhoneNumber number : numbers) {
            rows.add(new Pair<>(number.getValue(), typeLabel(activity, number.getType())));
        }
        for (Pair<String, String> row : rows) {
            // addNumberRow runs before rowClick's arguments, so the row is in the container when
            // rowClick finds it by rows.indexOf; two equal pairs both resolve to the first row.
            addNumberRow(view, row.getFirst(), rows).setOnClickListener(rowClick(activity, view, rows, row));
        }
        // the first number is the chosen one until another is tapped
        LinearLayout container = view.findViewById(R.id.call_dialog_numbers);
        // There are two or more numbers here, so rows.get(0) and child 0 exist.
        rowClick(activity, view, rows, rows.get(0)).onClick(container.getChildAt(0));
        show(activity, view, R.string.call, () -> {
            activity.callNumber(selectedText);
            done.invoke();
            return Unit.INSTANCE;
        });
    }

    /** The tap on one number's row of the dialog. */
    private ResultItemClickListener rowClick(BaseActivity activity, View view, List<Pair<String, String>> rows,
                                             Pair<String, String> row) {
        LinearLayout container = view.findViewById(R.id.call_dialog_numbers);
        // Keeps the text colour's RGB and sets alpha to 0x80, about half opacity: 0xFF202020
        // becomes 0x80202020.
        int inactive = (h.getTextColor(activity) & 0x00FFFFFF) | 0x80000000;
        // The row's TextView is taken by its position in rows, which matches the order the rows
        // were added.
        return new ResultItemClickListener(container, rows, h.getAccentColor(activity), true,
            (TextView) container.getChildAt(rows.indexOf(row)), row.getFirst(), row.getSecond(),
            view.findViewById(R.id.call_dialog_subtitle), view.findViewById(R.id.call_dialog_pin), activity,
            view.findViewById(R.id.call_dialog_sim_icon), inactive, true, view.findViewById(R.id.call_dialog_sim1),
            view.findViewById(R.id.call_dialog_sim2), h.getAccentColor(activity), view.findViewById(R.id.call_dialog_sim_icon2));
    }

    /** OK of the dialog that shows. */
    public void confirmAction() {
        // The action is taken before dismissing; with no dialog or no action that step is skipped,
        // so a call before any show does nothing.
        Function0<?> action = confirmed;
        if (dialog != null) {
            dialog.dismiss();
        }
        if (action != null) {
            action.invoke();
        }
    }

    /** The number as the dialog shows it: bold when chosen, in the colour when highlighted. */
    public static CharSequence formatText(String text, Boolean chosen, int color, boolean highlight) {
        SpannableString formatted = new SpannableString(text);
        if (Boolean.TRUE.equals(chosen)) {
            // Both spans cover the whole text; e.g. ("123", true, 0, false) is bold with no
            // colour, as addNumberRow uses it.
            formatted.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), 0);
        }
        if (highlight) {
            formatted.setSpan(new ForegroundColorSpan(color), 0, text.length(), 0);
        }
        return formatted;
    }

    /** The SIM (0 or 1) that last called or took a call of this number, -1 when none did. */
    public static int detectIconType(Context context, String number) {
        List<PhoneAccountHandle> accounts = context.getSystemService(TelecomManager.class).getCallCapablePhoneAccounts();
        // Newest first by DATE, and only the first row is compared, so older calls from another
        // SIM do not count.
        try (Cursor cursor = context.getContentResolver().query(CallLog.Calls.CONTENT_URI,
            new String[] {CallLog.Calls.PHONE_ACCOUNT_ID}, CallLog.Calls.NUMBER + " = ?", new String[] {number},
            CallLog.Calls.DATE + " DESC")) {
            if (cursor != null && cursor.moveToFirst()) {
                // Only the first two accounts are tried; a newest call from a third account, or
                // with another id, gives -1.
                for (int sim = 0; sim < Math.min(accounts.size(), 2); sim++) {
                    if (accounts.get(sim).getId().equals(cursor.getString(0))) {
                        return sim;
                    }
                }
            }
        } catch (SecurityException notAllowed) {
            // without the call log there is nothing to go by
        }
        return -1;
    }

    /** The SIM set to call with by default, else the first. */
    public static int defaultIconType(Context context) {
        TelecomManager telecom = context.getSystemService(TelecomManager.class);
        // indexOf gives -1 when no default is set, since null is not in the list, and max turns
        // that into 0; a default second account gives 1.
        int index = telecom.getCallCapablePhoneAccounts().indexOf(telecom.getUserSelectedOutgoingPhoneAccount());
        return Math.max(index, 0);
    }

    /** Shows the SIM's icon (and its name in the text view, where given) in the colour. */
    public static void applyIcon(ImageView icon, TextView label, int sim, int color, boolean withText) {
        // 1 picks the second SIM's icon; every other value, including -1, picks the first.
        icon.setImageResource(sim == 1 ? R.drawable.ic_sim2 : R.drawable.ic_sim1);
        icon.setColorFilter(color);
        if (label != null && withText) {
            label.setText(sim == 1 ? R.string.sim_2 : R.string.sim_1);
        }
    }

    /**
     * The chosen SIM calls the pending number (sim: that SIM, -1: the one chosen in the dialog), and
     * the dialog shows it; force shows the SIM row even with one SIM.
     */
    public static void refresh(Context context, int sim, boolean force) {
        // A negative sim keeps the current choice, which is how show calls it.
        if (sim >= 0) {
            iconType = sim;
        }
        // E.g. iconType 1 asks f_2.simAccount for 2; iconType -1 sets dialOptions to null.
        dialOptions = iconType >= 0 ? f_2.simAccount(context, iconType + 1) : null;
        if (dialogView != null) {
            dialogView.findViewById(R.id.call_dialog_sims).setVisibility(showIcons || force ? View.VISIBLE : View.GONE);
        }
    }

    /** formatMessage's number for a result that is shown as it is. */
    public static final String defaultFormat = "";

    /**
     * The call-filter app's label for a number, with a sign for what it says (⚠ spam, ✔ safe,
     * ℹ anything else), and with detailed the ratings behind it: "⚠ Telemarketing (12 👎, 1 👍)".
     * Nothing when the lookup failed, has no label, or is about another number than the given one.
     */
    public static String formatMessage(app.calls.CallFilterResult result, String number, boolean detailed) {
        // A null result, a failed lookup or a blank label all give "".
        if (result == null || !result.ok || result.label.isBlank()) {
            return "";
        }
        // The number check runs only when both sides are non-empty, comparing them after
        // calllog.CallLogHelper.normalize; a null number skips it.
        if (number != null && !number.isEmpty() && !result.normalizedNumber.isEmpty()
            && !calllog.CallLogHelper.normalize(number).equals(calllog.CallLogHelper.normalize(result.normalizedNumber))) {
            return "";
        }
        // Locale.ROOT keeps lower-casing independent of the device language.
        String status = result.status.toLowerCase(java.util.Locale.ROOT);
        // The negative words are tested first: "LIKELY_SCAM" gives ⚠, "Safe" gives ✔, "unknown"
        // gives ℹ.
        String sign = status.contains("spam") || status.contains("scam") || status.contains("negative") ? "⚠"
            : status.contains("safe") || status.contains("positive") ? "✔" : "ℹ";
        String text = sign + " " + result.label;
        if (detailed) {
            // The negative count comes first, then the positive one.
            text += " (" + result.iResultNegative + " 👎, " + result.iResultPositive + " 👍)";
        }
        return text;
    }

    /** "Mobile", "Home"... for a phone number type. */
    public static String typeLabel(Context context, int type) {
        return context.getString(android.provider.ContactsContract.CommonDataKinds.Phone.getTypeLabelResource(type));
    }

    private View inflate(Activity activity) {
        // Inflated without a parent, since the dialog hosts it; the static dialogView now points
        // here.
        dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_call, null);
        TextView sim1 = dialogView.findViewById(R.id.call_dialog_sim1);
        TextView sim2 = dialogView.findViewById(R.id.call_dialog_sim2);
        int inactive = (h.getTextColor(activity) & 0x00FFFFFF) | 0x80000000;
        sim1.setOnClickListener(view -> {
            refresh(activity, 0, false);
            sim1.setTextColor(h.getAccentColor(activity));
            sim2.setTextColor(inactive);
        });
        sim2.setOnClickListener(view -> {
            refresh(activity, 1, false);
            sim2.setTextColor(h.getAccentColor(activity));
            sim1.setTextColor(inactive);
        });
        return dialogView;
    }

    /** A row of the numbers: the number, bold when it is the one that will be called. */
    private TextView addNumberRow(View view, String number, List<?> rows) {
        LinearLayout container = view.findViewById(R.id.call_dialog_numbers);
        TextView row = new TextView(view.getContext());
        // Without rows the number is bold as the one that will be called; with rows it is plain
        // and the row listener styles it.
        row.setText(rows == null ? formatText(number, true, 0, false) : number);
        row.setTextSize(18);
        row.setGravity(android.view.Gravity.CENTER);
        row.setPadding(0, 12, 0, 12);
        container.addView(row);
        return row;
    }

    private AlertDialog show(Activity activity, View view, int okText, Function0<?> onOk) {
        // Stored before the dialog exists, so confirmAction finds this dialog's action.
        confirmed = onOk;
        // E.g. preferredType 1 gives 1; -1 or 5 fall back to defaultIconType. Left at -1 when
        // showIcons is false.
        if (iconType < 0 && showIcons) {
            iconType = preferredType == 0 || preferredType == 1 ? preferredType : defaultIconType(activity);
        }
        refresh(activity, -1, false);
        ((TextView) view.findViewById(iconType == 1 ? R.id.call_dialog_sim2 : R.id.call_dialog_sim1)).setTextColor(h.getAccentColor(activity));
        // The built dialog is kept so reset and confirmAction can dismiss it.
        dialog = CursorUtils.showDialog(activity, view, CursorUtils.getDialogBuilder(activity)
            .setPositiveButton(okText, new DialogClickListener(1))
            .setNegativeButton(R.string.cancel, new DialogClickListener(0)), 0, null, null, 0);
        return dialog;
    }
}
