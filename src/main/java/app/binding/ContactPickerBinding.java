/*
 * Looks up the contact picker's search bar, list and letter scroller under the given root once, in
 * the constructor, and keeps them as final fields.
 */
package app.binding;

import android.widget.RelativeLayout;

import com.reddit.indicatorfastscroll.FastScrollerThumbView;
import com.reddit.indicatorfastscroll.FastScrollerView;

import cz.telvolin.base.views.MyRecyclerView;
import cz.telvolin.base.views.MySearchMenu;

/** The choose-contact dialog (dialog_choose_contact). */
public final class ContactPickerBinding {
    public final RelativeLayout root;
    public final MySearchMenu searchMenu;
    public final MyRecyclerView contactsList;
    public final FastScrollerView letterFastscroller;
    public final FastScrollerThumbView letterFastscrollerThumb;

    public ContactPickerBinding(RelativeLayout root) {
        this.root = root;
        // findViewById returns null for an id that is not under root, and that null is stored as
        // is; unlike DialpadKeysBinding.bind, nothing here throws for a missing view.
        this.searchMenu = root.findViewById(cz.telvolin.phone.R.id.contact_picker_search);
        this.contactsList = root.findViewById(cz.telvolin.phone.R.id.contact_picker_list);
        this.letterFastscroller = root.findViewById(cz.telvolin.phone.R.id.contact_picker_fastscroller);
        this.letterFastscrollerThumb = root.findViewById(cz.telvolin.phone.R.id.contact_picker_fastscroller_thumb);
    }
}
