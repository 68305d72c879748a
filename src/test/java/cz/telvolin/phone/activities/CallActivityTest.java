/*
 * Drives the in-call screen end to end under Robolectric. Each test adds calls through Telecom and
 * lets the main looper run with Phone.settle. It then passes every activity start the call service
 * asked for into a single CallActivity through screen(). Assertions read the screen's binding, the
 * state of each Call, the notification manager shadow, the service's call audio state and the call
 * log provider. A button press is always followed by a settle before the next check, because a
 * state change reaches the views only after the looper has run.
 */
package cz.telvolin.phone.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.provider.CallLog;
import android.telecom.Call;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

import app.binding.MainScreenBinding;
import cz.telvolin.phone.Phone;
import cz.telvolin.phone.Telecom;

@RunWith(RobolectricTestRunner.class)
public class CallActivityTest {
    private Telecom telecom;
    /**
     * Null until screen() first builds the activity. JUnit makes a new test instance for each
     * method, so every test starts without a screen.
     */
    private ActivityController<CallActivity> controller;

    @Before
    public void phone() {
        // animations run with the clock, as on a phone, so the looping swipe hint does not spin
        ShadowChoreographer.setPaused(true);
        Phone.registerProviders();
        // Contacts are stored with spaced numbers while calls arrive with unspaced ones, so the
        // caller-name checks below depend on the screen matching numbers across formatting.
        Phone.addContact("Anna", "Nováková", "+420 602 333 444", false);
        Phone.addContact("Bob", "Brown", "+420 731 999 888", false);
        // Granted so that the call notification, which several tests assert on, can be posted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // Started last, once the contacts and the permission are in place.
        telecom = Telecom.start();
    }

