/*
 * Keeps the speed dial keys in a list loaded once in onCreate, shows them through DialpadAdapter,
 * and saves the whole list whenever refresh runs. Contacts load in the background and reach
 * speedDialValues through ActionTask kind 2, so chooseContact offers whatever has loaded by then.
 * Removing works on the digits in the adapter's selection: the matching keys are emptied, the
 * selection is cleared, the menu is updated, and then the keys are saved.
 */
package cz.telvolin.phone.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

import app.activities.BaseActivity;
import app.binding.CoordinatorListBinding;
import app.contacts.ContactInfo;
import app.dialpad.DialpadKey;
import app.filter.ContactBinding;
import app.filter.DialpadAdapter;
import app.helpers.UriBuilder;
import app.ui.listeners.ViewBindingFactory;
import cz.telvolin.phone.R;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

/**
 * Speed dial: the keys 1 to 9 and whom each calls. A key's row chooses a contact (and one of its
 * numbers); selected keys are removed with the toolbar's Remove. The dialpad's long press on a
 * digit calls its key's number.
 */
public final class ManageSpeedDialActivity extends BaseActivity {
    /** Read by the speed dial's listeners as they were built; it holds no value. */
    public static final int requestCode = 0;

    private final Lazy<CoordinatorListBinding> binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewBindingFactory(this, 6));
    public final List<DialpadKey> keys = new ArrayList<>();
    /** The contacts to choose from, by name (ActionTask kind 2 fills them). */
    public final ArrayList<ContactInfo> speedDialValues = new ArrayList<>();
    private DialpadAdapter adapter;

    public CoordinatorListBinding getBinding() {
        return binding.getValue();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().root);
        keys.addAll(DialpadKey.loadAll(this));
        adapter = new DialpadAdapter(this);
        getBinding().recyclerView.setAdapter(adapter);
        Toolbar toolbar = findViewById(R.id.manage_speed_dial_toolbar);
        toolbar.inflateMenu(R.menu.menu_speed_dial);
        // Any item of the toolbar menu runs removeSelected.
        toolbar.setOnMenuItemClickListener(this::removeSelected);
        // The contacts arrive asynchronously, and until ActionTask kind 2 has run, speedDialValues
        // stays empty.
        new UriBuilder(this).execute(false, contacts -> {
            new app.dispatch.ActionTask(this, contacts, 2).run();
            return Unit.INSTANCE;
        });
    }

    /** The key's contact is chosen; ActionTask kind 4 keeps it. */
    public void chooseContact(DialpadKey key) {
        new ContactBinding(this, speedDialValues, new dispatch.ActionTask(this, key, 4));
    }

    /** The keys are kept as they are now and shown. */
    public void refresh() {
        // Every change is written at once, and then all rows are redrawn.
        DialpadKey.saveAll(this, keys);
        adapter.notifyDataSetChanged();
    }

    /** Remove shows while keys are selected. */
    public void updateSelection() {
        Toolbar toolbar = findViewById(R.id.manage_speed_dial_toolbar);
        // Needs the adapter made in onCreate; the item hides again once the selection is empty.
        toolbar.getMenu().findItem(R.id.clear_speed_dial).setVisible(!adapter.selected.isEmpty());
    }

    private boolean removeSelected(MenuItem item) {
        // Selected keys stay in the list with an empty number and label, so each digit keeps its
        // place.
        for (DialpadKey key : keys) {
            if (adapter.selected.contains(key.digit)) {
                key.number = "";
                key.label = "";
            }
        }
        // The selection is cleared before updateSelection so that Remove hides, and refresh then
        // saves the emptied keys.
        adapter.selected.clear();
        updateSelection();
        refresh();
        return true;
    }
}
