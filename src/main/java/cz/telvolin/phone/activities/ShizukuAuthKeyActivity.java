/*
 * Lets the user enter an auth key, tick a consent box and save the key, and shows formatted
 * recorder log lines below. onCreate fills the input from a key saved in the
 * shizuku_recorder_prefs preferences, wires the consent row, text watcher and toolbar, and renders
 * the log once. canSave decides whether saving is allowed, and updateMenu shows or hides the save
 * item from it. save trims the key, sets saving and launches a ShizukuAuthLoader coroutine on the
 * lifecycle scope.
 */
package cz.telvolin.phone.activities;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import common.ActivityLambda;

import listeners.RequestListener;


import support.MenuItemClickListener;

import app.activities.BaseActivity;
import common.BindingInitializer;
import common.OnClickLambda;
import common.ShizukuAuthLoader;
import common.TextWatcherLambda;

import com.bumptech.glide.d_2;
import com.bumptech.glide.e_2;
import com.bumptech.glide.h;

import cz.telvolin.phone.R;
import cz.telvolin.phone.recorder.LogEntry;
import cz.telvolin.phone.recorder.LogFilter;
import cz.telvolin.phone.recorder.RecorderLogs;

import databinding.ShizukuAuthKeyBinding;

import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;


import auth.AuthKeyRequester;

import ui.EdgeToEdge;

import views.CallLogHelper;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ShizukuAuthKeyActivity extends BaseActivity {

    public static final int DEFAULT_VALUE;
    /**
     * While true, canSave is false, so both save and the back-press request are refused and the
     * save item is hidden.
     */
    public boolean saving;
    public final Object binding;
    public Boolean darkMode;
    /**
     * Time in milliseconds of the last request made from handleBackPressed.
     */
    public long lastRequestTime;

    static {
        DEFAULT_VALUE = 0;
    }

    public ShizukuAuthKeyActivity() {
        final BindingInitializer bindingInitializer = new BindingInitializer(this, 9);
        this.binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, bindingInitializer);
    }

    public final ShizukuAuthKeyBinding getBinding() {
        return (ShizukuAuthKeyBinding) ((Lazy) binding).getValue();
    }

    public final void updateMenu() {
        // canSave already returns false while saving, so during a save the item is both hidden and
        // disabled.
        final MenuItem menuItem = getBinding().toolbar.getMenu().findItem(R.id.save);
        final boolean canSave = canSave();
        menuItem.setVisible(canSave);
        menuItem.setEnabled(!saving);
    }

    public final boolean canSave() {
        // Saving needs no save in progress, the consent box ticked, and a key that is neither null
        // nor whitespace only.
        if (!saving && getBinding().consentCheckbox.isChecked()) {
            final Editable text = getBinding().authKeyInput.getText();
            if (text != null && !StringsKt.isBlank(text)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean handleBackPressed() {
        // Ignore repeated requests within one second
        if (canSave()
                && System.currentTimeMillis() - lastRequestTime > 1000L) {
            lastRequestTime = System.currentTimeMillis();
            new AuthKeyRequester(this, new RequestListener(3, this));
            return true;
        }
        return false;
    }

    public final void save() {
        if (!canSave()) return;
        final Editable text = getBinding().authKeyInput.getText();
        // The key is trimmed; canSave has just confirmed non-blank text, so the empty-string
        // fallback is not reached from here.
        final String trimmed = (text != null) ? StringsKt.trim((CharSequence) text.toString()).toString()
                : null;
        final String key = trimmed != null ? trimmed : "";
        // saving is set and the menu refreshed before the loader starts, so a second tap cannot
        // launch another save.
        saving = true;
        updateMenu();
        CallLogHelper.setVisibleIf(getBinding().progressBar, true);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShizukuAuthLoader(this, key, null, 1));
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().root);
        final ShizukuAuthKeyBinding views = getBinding();
        EdgeToEdge.enableEdgeToEdge(this, null, CollectionsKt.listOf(views.contentScroll), null, 29);
        applyAppBar(views.contentScroll, views.appBar);
        // The result starts as 0, which is RESULT_CANCELED, so leaving without changing it reports
        // cancellation.
        setResult(0);
        getBinding().infoText.setText(getString(R.string.call_recording_info));
        final SharedPreferences preferences = getSharedPreferences("shizuku_recorder_prefs", 0);
        String savedKey = "";
        // A saved non-blank key fills the input; an empty or missing one leaves the input
        // untouched.
        final String string = preferences.getString("shizuku_auth_key", "");
        if (string != null) {
            savedKey = string;
        }
        if (!StringsKt.isBlank(savedKey)) {
            getBinding().authKeyInput.setText(savedKey);
        }
        getBinding().toolbar.setOnMenuItemClickListener(new MenuItemClickListener(5, this));
        final ShizukuAuthKeyBinding inputViews = getBinding();
        inputViews.consentHolder.setOnClickListener(new OnClickLambda(inputViews, this, 7));
        inputViews.authKeyInput.addTextChangedListener(new TextWatcherLambda(0, this));
        final TextView log = getBinding().logText;
        final List logEntriesCopy;
        // Entries are copied while holding RecorderLogs.lock and then filtered and formatted
        // outside it, so the lock is held only for the copy.
        synchronized (RecorderLogs.lock) {
            logEntriesCopy = CollectionsKt.toList(RecorderLogs.entries);
        }
        final Iterable filteredEntries = CollectionsKt.filter(logEntriesCopy, new LogFilter(0));
        final ArrayList out = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(filteredEntries, 10));
        for (LogEntry logEntry : (Iterable<LogEntry>) filteredEntries) {
            // Each line shows the entry time in the system zone, formatted with
            // RecorderLogs.formatter, then [level] tag/thread: message.
            out.add((Instant.ofEpochMilli(logEntry.timestamp)
                    .atZone(ZoneId.systemDefault())
                    .format(RecorderLogs.formatter)
                    + " [" + logEntry.level
                    + "] " + logEntry.tag + "/" + logEntry.thread
                    + ": " + logEntry.message));
        }
        // Lines are joined with newlines; a limit of -1 means nothing is cut, so the ellipsis text
        // is never used.
        log.setText(CollectionsKt.joinToString(out, "\n", "", "", -1, "...", null));
        CallLogHelper.setVisibleIf(getBinding().extraSection, false);
        // updateMenu runs after the prefill, so the save item already reflects a restored key.
        updateMenu();
    }

    @Override
    public final void onResume() {
        // darkMode is set before super.onResume, so getDarkMode is current while the base class
        // resumes.
        darkMode = !e_2.isLightColor(h.getBackgroundColor(this));
        super.onResume();
        EdgeToEdge.observe(this, getBinding().appBar, 0, new ActivityLambda(6, this), 12);
        d_2.applyThemeColors(this, getBinding().coordinator);
        EdgeToEdge.applyMenu(this, getBinding().toolbar.getMenu(), 0, 6);
    }

    @Override
    public final Boolean getDarkMode() {
        return darkMode;
    }
}
