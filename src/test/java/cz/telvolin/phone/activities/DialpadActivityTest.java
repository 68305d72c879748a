/*
 * Tests the dialpad screen and the call-intent entry point under Robolectric, starting from three
 * stored contacts. open() builds the activity and keeps its keys binding. type() presses keys and
 * then settles, and typed() and listed() read back the input and the matching contacts. The tests
 * change preferences before or during a run to switch tones, vibration, T9 matching, speed dial
 * and call confirmation. They check outgoing calls through the TelecomManager shadow and, for
 * ACTION_CALL, check which activity DialerActivity starts.
 */
package cz.telvolin.phone.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTelecomManager;
import org.robolectric.shadows.ShadowToneGenerator;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.binding.DialpadKeysBinding;
import app.contacts.ContactInfo;
import app.filter.ContactsAdapter;
import com.bumptech.glide.f_2;
import cz.telvolin.phone.Phone;

@RunWith(RobolectricTestRunner.class)
public class DialpadActivityTest {
    private DialpadActivity activity;
    private DialpadKeysBinding keys;

    @Before
    public void threeContacts() throws Exception {
        Phone.registerProviders();
        Phone.addContact("Anna", "Nováková", "+420 602 333 444", true);
        Phone.addContact("Bob", "Brown", "+420 731 999 888", false);
        // The third contact's number has no country code, which the T9 and confirmation tests rely
        // on.
        Phone.addContact("Cyril", "Černý", "777 123 456", false);
    }

    /**
     * Settling after setup lets the contact list load before the first check.
     */
    private DialpadActivity open(Intent intent) throws Exception {
        activity = Robolectric.buildActivity(DialpadActivity.class, intent).setup().get();
        keys = activity.getBinding().dialpadInclude;
        Phone.settle();
        return activity;
    }

    private DialpadActivity open() throws Exception {
        return open(new Intent(RuntimeEnvironment.getApplication(), DialpadActivity.class));
    }

    /**
     * Settles only once, after the last key, so the filtered list reflects the whole input.
     */
    private void type(View... pressed) throws Exception {
        for (View key : pressed) {
            key.performClick();
        }
        Phone.settle();
    }

    private String typed() {
        return activity.getBinding().dialpadInput.getText().toString();
    }

    /**
     * A hidden list reads as an empty result, so no match and no list look the same to the
     * assertions.
     */
    private List<String> listed() {
        RecyclerView list = activity.getBinding().dialpadList;
        List<String> names = new ArrayList<>();
        if (list.getVisibility() == View.VISIBLE) {
            for (ContactInfo contact : ((ContactsAdapter) list.getAdapter()).contacts) {
                names.add(contact.getName());
            }
        }
        return names;
    }

    private ShadowTelecomManager telecom() {
        return shadowOf(activity.getSystemService(TelecomManager.class));
    }

    @Test
    public void keysTypeWithTheToneAndVibrationTheSettingsAskFor() throws Exception {
        open();
        // Three keys give three tones, and the key view records a haptic feedback constant.
        type(keys.dialpad6Holder, keys.dialpad0Holder, keys.dialpadHashtagHolder);
        assertEquals("60#", typed());
        assertEquals(3, ShadowToneGenerator.getPlayedTones().size());
        assertTrue(shadowOf(keys.dialpad6Holder).lastHapticFeedbackPerformed() >= 0);

        // With dialpad_beeps and dialpad_vibration off, the next key adds no tone and records no
        // haptic feedback (-1).
        f_2.getPrefs(activity).prefs.edit().putBoolean("dialpad_beeps", false).putBoolean("dialpad_vibration", false).commit();
        type(keys.dialpad1Holder);
        assertEquals(3, ShadowToneGenerator.getPlayedTones().size());
        assertEquals(-1, shadowOf(keys.dialpad1Holder).lastHapticFeedbackPerformed());

        // A single clear removes one character, turning "60#1" into "60#". A long press clears the
        // whole input.
        activity.getBinding().dialpadClearChar.performClick();
        assertEquals("60#", typed());
        activity.getBinding().dialpadClearChar.performLongClick();
        assertEquals("", typed());
    }

