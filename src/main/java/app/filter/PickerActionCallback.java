package app.filter;

/* modes 0 and 2 are out of the build (below)
import app.adapters.SelectableAdapter;
*/
import app.calls.WriteCallLogDenied;
import app.contacts.ContactConstants;
import kotlin.Unit;
import android.telecom.TelecomManager;
import kotlin.jvm.functions.Function1;
/* 
import app.models.ContactInfo;
*/
import app.recents.RecentsTask;
/*
import app.runtime.Checks;
import app.runtime.ScrollState;
import app.selection.SelectionHelper;
*/
import app.calllog.CallLogHelper;
import kotlin.text.StringsKt;
import app.activities.BaseActivity;
import app.ui.listeners.ContactRunnable;
import app.ui.listeners.ForwardingCallback;
import app.ui.listeners.ResultListener;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.telecom.PhoneAccountHandle;

import cz.telvolin.phone.activities.DialerActivity;
import cz.telvolin.phone.activities.DialpadActivity;
import cz.telvolin.phone.fragments.RecentsFragment;

import java.util.List;

/**
 * The meaning of first to fourth depends on mode, and each branch of invoke casts them to the
 * types it expects.
 */
public final class PickerActionCallback implements Function1 {

    public final int mode;

    public final Object first;

    public final Object second;

    public final Object fourth;

    public final Object third;

    /**
     * Fixes mode 1 and stores the number in fourth and the activity in third, matching how mode 1
     * reads them back.
     */
    public PickerActionCallback(ContactRunnable callback, Intent intent, String number, DialerActivity activity) {
        this.mode = 1;
        this.first = callback;
        this.second = intent;
        this.fourth = number;
        this.third = activity;
    }

    public PickerActionCallback(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.mode = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        Unit unitResult = Unit.INSTANCE;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            /* mode 0 pins a contact's shortcut and mode 2 fills another version of the recents list: nothing in this version starts them; kept as they came, out of the build
            case 0: {
                SelectableAdapter adapter = (CallLogPresenter) first;
                ContactInfo contactInfo = (ContactInfo) second;
                ShortcutManager shortcutManager = (ShortcutManager) third;
                String shortcutId = (String) fourth;
                Bitmap bitmap = (Bitmap) obj;
                Checks.checkParameter(bitmap, "image");
                // Mode 0 needs a non-null bitmap and hands it to DeferredAction on the UI thread.
                adapter.activity.runOnUiThread(new DeferredAction(adapter, contactInfo, bitmap, shortcutManager, shortcutId, 0));
                return unitResult;
            }
            */
            case 1: {
                ContactRunnable callback = (ContactRunnable) first;
                Intent intent = (Intent) second;
                String number = (String) fourth;
                Context context = (DialerActivity) third;
                // Mode 1: false completes the callback with null and never opens the dialpad.
                if (!(Boolean) obj) {
                    callback.invoke(null);
                } else {
                    PhoneAccountHandle phoneAccountHandle;
                    // From API 33 the handle is read through PhoneAccountUtils, since the untyped
                    // getParcelableExtra is deprecated there. Older versions read the extra by
                    // key.
                    if (Build.VERSION.SDK_INT >= 33) {
                        if (intent != null) {
                            phoneAccountHandle = intent.getParcelableExtra(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, PhoneAccountHandle.class);
                        } else {
                            phoneAccountHandle = null;
                        }
                    } else if (intent != null) {
                        phoneAccountHandle = (PhoneAccountHandle) intent.getParcelableExtra("android.telecom.extra.PHONE_ACCOUNT_HANDLE");
                    } else {
                        phoneAccountHandle = null;
                    }
                    // Order matters: a blank number yields null, a known account handle is passed
                    // on, and otherwise the dialpad opens prefilled while the callback still gets
                    // null.
                    if (StringsKt.isBlank(number)) {
                        callback.invoke(null);
                    } else if (phoneAccountHandle != null) {
                        callback.invoke(phoneAccountHandle);
                    } else {
                        Intent dialpadIntent = new Intent(context, DialpadActivity.class);
                        dialpadIntent.putExtra("EXTRA_PHONE_NUMBER", number);
                        context.startActivity(dialpadIntent);
                        callback.invoke(null);
                    }
                }
                return unitResult;
            }
            /* 
            case 2: {
                RecentsFragment recentsFragment = (RecentsFragment) first;
                ScrollState scrollState = (ScrollState) second;
                ForwardingCallback forwardingCallback = (ForwardingCallback) third;
                List list = (List) fourth;
                List preparedItems = (List) obj;
                Checks.checkParameter(preparedItems, "preparedItems");
                // An empty list shows the empty state at once. Otherwise the update is posted to
                // listView and runs on a later pass of its message queue.
                if (preparedItems.isEmpty()) {
                    RecentsFragment.showEmptyState(scrollState, forwardingCallback);
                } else {
                    recentsFragment.listView.post(new DeferredAction(recentsFragment, preparedItems, list, scrollState, forwardingCallback, 1));
                }
                return unitResult;
            }
            */
            default: {
                ResultListener resultListener = (ResultListener) first;
                List list = (List) second;
                BaseActivity activity = (BaseActivity) third;
                CallLogHelper selectionHelper = (CallLogHelper) fourth;
                // False reports WriteCallLogDenied to the listener. True starts RecentsTask in the
                // background and does nothing else here.
                if (!(Boolean) obj) {
                    resultListener.invoke(new WriteCallLogDenied());
                } else {
                    ContactConstants.execute(new RecentsTask(list, activity, resultListener, selectionHelper)::invoke);
                }
                return unitResult;
            }
        }
    }
}
