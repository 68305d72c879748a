/*
 * Runs one of three actions when invoked, chosen by mode, all against the given ContactsAdapter.
 * Mode 0 joins a list of numbers and hands it with the adapter's activity to
 * CursorUtils.exportNumbers. Mode 1 picks a success or failure message from a Boolean result and
 * finishes the adapter's action mode. Any other mode takes the adapter's non-empty selection,
 * finds where the selected ids sit in the full contact list, and splits the selected contacts by
 * carrier. It then passes those lists to ContactSyncTask through ContactConstants.execute. Every
 * mode returns Unit.INSTANCE.
 */
package app.filter;

import android.widget.Toast;
import app.contacts.ContactConstants;
import kotlin.Unit;
import app.dispatch.DispatchRunnable;
import kotlin.jvm.functions.Function1;
import app.contacts.ContactInfo;
import kotlin.jvm.internal.Intrinsics;
import app.activities.BaseActivity;
import helpers.CursorUtils;

import android.text.TextUtils;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import cz.telvolin.phone.R;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class ContactActionCallback implements Function1 {

    /**
     * 0 selects the export, 1 selects the block result, and any other value selects the selection
     * task.
     */
    public final int mode;

    public final ContactsAdapter presenter;

    public ContactActionCallback(ContactsAdapter callLogPresenter, int i) {
        this.mode = i;
        this.presenter = callLogPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0: {
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "numbers");
                // Example: ["123", "456"] becomes "123;456". An empty list becomes "".
                CursorUtils.exportNumbers(this.presenter.activity, TextUtils.join(";", list));
                break;
            }
            case 1: {
                // Unboxing makes a null argument throw NullPointerException.
                boolean success = (Boolean) obj;
                ContactsAdapter adapter = this.presenter;
                com.bumptech.glide.f_2.showToastRes(adapter.activity, success ? R.string.block_contact_success : R.string.block_contact_fail, Toast.LENGTH_SHORT);
                // The action mode is finished on both success and failure.
                adapter.finishActionMode();
                break;
            }
            default: {
                Boolean bool = (Boolean) obj;
                // The cast and unboxing mean a non-Boolean or null argument throws. The value
                // itself does not change what happens.
                bool.booleanValue();
                ContactsAdapter callLogPresenter = this.presenter;
                BaseActivity activity = callLogPresenter.activity;
                AbstractCollection selected = callLogPresenter.selected;
                // With an empty selection this mode does nothing.
                if (!selected.isEmpty()) {
                    final CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) activity.findViewById(R.id.progress_indicator_main);
                    // runOnUiThread runs the runnable at once when called on the UI thread and
                    // posts it otherwise.
                    activity.runOnUiThread(new DispatchRunnable(6, circularProgressIndicator));
                    ArrayList contacts = callLogPresenter.getSelectedContacts();
                    ArrayList selectedIndexes = new ArrayList();
                    // Positions of the selected contact ids in the full contact list
                    Iterator it = selected.iterator();
                    while (it.hasNext()) {
                        int id = ((Number) it.next()).intValue();
                        Iterator it2 = callLogPresenter.allContacts.iterator();
                        // Linear search for the first contact with this id. An id with no match
                        // gives -1 and is skipped, so the index list can be shorter than the
                        // selection. Example: allContacts ids [7, 3, 9] and selection {9, 7} give
                        // [2, 0], which the sort turns into [0, 2].
                        int i = 0;
                        while (true) {
                            if (!it2.hasNext()) {
                                i = -1;
                                break;
                            }
                            if (((ContactInfo) it2.next()).id == id) {
                                break;
                            }
                            i++;
                        }
                        if (i != -1) {
                            selectedIndexes.add(Integer.valueOf(i));
                        }
                    }
                    java.util.Collections.sort(selectedIndexes);
                    ArrayList nonMts = new ArrayList<>();
                    for (Object obj1 : contacts) {
                        // Intrinsics.areEqual is null-safe, so a contact whose carrier is null
                        // counts as non-carrier here.
                        if (!Intrinsics.areEqual(((ContactInfo) obj1).carrier, "CZ_PHONE_MTS")) {
                            nonMts.add(obj1);
                        }
                    }
                    ArrayList ids = new ArrayList<>();
                    for (Object obj1 : nonMts) {
                        ids.add(Integer.valueOf(((ContactInfo) obj1).id));
                    }
                    ArrayList nonMtsIds = new ArrayList<>();
                    nonMtsIds.addAll(ids);
                    ArrayList mtsContacts = new ArrayList<>();
                    for (Object obj2 : contacts) {
                        if (Intrinsics.areEqual(((ContactInfo) obj2).carrier, "CZ_PHONE_MTS")) {
                            mtsContacts.add(obj2);
                        }
                    }
                    // Numbers keep the order of the selected contacts. A null number would throw
                    // at length() below.
                    ArrayList numbers = new ArrayList<>(mtsContacts.size());
                    for (Object obj3 : mtsContacts) {
                        numbers.add(((ContactInfo) obj3).number);
                    }
                    ArrayList nonEmptyNumbers = new ArrayList();
                    for (Object obj4 : numbers) {
                        // Empty numbers are dropped, so nonEmptyNumbers can be shorter than the
                        // carrier contact list.
                        if (((String) obj4).length() > 0) {
                            nonEmptyNumbers.add(obj4);
                        }
                    }
                    ArrayList mtsContactsForIds = new ArrayList();
                    for (Object obj5 : contacts) {
                        if (Intrinsics.areEqual(((ContactInfo) obj5).carrier, "CZ_PHONE_MTS")) {
                            mtsContactsForIds.add(obj5);
                        }
                    }
                    ArrayList rawIds = new ArrayList();
                    for (Object obj6 : mtsContactsForIds) {
                        // Raw ids are taken from the same carrier filter as the numbers, but the
                        // empty-number filter is not applied here.
                        rawIds.add(Integer.valueOf(((ContactInfo) obj6).rawId));
                    }
                    ArrayList rawIdsCopy = new ArrayList();
                    rawIdsCopy.addAll(rawIds);
                    // A fresh counter starting at 0 is created for each run and handed to the
                    // task.
                    final AtomicInteger atomicInteger = new AtomicInteger(0);
                    ContactConstants.execute(new ContactSyncTask(
                            nonMtsIds,
                            atomicInteger,
                            callLogPresenter,
                            rawIdsCopy,
                            nonEmptyNumbers,
                            contacts,
                            selectedIndexes,
                            circularProgressIndicator
                    ));
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
