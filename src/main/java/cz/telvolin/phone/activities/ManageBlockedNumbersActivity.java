/*
 * Shows the blocked numbers list and the blocking options, and lets the user edit them. onCreate
 * restores the unknown and hidden switches from preferences, wires their rows and the list, and
 * starts BlockedNumbersLoader, whose result reaches showBlockedNumbers. That method fills the list
 * the adapter reads and picks the placeholder. checkBlockingSetup is the one place that reads
 * whether the app is the default dialer and asks for that role, and isInitialLoad decides whether
 * it may ask. After the role dialog returns, onActivityResult checks again and reloads the list.
 */
package cz.telvolin.phone.activities;

import android.app.role.RoleManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.activities.BaseActivity;
import app.binding.BlockedNumbersBinding;
import app.blocking.BlockedEntry;
import app.contacts.AppPreferences;
import app.contacts.ContactConstants;
import app.ui.listeners.BlockNumbersCheckedListener;
import app.ui.listeners.BlockedNumbersCallback;
import app.ui.listeners.BlockedNumbersClickListener;
import app.ui.listeners.BlockedNumbersLoader;
import app.ui.listeners.BlockedOptionClickListener;
import app.ui.listeners.ViewBindingFactory;
import com.bumptech.glide.AppUtils;
import com.bumptech.glide.f_2;
import cz.telvolin.phone.R;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * The blocked numbers: blocking calls from unknown and from hidden numbers, blocking itself (the
 * app must be the default phone app for it), and the numbers, each edited by a tap or removed.
 */
public final class ManageBlockedNumbersActivity extends BaseActivity {
    /** Read by this screen's listeners as they were built; they hold no value. */
    public static final int CLASS_INIT = 0;
    public static final int classInit = 0;
    public static final int requestCode = 0;
    /**
     * Request code of the dialer role dialog; onActivityResult acts only on results that carry it.
     */
    private static final int REQUEST_DIALER_ROLE = 1;