    @Test
    public void longPressOnZeroGivesPlus() throws Exception {
        open();
        // A long press on 0 types "+", and the 4 that follows gives "+4".
        keys.dialpad0Holder.performLongClick();
        type(keys.dialpad4Holder);
        assertEquals("+4", typed());
    }

    @Test
    public void typedDigitsListTheContactsWithThatNumberOrThoseLettersOnTheKeys() throws Exception {
        open();
        // With empty input every contact is listed, in name order.
        assertEquals(List.of("Anna Nováková", "Bob Brown", "Cyril Černý"), listed());
        // The typed digits 602 occur in only one contact's number.
        type(keys.dialpad6Holder, keys.dialpad0Holder, keys.dialpad2Holder);
        assertEquals(List.of("Anna Nováková"), listed());

        // T9 matching: 2-3-7-6 spells C-E-R-N, the start of "Černý" with its accent dropped, so
        // letters on the keys match names without diacritics.
        activity.getBinding().dialpadInput.setText("2376");
        Phone.settle();
        assertEquals(List.of("Cyril Černý"), listed());

        // With enable_t9 off, 2377 can match only number digits, and none contain it, so the list
        // hides and the placeholder shows.
        f_2.getPrefs(activity).prefs.edit().putBoolean("enable_t9", false).commit();
        activity.getBinding().dialpadInput.setText("2377");
        Phone.settle();
        assertEquals(List.of(), listed());
        assertEquals(View.VISIBLE, activity.getBinding().dialpadPlaceholder.getVisibility());
    }

    @Test
    public void tappingAContactWithOneNumberCallsIt() throws Exception {
        open();
        // 262 spells B-O-B on the keys and matches only by name.
        activity.getBinding().dialpadInput.setText("262");
        Phone.settle();
        RecyclerView list = activity.getBinding().dialpadList;
        // Measuring and laying out the list is needed before a view holder exists to click.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Phone.settle();
        assertEquals("+420 731 999 888", telecom().getLastOutgoingCall().address.getSchemeSpecificPart());
    }

    @Test
    public void longPressOnADigitCallsItsSpeedDialNumber() throws Exception {
        // Only digit 2 has a speed-dial entry. A long press on 3 therefore just types "3" and
        // places no call, while a long press on 2 calls the stored number and leaves the input
        // empty.
        f_2.getPrefs(RuntimeEnvironment.getApplication()).prefs.edit()
            .putString("speed_dial", "[{\"id\":2,\"digit\":2,\"number\":\"+420602333444\",\"label\":\"Anna\"}]").commit();
        open();
        keys.dialpad3Holder.performLongClick();
        assertTrue(telecom().getAllOutgoingCalls().isEmpty());
        assertEquals("3", typed());
        // Clears the "3" so the next check starts from empty input.
        activity.getBinding().dialpadClearChar.performLongClick();

        keys.dialpad2Holder.performLongClick();
        Phone.settle();
        assertEquals("+420602333444", telecom().getLastOutgoingCall().address.getSchemeSpecificPart());
        assertEquals("", typed());
    }

    @Test
    public void theCallButtonCallsTheNumberAndTheDigitsClearASecondLater() throws Exception {
        open();
        // The call uses the typed digits as entered, and the input keeps them until a second
        // passes on the looper.
        type(keys.dialpad7Holder, keys.dialpad3Holder, keys.dialpad1Holder);
        activity.getBinding().dialpadCallButton.performClick();
        Phone.settle();
        assertEquals("731", telecom().getLastOutgoingCall().address.getSchemeSpecificPart());
        assertEquals("731", typed());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("", typed());
    }

