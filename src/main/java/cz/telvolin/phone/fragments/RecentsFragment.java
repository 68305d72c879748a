/*
 * Shows the call history grouped by day and filters it by a search. refreshItems reads the call
 * log inside ContactConstants.execute and passes the calls to RecentsChunkHandler with an empty
 * day marker. showItems stores a finished item list and reapplies the last query.
 * onSearchQueryChanged matches calls by name or by normalized digits and regroups the matches with
 * buildItems. As the presenter's listener, the page also shows a group of calls in a dialog, and
 * it deletes calls from the call log after a confirmation.
 */
package cz.telvolin.phone.fragments;

import android.os.Handler;
import android.os.Looper;
import android.provider.CallLog;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

import app.binding.LinearRecyclerBinding;
import app.calls.model.DateItem;
import app.calls.model.ListItem;
import app.calls.model.RecentCall;
import app.contacts.ContactConstants;
import app.filter.RecentsFragmentPresenter;
import app.recents.RecentsChunkHandler;
import app.ui.listeners.ViewBindingFactory;
import calllog.CallLogHelper;
import cz.telvolin.phone.R;
import cz.telvolin.phone.activities.MainActivity;
import helpers.CursorUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;
import pages.ListPage;

/** The Recents tab: the call history, newest first, under a header for each day. */
public final class RecentsFragment extends ListPage implements RecentsFragmentPresenter.Listener {
    public final CallLogHelper callLogHelper;
    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final RecentsFragmentPresenter adapter;
    /** The page's views, as DispatchRunnable kind 11 scrolls the list to the top. */
    public final bindings.BlockDialogState binding = new bindings.BlockDialogState(list);
    /**
     * The full grouped list, headers included; searches always start from it, not from what is
     * shown.
     */
    private List<ListItem> allItems = new ArrayList<>();
    private String query = "";

    public RecentsFragment(MainActivity activity) {
        super(activity);
        callLogHelper = new CallLogHelper(activity);
        adapter = new RecentsFragmentPresenter(activity, this);
        list.setAdapter(adapter);
        // The placeholder stays until a loaded list replaces it.
        showPlaceholder(true, R.string.no_previous_calls);
    }

    @Override
    public void refreshItems() {
        refreshItems(false, null);
    }

    /** Reloads the call history, then runs the callback. */
    public void refreshItems(boolean invalidate, Function0<?> callback) {
        ContactConstants.execute(() -> {
            List<RecentCall> calls;
            try {
                calls = callLogHelper.getRecentCalls();
            } catch (SecurityException notAllowed) {
                // without the call log permission the list stays empty until it is granted
                calls = new ArrayList<>();
            }
            // lastDay starts empty, so the first call always gets a header. The Ref holders are
            // mutable, so RecentsChunkHandler can change their values.
            Ref.ObjectRef<String> lastDay = new Ref.ObjectRef<>();
            lastDay.element = "";
            // A null callback means there is nothing to run after the load; Unit is returned
            // either way.
            new RecentsChunkHandler(this, new ArrayList<>(), lastDay, new Ref.LongRef(), () -> {
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            }).invoke(calls, true);
        });
    }

    /** The calls with a day header before the first call of each day after lastDayCode. */
    public static List<ListItem> buildItems(String lastDayCode, List<RecentCall> calls) {
        ArrayList<ListItem> items = new ArrayList<>();
        String day = lastDayCode;
        for (RecentCall call : calls) {
            // Calls with formattedStart "A", "A", "B" and lastDayCode "" give: header A, call,
            // call, header B, call. With lastDayCode "A", the first header is left out. Only
            // adjacent calls share a header, so the input must already be grouped by day.
            if (!call.formattedStart.equals(day)) {
                day = call.formattedStart;
                items.add(new DateItem(call.startTs, day));
            }
            items.add(call);
        }
        return items;
    }

    public void showItems(List<ListItem> items) {
        allItems = items;
        onSearchQueryChanged(query);
    }

    @Override
    public void onSearchQueryChanged(String text) {
        query = text;
        // An empty query shows allItems itself, headers and all.
        List<ListItem> shown = allItems;
        if (!text.isEmpty()) {
            ArrayList<RecentCall> calls = new ArrayList<>();
            // When normalizing the query leaves an empty string, only the name can match. This
            // keeps an empty digit string from matching every number.
            String digits = CallLogHelper.normalize(text);
            for (ListItem item : allItems) {
                if (item instanceof RecentCall) {
                    RecentCall call = (RecentCall) item;
                    // Names match case-insensitively as substrings; numbers are compared after
                    // normalizing both sides.
                    if (call.name.toLowerCase().contains(text.toLowerCase())
                        || (!digits.isEmpty() && CallLogHelper.normalize(call.phoneNumber).contains(digits))) {
                        calls.add(call);
                    }
                }
            }
            // The old headers were dropped by the instanceof check. Regrouping from an empty day
            // gives each day with a match a fresh header, and days without matches get none.
            shown = buildItems("", calls);
        }
        adapter.update(shown);
        showPlaceholder(shown.isEmpty(), text.isEmpty() ? R.string.no_previous_calls : R.string.no_items_found);
    }

    /** The grouped-calls dialog (dialog_show_grouped_calls): the number, and each call in the group. */
    @Override
    public void showCalls(List<RecentCall> calls) {
        LinearRecyclerBinding binding = (LinearRecyclerBinding) new ViewBindingFactory(activity, 8).invoke();
        // The list must not be empty; its first call supplies the name and number for the header.
        RecentCall first = calls.get(0);
        ((TextView) binding.headerLayout.findViewById(R.id.name)).setText(first.name);
        ((TextView) binding.headerLayout.findViewById(R.id.phoneNumber)).setText(first.name.equals(first.phoneNumber) ? "" : first.phoneNumber);
        // A separate presenter over a copy of the group, so the dialog does not change the main
        // list.
        RecentsFragmentPresenter callsAdapter = new RecentsFragmentPresenter(activity, this);
        callsAdapter.update(new ArrayList<>(calls));
        binding.listView.setAdapter(callsAdapter);
        CursorUtils.showDialog(activity, binding.headerLayout, CursorUtils.getDialogBuilder(activity).setPositiveButton(R.string.ok, null),
            0, null, null, 0);
    }

    /** Asks, then deletes the calls from the call log and reloads. */
    @Override
    public void deleteCalls(List<RecentCall> calls) {
        AlertDialog.Builder builder = CursorUtils.getDialogBuilder(activity)
            .setMessage(R.string.delete_calls_confirmation)
            .setPositiveButton(R.string.delete, (dialog, which) -> {
                for (RecentCall call : calls) {
                    // Each call's row is deleted by its _ID, one delete per call.
                    activity.getContentResolver().delete(CallLog.Calls.CONTENT_URI, CallLog.Calls._ID + " = ?",
                        new String[] {String.valueOf(call.id)});
                }
                // The selection mode is finished before the list is reloaded, with true passed for
                // invalidate.
                adapter.finishActionMode();
                refreshItems(true, null);
            })
            .setNegativeButton(R.string.cancel, null);
        CursorUtils.showDialog(activity, null, builder, 0, null, null, 0);
    }
}