    /** The call screen the service opened, brought up or given the new call, in the order it asked. */
    private CallActivity screen() throws Exception {
        // Settling first lets the service finish asking for its activity starts before they are
        // collected.
        Phone.settle();
        java.util.LinkedList<Intent> started = new java.util.LinkedList<>();
        // Each intent is put at the front as it comes off the shadow, which turns the drained
        // queue into the order the service asked in.
        for (Intent opened; (opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            started.addFirst(opened);
        }
        for (Intent opened : started) {
            // The first intent builds the activity through its whole start-up. Later intents reach
            // the same instance through onNewIntent, so views and bindings taken earlier in a test
            // stay valid.
            if (controller == null) {
                controller = Robolectric.buildActivity(CallActivity.class, opened).setup();
            } else {
                controller.newIntent(opened);
            }
        }
        // A second settle lets the screen act on the delivered intents before the caller reads its
        // views.
        Phone.settle();
        return controller.get();
    }

    private Notification notification() {
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // Returns null when nothing is posted under id 42, which the call-ending test relies on.
        return shadowOf(manager).getNotification(42);
    }

    private static void tick(int seconds) {
        // Moves the main looper's clock forward and runs the tasks that fall due, so delayed work
        // posted by the screen gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void anIncomingCallRingsWithTheCallersNameAndIsAnswered() throws Exception {
        Call call = telecom.addCall("+420602333444", true);
        Phone.settle();
        // Peeking leaves the intent queued, so screen() can still deliver it to the activity.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertTrue(opened.getBooleanExtra("from_incall_service", false));
        // The UUID_CALL extra carries the id of the ringing call, which ties the screen to that
        // call.
        assertEquals(com.bumptech.glide.d_2.getCallId(call), opened.getStringExtra("UUID_CALL"));
        CallActivity activity = screen();
        MainScreenBinding binding = activity.getBinding();
        assertEquals("Anna Nováková", binding.captionText.getText().toString());
        assertEquals("+420 602 333 444", binding.descriptionText.getText().toString());
        // The footer shows only while the call rings. It must be gone once the call is answered.
        assertEquals(View.VISIBLE, binding.footerLayout.getVisibility());
        Notification notification = notification();
        // A ringing call gets the high-priority channel and a full-screen intent.
        assertEquals("mts_phone_call_high_priority", notification.getChannelId());
        assertNotNull(notification.fullScreenIntent);

        // On a ringing call ivBack answers it. The multi-call tests answer their second and third
        // calls the same way.
        binding.ivBack.performClick();
        Phone.settle();
        assertEquals(Call.STATE_ACTIVE, call.getDetails().getState());
        assertEquals(View.GONE, binding.footerLayout.getVisibility());
        // the call's connect time is the phone's wall clock, which goes on in real time
        Thread.sleep(1100);
        // More than a second of wall time has passed, so one looper second lets the duration text
        // redraw as 00:01.
        tick(1);
        assertEquals("00:01", binding.subtitleText.getText().toString());
    }

    @Test
    public void anOutgoingCallIsShownUntilAnsweredThenItsControlsWork() throws Exception {
        // The false argument makes this an outgoing call, so the screen shows the dialing text
        // until connect.
        Call call = telecom.addCall("+420731999888", false);
        CallActivity activity = screen();
        MainScreenBinding binding = activity.getBinding();
        assertEquals("Bob Brown", binding.captionText.getText().toString());
        assertEquals(activity.getString(cz.telvolin.phone.R.string.dialing), binding.subtitleText.getText().toString());

        telecom.connect(call);
        Phone.settle();
        // ivPrev mutes, ivShare routes the sound to the speaker, and ivNext toggles hold. The two
        // hold checks show that pressing ivNext again resumes the call.
        binding.ivPrev.performClick();
        assertTrue(telecom.service.getCallAudioState().isMuted());
        binding.ivShare.performClick();
        assertEquals(android.telecom.CallAudioState.ROUTE_SPEAKER, telecom.service.getCallAudioState().getRoute());
        binding.ivNext.performClick();
        Phone.settle();
        assertEquals(Call.STATE_HOLDING, call.getDetails().getState());
        binding.ivNext.performClick();
        Phone.settle();
        assertEquals(Call.STATE_ACTIVE, call.getDetails().getState());

        // ivMenu opens the in-call dialpad. Each key both sends its tone, recorded in order in
        // telecom.tones, and echoes the character into dialpadInput.
        binding.ivMenu.performClick();
        assertEquals(View.VISIBLE, binding.dialpadWrapper.getVisibility());
        binding.toolbarBinding.dialpad5Holder.performClick();
        binding.toolbarBinding.dialpadHashtagHolder.performClick();
        assertEquals(java.util.List.of('5', '#'), telecom.tones);
        assertEquals("5#", binding.dialpadInput.getText().toString());
    }

    @Test
    public void withAHeadsetTheSpeakerButtonAsksWhereTheSoundGoes() throws Exception {
        android.media.AudioManager audio = RuntimeEnvironment.getApplication().getSystemService(android.media.AudioManager.class);
        // A wired headset among the output devices makes the speaker button open a chooser instead
        // of switching routes directly.
        shadowOf(audio).setOutputDevices(java.util.List.of(org.robolectric.shadows.AudioDeviceInfoBuilder.newBuilder()
            .setType(android.media.AudioDeviceInfo.TYPE_WIRED_HEADSET).build()));
        telecom.connect(telecom.addCall("+420731999888", false));
        CallActivity activity = screen();
        activity.getBinding().ivShare.performClick();
        android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The chooser has three entries, and entry 1 selects the speaker.
        assertEquals(3, dialog.getListView().getAdapter().getCount());
        shadowOf(dialog.getListView()).performItemClick(1);
        Phone.settle();
        assertEquals(android.telecom.CallAudioState.ROUTE_SPEAKER, telecom.service.getCallAudioState().getRoute());
    }

    @Test
    public void aSecondCallIsAnsweredSwappedMergedAndSplit() throws Exception {
        Call anna = telecom.addCall("+420602333444", true);
        CallActivity activity = screen();
        activity.getBinding().ivBack.performClick();
        // The second call arrives while the first is active.
        Call bob = telecom.addCall("+420731999888", true);
        activity = screen();
        MainScreenBinding binding = activity.getBinding();
        assertEquals("Bob Brown", binding.captionText.getText().toString());
        // Answering the second call puts the first on hold, and the held call moves to the card.
        binding.ivBack.performClick();
        Phone.settle();
        assertEquals(Call.STATE_HOLDING, anna.getDetails().getState());
        assertEquals(Call.STATE_ACTIVE, bob.getDetails().getState());
        assertEquals(View.VISIBLE, binding.callCardContainer.getVisibility());
        assertEquals("Anna Nováková", ((android.widget.TextView) binding.callCard.nameText).getText().toString());

        // ivStar swaps the two calls: the held one becomes active and the active one goes on hold.
        binding.ivStar.performClick();
        Phone.settle();
        assertEquals(Call.STATE_ACTIVE, anna.getDetails().getState());
        assertEquals(Call.STATE_HOLDING, bob.getDetails().getState());

        // ivDivider merges the calls. Both then share a conference parent, and the card is hidden
        // because no call is left on hold.
        binding.ivDivider.performClick();
        Phone.settle();
        assertEquals(anna.getParent(), bob.getParent());
        assertTrue(com.bumptech.glide.d_2.isConference(anna.getParent()));
        assertEquals(View.GONE, binding.callCardContainer.getVisibility());

        // ivBadge opens the conference list, which has one row per caller. Splitting the second
        // row takes that caller out of the conference and removes its row.
        binding.ivBadge.performClick();
        Phone.settle();
        assertEquals(View.VISIBLE, binding.frameContainer.getVisibility());
        android.widget.LinearLayout rows = activity.findViewById(cz.telvolin.phone.R.id.conference_list);
        assertEquals(2, rows.getChildCount());
        rows.getChildAt(1).findViewById(cz.telvolin.phone.R.id.item_conference_call_split).performClick();
        Phone.settle();
        assertNull(bob.getParent());
        assertEquals(1, rows.getChildCount());
    }

    @Test
    public void aThirdCallJoinsTheConferenceAndCallersHungUpFromTheListLeaveIt() throws Exception {
        // Added after setup, but before the third call arrives, so the caller's name can be looked
        // up.
        Phone.addContact("Olga", "Marková", "+420 605 666 777", false);
        // Builds a two-caller conference as in the test above: answer, answer the second call,
        // then merge. Each press is followed by screen() so that the intents the service sends are
        // delivered.
        telecom.addCall("+420602333444", true);
        CallActivity activity = screen();
        activity.getBinding().ivBack.performClick();
        telecom.addCall("+420731999888", true);
        activity = screen();
        activity.getBinding().ivBack.performClick();
        activity = screen();
        activity.getBinding().ivDivider.performClick();
        screen();
        Call olga = telecom.addCall("+420605666777", true);
        activity = screen();
        MainScreenBinding binding = activity.getBinding();
        binding.ivBack.performClick();
        // The binding taken earlier still refers to the same activity instance, because screen()
        // reuses one controller.
        activity = screen();
        // the held conference is on the card, with Swap and Merge
        assertEquals("Conference", ((android.widget.TextView) binding.callCard.nameText).getText().toString());
        assertEquals(View.VISIBLE, binding.groupSecondary.getVisibility());
        // Merging with a conference already running adds the third call to it, so olga.getParent()
        // is that conference.
        binding.ivDivider.performClick();
        activity = screen();
        Call conference = olga.getParent();
        assertNotNull(conference);
        binding.ivBadge.performClick();
        Phone.settle();
        android.widget.LinearLayout rows = activity.findViewById(cz.telvolin.phone.R.id.conference_list);
        assertEquals(3, rows.getChildCount());
        // Ending the first row each time removes one caller. With a single caller left, the
        // conference ends and that call stands alone and stays active.
        rows.getChildAt(0).findViewById(cz.telvolin.phone.R.id.item_conference_call_end).performClick();
        activity = screen();
        assertEquals(2, rows.getChildCount());
        assertEquals(2, conference.getChildren().size());
        rows.getChildAt(0).findViewById(cz.telvolin.phone.R.id.item_conference_call_end).performClick();
        activity = screen();
        // the one caller left is a call of its own again, and the conference has ended
        assertNull(olga.getParent());
        assertEquals(Call.STATE_DISCONNECTED, conference.getDetails().getState());
        assertEquals("Olga Marková", binding.captionText.getText().toString());
        assertEquals(Call.STATE_ACTIVE, olga.getDetails().getState());
    }

    @Test
    public void anUnknownCallerGetsTheCallFiltersLabel() throws Exception {
        // Telecom is restarted after the filter is installed, so the new service sees the filter.
        // The filter's label is appended to the formatted number.
        Phone.installCallFilter("+420777000111|Telemarketing|spam");
        telecom = Telecom.start();
        telecom.addCall("+420777000111", true);
        CallActivity activity = screen();
        assertEquals("+420 777 000 111 ⚠ Telemarketing", activity.getBinding().descriptionText.getText().toString());
    }

    @Test
    public void whenTheCallEndsTheScreenClosesTheNotificationGoesAndTheCallIsInRecents() throws Exception {
        Call call = telecom.addCall("+420602333444", true);
        CallActivity activity = screen();
        activity.getBinding().ivBack.performClick();
        Phone.settle();
        assertNotNull(notification());
        // ivAvatar hangs up the answered call. The screen finishes and the call notification is
        // withdrawn.
        activity.getBinding().ivAvatar.performClick();
        Phone.settle();
        assertTrue(activity.isFinishing());
        assertNull(notification());
        // The ended call is the first row in the call log, recorded as incoming with its
        // unformatted number.
        try (android.database.Cursor calls = RuntimeEnvironment.getApplication().getContentResolver().query(
            CallLog.Calls.CONTENT_URI, null, null, null, null)) {
            assertTrue(calls.moveToFirst());
            assertEquals("+420602333444", calls.getString(calls.getColumnIndexOrThrow(CallLog.Calls.NUMBER)));
            assertEquals(CallLog.Calls.INCOMING_TYPE, calls.getInt(calls.getColumnIndexOrThrow(CallLog.Calls.TYPE)));
        }
    }

    @Test
    public void aRingingCallIsDeclinedFromItsNotification() throws Exception {
        Call call = telecom.addCall("+420602333444", true);
        Phone.settle();
        Notification notification = notification();
        android.widget.RemoteViews views = notification.contentView;
        // Inflating the notification's custom view yields real views, so the decline button can be
        // clicked the way a user would.
        android.view.View shown = views.apply(RuntimeEnvironment.getApplication(), null);
        shown.findViewById(cz.telvolin.phone.R.id.notification_decline_call).performClick();
        Phone.settle();
        assertEquals(Call.STATE_DISCONNECTED, call.getDetails().getState());
    }
}
