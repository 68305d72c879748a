/*
 * Loads the contact named by the contact_id extra from LocalContactsDatabase, or starts a blank
 * one, and spreads it over the form: single fields for the name parts, notes and organisation,
 * plus one inflated row per number, email, address, messenger, date and website. read() rebuilds a
 * LocalContact from whatever the form now shows, and both saveContact and the change check on
 * leaving go through it. The JSON of read() taken right after the form is filled is kept in shown.
 * Because read() trims text and drops empty rows, an untouched form still compares equal to that
 * snapshot. The database opened in onCreate is closed in onDestroy.
 */
package cz.telvolin.phone.activities;

import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.ArrayList;

import app.activities.BaseActivity;
import app.binding.ContactAddressBinding;
import app.binding.ContactRowBinding;
import app.binding.FormBinding;
import app.contacts.ContactConstants;
import app.contacts.LocalContactsDatabase;
import app.contacts.model.LocalContact;
import app.ui.listeners.ActionClickListener;
import app.ui.listeners.DialogHelper;
import app.ui.listeners.ViewBindingFactory;
import app.util.UriBuilder;
import cz.telvolin.base.models.PhoneNumber;
import cz.telvolin.base.views.MyEditText;
import cz.telvolin.phone.R;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import model.ContactEntry;
import model.ContactSocialEntry;
import model.ContactTypedValue;
import model.ContactValueEntry;

/**
 * Edits a contact the app keeps itself (contact_id; none makes a new one): its name, photo,
 * favourite star, numbers, emails, addresses, messengers, dates, notes, organisation and websites.
 * Rows are added with each list's button and removed with their own (ActionClickListener kind 0).
 * Save keeps it, Delete removes it after asking, and leaving with changes asks whether to save them.
 */
public final class EditLocalContactActivity extends BaseActivity {
    /** Read by the editor's listeners as they were built; it holds no value. */
    public static final int requestCode = 0;
    /**
     * Types the number-type picker offers, in menu order; the first one is the default for a
     * number added with the button.
     */
    private static final int[] NUMBER_TYPES = {CommonDataKinds.Phone.TYPE_MOBILE, CommonDataKinds.Phone.TYPE_HOME,
        CommonDataKinds.Phone.TYPE_WORK, CommonDataKinds.Phone.TYPE_MAIN, CommonDataKinds.Phone.TYPE_OTHER};

