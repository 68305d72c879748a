package cz.telvolin.phone.fragments;

import java.util.ArrayList;
import java.util.Collections;

import app.contacts.ContactInfo;
import app.filter.ContactsAdapter;
import app.helpers.UriBuilder;
import app.ui.listeners.ContactComparator;
import com.bumptech.glide.e_2;
import com.bumptech.glide.f_2;
import com.bumptech.glide.h;
import com.reddit.indicatorfastscroll.FastScrollerThumbView;
import com.reddit.indicatorfastscroll.FastScrollerView;
import cz.telvolin.phone.R;
import cz.telvolin.phone.activities.MainActivity;
import kotlin.Unit;
import pages.ListPage;

/**
 * The Contacts tab: every contact, sorted as the settings say, with the letter fast-scroller. A
 * tap opens the contact.
 */
public final class ContactsFragment extends ListPage {
    /** The query that MainActivityRunnable kind 0 sends for the "contacts without numbers" filter. */
    public static final String ONLY_WITHOUT_NUMBERS = "MTS_bFilterOnlyContactsWithoutNumbers";

    public ArrayList<ContactInfo> contacts = new ArrayList<>();
    public final ContactsAdapter adapter;
    private String query = "";

    public ContactsFragment(MainActivity activity) {
        super(activity);
        adapter = new ContactsAdapter(new ArrayList<>(), "", f_2.F(activity).getThemeColor(), contact -> {
            e_2.R(activity, contact.contactId, contact.source);
            return Unit.INSTANCE;
        });
        list.setAdapter(adapter);
        FastScrollerThumbView thumb = findViewById(R.id.letter_fastscroller_thumb);
        thumb.setupWithFastScroller(findViewById(R.id.letter_fastscroller));
        thumb.setThumbColor(e_2.l(f_2.F(activity).getThemeColor()));
    }

    @Override
    public void refreshItems() {
        new UriBuilder(activity).execute(false, loaded -> {
            setupContacts(loaded);
            return Unit.INSTANCE;
        });
    }

    public void setupContacts(ArrayList<ContactInfo> loaded) {
        contacts = new ArrayList<>(loaded);
        Collections.sort(contacts, ContactInfo.comparator(f_2.F(activity).getSorting()));
        onSearchQueryChanged(query);
    }

    @Override
    public void onSearchQueryChanged(String text) {
        query = text;
        ArrayList<ContactInfo> shown = new ArrayList<>();
        boolean onlyWithoutNumbers = text.equals(ONLY_WITHOUT_NUMBERS);
        for (ContactInfo contact : contacts) {
            if (text.isEmpty() || contact.matchesQuery(text, onlyWithoutNumbers)) {
                shown.add(contact);
            }
        }
        if (!text.isEmpty() && !onlyWithoutNumbers) {
            // names that start with the text come first, then those that contain it
            Collections.sort(shown, new ContactComparator(text, 1));
        }
        adapter.updateItems(onlyWithoutNumbers ? "" : text, shown);
        FastScrollerView letters = findViewById(R.id.letter_fastscroller);
        h.M(letters, list, shown);
        letters.setVisibility(shown.isEmpty() ? GONE : VISIBLE);
        showPlaceholder(shown.isEmpty(), text.isEmpty() ? R.string.no_contacts_found : R.string.no_items_found);
    }
}
