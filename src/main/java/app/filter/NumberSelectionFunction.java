package app.filter;

/* the default mode's helpers (Kotlin string internals, below)
import app.adapters.SelectableAdapter;
*/
import app.calls.model.NumberItem;
/* (the same)
import app.collections.CollectionUtils;
import app.core.Pair;
*/
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
/* (the same)
import app.functions.TwoArgFunction;
import app.ranges.IntProgression;
import app.ranges.IntRange;
import app.runtime.Checks;
import app.text.RegionMatcher;
import app.text.StringUtils;
*/
import app.activities.BaseActivity;
import app.ui.listeners.NeutralButtonListener;

import android.app.AlertDialog;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cz.telvolin.base.views.MyRecyclerView;
import cz.telvolin.phone.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * Two behaviours picked by mode. Mode 0 takes picker items and a confirm callback, with target
 * being the presenter. Any other mode searches a CharSequence from a start index for the first of
 * several delimiters, with target being the delimiter list.
 */
public final class NumberSelectionFunction implements kotlin.jvm.functions.Function2 {

    public final int mode;

    public final Object target;

    public NumberSelectionFunction(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                List<? extends Object> list = (List) obj;
                Function1 contactsPresenter = (Function1) obj2;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "items");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contactsPresenter, "onConfirm");
                ContactsAdapter presenter = (ContactsAdapter) this.target;
                BaseActivity activity = presenter.activity;
                // Only NumberItem entries take part in grouping and sending. The dialog adapter
                // below still gets the unfiltered list, so header entries stay visible there.
                ArrayList arrayList = new ArrayList();
                for (Object obj3 : list) {
                    if (obj3 instanceof NumberItem) {
                        arrayList.add(obj3);
                    }
                }
                // Groups numbers by contactId in first-seen order, and a null contactId forms its
                // own group. Example: items for contacts 7, 7, 9 give {7: [a, b], 9: [c]}, and the
                // group of two opens the dialog.
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                for (Object obj4 : arrayList) {
                    NumberItem numberItem = (NumberItem) obj4;
                    List list2 = (List) linkedHashMap.get(numberItem.contactId);
                    if (list2 == null) {
                        Integer num = numberItem.contactId;
                        list2 = new ArrayList();
                        linkedHashMap.put(num, list2);
                    }
                    list2.add(obj4);
                }
                // A contact with more than one number lets the user pick the numbers first
                boolean z = false;
                if (!linkedHashMap.isEmpty()) {
                    Iterator it = linkedHashMap.entrySet().iterator();
                    while (true) {
                        if (it.hasNext()) {
                            if (((List) ((Map.Entry) it.next()).getValue()).size() > 1) {
                                z = true;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                }
                if (z) {
                    // In the dialog the user confirms with the neutral "send SMS" button, whose
                    // listener gets the full list and the callback. The positive button is
                    // labelled cancel and only dismisses.
                    View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_select_numbers, null);
                    RecyclerView recyclerView = (MyRecyclerView) inflate.findViewById(R.id.mtsRecyclerView);
                    recyclerView.setHasFixedSize(true);
                    recyclerView.setAdapter(new PhoneNumberAdapter(list, true));
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    // Shape 0 is GradientDrawable.RECTANGLE; with the 64 px corner radius it draws
                    // a rounded background behind the dialog window.
                    gradientDrawable.setShape(0);
                    gradientDrawable.setCornerRadius(64.0f);
                    gradientDrawable.setColor(com.bumptech.glide.h.getBackgroundColor(activity));
                    AlertDialog dialog = new AlertDialog.Builder(activity).setView(inflate).setNeutralButton(R.string.send_sms, new NeutralButtonListener(list, contactsPresenter, 1)).setPositiveButton(android.R.string.cancel, null).create();
                    Window window = dialog.getWindow();
                    if (window != null) {
                        window.setBackgroundDrawable(gradientDrawable);
                    }
                    dialog.show();
                    // getButton only returns buttons once show() has run, so all styling must
                    // follow show(). Here -1 is BUTTON_POSITIVE and -3 is BUTTON_NEUTRAL.
                    TextView button = dialog.getButton(-1);
                    TextView button2 = dialog.getButton(-3);
                    if (button != null) {
                        button.setTextColor(com.bumptech.glide.h.getAccentColor(activity));
                    }
                    if (button2 != null) {
                        button2.setTextColor(com.bumptech.glide.h.getAccentColor(activity));
                    }
                    if (button != null) {
                        button.setAllCaps(false);
                    }
                    if (button2 != null) {
                        button2.setAllCaps(false);
                    }
                    if (button != null) {
                        Typeface tf = button.getTypeface();
                        // Style 1 is Typeface.BOLD, applied on top of the button's current
                        // typeface.
                        button.setTypeface(tf, 1);
                    }
                    if (button2 != null) {
                        Typeface tf2 = button2.getTypeface();
                        button2.setTypeface(tf2, 1);
                    }
                } else {
                    // No contact has more than one number, so numbers are sent without asking.
                    // Null normalized numbers are dropped and duplicates removed, and if nothing
                    // remains the callback is not invoked.
                    ArrayList arrayList2 = new ArrayList();
                    Iterator it2 = arrayList.iterator();
                    while (it2.hasNext()) {
                        String normalizedNumber = ((NumberItem) it2.next()).phone.getNormalizedNumber();
                        if (normalizedNumber != null) {
                            arrayList2.add(normalizedNumber);
                        }
                    }
                    Collection distinctNumbers = new ArrayList(new java.util.LinkedHashSet(arrayList2));
                    if (!distinctNumbers.isEmpty()) {
                        contactsPresenter.invoke(distinctNumbers);
                    }
                }
                return Unit.INSTANCE;
            }
            /* the default mode is kotlin-stdlib's rangesDelimitedBy lambda, a library internal: kept as it came, out of the build
            default: {
                // Finds the first delimiter occurring at or after the start index
                CharSequence sequence = (CharSequence) obj;
                // Unboxing makes a null start index throw NullPointerException.
                int startIndex = (Integer) obj2;
                Checks.checkParameter(sequence, "$this$DelimitedRangesSequence");
                List delimiters = (List) this.target;
                int size = delimiters.size();
                Pair result = null;
                Pair match;
                search:
                {
                    // Fast path for a single delimiter using one indexOf search. With size already
                    // 1, the two checks below do not fire.
                    if (size == 1) {
                        int count = delimiters.size();
                        if (count == 0) {
                            throw new NoSuchElementException("List is empty.");
                        }
                        if (count != 1) {
                            throw new IllegalArgumentException("List has more than one element.");
                        }
                        String delimiter = (String) delimiters.get(0);
                        int index = StringUtils.indexOf(sequence, delimiter, startIndex, false, 4);
                        if (index >= 0) {
                            Integer position = index;
                            match = new Pair(position, delimiter);
                        } else {
                            match = null;
                        }
                    } else {
                        // A negative start is clamped to 0. When the clamped start is beyond
                        // range.last, no scan runs and the result is null.
                        startIndex = startIndex < 0 ? 0 : startIndex;
                        IntProgression range = new IntRange(startIndex, sequence.length(), 1);
                        int last = range.last;
                        if (sequence instanceof String) {
                            if (startIndex <= last) {
                                while (true) {
                                    // At each position the delimiters are tried in list order and
                                    // the first match wins, so list order decides between
                                    // overlapping delimiters. Example: ["a", "ab"] on "xab" from 0
                                    // gives (1, "a").
                                    Iterator iterator = delimiters.iterator();
                                    Object next;
                                    while (true) {
                                        if (!iterator.hasNext()) {
                                            next = null;
                                            break;
                                        }
                                        next = iterator.next();
                                        String delimiter = (String) next;
                                        if (RegionMatcher.regionMatches(0, startIndex, delimiter.length(), delimiter, (String) sequence, false)) {
                                            break;
                                        }
                                    }
                                    String found = (String) next;
                                    if (found != null) {
                                        Integer position = startIndex;
                                        match = new Pair(position, found);
                                        break search;
                                    }
                                    // Stops after testing last so the index never moves past the
                                    // range.
                                    if (startIndex == last) {
                                        break;
                                    }
                                    startIndex++;
                                }
                                match = null;
                            } else {
                                match = null;
                            }
                        } else if (startIndex <= last) {
                            while (true) {
                                Iterator iterator2 = delimiters.iterator();
                                Object next;
                                while (true) {
                                    if (!iterator2.hasNext()) {
                                        next = null;
                                        break;
                                    }
                                    next = iterator2.next();
                                    String delimiter = (String) next;
                                    if (StringUtils.regionMatches(delimiter, 0, sequence, startIndex, delimiter.length(), false)) {
                                        break;
                                    }
                                }
                                String found = (String) next;
                                if (found != null) {
                                    Integer position = startIndex;
                                    match = new Pair(position, found);
                                    break search;
                                }
                                if (startIndex == last) {
                                    break;
                                }
                                startIndex++;
                            }
                            match = null;
                        } else {
                            match = null;
                        }
                    }
                }
                // The result is (position, delimiter length), or null when nothing matched.
                // Example: "k=v;w" with [";"] from 0 gives (3, 1).
                if (match != null) {
                    Object first = match.first;
                    Integer length = ((String) match.second).length();
                    result = new Pair(first, length);
                }
                return result;
            }
            */
        }
        return Unit.INSTANCE;
    }
}