    /**
     * Built on the first getBinding call, which happens in onCreate; NONE skips locking, so the
     * binding must be read only on the main thread.
     */
    private final Lazy<BlockedNumbersBinding> binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewBindingFactory(this, 5));
    /** Until the user changes a switch, a missing set-up is only shown, not asked for. */
    public boolean isInitialLoad = true;
    /**
     * The rows the adapter shows; only showBlockedNumbers replaces them, and it replaces them as a
     * whole.
     */
    private final ArrayList<BlockedEntry> numbers = new ArrayList<>();

    public BlockedNumbersBinding getBinding() {
        return binding.getValue();
    }

    public AppPreferences getConfig() {
        return f_2.getPrefs(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BlockedNumbersBinding views = getBinding();
        setContentView(views.root);
        views.blockUnknownSwitch.setChecked(getConfig().prefs.getBoolean("block_unknown_numbers", false));
        views.blockHiddenSwitch.setChecked(getConfig().prefs.getBoolean("block_hidden_numbers", false));
        views.blockUnknownSwitch.setOnCheckedChangeListener(new BlockNumbersCheckedListener(this, 0));
        views.blockHiddenSwitch.setOnCheckedChangeListener(new BlockNumbersCheckedListener(this, 1));
        views.manageBlockedNumbersBlockUnknownHolder.setOnClickListener(new BlockedOptionClickListener(views, 0));
        views.manageBlockedNumbersBlockHiddenHolder.setOnClickListener(new BlockedOptionClickListener(views, 1));
        views.manageBlockedNumbersCheckSpamHolder.setOnClickListener(new BlockedOptionClickListener(views, 2));
        // Runs before the enable switch has a listener, so its setChecked is not taken as a user
        // change: isInitialLoad stays true, and opening the screen never shows the role dialog.
        checkBlockingSetup();
        // Only turning the switch on asks again, and turning it off changes nothing. If the app is
        // still not the default, checkBlockingSetup sets the switch back to off, which re-enters
        // this listener with on false and only clears the flag again.
        views.enableBlockingSwitch.setOnCheckedChangeListener((button, on) -> {
            isInitialLoad = false;
            if (on) {
                checkBlockingSetup();
            }
        });
        views.manageBlockedNumbersToolbar.inflateMenu(R.menu.menu_blocked_numbers);
        // Every menu item does the same as the placeholder's add button does when blocking is set
        // up (kind 1).
        views.manageBlockedNumbersToolbar.setOnMenuItemClickListener(item -> {
            new BlockedNumbersClickListener(this, 1).onClick(null);
            return true;
        });
        views.manageBlockedNumbersList.setLayoutManager(new LinearLayoutManager(this));
        views.manageBlockedNumbersList.setAdapter(new NumbersAdapter());
        // Started after the adapter is set, because showBlockedNumbers calls
        // getAdapter().notifyDataSetChanged() when the result arrives.
        ContactConstants.execute(new BlockedNumbersLoader(0, this, false));
    }

    /**
     * Blocking works only while the app is the default phone app: the third switch shows whether
     * it is, and after the user turns a switch on, the app asks to become it.
     */
    public void checkBlockingSetup() {
        boolean ready = AppUtils.Companion.isDefaultDialer(this);
        getBinding().enableBlockingSwitch.setChecked(ready);
        // Example: opening the screen without the role only shows the switch as off; once the
        // enable switch has been turned on, isInitialLoad is false and the system role request
        // opens.
        if (!ready && !isInitialLoad) {
            RoleManager roles = getSystemService(RoleManager.class);
            startActivityForResult(roles.createRequestRoleIntent(RoleManager.ROLE_DIALER), REQUEST_DIALER_ROLE);
        }
    }

    @Override
    protected void onActivityResult(int request, int result, Intent data) {
        super.onActivityResult(request, result, data);
        // The status is read again whatever the result code, and the list is reloaded so the
        // placeholder's text and button follow the new status.
        if (request == REQUEST_DIALER_ROLE) {
            checkBlockingSetup();
            ContactConstants.execute(new BlockedNumbersLoader(0, this, false));
        }
    }

    /** The numbers, or the placeholder: none blocked yet (add one), or blocking not set up. */
    public void showBlockedNumbers(ArrayList<BlockedEntry> blocked) {
        // Copied into the activity's own list, so the adapter never holds the caller's list.
        numbers.clear();
        numbers.addAll(blocked);
        BlockedNumbersBinding views = getBinding();
        views.manageBlockedNumbersList.getAdapter().notifyDataSetChanged();
        boolean ready = AppUtils.Companion.isDefaultDialer(this);
        // The placeholder shows only for an empty list, but its text and button are set either
        // way, so they are current when it next shows. Example: no numbers and not the default app
        // gives the set-as-default text, with click kind 0.
        views.manageBlockedNumbersPlaceholderHolder.setVisibility(numbers.isEmpty() ? View.VISIBLE : View.GONE);
        views.manageBlockedNumbersPlaceholder.setText(ready ? R.string.no_blocked_numbers : R.string.blocking_needs_default_app);
        views.manageBlockedNumbersPlaceholderButton.setText(ready ? R.string.add_a_blocked_number : R.string.set_as_default);
        views.manageBlockedNumbersPlaceholderButton.setOnClickListener(new BlockedNumbersClickListener(this, ready ? 1 : 0));
    }

    private final class NumbersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Rows are plain holders, and their views are looked up again on each bind.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_blocked_number, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            BlockedEntry entry = numbers.get(position);
            ((TextView) holder.itemView.findViewById(R.id.blocked_number)).setText(entry.original);
            // Listeners are set on every bind so that a recycled row acts on the entry it now
            // shows. A tap passes the whole entry (kind 0), and the delete button passes only its
            // original number text (kind 2).
            holder.itemView.setOnClickListener(view -> new BlockedNumbersCallback(ManageBlockedNumbersActivity.this, 0).invoke(entry));
            holder.itemView.findViewById(R.id.blocked_number_delete).setOnClickListener(
                view -> new BlockedNumbersCallback(ManageBlockedNumbersActivity.this, 2).invoke(entry.original));
        }

        @Override
        public int getItemCount() {
            return numbers.size();
        }
    }
}
