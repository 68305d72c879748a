/*
 * Packs two unrelated holders into one class with three untyped slots, so a caller must know which
 * factory made an object before casting b, c or d. The dialog constructor reads the saved tab
 * mask, ticks the matching checkboxes and shows the dialog at once, passing itself to the OK
 * listener.
 */
package androidx.appcompat.widget;

import android.view.View;
import android.widget.RelativeLayout;

import java.util.LinkedHashMap;
import java.util.Map;

import app.activities.BaseActivity;
import app.binding.ScrollViewBinding;
import app.dialogs.DialogBindingFactory;
import app.dialogs.DialogClickListener;
import com.bumptech.glide.f_2;
import cz.telvolin.base.views.MyAppCompatCheckbox;
import cz.telvolin.phone.R;
import helpers.CursorUtils;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * Two holders under one name. h(view) binds an item_filter_contact_source row: b the root, c its
 * checkbox, d the clickable row. new g3_2(activity) is the manage-visible-tabs dialog: b the
 * activity, c the lazy ScrollViewBinding of dialog_manage_visible_tabs, d each tab flag with its
 * checkbox id; OK is DialogClickListener kind 2.
 */
public final class g3_2 {
    public final Object b;
    public final Object c;
    public final Object d;

    private g3_2(Object b, Object c, Object d) {
        this.b = b;
        this.c = c;
        this.d = d;
    }

    public static g3_2 h(View view) {
        RelativeLayout row = (RelativeLayout) view;
        // The row is both b and d; the cast throws ClassCastException if the root is not a
        // RelativeLayout.
        return new g3_2(row, row.findViewById(R.id.filter_contact_source_checkbox), row);
    }

    public g3_2(BaseActivity activity) {
        b = activity;
        // NONE skips locking, so the value must be read on one thread only; the first getValue in
        // the loop below runs the factory.
        Lazy<ScrollViewBinding> binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DialogBindingFactory(activity, 1));
        c = binding;
        // Insertion order fixes the visiting order: contacts, favorites, call history. The keys
        // are single bits, so one int can hold any mix.
        LinkedHashMap<Integer, Integer> tabs = new LinkedHashMap<>();
        tabs.put(1, R.id.manage_visible_tabs_contacts);
        tabs.put(2, R.id.manage_visible_tabs_favorites);
        tabs.put(4, R.id.manage_visible_tabs_call_history);
        d = tabs;
        int showTabs = f_2.getPrefs(activity).getShowTabs();
        for (Map.Entry<Integer, Integer> tab : tabs.entrySet()) {
            MyAppCompatCheckbox checkbox = binding.getValue().scrollView.findViewById(tab.getValue());
            // Example: showTabs 5 ticks contacts (5 & 1 = 1) and call history (5 & 4 = 4) but not
            // favorites (5 & 2 = 0).
            checkbox.setChecked((showTabs & tab.getKey()) != 0);
        }
        // Cancel has no listener, so only OK hands this object, with its checkbox map, to
        // DialogClickListener.
        CursorUtils.showDialog(activity, binding.getValue().scrollView, CursorUtils.getDialogBuilder(activity)
            .setPositiveButton(R.string.ok, new DialogClickListener(2, this))
            .setNegativeButton(R.string.cancel, null), R.string.manage_shown_tabs, null, null, 0);
    }
}
