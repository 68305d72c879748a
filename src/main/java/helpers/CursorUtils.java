/*
 * Shows the app's dialogs and handles small jobs for activities: reading fields, the keyboard, SMS
 * and a filter query. showDialog is the main path. It sets the view and the title on the builder,
 * shows the dialog, tints its buttons and then gives the caller's callback the live dialog. The
 * keyboard helpers work on whichever view holds the focus, and runQuery hands the query to a
 * background task.
 */
package helpers;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.h;

import kotlin.jvm.functions.Function1;

/** The app's dialogs: a builder, and showing it with a view and a title in the theme's colours. */
public final class CursorUtils {
    private CursorUtils() {
    }

    public static AlertDialog.Builder getDialogBuilder(Activity activity) {
        // Each call makes a fresh builder, so settings never carry over from one dialog to the
        // next.
        return new AlertDialog.Builder(activity);
    }

    /**
     * Shows the dialog with this view and title (titleText when titleId is 0), its buttons in the
     * accent colour, then hands it to the callback. The last argument is Kotlin's default-argument
     * mask that the callers pass along; the values they pass are used as they are.
     */
    public static AlertDialog showDialog(Activity activity, View view, AlertDialog.Builder builder, int titleId,
                                         String titleText, Function1<? super AlertDialog, ?> callback, int defaults) {
        // A dialog shown for a finishing or destroyed activity has no valid window, so nothing is
        // shown and callers get null.
        if (activity.isDestroyed() || activity.isFinishing()) {
            return null;
        }
        // Replaces any view set on the builder earlier.
        builder.setView(view);
        // titleId wins when both are given; with 0 and null the dialog has no title.
        if (titleId != 0) {
            builder.setTitle(titleId);
        } else if (titleText != null) {
            builder.setTitle(titleText);
        }
        AlertDialog dialog = builder.create();
        dialog.show();
        // AlertDialog creates its buttons only when it is shown, so the tinting has to come after
        // show().
        int accent = h.getAccentColor(activity);
        for (int which : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL}) {
            Button button = dialog.getButton(which);
            if (button != null) {
                button.setTextColor(accent);
            }
        }
        // The callback sees the dialog already shown and tinted.
        if (callback != null) {
            callback.invoke(dialog);
        }
        return dialog;
    }

    /** The field's text, "" when it has none. */
    public static String getTextValue(EditText field) {
        return field.getText() == null ? "" : field.getText().toString();
    }

    /** A message to the numbers (joined with ';') opens in the SMS app. */
    public static void exportNumbers(Activity activity, String numbers) {
        // The numbers become the smsto URI's scheme-specific part, for example "123;456" for two
        // recipients.
        activity.startActivity(new android.content.Intent(android.content.Intent.ACTION_SENDTO,
            android.net.Uri.fromParts("smsto", numbers, null)));
    }

    /** Density-independent pixels in pixels. */
    public static int dp(android.content.Context context, int dp) {
        // For example, 32 dp at density 2.75 is 88 px after rounding.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** The value kept between 0 and the limit. */
    public static float clamp(float value, float limit) {
        // The upper bound is applied first, then 0. clamp(150, 100) is 100, clamp(-5, 100) is 0,
        // and a negative limit always gives 0.
        return Math.max(0f, Math.min(value, limit));
    }

    /** Before another screen opens, the keyboard goes and the field lets go of the focus. */
    public static void prepare(Activity activity) {
        clearFocus(activity);
    }

    /** Hides the keyboard and takes the focus off the field that has it. */
    public static void clearFocus(Activity activity) {
        // Nothing happens when no view has the focus. The keyboard is hidden first, using the
        // focused view's window token, and then the view's focus is cleared.
        View focused = activity.getCurrentFocus();
        if (focused != null) {
            activity.getSystemService(android.view.inputmethod.InputMethodManager.class)
                .hideSoftInputFromWindow(focused.getWindowToken(), 0);
            focused.clearFocus();
        }
    }

    /** Shows the keyboard for the field. */
    public static void showKeyboard(Activity activity, EditText field) {
        // SHOW_IMPLICIT asks for the keyboard without forcing it; the field needs the focus for
        // the request to take effect.
        activity.getSystemService(android.view.inputmethod.InputMethodManager.class)
            .showSoftInput(field, android.view.inputmethod.InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Asks the call-filter app about the number, off the main thread (CallUiTask kind 2); the
     * callback gets its answer, or null, on the main thread.
     */
    public static void runQuery(android.content.Context context, String number,
                                Function1<? super app.calls.CallFilterResult, ?> callback) {
        app.contacts.ContactConstants.execute(new app.ui.listeners.CallUiTask(context,
            app.ui.listeners.ScreenActions.filterUri(context), number, result -> {
                // The lambda adapts the caller's callback to the task's, returning Unit for
                // Kotlin.
                callback.invoke(result);
                return kotlin.Unit.INSTANCE;
            }));
    }

    /** Writes an SMS to the number, in the messaging app. */
    public static void handleNumber(Activity activity, String number) {
        com.bumptech.glide.f_2.startInNewTask(activity, new android.content.Intent(android.content.Intent.ACTION_SENDTO,
            android.net.Uri.fromParts("smsto", number, null)));
    }
}
