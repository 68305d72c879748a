/*
 * The dialpad screen. Each key tap inserts a character at the cursor, with a tone and haptic
 * feedback if the settings ask for them. Each text change goes through DialpadCallback kind 0,
 * which reaches applyNumber; that starts a coroutine in the lifecycle scope, cancelling the one
 * still running. findContacts filters allContacts by digit substring or, with enable_t9, by the
 * keypad letters of each name word, then sorts the matches with ContactComparator. The call button
 * hands the text to callNumber, which looks up the contact before DialpadContactCallback decides
 * how the call is placed.
 */
package cz.telvolin.phone.activities;

import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.activities.BaseActivity;
import app.binding.DialpadBinding;
import app.binding.DialpadKeysBinding;
import app.calls.ToneHolder;
import app.calls.model.RecentCall;
import app.contacts.ContactConstants;
import app.contacts.ContactInfo;
import app.contacts.SpecialCharMappings;
import app.dialpad.DialpadKey;
import app.dispatch.DispatchRunnable;
import app.helpers.UriBuilder;
import app.ui.listeners.ClickDispatcher;
import app.ui.listeners.ContactComparator;
import app.ui.listeners.DialogHelper;
import app.ui.listeners.DialpadCallback;
import app.ui.listeners.DialpadClearCoroutine;
import app.ui.listeners.DialpadContactCallback;
import app.ui.listeners.DialpadDigitRunnable;
import app.ui.listeners.DialpadLongClickListener;
import app.ui.listeners.TaskCoroutine;
import app.ui.listeners.ViewBindingFactory;
import calllog.CallLogHelper;
import com.bumptech.glide.f_2;
import com.bumptech.glide.h;
import cz.telvolin.base.models.PhoneNumber;
import cz.telvolin.phone.R;
import helpers.CursorUtils;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * The dialpad: the typed number, the contacts whose number or name (by the letters on the keys)
 * matches it, the keys, and the call button. A long press on 0 gives '+', on a digit its
 * speed-dial number.
 */
