package app.filter;

import android.widget.Toast;
import app.activities.BaseActivity;
/* imports of the parts out of the build (below)
import app.alert.ParseCursor;
*/
import app.binding.ContactPickerBinding;
/*
import app.calls.UriResultCallback;
import app.collections.CollectionUtils;
*/
import app.dialogs.BindingInflater;
import app.dialogs.ContactPickerCallback;
import app.dialogs.ContactPickerListener;
/*
import app.documents.CreateDocumentContract;
import app.functions.BindingProvider;
import app.helpers.CursorUtils;
*/
import helpers.CursorUtils;
import androidx.appcompat.app.AlertDialog;
import app.contacts.ContactInfo;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import app.layout.RootViewProvider;
/*
import app.lifecycle.DocumentPickerContract;
import app.lifecycle.SavedStateCallback;
import app.recents.FragmentLayout;
import app.results.ResultLauncher;
import app.state.MutableValue;
import app.state.MutableValueImpl;
import app.state.internal.NullMarker;
import app.strings.StringConcat;
import app.support.CompatHolder;
import app.symbols.Symbol;
*/
import dispatch.ActionTask;
/*
import app.text.StringUtils;
import app.theme.ColorScheme;
import app.theme.SchemeType;
*/
import app.activities.BaseActivity;
/*
import app.ui.listeners.ContactRunnable;
*/
import app.ui.listeners.SearchClosedListener;
import kotlin.jvm.internal.Intrinsics;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import app.calls.UriResultCallback;
import app.support.CompatHolder;
import app.ui.listeners.ContactRunnable;

import android.content.ActivityNotFoundException;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
/*
import androidx.lifecycle.k0_2;
*/

import com.reddit.indicatorfastscroll.FastScrollerThumbView;
import com.reddit.indicatorfastscroll.FastScrollerView;

import cz.telvolin.base.views.MyEditText;
import cz.telvolin.base.views.MyRecyclerView;
import cz.telvolin.base.views.MySearchMenu;
/*
import cz.telvolin.base.views.MySquareImageView;
*/
import cz.telvolin.base.views.MyTextView;
import cz.telvolin.phone.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One class serves many layouts; kind decides what each of the five untyped fields holds and which
 * casts are valid, so a field must only be read as the type its constructor for that kind stored.
 */
public final class ContactBinding implements RootViewProvider {

    public final int kind;
    public Object container;
    public Object label;
    public Object icon;
    public Object handle;
    public Object rootView;

    public ContactBinding() {
        this.kind = 11;
    }

    public ContactBinding(BaseActivity activity, ArrayList contacts,
                          ActionTask listener) {
        this.kind = 5;
        Intrinsics.checkNotNullParameter(contacts, "contacts");
        this.container = activity;
        this.label = contacts;
        this.icon = listener;
        this.handle = LazyKt.lazy(LazyThreadSafetyMode.NONE,
            new BindingInflater(activity, 1));
        // handle must be assigned first, because getBinding reads handle.
        ContactPickerBinding binding = getBinding();
        binding.letterFastscroller.setTextColor(
            com.bumptech.glide.e_2.toColorStateList(com.bumptech.glide.h.getTextColor(activity)));
        FastScrollerThumbView thumb = binding.letterFastscrollerThumb;
        thumb.setupWithFastScroller(binding.letterFastscroller);
        thumb.setTextColor(
            com.bumptech.glide.e_2.contrastTextColor(com.bumptech.glide.h.getAccentColor(activity)));
        thumb.setThumbColor(
            com.bumptech.glide.e_2.toColorStateList(com.bumptech.glide.h.getAccentColor(activity)));
        com.bumptech.glide.h.setupFastScroller(getBinding().letterFastscroller, getBinding().contactsList, contacts);
        MySearchMenu searchbar = getBinding().searchMenu;
        String string = searchbar.getContext().getString(R.string.search_contacts);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        searchbar.binding.searchField.setHint(string);
        // 6 is IME_ACTION_DONE, so the keyboard shows a Done action rather than Enter.
        searchbar.getBinding().searchField.setImeOptions(6);
        searchbar.setup();
        /* the search's opening needs nothing more here (the AndroidX-packaged lambda kind 4 is not in this app)
        searchbar.setOnSearchOpenListener(new k0_2(4, this));
        */
        searchbar.setOnSearchClosedListener(new SearchClosedListener(searchbar, this, 8));
        searchbar.setOnSearchTextChangedListener(new ContactPickerCallback(this, 2));
        // 4 is View.INVISIBLE: the toolbar keeps its space but is hidden; the search field stays
        // usable.
        searchbar.getToolbar().setVisibility(4);
        searchbar.updateColors();
        // 0 is a fully transparent colour, so the dialog background shows through both the menu
        // and its root.
        searchbar.setBackgroundColor(0);
        searchbar.getBinding().root.setBackgroundColor(0);
        MyRecyclerView contactsList = getBinding().contactsList;
        contactsList.setAdapter(new ContactsAdapter(activity, new ArrayList<ContactInfo>(contacts),
            contactsList, "", null, 0, new ContactPickerCallback(this, 0), null, 1264));
        AlertDialog.Builder w =
            CursorUtils.getDialogBuilder(activity).setNegativeButton(R.string.cancel, null)
                .setOnDismissListener(new ContactPickerListener(this));
        RelativeLayout root = getBinding().root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        CursorUtils.showDialog(activity, root, w, R.string.choose_contact, null,
            new ContactPickerCallback(this, 1), 24);
    }

