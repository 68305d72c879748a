/*
 * Shows the starred contacts and lets the user reorder them by dragging while custom order is on.
 * setupFavorites keeps the starred contacts from a UriBuilder load and orders them by the id list
 * saved under favorites_contacts_order, or else by the saved sorting. onSearchQueryChanged then
 * filters them into the adapter. During a drag, the ItemTouchHelper swaps rows in the adapter's
 * list. On the drop it copies that order back into contacts and saves the ids as JSON, which
 * setupFavorites reads on the next load.
 */
package cz.telvolin.phone.fragments;

import android.content.SharedPreferences;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.contacts.ContactInfo;
import app.contacts.StringListToken;
import app.filter.ContactsAdapter;
import app.helpers.UriBuilder;
import com.bumptech.glide.e_2;
import com.bumptech.glide.f_2;
import cz.telvolin.phone.R;
import cz.telvolin.phone.activities.MainActivity;
import kotlin.Unit;
import pages.ListPage;

/**
 * The Favorites tab: the starred contacts, sorted as the settings say, or in the user's own order
 * when the custom order is chosen; that order is changed by dragging a contact (long press). A tap
 * opens the contact.
 */
public final class FavoritesFragment extends ListPage {
    public ArrayList<ContactInfo> contacts = new ArrayList<>();
    public final ContactsAdapter adapter;
    /**
     * The last search. Dragging is allowed only while it is empty, since a filtered list's
     * positions do not describe the whole order.
     */
    private String query = "";

    public FavoritesFragment(MainActivity activity) {
        super(activity);
        adapter = new ContactsAdapter(new ArrayList<>(), "", f_2.getPrefs(activity).getThemeColor(), contact -> {
            e_2.openContact(activity, contact.contactId, contact.source);
            return Unit.INSTANCE;
        });
        list.setAdapter(adapter);
        // Up and down drags are enabled and no swipe directions (0), so onSwiped has nothing to
        // handle.
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
            @Override
            public boolean isLongPressDragEnabled() {
                // Checked at each long press, so switching custom order on or clearing the search
                // takes effect without attaching the helper again.
                return customOrder() && query.isEmpty();
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
                // Each move swaps two positions in the adapter's own list: moving row 0 down one
                // step swaps rows 0 and 1.
                Collections.swap(adapter.contacts, from.getAdapterPosition(), to.getAdapterPosition());
                adapter.notifyItemMoved(from.getAdapterPosition(), to.getAdapterPosition());
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
            }

            /** The drop stores the new order as the list of contact ids. */
            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
                super.clearView(recyclerView, holder);
                // Runs when the drag ends. The adapter's list now holds the dragged order and
                // becomes contacts, so a later search filters in that order. The ids are saved as
                // a JSON array of strings, such as ["12","7","30"].
                contacts = new ArrayList<>(adapter.contacts);
                ArrayList<String> ids = new ArrayList<>();
                for (ContactInfo contact : contacts) {
                    ids.add(String.valueOf(contact.contactId));
                }
                f_2.getPrefs(activity).prefs.edit().putString("favorites_contacts_order", new Gson().toJson(ids)).apply();
            }
        }).attachToRecyclerView(list);
    }

    /**
     * The flag defaults to false, so without the setting the favorites use the saved sorting.
     */
    private boolean customOrder() {
        return f_2.getPrefs(activity).prefs.getBoolean("favorites_custom_order_selected", false);
    }

    @Override
    public void refreshItems() {
        new UriBuilder(activity).execute(false, loaded -> {
            setupFavorites(loaded);
            return Unit.INSTANCE;
        });
    }

    public void setupFavorites(ArrayList<ContactInfo> loaded) {
        contacts = new ArrayList<>();
        for (ContactInfo contact : loaded) {
            // Only contacts whose starred value is exactly 1 are kept.
            if (contact.starred == 1) {
                contacts.add(contact);
            }
        }
        SharedPreferences prefs = f_2.getPrefs(activity).prefs;
        String order = prefs.getString("favorites_contacts_order", "");
        // An empty stored string, before any drag has saved an order, falls back to the sorting
        // even with custom order on.
        if (customOrder() && !order.isEmpty()) {
            // the stored order lists contact ids; favorites missing from it go last
            List<String> ids = new Gson().fromJson(order, new StringListToken().getType());
            // The sort key is the contact's position in the stored list. With ids ["7","3"],
            // contact 7 comes first and 3 second, and a new favorite 9 (index -1, so MAX_VALUE)
            // comes after both. Collections.sort is stable, so several such favorites keep their
            // load order.
            Collections.sort(contacts, Comparator.comparingInt(contact -> {
                int index = ids.indexOf(String.valueOf(contact.contactId));
                return index < 0 ? Integer.MAX_VALUE : index;
            }));
        } else {
            Collections.sort(contacts, ContactInfo.comparator(f_2.getPrefs(activity).getSorting()));
        }
        onSearchQueryChanged(query);
    }

    @Override
    public void onSearchQueryChanged(String text) {
        query = text;
        ArrayList<ContactInfo> shown = new ArrayList<>();
        for (ContactInfo contact : contacts) {
            if (text.isEmpty() || contact.matchesQuery(text, false)) {
                shown.add(contact);
            }
        }
        // Matches keep the favorites' order; they are not ranked by the text.
        adapter.updateItems(text, shown);
        showPlaceholder(shown.isEmpty(), text.isEmpty() ? R.string.no_favorites : R.string.no_items_found);
    }
}