public final class DialpadActivity extends BaseActivity {
    /**
     * The binding is built on first use with no locking; onCreate and every method reach it
     * through getBinding.
     */
    private final Lazy<DialpadBinding> binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewBindingFactory(this, 2));
    /** Every contact, for the search; filled once they are loaded. */
    public ArrayList<ContactInfo> allContacts = new ArrayList<>();
    /** The speed-dial entries, as the speed-dial screen keeps them. */
    public List<DialpadKey> speedDialEntries = new ArrayList<>();
    /** A key is held down after typing: clearKeyInput takes back what it typed. */
    public boolean longPressActive;
    public boolean isSearching;
    /**
     * Holds the key tones, which onDestroy releases.
     */
    private final ToneHolder toneHolder = new ToneHolder();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The latest search job; applyNumber cancels it before starting the next one.
     */
    private Job search;

    public DialpadBinding getBinding() {
        return binding.getValue();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialpadBinding binding = getBinding();
        setContentView(binding.root);
        binding.dialpadToolbar.setTitle(R.string.dialpad);
        binding.dialpadToolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        binding.dialpadToolbar.setNavigationOnClickListener(view -> finish());
        // The system keyboard is not shown when the field gets focus, so typing comes only from
        // the on-screen keys.
        binding.dialpadInput.setShowSoftInputOnFocus(false);
        binding.dialpadInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                new DialpadCallback(DialpadActivity.this, 0).invoke(text.toString());
            }
        });
        DialpadKeysBinding keys = binding.dialpadInclude;
        View[] holders = {keys.dialpad0Holder, keys.dialpad1Holder, keys.dialpad2Holder, keys.dialpad3Holder,
            keys.dialpad4Holder, keys.dialpad5Holder, keys.dialpad6Holder, keys.dialpad7Holder, keys.dialpad8Holder,
            keys.dialpad9Holder, keys.dialpadAsteriskHolder, keys.dialpadHashtagHolder};
        // Every key sends its taps to ClickDispatcher kind 0, but only 0–9 get a long press; * and
        // # fail the digit test.
        for (View holder : holders) {
            holder.setOnClickListener(new ClickDispatcher(0, this));
            if (Character.isDigit(keyChar(holder))) {
                holder.setOnLongClickListener(view -> {
                    // a long press types the key as a tap does, then acts on it
                    onKeyClick(view);
                    new DialpadLongClickListener(this, 1).onLongClick(view);
                    new DialpadDigitRunnable(this, view, keyChar(view)).run();
                    return true;
                });
            }
        }
        // With hide_dialpad_numbers on, the letter labels of keys 2–9 are hidden.
        if (f_2.getPrefs(this).prefs.getBoolean("hide_dialpad_numbers", false)) {
            for (View letters : new View[] {keys.dialpad2Letters, keys.dialpad3Letters, keys.dialpad4Letters,
                keys.dialpad5Letters, keys.dialpad6Letters, keys.dialpad7Letters, keys.dialpad8Letters, keys.dialpad9Letters}) {
                letters.setVisibility(View.GONE);
            }
        }
        // Deleting sends a DEL key event, so the field removes text at the cursor just as a
        // keyboard backspace would.
        binding.dialpadClearChar.setOnClickListener(view -> binding.dialpadInput.dispatchKeyEvent(
            new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)));
        binding.dialpadClearChar.setOnLongClickListener(new DialpadLongClickListener(this, 0));
        binding.dialpadCallButton.setOnClickListener(view -> callNumber(CursorUtils.getTextValue(binding.dialpadInput)));
        binding.letterFastscrollerThumb.setupWithFastScroller(binding.letterFastscroller);
        binding.dialpadPlaceholder.setTextColor(h.getTextColor(this));
        // The loading is started here with DialpadCallback kind 1 as its result callback.
        new UriBuilder(this).execute(false, new DialpadCallback(this, 1));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The speed-dial entries are reloaded on every resume, so changes made on another screen
        // show here.
        speedDialEntries = DialpadKey.loadAll(this);
    }

    @Override
    protected void onDestroy() {
        toneHolder.release();
        super.onDestroy();
    }

    /** The character of a key of the dialpad. */
    private char keyChar(View key) {
        DialpadKeysBinding keys = getBinding().dialpadInclude;
        View[] digits = {keys.dialpad0Holder, keys.dialpad1Holder, keys.dialpad2Holder, keys.dialpad3Holder,
            keys.dialpad4Holder, keys.dialpad5Holder, keys.dialpad6Holder, keys.dialpad7Holder, keys.dialpad8Holder,
            keys.dialpad9Holder};
        for (int digit = 0; digit < digits.length; digit++) {
            if (digits[digit] == key) {
                return (char) ('0' + digit);
            }
        }
        return key == keys.dialpadAsteriskHolder ? '*' : '#';
    }

    /** A key tapped: its character goes in at the cursor, with the beep and vibration the settings ask for. */
    public void onKeyClick(View view) {
        char character = keyChar(view);
        com.bumptech.glide.g_2.insertChar(getBinding().dialpadInput, character);
        // Both settings default to true when they were never set.
        if (f_2.getPrefs(this).prefs.getBoolean("dialpad_beeps", true)) {
            toneHolder.start(this, character);
            // The same kind-13 runnable that onKeyReleased posts is also queued here, 150 ms after
            // the tone starts.
            handler.postDelayed(new DispatchRunnable(13, toneHolder), 150);
        }
        if (f_2.getPrefs(this).prefs.getBoolean("dialpad_vibration", true)) {
            view.performHapticFeedback(android.view.HapticFeedbackConstants.KEYBOARD_TAP);
        }
    }

    /** The key is let go: its tone stops. */
    public void onKeyReleased(char character) {
        handler.post(new DispatchRunnable(13, toneHolder));
    }

    /** Takes back the character that the held key typed. */
    public void clearKeyInput(View view) {
        // Only the first call after the flag is set deletes a character, because the flag is
        // cleared straight away.
        if (longPressActive) {
            longPressActive = false;
            getBinding().dialpadInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        }
    }

    /** The typed text changed: the contacts are searched again. */
    public void onDialpadTextChanged(String text) {
        applyNumber(text);
    }

    /** Searches the loaded contacts for the number; the latest search replaces one still running. */
    public void applyNumber(String number) {
        if (search != null) {
            search.cancel(null);
        }
        isSearching = true;
        // The job runs in the activity's lifecycle scope, so it is also cancelled when the
        // activity is destroyed.
        search = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE,
            CoroutineStart.DEFAULT, (scope, continuation) -> new TaskCoroutine(0, this, number).invoke(scope, (kotlin.coroutines.Continuation) continuation));
    }

    /**
     * The contacts the dialpad shows for the typed text: those with a number containing it and,
     * where enable_t9 is on, those whose name's letters are on those keys; matches at the start
     * first.
     */
    public List<ContactInfo> findContacts(String query) {
        if (query.isEmpty()) {
            // An empty query returns an unsorted copy, so callers can change the list without
            // touching allContacts.
            return new ArrayList<>(allContacts);
        }
        boolean t9 = f_2.getPrefs(this).prefs.getBoolean("enable_t9", true);
        // Only digits, +, * and # are kept; for example, "+420 (123)" becomes "+420123".
        String digits = query.replaceAll("[^0-9+*#]", "");
        ArrayList<Pair<ContactInfo, String>> found = new ArrayList<>();
        for (ContactInfo contact : allContacts) {
            String match = null;
            for (PhoneNumber number : contact.phoneNumbers) {
                String plain = CallLogHelper.normalize(number.getValue());
                // A query with none of those characters leaves digits empty, so no number can
                // match.
                if (!digits.isEmpty() && plain.contains(digits)) {
                    // The match is kept from the first hit onward. For example, a normalized
                    // number 0601234567 searched for 123 keeps 1234567.
                    match = plain.substring(plain.indexOf(digits));
                    break;
                }
            }
            // Name matching is tried only when no number matched. It uses the first word of the
            // normalized name whose key string starts with the query.
            if (match == null && t9) {
                for (String word : ContactConstants.normalizeString(contact.getName()).split("\\s+")) {
                    if (!word.isEmpty() && toKeys(word).startsWith(query)) {
                        match = toKeys(word);
                        break;
                    }
                }
            }
            if (match != null) {
                found.add(new Pair<>(contact, match));
            }
        }
        // The pairs are sorted with their matched strings before the strings are dropped.
        Collections.sort(found, new ContactComparator(query, 2));
        ArrayList<ContactInfo> contacts = new ArrayList<>();
        for (Pair<ContactInfo, String> match : found) {
            contacts.add(match.getFirst());
        }
        return contacts;
    }

    /** The keys that type the word's letters ("Anna" is 2662); other characters stay as they are. */
    private static String toKeys(String word) {
        // Each letter is looked up by its offset from 'a'. For example, 'n' is 13, which gives
        // '6', so "Anna" maps to 2662.
        String keys = "22233344455566677778889999";
        StringBuilder typed = new StringBuilder();
        for (char character : word.toCharArray()) {
            Object special = SpecialCharMappings.specialCharDigits.get(character);
            char lower = Character.toLowerCase(character);
            // A mapped special character takes priority over the letter rule, and upper-case
            // letters map like lower-case ones.
            if (special != null) {
                typed.append(special);
            } else if (lower >= 'a' && lower <= 'z') {
                typed.append(keys.charAt(lower - 'a'));
            } else {
                typed.append(character);
            }
        }
        return typed.toString();
    }

    /** The search list's action left the dialpad: the typed number goes. */
    public void resetDialpad() {
        getBinding().dialpadInput.setText("");
    }

    /**
     * Calls the number: the contact that has it is looked up, then the call goes out at once or
     * through the confirmation dialog or the SIM choice (DialpadContactCallback); the digits clear
     * a second later.
     */
    public void callNumber(String number) {
        // Blank input does nothing; no lookup or call starts.
        if (number.isBlank()) {
            return;
        }
        DialogHelper.prepareCall(this, number);
        Ref.ObjectRef<RecentCall> state = new Ref.ObjectRef<>();
        state.element = new RecentCall(0, number, number, "", System.currentTimeMillis(), 0, 2, 0, 0, number, "", true, null);
        // The contact is looked up by the normalized number. runOnUiThread puts the dialog work on
        // the main thread, whichever thread the lookup answers on.
        CallLogHelper.queryContact(this, null, CallLogHelper.normalize(number), contact -> {
            runOnUiThread(() -> new DialpadContactCallback(this, () -> {
                // The clearing coroutine starts only when DialpadContactCallback runs this
                // function.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT, (Function2) new DialpadClearCoroutine(this, 0));
                return Unit.INSTANCE;
            }, state, DialogHelper.hasDefaultSim(this), DialogHelper.simCount(this) - 1).invoke(contact));
            return Unit.INSTANCE;
        });
    }
}