    @Test
    public void withCallConfirmationTheCallWaitsForOk() throws Exception {
        // With show_call_confirmation on, no call is placed until the dialog's positive button is
        // pressed.
        f_2.getPrefs(RuntimeEnvironment.getApplication()).prefs.edit().putBoolean("show_call_confirmation", true).commit();
        open();
        activity.getBinding().dialpadInput.setText("777123456");
        activity.getBinding().dialpadCallButton.performClick();
        Phone.settle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(telecom().getAllOutgoingCalls().isEmpty());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Phone.settle();
        assertEquals("777123456", telecom().getLastOutgoingCall().address.getSchemeSpecificPart());
    }

    @Test
    public void withTwoSimsAndNoDefaultTheCallAsksWhichSim() throws Exception {
        // Two enabled call-provider accounts and no default make the dialer ask for a SIM.
        // Choosing the second one puts its handle into the outgoing call's extras.
        TelecomManager manager = RuntimeEnvironment.getApplication().getSystemService(TelecomManager.class);
        PhoneAccountHandle[] sims = new PhoneAccountHandle[2];
        for (int i = 0; i < 2; i++) {
            sims[i] = new PhoneAccountHandle(new ComponentName("com.android.phone", "Sim"), "sim" + i);
            manager.registerPhoneAccount(android.telecom.PhoneAccount.builder(sims[i], "SIM " + (i + 1))
                .setCapabilities(android.telecom.PhoneAccount.CAPABILITY_CALL_PROVIDER).build());
            shadowOf(manager).enablePhoneAccount(sims[i], true);
        }
        open();
        activity.getBinding().dialpadInput.setText("731");
        activity.getBinding().dialpadCallButton.performClick();
        Phone.settle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(cz.telvolin.phone.R.id.call_dialog_sim2).performClick();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Phone.settle();
        assertEquals(sims[1], telecom().getLastOutgoingCall().extras.getParcelable(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("", typed());
    }

    @Test
    public void aTelIntentOpensTheDialpadHoldingItsNumber() throws Exception {
        // The percent-encoded number in the tel URI is decoded into the input. The matching
        // contact is still listed even though the spacing differs from the stored number.
        open(new Intent(Intent.ACTION_VIEW, Uri.parse("tel:%2B420%20602333444")));
        assertEquals("+420 602333444", typed());
        assertEquals(List.of("Anna Nováková"), listed());
    }

    private DialerActivity dial(Intent intent) {
        // Granted before each build, so DialerActivity may place calls itself.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        return Robolectric.buildActivity(DialerActivity.class, intent).setup().get();
    }

    @Test
    public void callIntentsGoThroughTheDialpadUnlessTheyGiveAnAccount() {
        // ACTION_CALL without an account is handed to the dialpad with the number in
        // EXTRA_PHONE_NUMBER, and the dialer finishes.
        DialerActivity dialer = dial(new Intent(Intent.ACTION_CALL, Uri.parse("tel:731999888")));
        Intent started = shadowOf(dialer).getNextStartedActivity();
        assertEquals(DialpadActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("731999888", started.getStringExtra("EXTRA_PHONE_NUMBER"));
        assertTrue(dialer.isFinishing());

        // With an account handle in the extras, the call is placed directly on that account and no
        // activity is started.
        PhoneAccountHandle sim = new PhoneAccountHandle(new ComponentName("com.android.phone", "Sim"), "1");
        Intent withAccount = new Intent(Intent.ACTION_CALL, Uri.parse("tel:731999888"))
            .putExtra(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, sim);
        dialer = dial(withAccount);
        ShadowTelecomManager.OutgoingCallRecord call = shadowOf(dialer.getSystemService(TelecomManager.class)).getLastOutgoingCall();
        assertEquals("731999888", call.address.getSchemeSpecificPart());
        assertEquals(sim, call.extras.getParcelable(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE));
        assertNull(shadowOf(dialer).getNextStartedActivity());

        // An empty tel: URI starts nothing, and the dialer still finishes.
        dialer = dial(new Intent(Intent.ACTION_CALL, Uri.parse("tel:")));
        assertNull(shadowOf(dialer).getNextStartedActivity());
        assertTrue(dialer.isFinishing());
    }
}
