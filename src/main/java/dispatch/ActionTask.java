package dispatch;

import app.activities.BaseActivity;
import app.ui.listeners.CallUiTask;
import app.ui.listeners.ClickDispatcher;
/* imports of the kinds out of the build (below)
import listeners.ContactSession;
*/
import app.ui.listeners.DialogHelper;
/*
import listeners.KeySelector;
import listeners.MapSelector;
import app.ui.listeners.MenuActionFunction;
*/
import listeners.SaveNumberTask;
import listeners.SelectNumbersListener;
/*
import listeners.SessionCallback;
*/

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.BlockedNumberContract;
import android.telecom.Call;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.RemoteViews;
import android.widget.TextView;

/*
import androidx.lifecycle.k0_2;
*/

/*
import app.filter.CallLogPresenter;
*/
import app.filter.PhoneNumberAdapter;
import app.filter.RecentsFragmentPresenter;

import cz.telvolin.base.models.PhoneNumber;
import cz.telvolin.base.views.MyRecyclerView;
import cz.telvolin.phone.R;
import cz.telvolin.phone.activities.CallActivity;
import cz.telvolin.phone.activities.EditLocalContactActivity;
import cz.telvolin.phone.activities.ManageBlockedNumbersActivity;
import cz.telvolin.phone.activities.ManageSpeedDialActivity;
import cz.telvolin.phone.fragments.ContactsFragment;
import cz.telvolin.phone.fragments.FavoritesFragment;
import cz.telvolin.phone.services.CallService;

import app.calls.CallEntry;
import app.calls.CallFilterResult;
import app.calls.CallIntents;
import app.calls.CallListener;
import app.calls.CallOverlayListener;
import app.calls.CallStore;
import app.calls.NotificationState;
/*
import app.calls.SentSmsRecord;
*/

import app.calls.model.CallContact;
import app.calls.model.HeaderItem;
import app.calls.model.NumberItem;
import app.calls.model.PhoneType;
import app.calls.model.RecentCall;

import app.util.UiUtils;

/*
import functions.BindingProvider;
*/
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/*
import contacts.ConstantList;
import app.contacts.ContactDataListToken;
import app.contacts.ContactEntryListToken;
import app.contacts.ContactIdListToken;
import app.contacts.ContactNameListToken;
import app.contacts.ContactSocialListToken;
import app.contacts.PhoneConverterListToken;
import app.contacts.PhoneNumberListToken;
*/
import app.contacts.PhoneNumberUtils2;
import app.contacts.StringListToken;

import app.blocking.BlockedEntry;
import app.contacts.ContactConstants;
import app.dialpad.DialpadKey;
import app.contacts.ContactInfo;
/*

import models.ContactInfo;
import models.ContactPhone;
import models.ContactRecord;

import database.ContactQueries;
import database.PhoneQueries;

import sql.SqlConnection;

import collections.CollectionUtils;
import collections.IterableUtils;
import collections.KeyValue;
import collections.MapUtils;

import sequences.MappedSequence;
import sequences.SequenceIterator;

import sorting.ContactSorter;

import json.JsonParser;

import reflect.TypeToken;

import delay.DelayedAction;

import runnables.UiRunnable;

import holders.ContextHolder;
*/

import app.activities.BaseActivity;

import kotlin.Unit;