    /* kind 6 and putAndNotify are SavedStateHandle's internals; kinds 0, 1, 9, 10 and bindFragment, bindContactNumber, bindContactItemWithImage, bindContactItem, buildNumberQuery bind another version's lists, which nothing here shows: kept as they came, out of the build

    public ContactBinding(Map att) {
        this.kind = 6;
        Checks.checkParameter(att, "initialState");
        // The initial map is copied, so later changes to the caller's map do not reach this state.
        // LinkedHashMap keeps insertion order.
        this.container = new LinkedHashMap(att);
        this.label = new LinkedHashMap();
        this.icon = new LinkedHashMap();
        this.handle = new LinkedHashMap();
        // The three empty maps start without entries; putAndNotify only notifies keys already
        // present in icon or handle.
        this.rootView = new SavedStateCallback(1, this);
    }

    */
    public ContactBinding(BaseActivity activity, kotlin.jvm.functions.Function0<?> onAction) {
        this.kind = 7;
        this.container = activity;
        this.label = onAction;
        // MIME filter used by startContactPicker when launching the open-document launcher in
        // handle. The create-document launcher in rootView uses the same type.
        this.icon = new String[] {"application/json"};
        ActivityResultContracts.OpenDocument contract =
            new ActivityResultContracts.OpenDocument();
        this.handle = activity.registerLauncher(new UriResultCallback(this, 0), contract);
        ActivityResultContracts.CreateDocument createDocumentContract =
            new ActivityResultContracts.CreateDocument();
        this.rootView = activity.registerLauncher(new UriResultCallback(this, 1), createDocumentContract);
    }

    /**
     * Used by bindFragment with type_id 2; the caller chooses the kind, so it must not collide
     * with the fixed kinds of the other constructors.
     */
    public ContactBinding(ViewGroup root, MyTextView email, View icon,
                          LinearLayout type, ViewGroup container, int type_id) {
        this.kind = type_id;
        this.container = root;
        this.label = email;
        this.icon = icon;
        this.handle = type;
        this.rootView = container;
    }

    public ContactBinding(ConstraintLayout rootView, ImageButton name,
                          ImageView image, MyTextView context,
                          ImageButton separatorPrimary) {
        this.kind = 3;
        this.rootView = rootView;
        this.container = name;
        this.icon = image;
        this.label = context;
        this.handle = separatorPrimary;
    }

