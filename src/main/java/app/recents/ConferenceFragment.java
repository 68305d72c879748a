/*
 * Lists the children of the call whose id the hosting CallActivity holds, one row per caller with
 * split and end buttons. A Call.Callback registered in onCreateView rebuilds all rows on each
 * onChildrenChanged and is unregistered in onDestroyView. Rows are drawn at once and filled later,
 * when the caller lookup posts a CallUiTask back to the row.
 */
package app.recents;

import android.os.Bundle;
import android.telecom.Call;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.MaterialToolbar;

import java.util.List;

import app.filter.ContactBinding;
import app.filter.FilterContext;
import app.ui.listeners.CallUiTask;
import com.bumptech.glide.d_2;
import com.bumptech.glide.h;
import cz.telvolin.phone.R;
import cz.telvolin.phone.activities.CallActivity;
import app.calls.CallLogHelper;

/**
 * The conference's callers (CallClickListener kind 22), each with its split (a call of its own
 * again) and its hang-up; the list follows the conference as callers join or leave.
 */
public final class ConferenceFragment extends Fragment {
    private Call conference;
    private LinearLayout list;
    private FilterContext rows;
    /**
     * registerCallback without a Handler delivers on the registering thread, here the main thread,
     * so showCallers may touch views.
     */
    private final Call.Callback callback = new Call.Callback() {
        @Override
        public void onChildrenChanged(Call call, List<Call> children) {
            showCallers();
        }
    };

    public ConferenceFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_conference, container, false);
        CallActivity activity = (CallActivity) requireActivity();
        MaterialToolbar toolbar = view.findViewById(R.id.conference_toolbar);
        toolbar.setTitle(R.string.conference);
        toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(button -> activity.getOnBackPressedDispatcher().onBackPressed());
        list = view.findViewById(R.id.conference_list);
        rows = new FilterContext(activity, h.getTextColor(activity));
        // Null when the id matches no call; the list then stays empty and no callback is
        // registered.
        conference = d_2.getCallById(activity.callId);
        if (conference != null) {
            conference.registerCallback(callback);
        }
        // The callback reports only later changes, so the current callers are drawn here once.
        showCallers();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in onCreateView, so each view has exactly one callback.
        if (conference != null) {
            conference.unregisterCallback(callback);
        }
        super.onDestroyView();
    }

    /** A row for each caller, filled in once the caller is looked up (CallUiTask kind 1). */
    private void showCallers() {
        // The list and rows.pendingViews are emptied together and every row below is added to
        // both, keeping them in step.
        list.removeAllViews();
        rows.pendingViews.clear();
        if (conference == null) {
            return;
        }
        for (Call caller : conference.getChildren()) {
            // Inflated against list for its layout params but attached only by addView, after the
            // row is wired.
            View row = LayoutInflater.from(requireContext()).inflate(R.layout.item_conference_call, list, false);
            ContactBinding entry = ContactBinding.bindConferenceCall(row);
            row.setTag(R.id.item_conference_call_name, caller);
            ((android.widget.TextView) entry.label).setText(caller.getDetails().getHandle() == null ? ""
                : caller.getDetails().getHandle().getSchemeSpecificPart());
            ((View) entry.handle).setOnClickListener(button -> caller.splitFromConference());
            ((View) entry.container).setOnClickListener(button -> d_2.endCall(caller));
            rows.pendingViews.add(row);
            list.addView(row);
            // The result arrives through row.post, so CallUiTask runs on the main thread; the
            // lambda returns Unit because it implements a Kotlin function type.
            CallLogHelper.loadCallerInfo(requireContext(), caller, "", contact -> {
                row.post(new CallUiTask(entry, caller, (app.calls.model.CallContact) contact, rows));
                return kotlin.Unit.INSTANCE;
            });
        }
    }
}