/*
import presenters.BasePresenter;

import tasks.FragmentUiTask;
*/

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Runs one of several small callbacks, chosen by {@link #kind}. */
public final class ActionTask implements Function1 {
    /**
     * kind picks the branch in invoke and fixes what first and second must hold; each case casts
     * them, so a pair built for another kind fails with ClassCastException.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * The argument order (first, second, kind) differs from the field order.
     */
    public ActionTask(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * obj is the value the callback receives. Kinds 0–17 return UnitResult.INSTANCE; 18 and every
     * other kind insert a row and return its id as a Long.
     */
    @Override // functions.ContactsPresenter
    public final Object invoke(Object obj) {
        Unit unitResult = Unit.INSTANCE;
        switch (this.kind) {
            /* kind 0 is kotlinx-coroutines' HandlerContext: a library internal, kept as it came, out of the build
            case 0:
                HandlerHost host = (HandlerHost) this.first;
                DelayedAction task = (DelayedAction) this.second;
                Throwable it = (Throwable) obj;
                // The throwable is never inspected; its arrival only cancels the pending task on
                // the host's handler.
                host.handler.removeCallbacks(task);
                return unitResult;
            */
            case 1:
                Call call = (Call) this.first;
                CallActivity callActivity = (CallActivity) this.second;
                CallContact contact = (CallContact) obj;
                int callRequestCode = CallActivity.requestCode;
                Intrinsics.checkNotNullParameter(contact, "contact");
                CallService callService = CallStore.service;
                String contactName = !com.bumptech.glide.d_2.isConference(call) ? contact.photoUri : null;
                // runOnUiThread keeps the view work on the main thread, whichever thread delivers
                // the contact.
                callActivity.runOnUiThread(new CallUiTask(callActivity, contact, contactName, call, 0));
                return unitResult;
            case 2:
                EditLocalContactActivity editActivity = (EditLocalContactActivity) this.first;
                kotlin.jvm.functions.Function0 data = (kotlin.jvm.functions.Function0) this.second;
                boolean booleanValue = ((Boolean) obj).booleanValue();
                int editRequestCode = EditLocalContactActivity.requestCode;
                // true saves the contact; false re-binds through data instead.
                if (booleanValue) {
                    editActivity.saveContact();
                } else {
                    data.invoke();
                }
                return unitResult;
            case 3:
                BlockedEntry blockedNumber = (BlockedEntry) this.first;
                ManageBlockedNumbersActivity context = (ManageBlockedNumbersActivity) this.second;
                String ans = (String) obj;
                int blockedRequestCode = ManageBlockedNumbersActivity.requestCode;
                Intrinsics.checkNotNullParameter(ans, "newNumber");
                // The new number must be non-null; the save itself is handed to
                // ContactConstants.execute rather than run here.
                ContactConstants.execute(new SaveNumberTask(blockedNumber, ans, context, 0));
                return unitResult;
            case 4:
                ManageSpeedDialActivity speedDialActivity = (ManageSpeedDialActivity) this.first;
                DialpadKey relevantKey = (DialpadKey) this.second;
                ContactInfo selectedContact = (ContactInfo) obj;
                int speedDialRequestCode = ManageSpeedDialActivity.requestCode;
                Intrinsics.checkNotNullParameter(selectedContact, "selectedContact");
                // With at most one number there is nothing to choose, so the key is updated in
                // place; otherwise a chooser dialog is shown.
                if (selectedContact.phones.size() <= 1) {
                    Object matchingKey = null;
                    // The key is looked up by id in the activity's own list, so relevantKey may be
                    // a different instance from the one that gets edited.
                    Iterator keysIterator = speedDialActivity.keys.iterator();
                    while (keysIterator.hasNext()) {
                        Object next = keysIterator.next();
                        if (((DialpadKey) next).id == relevantKey.id) {
                            matchingKey = next;
                            break;
                        }
                    }
                    DialpadKey dialpadKey = (DialpadKey) matchingKey;
                    // With no key of that id nothing is changed, but the screen is still
                    // refreshed.
                    if (dialpadKey != null) {
                        String displayName = selectedContact.getDisplayName();
                        Intrinsics.checkNotNullParameter(displayName, "<set-?>");
                        dialpadKey.label = displayName;
                        String value = ((PhoneNumber) selectedContact.phones.get(0)).getValue();
                        Intrinsics.checkNotNullParameter(value, "<set-?>");
                        dialpadKey.number = value;
                    }
                    speedDialActivity.refresh();
                } else {
                    // The list holds one HeaderItem followed by one NumberItem per phone, in phone
                    // order. The same list instance goes to the adapter and to the OK listener.
                    ArrayList arrayList = new ArrayList();
                    int contactId = selectedContact.contactId;
                    String headerName = selectedContact.getDisplayName();
                    arrayList.add(new HeaderItem(headerName, contactId));
                    Iterator phonesIterator = selectedContact.phones.iterator();
                    boolean primaryFound = false;
                    while (phonesIterator.hasNext()) {
                        PhoneNumber phoneNumber = (PhoneNumber) phonesIterator.next();
                        // only the first primary number is marked as selected
                        boolean isPrimary = phoneNumber.isPrimary() && !primaryFound;
                        if (isPrimary) {
                            primaryFound = true;
                        }
                        int itemContactId = selectedContact.contactId;
                        String itemName = selectedContact.getDisplayName();
                        int type = phoneNumber.getType();
                        String typeLabel = com.bumptech.glide.f_2.getPhoneTypeLabel(phoneNumber.getType(), speedDialActivity, " ");
                        PhoneType phoneType = new PhoneType(typeLabel, type);
                        arrayList.add(new NumberItem(itemContactId, itemName, phoneNumber, phoneType, isPrimary));
                    }
                    View inflate = LayoutInflater.from(speedDialActivity).inflate(R.layout.dialog_select_numbers, null);
                    MyRecyclerView recyclerView = (MyRecyclerView) inflate.findViewById(R.id.mtsRecyclerView);
                    recyclerView.setHasFixedSize(true);
                    recyclerView.setAdapter(new PhoneNumberAdapter(arrayList, false));
                    // A null cancel listener still closes the dialog, because AlertDialog buttons
                    // dismiss it by default.
                    AlertDialog savedDialog = new AlertDialog.Builder(speedDialActivity).setView(inflate).setPositiveButton(android.R.string.ok, new SelectNumbersListener(arrayList, speedDialActivity, relevantKey, selectedContact)).setNegativeButton(android.R.string.cancel, null).create();
                    Window window = savedDialog.getWindow();
                    if (window != null) {
                        // Shape 0 is GradientDrawable.RECTANGLE; with a 64px corner radius it
                        // gives the dialog rounded corners.
                        GradientDrawable shape = new GradientDrawable();
                        shape.setShape(0);
                        shape.setCornerRadius(64.0f);
                        shape.setColor(com.bumptech.glide.h.getBackgroundColor(speedDialActivity));
                        window.setBackgroundDrawable(shape);
                    }
                    // The buttons are styled only after show(), because AlertDialog.getButton
                    // returns null until the dialog has been shown.
                    savedDialog.show();
                    int textColor = com.bumptech.glide.h.getAccentColor(speedDialActivity);
                    // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE; typeface
                    // style 1 is Typeface.BOLD.
                    TextView positiveButton = savedDialog.getButton(-1);
                    if (positiveButton != null) {
                        positiveButton.setTextColor(textColor);
                        positiveButton.setTypeface(positiveButton.getTypeface(), 1);
                    }
                    TextView negativeButton = savedDialog.getButton(-2);
                    if (negativeButton != null) {
                        negativeButton.setTextColor(textColor);
                        negativeButton.setTypeface(negativeButton.getTypeface(), 1);
                    }
                }
                return unitResult;
            case 5:
                TextView changed = (TextView) this.first;
                BaseActivity activityContext = (BaseActivity) this.second;
                CallFilterResult callFilterResult = (CallFilterResult) obj;
                // A null result leaves the view untouched.
                if (callFilterResult != null) {
                    DialogHelper dialogHelper = DialogHelper.INSTANCE;
                    String simpleMessage = DialogHelper.formatMessage(callFilterResult, DialogHelper.defaultFormat, true);
                    // A result that arrives after the view was detached is dropped, so a stale
                    // view is never updated.
                    if (changed.isAttachedToWindow()) {
                        changed.setText(simpleMessage);
                        // 0 is View.VISIBLE.
                        changed.setVisibility(0);
                        changed.setOnClickListener(new ClickDispatcher(4, activityContext));
                    }
                }
                return unitResult;
            case 6:
                AlertDialog openingDialog = (AlertDialog) this.first;
                BaseActivity noteActivity = (BaseActivity) this.second;
                CallContact foundContact = (CallContact) obj;
                Intrinsics.checkNotNullParameter(foundContact, "contact");
                long foundContactId = foundContact.contactId;
                // A zero id leaves the dialog open and does nothing else.
                if (((int) foundContactId) != 0) {
                    openingDialog.dismiss();
                    DialogHelper resetHelper = DialogHelper.INSTANCE;
                    DialogHelper.reset();
                    // e_2.openContact is not called for an activity that is finishing or destroyed.
                    if (noteActivity.isFinishing() || noteActivity.isDestroyed()) {
                        DialogHelper.reset();
                    } else {
                        com.bumptech.glide.e_2.openContact(noteActivity, foundContactId, foundContact.source);
                    }
                }
                return unitResult;
            /* kind 7 titles another version's block menu (CallLogPresenter), kind 8 shows another version's sent SMS of a recents row; kinds 9 and 10 serve another version of the contacts and favorites lists: nothing in this one runs them, kept as they came, out of the build
            case 7:
                MenuActionFunction menuAction = (MenuActionFunction) this.first;
                BasePresenter presenter = (CallLogPresenter) this.second;
                boolean valueStoredInBlockedNumbersDb = ((Boolean) obj).booleanValue();
                // true means the number is already blocked, so the menu offers "unblock"; false
                // offers "block".
                String string = presenter.resources.getString(valueStoredInBlockedNumbersDb ? R.string.unblock_contact : R.string.block_contact);
                Checks.checkNotNullExpressionValue(string, "getString(...)");
                menuAction.invoke(string);
                return unitResult;
            case 8:
                ResultHolder presenterHolder = (ResultHolder) this.first;
                ContextHolder contextHolder = (ContextHolder) this.second;
                Object item = obj;
                Checks.checkNotNullParameter(item, "item");
                // Only RecentCall items are handled. Other item types, an unset presenter, or an
                // id with no entry in recents all do nothing.
                if (item instanceof RecentCall) {
                    RecentsFragmentPresenter recentsFragmentPresenter = (RecentsFragmentPresenter) presenterHolder.value;
                    if (recentsFragmentPresenter != null) {
                        int recentId = ((RecentCall) item).id;
                        SentSmsRecord sentSmsRecord = (SentSmsRecord) recentsFragmentPresenter.recents.get(recentId);
                        if (sentSmsRecord != null) {
                            com.bumptech.glide.f_2.v0(0, (BaseActivity) contextHolder.context, sentSmsRecord.message);
                        }
                    }
                }
                return unitResult;
            case 9:
                ContactsFragment contactsFragment = (ContactsFragment) this.first;
                BindingProvider refreshCallback = (BindingProvider) this.second;
                ArrayList<ContactInfo> contactsList = (ArrayList) obj;
                int fragmentTag = ContactsFragment.tag;
                Checks.checkNotNullParameter(contactsList, "contacts");
                // The field is assigned before the activity check, so the fragment keeps the list
                // even while detached; only the UI refresh needs an activity.
                contactsFragment.contacts = contactsList;
                Activity activity = contactsFragment.getActivity();
                if (activity != null) {
                    activity.runOnUiThread(new UiRunnable(contactsFragment, contactsList, refreshCallback, 3));
                }
                return unitResult;
            case 10:
                FavoritesFragment favoritesFragment = (FavoritesFragment) this.first;
                BindingProvider observable = (BindingProvider) this.second;
                ArrayList<ContactInfo> favoritesList = (ArrayList) obj;
                ContactSorter contactSorter = FavoritesFragment.sorter;
                Checks.checkNotNullParameter(favoritesList, "contacts");
                BaseActivity favoritesActivity = favoritesFragment.getActivity();
                // Unlike kind 9, the contacts field is left as it was when the fragment has no
                // activity.
                if (favoritesActivity != null) {
                    ArrayList arrayList2 = new ArrayList();
                    Iterator favoritesIterator = favoritesList.iterator();
                    while (favoritesIterator.hasNext()) {
                        Object candidate = favoritesIterator.next();
                        // Only contacts whose favorite flag is exactly 1 are kept.
                        if (((ContactInfo) candidate).favorite == 1) {
                            arrayList2.add(candidate);
                        }
                    }
                    // Without the custom-order preference the favorites keep the order they
                    // arrived in.
                    if (com.bumptech.glide.f_2.F(favoritesActivity).prefs.getBoolean("favorites_custom_order_selected", false)) {
                        String json = com.bumptech.glide.f_2.F(favoritesActivity).prefs.getString("favorites_contacts_order", "");
                        Checks.checkNotNull(json);
                        // An empty stored order leaves the filtered list as it is, wrapped in a
                        // fresh copy.
                        if (json.length() != 0) {
                            JsonParser jsonUtil = new JsonParser();
                            new ContactIdListToken();
                            TypeToken listTypeToken = new StringListToken();
                            new PhoneNumberListToken();
                            new PhoneConverterListToken();
                            new ContactDataListToken();
                            new ContactEntryListToken();
                            new ContactNameListToken();
                            new ContactSocialListToken();
                            // The stored order is parsed with StringListToken's type, so it is
                            // read as a list of strings.
                            Object fromJson = jsonUtil.fromJson(json, listTypeToken.type);
                            Checks.checkNotNullExpressionValue(fromJson, "fromJson(...)");
                            ArrayList orderList = (ArrayList) fromJson;
                            k0_2 indexedOrder = new k0_2(19, orderList);
                            MappedSequence mappedSequence = new MappedSequence(1, indexedOrder);
                            int sizeOrDefault = MapUtils.mapCapacity(IterableUtils.sizeOrDefault(mappedSequence, 10));
                            // The capacity never goes below 16, the default HashMap capacity.
                            if (sizeOrDefault < 16) {
                                sizeOrDefault = 16;
                            }
                            // LinkedHashMap keeps insertion order; a key that repeats in the
                            // stored order keeps the value written last.
                            Map favoritesCustomOrderIds = new LinkedHashMap(sizeOrDefault);
                            Iterator orderIterator = mappedSequence.iterator();
                            while (true) {
                                SequenceIterator sequenceIterator = (SequenceIterator) orderIterator;
                                if (!sequenceIterator.delegate.hasNext()) {
                                    break;
                                }
                                KeyValue keyValue = (KeyValue) sequenceIterator.next();
                                favoritesCustomOrderIds.put(keyValue.key, keyValue.value);
                            }
                            // Favorites are sorted by the value MapSelector derives from the order
                            // map.
                            List sortedFavorites = CollectionUtils.sortedBy(arrayList2, new MapSelector(1, favoritesCustomOrderIds));
                            arrayList2 = new ArrayList(sortedFavorites);
                        } else {
                            arrayList2 = new ArrayList(arrayList2);
                        }
                    }
                    favoritesFragment.contacts = arrayList2;
                    Activity uiActivity = favoritesFragment.getActivity();
                    if (uiActivity != null) {
                        // The adapter refresh is posted to the main thread, and only if the
                        // fragment still has an activity at this point.
                        uiActivity.runOnUiThread(new FragmentUiTask(favoritesFragment, observable, 10));
                    }
                }
                return unitResult;
            */
            case 11:
                Call filteredCall = (Call) this.first;
                Ref.ObjectRef template = (Ref.ObjectRef) this.second;
                CallFilterResult result = (CallFilterResult) obj;
                // A null result, a null d_2.getCallId value, or a call missing from CallStore.entries ends
                // the branch with no listener called.
                if (result != null) {
                    CallService filterCallService = CallStore.service;
                    if (com.bumptech.glide.d_2.getCallId(filteredCall) != null) {
                        DialogHelper filterDialogHelper = DialogHelper.INSTANCE;
                        String filterMessage = DialogHelper.formatMessage(result, (String) template.element, false);
                        LinkedHashMap callEntries = CallStore.entries;
                        CallEntry entry = (CallEntry) callEntries.get(filteredCall);
                        if (entry != null) {
                            // The stored entry is replaced with a copy carrying filterMessage
                            // before the listeners run, so any listener reading CallStore.entries
                            // sees the new message.
                            callEntries.put(filteredCall, CallEntry.copy(entry, filterMessage, 0, 61));
                            Iterator listenersIterator = CallStore.callbacks.iterator();
                            Intrinsics.checkNotNullExpressionValue(listenersIterator, "iterator(...)");
                            while (listenersIterator.hasNext()) {
                                ((CallListener) listenersIterator.next()).onCallFilterResult(filteredCall, result);
                            }
                        }
                    }
                }
                return unitResult;
            /* kind 12 runs another version's contact-session action after its confirmation (ContactSession and SessionCallback are in no file here); nothing here runs it: kept as it came, out of the build
            case 12:
                ContextHolder selectedNumbers = (ContextHolder) this.first;
                ContactSession session = (ContactSession) this.second;
                // The session task runs only on true.
                if (((Boolean) obj).booleanValue()) {
                    ConstantList.execute(new SessionCallback(selectedNumbers, session, 12));
                }
                return unitResult;
            */
            case 13:
                Call ringingCall = (Call) this.first;
                CallService notifyingService = (CallService) this.second;
                CallContact callContact = (CallContact) obj;
                int notificationId = CallService.notificationId;
                Intrinsics.checkNotNullParameter(callContact, "callContact");
                CallService storedService = CallStore.service;
                // d_2.setNotificationDone is applied to the call before any of the checks below, so it runs even
                // when no notification is posted.
                com.bumptech.glide.d_2.setNotificationDone(ringingCall, 2);
                CallOverlayListener overlay = notifyingService.getOverlay();
                Context overlayContext = overlay.context;
                String callId = com.bumptech.glide.d_2.getCallId(ringingCall);
                // Work proceeds only for a non-null call id equal to h.notificationCallId, on a call
                // CallOverlayListener does not report as handled.
                if (callId != null && com.bumptech.glide.h.notificationCallId.equals(callId) && !CallOverlayListener.isHandled(ringingCall)) {
                    NotificationState state = overlay.state;
                    if (state != null) {
                        boolean fullscreenUi = state.fullscreenUi;
                        boolean ringing = state.ringing;
                        // A ringing call uses the high-priority channel; otherwise it uses the
                        // regular call channel. Both are created, or re-created, before being
                        // used.
                        String channelId = ringing ? "mts_phone_call_high_priority" : "mts_phone_call";
                        String channelName;
                        if (ringing) {
                            channelName = overlayContext.getString(R.string.call_notification_channel_high_priority);
                        } else {
                            channelName = overlayContext.getString(R.string.call_notification_channel);
                        }
                        Intrinsics.checkNotNull(channelName);
                        overlay.createChannel(ringing ? 4 : 3, channelId, channelName);
                        CallIntents intents = overlay.createIntents(callId, "from_updateNotificationWithContact");
                        PendingIntent contentIntent = intents.openApp;
                        RemoteViews buildViews = overlay.buildViews(state.canBeAccepted, callContact, "", intents, ringingCall);
                        // The same RemoteViews serve as both collapsed and expanded content.
                        // setOnlyAlertOnce keeps repeated notify calls under id 42 from alerting
                        // again, and setOngoing keeps the notification from being swiped away.
                        Notification.Builder builder = new Notification.Builder(overlayContext, channelId).setSmallIcon(R.drawable.ic_phone_vector).setContentTitle(overlay.content.title).setContentText(overlay.content.text).setContentIntent(contentIntent).setCategory("call").setOngoing(true).setAutoCancel(false).setOnlyAlertOnce(true).setCustomBigContentView(buildViews).setCustomContentView(buildViews).setChannelId(channelId).setStyle(new Notification.DecoratedCustomViewStyle()).setGroup("mts_phone_group").setSound(null);
                        if (ringing) {
                            // A full-screen intent is attached only while ringing.
                            builder.setFullScreenIntent(contentIntent, true);
                        }
                        // The dismiss intent is set in every case except a ringing call with
                        // fullscreenUi on SDK 34 or later.
                        if (Build.VERSION.SDK_INT <= 33 || !ringing || !fullscreenUi) {
                            builder.setDeleteIntent(intents.dismiss);
                        }
                        Notification notification = builder.build();
                        Intrinsics.checkNotNullExpressionValue(notification, "build(...)");
                        if (state.canBeAccepted || !CallOverlayListener.isHandled(ringingCall)) {
                            // A fixed id of 42 makes each notify replace the same notification
                            // instead of adding another.
                            overlay.notificationManager.notify(42, notification);
                            // h.notificationCallId and h.notificationIsConference are updated only for a non-empty call id.
                            if (callId.length() > 0) {
                                com.bumptech.glide.h.notificationCallId = callId;
                                com.bumptech.glide.h.notificationIsConference = com.bumptech.glide.d_2.isConference(ringingCall);
                            }
                        }
                    }
                }
                return unitResult;
            /* kinds 14 to 16 load and check blocked numbers with their contacts' names for another version's list (the screen here loads them through BlockedNumbersLoader), kind 17 groups named phones by contact for another version's contact loader; nothing here runs them: kept as they came, out of the build
            case 14:
                Context blockedContext = (Context) this.first;
                ContactsPresenter blockedCallback = (ContactsPresenter) this.second;
                HashMap phoneMap = (HashMap) obj;
                Checks.checkNotNullParameter(phoneMap, "contacts");
                ArrayList arrayList4 = new ArrayList();
                ArrayList constantValues = ConstantList.values;
                if (!com.bumptech.glide.f_2.Z(blockedContext)) {
                    blockedCallback.invoke(arrayList4);
                    return unitResult;
                }
                Uri uri = BlockedNumberContract.BlockedNumbers.CONTENT_URI;
                String[] projection = {"_id", "original_number", "e164_number"};
                Checks.checkNotNull(uri);
                // Each cursor row goes through kind 15, which appends a BlockedNumber to
                // arrayList4. The loop below reads arrayList4 straight after this call, so the
                // rows must already have been appended by then.
                com.bumptech.glide.f_2.j0(blockedContext, uri, projection, null, null, new ActionTask(phoneMap, arrayList4, 15), 60);
                ArrayList withContact = new ArrayList();
                ArrayList withoutContact = new ArrayList();
                Iterator blockedNumbersIterator = arrayList4.iterator();
                while (blockedNumbersIterator.hasNext()) {
                    Object blocked = blockedNumbersIterator.next();
                    if (((BlockedNumber) blocked).contactName != null) {
                        withContact.add(blocked);
                    } else {
                        withoutContact.add(blocked);
                    }
                }
                // Numbers with a contact name come first, sorted by KeySelector(19), followed by
                // the unnamed ones, sorted by KeySelector(20).
                ArrayList sortedBlockedNumbers = CollectionUtils.plus(CollectionUtils.sortedBy(withContact, new KeySelector(19)), CollectionUtils.sortedBy(withoutContact, new KeySelector(20)));
                blockedCallback.invoke(new ArrayList(sortedBlockedNumbers));
                return unitResult;
            case 15:
                HashMap contactNames = (HashMap) this.first;
                ArrayList blockedNumbers = (ArrayList) this.second;
                Cursor cursor = (Cursor) obj;
                Checks.checkNotNullParameter(cursor, "cursor");
                long longColumn = UiUtils.getLongColumn(cursor, "_id");
                String originalNumber = UiUtils.getStringColumn(cursor, "original_number");
                // A null original number becomes "", and a null E.164 number falls back to the
                // original. For example, "" with no E.164 value yields e164Number "".
                if (originalNumber == null) {
                    originalNumber = "";
                }
                String e164Number = UiUtils.getStringColumn(cursor, "e164_number");
                if (e164Number == null) {
                    e164Number = originalNumber;
                }
                // The normalized number is the key into contactNames; a number missing from the
                // map gets a null contact name.
                String normalizedNumber = PhoneNumberUtils2.normalizeNumber(e164Number, true);
                blockedNumbers.add(new BlockedNumber(longColumn, originalNumber, e164Number, normalizedNumber, (String) contactNames.get(normalizedNumber)));
                return unitResult;
            case 16:
                ArrayList numbersToCheck = (ArrayList) this.first;
                ContactsPresenter checkCallback = (ContactsPresenter) this.second;
                ArrayList blockedNumbersWithContact = (ArrayList) obj;
                Checks.checkNotNullParameter(blockedNumbersWithContact, "blockedNumbersWithContact");
                // Only the normalized form of each blocked number is compared.
                ArrayList blockedValues = new ArrayList(IterableUtils.sizeOrDefault(blockedNumbersWithContact, 10));
                Iterator blockedIterator = blockedNumbersWithContact.iterator();
                while (blockedIterator.hasNext()) {
                    blockedValues.add(((BlockedNumber) blockedIterator.next()).normalizedNumber);
                }
                // true when every number is already blocked (or there are none)
                boolean allBlocked = true;
                if (!numbersToCheck.isEmpty()) {
                    Iterator numbersIterator = numbersToCheck.iterator();
                    while (numbersIterator.hasNext()) {
                        // Matching is exact string equality, so numbersToCheck must already be in
                        // the same normalized form as BlockedNumber.normalizedNumber.
                        if (!blockedValues.contains((String) numbersIterator.next())) {
                            allBlocked = false;
                            break;
                        }
                    }
                }
                checkCallback.invoke(Boolean.valueOf(allBlocked));
                return unitResult;
            case 17:
                ArrayList phoneInfos = (ArrayList) this.first;
                SparseArray phonesByContact = (SparseArray) this.second;
                Cursor phoneCursor = (Cursor) obj;
                Checks.checkNotNullParameter(phoneCursor, "cursor");
                // This runs once per cursor row. The row's data1 is matched against
                // ContactPhone.id, and a phone with a null id never matches.
                int intColumn = UiUtils.getIntColumn(phoneCursor, "contact_id");
                long dataId = UiUtils.getLongColumn(phoneCursor, "data1");
                Object matchingPhone = null;
                Iterator phoneInfosIterator = phoneInfos.iterator();
                while (phoneInfosIterator.hasNext()) {
                    Object candidatePhone = phoneInfosIterator.next();
                    Long id = ((ContactPhone) candidatePhone).id;
                    if (id != null && id.longValue() == dataId) {
                        matchingPhone = candidatePhone;
                        break;
                    }
                }
                ContactPhone contactPhone = (ContactPhone) matchingPhone;
                if (contactPhone != null) {
                    String phoneName = contactPhone.name;
                    // Only phones that have a name are recorded.
                    if (phoneName != null) {
                        ContactPhone namedPhone = new ContactPhone(Long.valueOf(dataId), phoneName, 0);
                        // The list for each contact id is created the first time that id is seen;
                        // later rows append to it.
                        if (phonesByContact.get(intColumn) == null) {
                            phonesByContact.put(intColumn, new ArrayList());
                        }
                        Object phoneList = phonesByContact.get(intColumn);
                        Checks.checkNotNull(phoneList);
                        ((ArrayList) phoneList).add(namedPhone);
                    }
                }
                return unitResult;
            */
            /* kind 18 and the last are Room's generated DAO code: library internals, kept as they came, out of the build
            case 18:
                ContactQueries contactQueries = (ContactQueries) this.first;
                ContactRecord record = (ContactRecord) this.second;
                SqlConnection _connection = (SqlConnection) obj;
                Checks.checkNotNullParameter(_connection, "_connection");
                // Returns the id of the row inserted through the given connection.
                long insertedRecordId = contactQueries.dao.insert(_connection, record);
                return Long.valueOf(insertedRecordId);
            default:
                // Every kind not listed above lands here and treats first as PhoneQueries.
                PhoneQueries phoneQueries = (PhoneQueries) this.first;
                ContactPhone phone = (ContactPhone) this.second;
                SqlConnection phoneConnection = (SqlConnection) obj;
                Checks.checkNotNullParameter(phoneConnection, "_connection");
                long insertedPhoneId = phoneQueries.dao.insert(phoneConnection, phone);
                return Long.valueOf(insertedPhoneId);
            */
        }
        return unitResult;
    }
}