    /**
     * id is reassigned before every lookup, so when a lookup yields null the exception names the
     * first missing view. Lookups run in layout order and stop at the first null.
     */
    /*
    public static ContactBinding bindFragment(FragmentLayout rootView) {
        int id = R.id.fragment_list;
        MyRecyclerView view =
            (MyRecyclerView) com.bumptech.glide.d_2.l(rootView, R.id.fragment_list);
        if (view != null) {
            id = R.id.fragment_placeholder;
            MyTextView context =
                (MyTextView) com.bumptech.glide.d_2.l(rootView, R.id.fragment_placeholder);
            if (context != null) {
                id = R.id.fragment_placeholder_2;
                MyTextView companyInfo =
                    (MyTextView) com.bumptech.glide.d_2.l(rootView, R.id.fragment_placeholder_2);
                if (companyInfo != null) {
                    id = R.id.fragment_wrapper;
                    RelativeLayout targetListContainer =
                        (RelativeLayout) com.bumptech.glide.d_2.l(rootView, R.id.fragment_wrapper);
                    if (targetListContainer != null) {
                        id = R.id.letter_fastscroller;
                        FastScrollerView itemsItems =
                            (FastScrollerView) com.bumptech.glide.d_2.l(rootView, R.id.letter_fastscroller);
                        if (itemsItems != null) {
                            id = R.id.letter_fastscroller_thumb;
                            FastScrollerThumbView separator =
                                (FastScrollerThumbView) com.bumptech.glide.d_2.l(rootView, R.id.letter_fastscroller_thumb);
                            if (separator != null) {
                                return new ContactBinding(view, context, companyInfo, itemsItems,
                                    separator, 2);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the id into a
        // readable name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ContactBinding bindContactNumber(View rootView) {
        int id = R.id.contact_number;
        MyEditText view =
            (MyEditText) com.bumptech.glide.d_2.l(rootView, R.id.contact_number);
        if (view != null) {
            // The cast runs only after the first lookup succeeds, so a missing view is reported
            // before a wrong root type would be.
            RelativeLayout relativeLayout = (RelativeLayout) rootView;
            id = R.id.contact_number_remove;
            ImageView imageView =
                (ImageView) com.bumptech.glide.d_2.l(rootView, R.id.contact_number_remove);
            if (imageView != null) {
                id = R.id.contact_number_type;
                MyTextView context =
                    (MyTextView) com.bumptech.glide.d_2.l(rootView, R.id.contact_number_type);
                if (context != null) {
                    id = R.id.default_toggle_icon;
                    ImageView companyInfo =
                        (ImageView) com.bumptech.glide.d_2.l(rootView, R.id.default_toggle_icon);
                    if (companyInfo != null) {
                        return new ContactBinding(relativeLayout, view, imageView, context,
                            companyInfo);
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ContactBinding bindContactItemWithImage(View rootView) {
        int id = R.id.drag_handle_icon;
        ImageView view =
            (ImageView) com.bumptech.glide.d_2.l(rootView, R.id.drag_handle_icon);
        if (view != null) {
            ConstraintLayout root = (ConstraintLayout) rootView;
            id = R.id.item_contact_image;
            MySquareImageView imageView =
                (MySquareImageView) com.bumptech.glide.d_2.l(rootView, R.id.item_contact_image);
            if (imageView != null) {
                id = R.id.item_contact_name;
                MyTextView context =
                    (MyTextView) com.bumptech.glide.d_2.l(rootView, R.id.item_contact_name);
                if (context != null) {
                    // The root is passed twice, as outer root and as item frame. Overload
                    // resolution picks the kind-10 constructor because of the MySquareImageView
                    // and MyTextView static types; changing those types silently changes the kind.
                    return new ContactBinding(root, view, root, imageView, context);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    */

