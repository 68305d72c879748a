/*
 * Loads the contact sources on a background thread in the constructor, then fills the list and
 * shows the dialog on the main thread. The list binding is made lazily and reused, and dialog is
 * kept once it is shown, so a later show call only refreshes the adapter. items keeps the loaded
 * sources under this object's lock.
 */
package app.dialogs;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.Set;

import app.activities.BaseActivity;
import app.binding.DualRecyclerBinding;
import app.contacts.ContactConstants;
import app.contacts.ContactSource;
import app.filter.ContactSourceAdapter;
import app.helpers.UriBuilder;
import app.ui.listeners.MainActivityAction;
import com.bumptech.glide.g_2;
import cz.telvolin.base.views.MyRecyclerView;
import cz.telvolin.phone.R;
import helpers.CursorUtils;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

/**
 * The contact sources dialog: every account with its number of contacts, ticked when its contacts
 * are shown. OK (DialogClickListener kind 1) stores the choice and tells the listener.
 */
public final class SpeedDialState {
    public final BaseActivity activity;
    public final Context context;
    public final boolean isGlobal;
    public final MainActivityAction listener;
    /** Lazy DualRecyclerBinding of dialog_filter_contact_sources: the list is also the dialog's view. */
    public final Lazy<DualRecyclerBinding> colorScheme;
    public final ArrayList<ContactSource> items = new ArrayList<>();
    public AlertDialog dialog;

    public SpeedDialState(BaseActivity activity, boolean isGlobal, MainActivityAction listener) {
        this.activity = activity;
        this.context = activity;
        this.isGlobal = isGlobal;
        this.listener = listener;
        // NONE mode skips locking. The value is taken only in show, which runs on the main thread.
        this.colorScheme = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> {
            MyRecyclerView list = (MyRecyclerView) activity.getLayoutInflater().inflate(R.layout.dialog_filter_contact_sources, null, false);
            return new DualRecyclerBinding(list, list);
        });
        Handler main = new Handler(Looper.getMainLooper());
        // The result is posted back to the main looper because the adapter and dialog must be
        // touched on the main thread.
        ContactConstants.execute(() -> {
            ArrayList<ContactSource> sources = new UriBuilder(activity).loadSources();
            main.post(() -> show(sources));
        });
    }

    private void show(ArrayList<ContactSource> sources) {
        // items is replaced under the instance lock, so a thread holding that lock sees either the
        // old list or the new one, complete.
        synchronized (this) {
            items.clear();
            items.addAll(sources);
        }
        Set<String> hidden = g_2.getIgnoredContactSources(activity);
        ArrayList<String> shownNames = new ArrayList<>();
        for (ContactSource source : sources) {
            // Hidden sources are matched by their name/type key, but the adapter gets the bare
            // names of the rest: if key "a/b" is not in the set, "a" is added.
            if (!hidden.contains(source.key())) {
                shownNames.add(source.name);
            }
        }
        DualRecyclerBinding binding = colorScheme.getValue();
        binding.secondaryList.setAdapter(new ContactSourceAdapter(activity, sources, shownNames));
        // Only the first call builds the dialog. The callback stores the dialog it is given, so
        // later calls skip this branch.
        if (dialog == null) {
            AlertDialog.Builder builder = CursorUtils.getDialogBuilder(activity)
                .setPositiveButton(R.string.ok, new DialogClickListener(1, this))
                .setNegativeButton(R.string.cancel, null);
            CursorUtils.showDialog(activity, binding.primaryList, builder, R.string.filter, null, shown -> {
                dialog = shown;
                return Unit.INSTANCE;
            }, 0);
        }
    }
}
