/*
 * Robolectric tests for the SMS template overlay, opened from a ringing call's screen and from
 * settings. Setup pauses the choreographer, registers providers, adds one contact and stores two
 * templates with decline-by-SMS switched on. Helpers build the call screen from the intent the
 * ringing call starts, and send real touch events for double taps. Another helper scrolls the list
 * by whole rows and then tells the overlay the scroll has stopped. The tests show that only the
 * middle row reacts to a double tap, and that templates edited in settings are stored as a JSON
 * array and offered on the call screen. They also show that the overlay can be closed and
 * reopened.
 */
package cz.telvolin.phone.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.telecom.Call;
import android.telephony.SmsManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import app.calls.CallOverlay;
import app.calls.TemplateViewHolder;
import com.bumptech.glide.f_2;
import cz.telvolin.phone.Phone;
import cz.telvolin.phone.R;
import cz.telvolin.phone.Telecom;

@RunWith(RobolectricTestRunner.class)
public class SmsTemplatesTest {
    private SharedPreferences prefs;

    @Before
    public void templates() {
        // Frames are paused before any screen is built.
        ShadowChoreographer.setPaused(true);
        Phone.registerProviders();
        Phone.addContact("Anna", "Nováková", "+420 602 333 444", false);
        prefs = f_2.getPrefs(RuntimeEnvironment.getApplication()).prefs;
        // Templates are stored as a JSON array in list order, so row 0 and row 1 hold these two.
        prefs.edit().putBoolean("show_decline_call_sms", true)
            .putString("sms_templates", "[\"I will call you back\",\"On my way\"]").commit();
    }

    /** The ringing call's screen, as the in-call service opens it. */
    private static CallActivity ringing(Telecom telecom) throws Exception {
        // The app starts the call screen itself, so ringing builds it from the next started
        // activity intent. That intent must not be consumed by anything else first.
        telecom.addCall("+420602333444", true);
        Phone.settle();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        CallActivity activity = Robolectric.buildActivity(CallActivity.class, opened).setup().get();
        Phone.settle();
        return activity;
    }

    /** Two quick taps on the view, as a finger gives them. */
    private static void doubleTap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The centre of the view in window coordinates. Events are dispatched from the root view
        // so that normal touch routing delivers them to the view.
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        for (int tap = 0; tap < 2; tap++) {
            // Taps start 100 ms apart and each lasts 50 ms, so the second tap follows closely
            // enough to count as a double tap.
            long down = now + tap * 100;
            view.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
            view.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        }
    }

    /** The list is moved by whole rows; it snaps there. */
    private static void scrollRows(CallOverlay overlay, int rows) throws Exception {
        // The distance is rows times the first attached child's height, which assumes rows of
        // equal height. onScrollIdle is called directly so the overlay snaps.
        overlay.recyclerView.scrollBy(0, rows * overlay.recyclerView.getChildAt(0).getHeight());
        overlay.onScrollIdle();
        Phone.settle();
    }

    /**
     * Returns null when the position has no attached view holder.
     */
    private static TemplateViewHolder row(CallOverlay overlay, int position) {
        return (TemplateViewHolder) overlay.recyclerView.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void aRingingCallIsDeclinedWithTheChosenTemplateSentToTheCaller() throws Exception {
        Telecom telecom = Telecom.start();
        CallActivity activity = ringing(telecom);
        activity.getBinding().ivSearch.performClick();
        Phone.settle();
        CallOverlay overlay = activity.templateDialog;
        assertEquals("I will call you back", row(overlay, 0).templateText.getText().toString());

        // a double tap on a row that is not in the middle does nothing
        doubleTap(row(overlay, 1).itemView);
        Phone.settle();
        // The call is still ringing, so the double tap declined nothing.
        assertEquals(Call.STATE_RINGING, telecom.call("call1").getDetails().getState());

        // After one row of scroll, position 1 sits in the middle, and a double tap on it sends
        // that template.
        scrollRows(overlay, 1);
        doubleTap(row(overlay, 1).itemView);
        Phone.settle();
        SmsManager sms = activity.getSystemService(SmsManager.class);
        // The message goes to the calling number with the template's text.
        assertEquals("+420602333444", shadowOf(sms).getLastSentTextMessageParams().getDestinationAddress());
        assertEquals("On my way", shadowOf(sms).getLastSentTextMessageParams().getText());
        assertTrue(activity.isFinishing());
        // The screen finishes, and the sent text is remembered as the last used template.
        assertEquals("On my way", prefs.getString("last_used_sms_template", ""));
    }

    @Test
    public void inSettingsTemplatesAreAddedEditedOrLeftAsTheyWereAndDeleted() throws Exception {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.settings_edit_sms_templates_holder).performClick();
        Phone.settle();
        CallOverlay overlay = settings.templateDialog;

        // the last row adds one
        scrollRows(overlay, 2);
        // After two rows of scroll, position 2, the row after the templates, is in the middle and
        // offers adding one.
        assertEquals(settings.getString(R.string.sms_add_new_template), row(overlay, 2).templateText.getText().toString());
        doubleTap(row(overlay, 2).itemView);
        Phone.settle();
        row(overlay, 2).templateEdit.setText("Call me later");
        row(overlay, 2).saveButton.performClick();
        Phone.settle();
        // Saving appends the new text at the end of the stored array.
        assertEquals("[\"I will call you back\",\"On my way\",\"Call me later\"]", prefs.getString("sms_templates", ""));
        // Three templates plus the add row.
        assertEquals(4, overlay.recyclerView.getAdapter().getItemCount());

        // Back leaves the edit without keeping what was typed
        scrollRows(overlay, -1);
        doubleTap(row(overlay, 1).itemView);
        Phone.settle();
        EditText field = row(overlay, 1).templateEdit;
        field.setText("Soon");
        // Back is sent to the field as a down and up key pair. The typed text is dropped and the
        // row shows its old text.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Phone.settle();
        assertEquals("On my way", row(overlay, 1).templateText.getText().toString());

        // Deleting row 1 removes the second template and keeps the other two in order.
        row(overlay, 1).deleteButton.performClick();
        Phone.settle();
        assertEquals("[\"I will call you back\",\"Call me later\"]", prefs.getString("sms_templates", ""));

        // a template saved here is offered on the call screen
        CallActivity call = ringing(Telecom.start());
        call.getBinding().ivSearch.performClick();
        Phone.settle();
        // The stored order carries over: the template added in settings is now second, at row 1.
        assertEquals("Call me later", ((TextView) row(call.templateDialog, 1).templateText).getText().toString());
    }

    @Test
    public void theOverlayClosesAndOpensAgain() throws Exception {
        CallActivity activity = ringing(Telecom.start());
        activity.getBinding().ivSearch.performClick();
        Phone.settle();
        CallOverlay first = activity.templateDialog;
        // Closing detaches the overlay from its parent and clears the activity's reference to it.
        first.findViewById(R.id.sms_templates_close).performClick();
        Phone.settle();
        assertNull(activity.templateDialog);
        assertNull(first.getParent());

        activity.getBinding().ivSearch.performClick();
        Phone.settle();
        // Reopening builds a new overlay and attaches it to the content view.
        assertNotSame(first, activity.templateDialog);
        assertEquals(activity.findViewById(android.R.id.content), activity.templateDialog.getParent());
    }
}