    public static ContactBinding bindConferenceCall(View rootView) {
        int id = R.id.item_conference_call_end;
        ImageButton view =
            (ImageButton) com.bumptech.glide.d_2.l(rootView, R.id.item_conference_call_end);
        if (view != null) {
            id = R.id.item_conference_call_image;
            ImageView relativeLayout =
                (ImageView) com.bumptech.glide.d_2.l(rootView, R.id.item_conference_call_image);
            if (relativeLayout != null) {
                id = R.id.item_conference_call_name;
                MyTextView imageView =
                    (MyTextView) com.bumptech.glide.d_2.l(rootView, R.id.item_conference_call_name);
                if (imageView != null) {
                    id = R.id.item_conference_call_split;
                    ImageButton context =
                        (ImageButton) com.bumptech.glide.d_2.l(rootView, R.id.item_conference_call_split);
                    if (context != null) {
                        return new ContactBinding((ConstraintLayout) rootView, view,
                            relativeLayout, imageView, context);
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /*
    public static ContactBinding bindContactItem(View rootView) {
        int id = R.id.drag_handle_icon;
        ImageView view =
            (ImageView) com.bumptech.glide.d_2.l(rootView, R.id.drag_handle_icon);
        if (view != null) {
            ConstraintLayout root = (ConstraintLayout) rootView;
            id = R.id.item_contact_image;
            ImageView imageView =
                (ImageView) com.bumptech.glide.d_2.l(rootView, R.id.item_contact_image);
            if (imageView != null) {
                id = R.id.item_contact_name;
                TextView context =
                    (TextView) com.bumptech.glide.d_2.l(rootView, R.id.item_contact_name);
                if (context != null) {
                    // Same call shape as bindContactItemWithImage, but the plain ImageView and
                    // TextView types select the kind-9 constructor instead.
                    return new ContactBinding(root, view, root, imageView, context);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    */

    /**
     * Valid only for kinds 0 and 1. For kind 0 the drag-handle image sits in handle, for kind 1 in
     * icon, so both return the same view.
     */
    /*
    public ImageView getIconView() {
        switch (this.kind) {
            case 0 -> {
            return (ImageView) this.handle;
        }
            default -> {
            return (ImageView) this.icon;
        }
        }
    }

    // Builds "pattern:<trimmed text>" or "exact:<digits only>" depending on the flag.
    public static String buildNumberQuery(String number, boolean isOutgoing) throws IOException {
        StringBuilder sb;
        String mode;
        // When isOutgoing is true, inner spaces and symbols are kept; only the ends are trimmed.
        if (isOutgoing) {
            mode = "pattern:";
            number = StringUtils.trim(number).toString();
        } else {
            // Every non-digit is dropped, e.g. "+1 (555) 010" gives "exact:1555010". Input with no
            // digits gives just "exact:".
            mode = "exact:";
            sb = new StringBuilder();
            int length = number.length();
            for (int i = 0; i < length; i++) {
                char charAt = number.charAt(i);
                if (Character.isDigit(charAt)) {
                    sb.append(charAt);
                }
            }
            number = sb.toString();
        }
        return StringConcat.concat(mode, number);
    }

    */
    public ContactPickerBinding getBinding() {
        return (ContactPickerBinding) ((Lazy) this.handle).getValue();
    }

    public void startContactPicker() {
        BaseActivity exportResultLauncher = (BaseActivity) this.container;
        // ActivityNotFoundException must be caught before the general Exception; the reverse order
        // does not compile because it is a subclass.
        try {
            ((ActivityResultLauncher) this.handle).launch((String[]) this.icon);
        } catch (ActivityNotFoundException unused) {
            com.bumptech.glide.f_2.showToastRes(exportResultLauncher, R.string.system_service_disabled, Toast.LENGTH_LONG);
        } catch (Exception e) {
            com.bumptech.glide.f_2.showError(exportResultLauncher, e);
        }
    }
    /*

    public ContactBinding(RelativeLayout rootView, MyEditText name, ImageView imageView,
                          MyTextView context, ImageView separatorPrimary) {
        this.kind = 4;
        this.container = rootView;
        this.label = name;
        this.icon = imageView;
        this.rootView = context;
        this.handle = separatorPrimary;
    }

    /**
     * The byte only separates this overload from the kind-0 one. It expects a kind-10 binding: its
     * handle is the name text and its label the square image, so the two are swapped into label
     * and handle here.
     */
    /*
    public ContactBinding(ContactBinding clientsLayout, byte ignored) {
        this.kind = 1;
        this.container = clientsLayout;
        this.label = (MyTextView) clientsLayout.handle;
        this.handle = (MySquareImageView) clientsLayout.label;
        ConstraintLayout root = (ConstraintLayout) clientsLayout.container;
        Checks.checkValue(root, "itemContactFrame");
        this.rootView = root;
        this.icon = (ImageView) clientsLayout.icon;
    }

    public ContactBinding(ConstraintLayout rootView, ImageView imageView,
                          ConstraintLayout itemContactFrame, ImageView itemsItems,
                          TextView separatorPrimary) {
        this.kind = 9;
        this.rootView = rootView;
        this.icon = imageView;
        this.container = itemContactFrame;
        this.handle = itemsItems;
        this.label = separatorPrimary;
    }
    */

    /**
     * Expects a kind-9 binding. Its handle (contact image) moves to icon and its icon (drag
     * handle) moves to handle, the reverse of kind 1.
     */
    /*
    public ContactBinding(ContactBinding clientsLayout) {
        this.kind = 0;
        this.container = clientsLayout;
        this.label = (TextView) clientsLayout.label;
        this.icon = (ImageView) clientsLayout.handle;
        ConstraintLayout root = (ConstraintLayout) clientsLayout.container;
        Checks.checkValue(root, "itemContactFrame");
        this.rootView = root;
        this.handle = (ImageView) clientsLayout.icon;
    }

    public ContactBinding(ConstraintLayout rootView, ImageView imageView,
                          ConstraintLayout itemContactFrame, MySquareImageView itemsItems,
                          MyTextView separatorPrimary) {
        this.kind = 10;
        this.rootView = rootView;
        this.icon = imageView;
        this.container = itemContactFrame;
        this.label = itemsItems;
        this.handle = separatorPrimary;
    }

    */
    public void exportBlockedNumbers() {
        BaseActivity exportResultLauncher = (BaseActivity) this.container;
        new CompatHolder(exportResultLauncher, R.string.export_blocked_numbers,
            exportResultLauncher.getString(R.string.blocked_numbers) + "_"
                + com.bumptech.glide.f_2.getFileTimestamp(exportResultLauncher),
            new ContactRunnable(8, this));
    }
    /*

    // Stores the value and pushes it to both observer maps; null is sent as the null marker.
    public void putAndNotify(Object value, String key) {
        Checks.checkParameter(key, "key");
        ((LinkedHashMap) this.container).put(key, value);
        // The raw value, including null, is stored before any observer runs, so an observer
        // reading container already sees the new value.
        MutableValue conversionListener = (MutableValue) ((LinkedHashMap) this.icon).get(key);
        Symbol obj = NullMarker.NULL;
        if (conversionListener != null) {
            if (value == null) {
                value = obj;
            }
            ((MutableValueImpl) conversionListener).update(null, value);
        }
        // Once value has been replaced by the marker for the first map, the second map receives
        // the same marker, so both observers always see identical values.
        MutableValue converter = (MutableValue) ((LinkedHashMap) this.handle).get(key);
        if (converter != null) {
            if (value == null) {
                value = obj;
            }
            ((MutableValueImpl) converter).update(null, value);
        }
    }
    */

    /**
     * Mirrors getIconView: the contact image sits in icon for kind 0 and in handle for kind 1. Any
     * other kind would hit the MySquareImageView cast.
     */
    /*
    public ImageView getImageView() {
        switch (this.kind) {
            case 0 -> {
            return (ImageView) this.icon;
        }
            default -> {
            return (MySquareImageView) this.handle;
        }
        }
    }
    */

    public ConstraintLayout getRoot() {
        // container holds a ContactBinding only for kinds 0 and 1; for any other kind this cast
        // throws ClassCastException.
        switch (this.kind) {
            case 0 -> {
            ConstraintLayout root = (ConstraintLayout) ((ContactBinding) this.container).rootView;
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            return root;
        }
            default -> {
            ConstraintLayout root = (ConstraintLayout) ((ContactBinding) this.container).rootView;
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            return root;
        }
        }
    }
}