    /**
     * Built on first use; LazyThreadSafetyMode.NONE skips locking, so getBinding belongs on the UI
     * thread only.
     */
    private final Lazy<FormBinding> binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewBindingFactory(this, 3));
    /**
     * Opened in onCreate and closed in onDestroy; every load, save and delete goes through it.
     */
    private LocalContactsDatabase database;
    /**
     * The contact being edited. read() takes its id, star, photo and group ids from here because
     * the form has no fields for them, and saveContact replaces it with the edited copy.
     */
    private LocalContact contact;
    /**
     * GetContent gives null when the picker is cancelled, which leaves the photo as it was. A
     * picked URI changes contact.photoUri, which read() copies, so leaving afterwards counts as a
     * change.
     */
    private final ActivityResultLauncher<String> photoPicker = registerLauncher(uri -> {
        if (uri != null) {
            contact.photoUri = uri.toString();
            showPhoto();
        }
    }, new ActivityResultContracts.GetContent());
    /** A removed row leaves nothing else to do. */
    private final kotlin.jvm.functions.Function0<Unit> rowRemoved = () -> Unit.INSTANCE;
    /** The contact as it was shown, to tell whether it changed. */
    private String shown;

    public FormBinding getBinding() {
        return binding.getValue();
    }

    @Override
    protected void onDestroy() {
        database.close();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().rootLayout);
        database = new LocalContactsDatabase(this);
        // 0 means no contact. A missing extra also gives 0, and an id the database can't find
        // gives null, so both end with a new empty contact.
        int id = getIntent().getIntExtra("contact_id", 0);
        contact = id == 0 ? null : database.get(id);
        if (contact == null) {
            contact = ContactConstants.newLocalContact();
        }
        getBinding().toolbar.inflateMenu(R.menu.menu_edit_contact);
        // Delete shows only for a contact with an id, so a contact that was never saved can't
        // reach the delete branch below.
        getBinding().toolbar.getMenu().findItem(R.id.delete).setVisible(contact.id != null);
        getBinding().toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.save) {
                saveContact();
            } else {
                // Any item other than save is taken as delete. The callback's flag says whether to
                // go on, and only true removes the contact from the database and closes the
                // screen.
                new UriBuilder(this, getString(R.string.delete_contact_confirmation), 0, 0, delete -> {
                    if (delete) {
                        database.delete(contact.id);
                        finish();
                    }
                    return Unit.INSTANCE;
                }, 124);
            }
            return true;
        });
        field(R.id.contact_prefix).setText(contact.prefix);
        field(R.id.contact_first_name).setText(contact.firstName);
        field(R.id.contact_middle_name).setText(contact.middleName);
        field(R.id.contact_surname).setText(contact.surname);
        field(R.id.contact_suffix).setText(contact.suffix);
        field(R.id.contact_nickname).setText(contact.nickname);
        field(R.id.contact_notes).setText(contact.notes);
        field(R.id.contact_organization_company).setText(contact.company);
        field(R.id.contact_organization_job_position).setText(contact.jobPosition);
        // The source field always shows the local source label; read() never reads it back, so it
        // plays no part in saving or in the change check.
        field(R.id.contact_source).setText(R.string.local_contacts_source);
        // Each stored value gets its own row; the add buttons below add blank rows with a default
        // type.
        for (PhoneNumber number : contact.phoneNumbers) {
            addNumber(number.getValue(), number.getType());
        }
        for (ContactTypedValue email : contact.emails) {
            addEmail(email.value, email.type);
        }
        for (ContactEntry address : contact.addresses) {
            addAddress(address);
        }
        for (ContactSocialEntry im : contact.ims) {
            addIm(im.value, im.type);
        }
        for (ContactValueEntry event : contact.events) {
            addRow(R.id.contact_events_holder, event.value, InputType.TYPE_CLASS_DATETIME, null);
        }
        for (String website : contact.websites) {
            addRow(R.id.contact_websites_holder, website, InputType.TYPE_TEXT_VARIATION_URI, null);
        }
        // One blank website row always follows the stored ones, giving a place to type a new site,
        // since no add listener is set for websites here; read() skips it while it stays empty.
        addRow(R.id.contact_websites_holder, "", InputType.TYPE_TEXT_VARIATION_URI, null);
        findViewById(R.id.contact_numbers_add_new).setOnClickListener(view -> addNumber("", NUMBER_TYPES[0]));
        findViewById(R.id.contact_emails_add_new).setOnClickListener(view -> addEmail("", CommonDataKinds.Email.TYPE_HOME));
        findViewById(R.id.contact_addresses_add_new).setOnClickListener(view -> addAddress(null));
        // New messenger rows start on the custom protocol and new email rows on home; new address
        // rows get the home postal type inside addAddress.
        findViewById(R.id.contact_ims_add_new).setOnClickListener(view -> addIm("", CommonDataKinds.Im.PROTOCOL_CUSTOM));
        findViewById(R.id.contact_events_add_new).setOnClickListener(view ->
            addRow(R.id.contact_events_holder, "", InputType.TYPE_CLASS_DATETIME, null));
        findViewById(R.id.contact_toggle_favorite).setOnClickListener(view -> {
            // Flips 0 to 1 and 1 to 0, so starred has to hold one of those two values; the icon is
            // then redrawn to match.
            contact.starred = 1 - contact.starred;
            showStar();
        });
        findViewById(R.id.contact_change_photo).setOnClickListener(view -> photoPicker.launch("image/*"));
        showStar();
        showPhoto();
        // Taken last, once every field and row is filled, so the snapshot matches what read()
        // gives for an untouched form.
        shown = new Gson().toJson(read());
    }

    /**
     * Looks the view up in the activity's tree on each call; the id has to belong to a MyEditText.
     */
    private MyEditText field(int id) {
        return findViewById(id);
    }

    /**
     * A check icon marks a starred contact (starred == 1); any other value shows the plus.
     */
    private void showStar() {
        ((android.widget.ImageView) findViewById(R.id.contact_toggle_favorite)).setImageResource(
            contact.starred == 1 ? R.drawable.ic_check_vector : R.drawable.ic_plus_vector);
    }

    private void showPhoto() {
        android.widget.ImageView photo = findViewById(R.id.contact_photo);
        // photoUri is read with no null check, so a contact with no photo has to carry an empty
        // string here, which shows the bundled placeholder.
        if (contact.photoUri.isEmpty()) {
            photo.setImageResource(R.drawable.fakeavatar);
        } else {
            Glide.with(this).load(Uri.parse(contact.photoUri)).into(photo);
        }
    }

    /** A row of the list: its value, its type's name (tapped, the type is chosen where it can be), and remove. */
    private View addRow(int list, String value, int inputType, String type) {
        LinearLayout rows = findViewById(list);
        // Inflated with the list as parent but not attached, so the row gets the list's layout
        // params and joins the list only through addView below.
        View row = getLayoutInflater().inflate(R.layout.item_edit_row, rows, false);
        MyEditText input = row.findViewById(R.id.contact_value);
        input.setText(value);
        // TYPE_CLASS_TEXT is ORed with the given flags; for websites this gives a text field with
        // the URI variation.
        input.setInputType(InputType.TYPE_CLASS_TEXT | inputType);
        ((TextView) row.findViewById(R.id.contact_value_type)).setText(type == null ? "" : type);
        // rowRemoved runs after the removal and does nothing more; read() sees the change because
        // the row is no longer a child of the list.
        row.findViewById(R.id.contact_value_remove).setOnClickListener(new ActionClickListener(rows, row, rowRemoved, 0));
        rows.addView(row);
        return row;
    }

    private void addNumber(String number, int type) {
        View row = addRow(R.id.contact_numbers_holder, number, InputType.TYPE_CLASS_PHONE, DialogHelper.typeLabel(this, type));
        ((MyEditText) row.findViewById(R.id.contact_value)).setInputType(InputType.TYPE_CLASS_PHONE);
        TextView label = row.findViewById(R.id.contact_value_type);
        // The tag holds the chosen type as an Integer, which read() unboxes through type(); the
        // label's text is for display only.
        label.setTag(type);
        label.setOnClickListener(view -> {
            String[] names = new String[NUMBER_TYPES.length];
            for (int i = 0; i < names.length; i++) {
                names[i] = DialogHelper.typeLabel(this, NUMBER_TYPES[i]);
            }
            // which is the picked position, so names and NUMBER_TYPES must stay in the same order;
            // a pick updates the tag and the text together.
            new AlertDialog.Builder(this).setItems(names, (dialog, which) -> {
                label.setTag(NUMBER_TYPES[which]);
                label.setText(names[which]);
            }).show();
        });
    }

    private void addEmail(String email, int type) {
        LinearLayout rows = findViewById(R.id.contact_emails_holder);
        ContactRowBinding row = ContactRowBinding.bind(getLayoutInflater().inflate(R.layout.item_edit_email, rows, false));
        row.textInput.setText(email);
        row.typeLabel.setTag(type);
        // The label shows the platform's text for this email type, and the tag keeps the number
        // that read() will store. No click handler is set on this label here, so an email keeps
        // its starting type.
        row.typeLabel.setText(getString(CommonDataKinds.Email.getTypeLabelResource(type)));
        row.removeButton.setOnClickListener(new ActionClickListener(rows, row.rootLayout, rowRemoved, 0));
        rows.addView(row.rootLayout);
    }

    private void addIm(String handle, int protocol) {
        LinearLayout rows = findViewById(R.id.contact_ims_holder);
        ContactRowBinding row = ContactRowBinding.bindIm(getLayoutInflater().inflate(R.layout.item_edit_im, rows, false));
        row.textInput.setText(handle);
        // The protocol number is stored as the tag, the same way the other lists store their
        // types, so read() can unbox it.
        row.typeLabel.setTag(protocol);
        row.typeLabel.setText(getString(CommonDataKinds.Im.getProtocolLabelResource(protocol)));
        row.removeButton.setOnClickListener(new ActionClickListener(rows, row.rootLayout, rowRemoved, 0));
        rows.addView(row.rootLayout);
    }

    private void addAddress(ContactEntry address) {
        LinearLayout rows = findViewById(R.id.contact_addresses_holder);
        ContactAddressBinding row = ContactAddressBinding.bind(getLayoutInflater().inflate(R.layout.item_edit_address, rows, false));
        // A blank address from the add button starts on the home type; a stored address keeps its
        // own type and fills all seven fields.
        int type = address == null ? CommonDataKinds.StructuredPostal.TYPE_HOME : address.type;
        if (address != null) {
            row.streetField.setText(address.street);
            row.neighborhoodField.setText(address.extended);
            row.cityField.setText(address.locality);
            row.postcodeField.setText(address.postalCode);
            row.regionField.setText(address.region);
            row.countryField.setText(address.country);
            row.poBoxField.setText(address.poBox);
        }
        row.typeLabel.setTag(type);
        row.typeLabel.setText(getString(CommonDataKinds.StructuredPostal.getTypeLabelResource(type)));
        row.removeAddressButton.setOnClickListener(new ActionClickListener(rows, row.rootLayout, rowRemoved, 0));
        rows.addView(row.rootLayout);
    }

    private static String text(View row, int id) {
        // Trimmed, so a field holding only spaces counts as empty in read(), and spaces at either
        // end never reach the database.
        return String.valueOf(((TextView) row.findViewById(id)).getText()).trim();
    }

    private static int type(View row, int id) {
        // Unboxes the row's tag. A label without an Integer tag would throw here, which is why
        // read() asks only number, email, address and messenger rows for a type.
        return (Integer) row.findViewById(id).getTag();
    }

    /** The contact as the screen shows it now. */
    private LocalContact read() {
        // Starts from a fresh contact, so the lists begin empty and fill only from rows that hold
        // something.
        LocalContact edited = ContactConstants.newLocalContact();
        edited.id = contact.id;
        edited.starred = contact.starred;
        edited.photoUri = contact.photoUri;
        // Star, photo and group ids have no form fields. They come from the contact as it stands,
        // including a photo picked or a star toggled on this screen.
        edited.groupIds = contact.groupIds;
        edited.prefix = text(getBinding().rootLayout, R.id.contact_prefix);
        edited.firstName = text(getBinding().rootLayout, R.id.contact_first_name);
        edited.middleName = text(getBinding().rootLayout, R.id.contact_middle_name);
        edited.surname = text(getBinding().rootLayout, R.id.contact_surname);
        edited.suffix = text(getBinding().rootLayout, R.id.contact_suffix);
        edited.nickname = text(getBinding().rootLayout, R.id.contact_nickname);
        edited.notes = text(getBinding().rootLayout, R.id.contact_notes);
        edited.company = text(getBinding().rootLayout, R.id.contact_organization_company);
        edited.jobPosition = text(getBinding().rootLayout, R.id.contact_organization_job_position);
        for (View row : rows(R.id.contact_numbers_holder)) {
            String number = text(row, R.id.contact_value);
            if (!number.isEmpty()) {
                // The last text argument keeps only digits, +, * and #; for example "+1 (555)
                // 010-99" becomes "+155501099".
                edited.phoneNumbers.add(new PhoneNumber(number, type(row, R.id.contact_value_type), "",
                    number.replaceAll("[^0-9+*#]", ""), false));
            }
        }
        for (View row : rows(R.id.contact_emails_holder)) {
            if (!text(row, R.id.contact_email).isEmpty()) {
                edited.emails.add(new ContactTypedValue(type(row, R.id.contact_email_type), text(row, R.id.contact_email), ""));
            }
        }
        for (View row : rows(R.id.contact_addresses_holder)) {
            String street = text(row, R.id.contact_street);
            String city = text(row, R.id.contact_city);
            // An address counts only when street or city holds text; a row with just a postcode,
            // region or the other fields is dropped.
            if (!street.isEmpty() || !city.isEmpty()) {
                // With street "Main 5", postcode "11000" and city "Town", the formatted line is
                // "Main 5, 11000 Town".
                String formatted = (street + ", " + text(row, R.id.contact_postcode) + " " + city).trim();
                edited.addresses.add(new ContactEntry(formatted, type(row, R.id.contact_structured_address_type), "",
                    text(row, R.id.contact_country), text(row, R.id.contact_region), city, text(row, R.id.contact_postcode),
                    text(row, R.id.contact_pobox), street, text(row, R.id.contact_neighborhood)));
            }
        }
        for (View row : rows(R.id.contact_ims_holder)) {
            if (!text(row, R.id.contact_im).isEmpty()) {
                edited.ims.add(new ContactSocialEntry(type(row, R.id.contact_im_type), text(row, R.id.contact_im), ""));
            }
        }
        for (View row : rows(R.id.contact_events_holder)) {
            if (!text(row, R.id.contact_value).isEmpty()) {
                ContactValueEntry event = new ContactValueEntry();
                event.value = text(row, R.id.contact_value);
                // Each date is stored with the birthday type; the form keeps no type of its own
                // for dates.
                event.type = CommonDataKinds.Event.TYPE_BIRTHDAY;
                edited.events.add(event);
            }
        }
        // The blank row added in onCreate is skipped here for as long as it stays empty.
        for (View row : rows(R.id.contact_websites_holder)) {
            if (!text(row, R.id.contact_value).isEmpty()) {
                edited.websites.add(text(row, R.id.contact_value));
            }
        }
        return edited;
    }

    private ArrayList<View> rows(int list) {
        // Copies the children into a list so callers can loop over them with for-each; the order
        // is the order shown.
        ViewGroup rows = findViewById(list);
        ArrayList<View> children = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            children.add(rows.getChildAt(i));
        }
        return children;
    }

    /** The contact is kept as the screen shows it, and the screen closes. */
    public void saveContact() {
        // read() replaces contact, so the stored copy is exactly what the form showed.
        contact = read();
        database.save(contact);
        // Updating the snapshot before finish keeps a later back press from seeing a change and
        // asking again.
        shown = new Gson().toJson(contact);
        finish();
    }

    /** Leaving with changes asks whether to save them (dispatch ActionTask kind 2). */
    @Override
    public boolean handleBackPressed() {
        // Both sides come from read(), so trimmed spaces and empty rows never register as a
        // change; returning false means nothing was handled here.
        if (new Gson().toJson(read()).equals(shown)) {
            return false;
        }
        kotlin.jvm.functions.Function0<Unit> leave = () -> {
            finish();
            return Unit.INSTANCE;
        };
        // The prompt gets an ActionTask built from this activity and leave, the step that closes
        // the screen; returning true marks the back press as taken.
        new UriBuilder(this, getString(R.string.save_changes), 0, 0, new dispatch.ActionTask(this, leave, 2), 124);
        return true;
    }
}
