/*
 * Binds the recents list, a mix of day header rows and call rows, and runs its selection. The
 * selection lives in the selected id set, shared with the base class, plus an ActionMode. The
 * first selected row starts the mode, emptying the set finishes it, and ending the mode by any
 * route clears the set in SelectionCallback. Taps and the options button go through
 * ActionClickListener kinds 3 and 4, and Listener receives the calls to show or delete. update
 * swaps in a new row list and redraws everything.
 */
package app.filter;

import android.provider.CallLog;
import android.text.format.DateUtils;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import app.activities.BaseActivity;
import app.binding.RecentViewHolder;
import app.calls.ContactResolver;
import app.calls.model.DateItem;
import app.calls.model.ListItem;
import app.calls.model.RecentCall;
import app.contacts.ContactInfo;
import com.bumptech.glide.d_2;
import com.bumptech.glide.f_2;
import com.bumptech.glide.h;
import cz.telvolin.phone.R;

/**
 * The recents list: day headers and call rows. A tap calls the number, or shows the calls of a
 * grouped row; "⋮" opens the row's menu; a long press starts selecting rows to delete.
 */
public final class RecentsFragmentPresenter extends lists.SelectableListAdapter<RecyclerView.ViewHolder>
    implements RecentsSelectionHandler {
    public final BaseActivity activity;
    public final Listener listener;
    /**
     * Rows in display order, where a DateItem heads each day's calls.
     */
    public List<ListItem> items = new ArrayList<>();
    /** Ids of the selected calls; selecting is active while any is selected. */
    public final LinkedHashSet<Integer> selected = selectedKeys;
    /**
     * Non-null exactly while the contextual bar is showing; isSelectionActive reads this.
     */
    private ActionMode actionMode;
    /** Whether rows are being selected, as ActionClickListener kind 3 asks it. */
    public final Selection selection = new Selection();

    /**
     * Lets callers ask for the selection state through an object.
     */
    public final class Selection {
        public boolean isActive() {
            return isSelectionActive();
        }
    }

    /** What the list asks of its screen. */
    public interface Listener {
        void showCalls(List<RecentCall> calls);

        void deleteCalls(List<RecentCall> calls);
    }

    public RecentsFragmentPresenter(BaseActivity activity, Listener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void update(List<ListItem> items) {
        // The list is kept as given, not copied, so later edits by the caller show on the next
        // redraw.
        this.items = items;
        notifyDataSetChanged();
    }

    public boolean isSelectionActive() {
        return actionMode != null;
    }

    /** The selected rows, each with the calls grouped into it. */
    public List<RecentCall> getSelectedCalls() {
        ArrayList<RecentCall> calls = new ArrayList<>();
        for (ListItem item : items) {
            // A selected grouped row gives all its calls, so deleting it removes the whole group.
            if (item instanceof RecentCall && selected.contains(((RecentCall) item).id)) {
                RecentCall call = (RecentCall) item;
                calls.addAll(call.groupedCalls != null ? call.groupedCalls : List.of(call));
            }
        }
        return calls;
    }

    public void handleItemClick(RecentCall call) {
        // A row grouping two or more calls shows them. Otherwise the number is dialled, unless it
        // is unknown, in which case a tap does nothing.
        if (call.groupedCalls != null && call.groupedCalls.size() > 1) {
            listener.showCalls(call.groupedCalls);
        } else if (!call.isUnknownNumber) {
            f_2.callNumber(activity, call.phoneNumber, null);
        }
    }

    @Override
    public void toggleSelection(RecentCall call) {
        // Flips the membership of the row's id.
        if (!selected.remove(call.id)) {
            selected.add(call.id);
        }
        // Clearing the last row ends the mode, and selecting the first row starts it.
        if (selected.isEmpty()) {
            finishActionMode();
        } else if (actionMode == null) {
            actionMode = activity.startSupportActionMode(new SelectionCallback());
        }
        // The bar's title is the count of selected rows.
        if (actionMode != null) {
            actionMode.setTitle(String.valueOf(selected.size()));
        }
        // All rows are redrawn because each one shows whether it is selected.
        notifyDataSetChanged();
    }

    @Override
    public int getSelectableItemCount() {
        int count = 0;
        for (ListItem item : items) {
            // Day headers can't be selected, so they aren't counted.
            count += item instanceof RecentCall ? 1 : 0;
        }
        return count;
    }

    @Override
    public void toggleItemSelection(int position, boolean select, boolean updateTitle) {
        ListItem item = items.get(position);
        // Toggles only when the row's state differs from the wanted one, so selecting all leaves
        // already selected rows selected; header rows are skipped.
        if (item instanceof RecentCall && selected.contains(((RecentCall) item).id) != select) {
            toggleSelection((RecentCall) item);
        }
    }

    @Override
    public void updateTitle() {
        if (actionMode != null) {
            actionMode.setTitle(String.valueOf(selected.size()));
        }
    }

    @Override
    public void finishActionMode() {
        if (actionMode != null) {
            // The mode's onDestroyActionMode then clears the selection and resets actionMode.
            actionMode.finish();
        }
    }

    /** Before the row's "⋮" menu (ActionClickListener kind 4) shows, the keyboard goes. */
    public void prepareMenu() {
        helpers.CursorUtils.clearFocus(activity);
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 0 for day headers and 1 for call rows; onCreateViewHolder relies on these
        // values.
        return items.get(position) instanceof DateItem ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 0) {
            // ViewHolder is abstract, hence the anonymous subclass. The header layout's root must
            // be a TextView, because onBindViewHolder casts it.
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_recents_date, parent, false)) {
            };
        }
        return new RecentViewHolder(inflater.inflate(R.layout.item_recent_call, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ListItem item = items.get(position);
        if (item instanceof DateItem) {
            ((TextView) holder.itemView).setText(dayLabel((DateItem) item));
            return;
        }
        RecentCall call = (RecentCall) item;
        RecentViewHolder row = (RecentViewHolder) holder;
        // An ungrouped row counts as 1. Three grouped calls from "Office" show as "Office (3)".
        int count = call.groupedCalls == null ? 1 : call.groupedCalls.size();
        String name = call.isUnknownNumber ? activity.getString(R.string.unknown) : call.name;
        row.name.setText(count > 1 ? name + " (" + count + ")" : name);
        String time = DateUtils.formatDateTime(activity, call.startTs, DateUtils.FORMAT_SHOW_TIME);
        // When no contact name is known, name holds the number, so the number isn't shown twice.
        boolean named = !call.name.equals(call.phoneNumber);
        // The details line joins the call type, the time and, for named callers, the number with "
        // • ".
        row.details.setText(activity.getString(typeLabel(call.type)) + " • " + time + (named ? " • " + call.phoneNumber : ""));
        // Missed calls get a fixed colour; other rows reuse the name's current colour.
        row.details.setTextColor(call.type == CallLog.Calls.MISSED_TYPE ? 0xFFE53935 : row.name.getCurrentTextColor());
        row.itemView.setActivated(selected.contains(call.id));
        row.itemView.setBackgroundColor(selected.contains(call.id) ? 0x33888888 : 0);
        row.itemView.setOnClickListener(new app.ui.listeners.ActionClickListener(this, call, this, 3));
        // A long press always toggles, so it starts a selection when none is active.
        row.itemView.setOnLongClickListener(view -> {
            toggleSelection(call);
            return true;
        });
        row.optionsButton.setOnClickListener(new app.ui.listeners.ActionClickListener(this, row, call, 4));
    }

    private String dayLabel(DateItem item) {
        // dayCode must be in ISO form (year-month-day), or parse throws.
        LocalDate day = LocalDate.parse(item.dayCode);
        LocalDate today = LocalDate.now();
        // Compared with the device's current date on each bind, so the labels change when the list
        // is redrawn on a new day.
        if (day.equals(today)) {
            return activity.getString(R.string.today);
        }
        if (day.equals(today.minusDays(1))) {
            return activity.getString(R.string.yesterday);
        }
        // Older days show the date and year from the item's timestamp, not from dayCode.
        return DateUtils.formatDateTime(activity, item.timestamp, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR);
    }

    private static int typeLabel(int type) {
        // Any type other than outgoing or missed, such as rejected or blocked, is labelled as
        // incoming.
        switch (type) {
            case CallLog.Calls.OUTGOING_TYPE:
                return R.string.outgoing_call;
            case CallLog.Calls.MISSED_TYPE:
                return R.string.missed_call;
            default:
                return R.string.incoming_call;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private final class SelectionCallback implements ActionMode.Callback {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            // The bar's menu comes from cab_recents, and returning true shows the mode.
            mode.getMenuInflater().inflate(R.menu.cab_recents, menu);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returns false because the menu never changes after it is created.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            if (item.getItemId() == R.id.cab_select_all) {
                // Select all is handed to ClickDispatcher kind 8 together with this presenter.
                new app.ui.listeners.ClickDispatcher(8, RecentsFragmentPresenter.this).onClick(null);
            } else if (item.getItemId() == R.id.cab_delete) {
                // The mode stays open; the listener gets every call of the selected rows.
                listener.deleteCalls(getSelectedCalls());
            }
            // Returns true for every click, including unknown ids.
            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Runs however the mode ends, whether by back, done or finishActionMode, so the
            // selection is always cleared with it.
            actionMode = null;
            selected.clear();
            notifyDataSetChanged();
        }
    }
}
