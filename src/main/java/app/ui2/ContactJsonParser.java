/*
 * Turns JSON text into lists of contact models with Gson, using one reflected Type per list kind
 * taken from a token class's getType. Most parse methods return Gson's list as it comes.
 * parseEntries rebuilds each ContactEntry, filling missing address parts. parsePhoneNumbers reads
 * the whole text again in a second format when an item lacks a value. The parse methods cast the
 * shared fields to Gson and Type, so they need an instance made by the no-argument constructor;
 * the other constructor stores views in the same Object fields.
 */
package app.ui2;

import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.Gson;

import cz.telvolin.base.models.PhoneNumber;
import cz.telvolin.base.models.contacts.PhoneNumberConverter;
import cz.telvolin.base.views.ColorPickerSquare;
import cz.telvolin.base.views.MyEditText;
import cz.telvolin.base.views.MyTextView;

import app.layout.RootViewProvider;
import app.contacts.ContactDataListToken;
import app.contacts.ContactNameListToken;
import app.contacts.ContactEntryListToken;
import app.contacts.ContactSocialListToken;
import app.contacts.ContactIdListToken;
import app.contacts.PhoneConverterListToken;
import app.contacts.PhoneNumberListToken;
import app.contacts.StringListToken;
import model.ContactEntry;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class ContactJsonParser implements RootViewProvider {

    /**
     * Holds a Gson instance when built by the no-argument constructor, and a ScrollView when built
     * by the view constructor.
     */
    public final Object gson;

    /**
     * Each of these fields holds the Type from one token class, which Gson needs to know the
     * element class of a generic ArrayList.
     */
    public final Object stringListType;

    public final Object numberListType;

    public final Object phoneNumberListType;

    public final Object converterListType;

    public final Object valueListType;

    public final Object entryListType;

    public final Object labelListType;

    public final Object contactListType;

    /**
     * The colour picker's views, under the names its listeners read: the hex field, the
     * saturation and value square, the hue bar and its cursor, the new colour's preview, the old
     * colour, the square's cursor, and the recent colours' holder.
     */
    public Object hexField;
    public Object squareView;
    public Object hueView;
    public Object hueCursor;
    public Object imageView;
    public Object oldColorView;
    public Object squareCursor;
    public Object recentColors;

        public final ArrayList parseEntries(String value) {
        // fromJson returns null for null or empty input, and parsed.size() then throws
        // NullPointerException.
        ArrayList parsed = (ArrayList) ((Gson) this.gson).fromJson(value, (Type) this.entryListType);
        ArrayList entries = new ArrayList(parsed.size());

        // Missing optional parts become empty strings
        for (Object item : parsed) {
            ContactEntry entry = (ContactEntry) item;
            // Only the seven address parts get a default; formatted, type and label are copied as
            // parsed, nulls included.
            entries.add(new ContactEntry(entry.formatted, entry.type, entry.label, entry.country != null ? entry.country : "", entry.region != null ? entry.region : "", entry.locality != null ? entry.locality : "", entry.postalCode != null ? entry.postalCode : "", entry.poBox != null ? entry.poBox : "", entry.street != null ? entry.street : "", entry.extended != null ? entry.extended : ""));
        }

        return entries;
    }

    public final ArrayList parseValues(String value) {
        return (ArrayList) ((Gson) this.gson).fromJson(value, (Type) this.valueListType);
    }

    public final ArrayList parseLabels(String value) {
        return (ArrayList) ((Gson) this.gson).fromJson(value, (Type) this.labelListType);
    }

    public final ArrayList parseContacts(String value) {
        return (ArrayList) ((Gson) this.gson).fromJson(value, (Type) this.contactListType);
    }

    public final ArrayList parseStringList(String value) {
        return (ArrayList) ((Gson) this.gson).fromJson(value, (Type) this.stringListType);
    }

    public final ArrayList parsePhoneNumbers(String value) {
        Gson adapter = (Gson) this.gson;
        ArrayList parsed = (ArrayList) adapter.fromJson(value, (Type) this.phoneNumberListType);
        // An empty list has nothing to check and is returned directly.
        if (parsed.isEmpty()) {
            return parsed;
        }
        // The first item with a null value abandons the first result. Each converter's five getter
        // values then become a new PhoneNumber in the same order.
        for (Object item : parsed) {
            if (((PhoneNumber) item).getValue() != null) {
                continue;
            }

            // An entry without a value: read the whole list in the converter format instead
            ArrayList converted = new ArrayList();
            ArrayList parsedConverters = (ArrayList) adapter.fromJson(value, (Type) this.converterListType);

            for (Object converterItem : parsedConverters) {
                PhoneNumberConverter converter = (PhoneNumberConverter) converterItem;
                converted.add(new PhoneNumber(converter.getA(), converter.getB(), converter.getC(), converter.getD(), converter.getE()));
            }

            return converted;
        }

        // Reached only when every item had a value.
        return parsed;
    }

    public final ArrayList parseNumberList(String value) {
        return (ArrayList) ((Gson) this.gson).fromJson(value, (Type) this.numberListType);
    }

    /**
     * Builds the Gson instance and every list Type once, so each parse call reuses them.
     */
    public ContactJsonParser() {
        this.gson = new Gson();
        this.stringListType = (new ContactIdListToken()).getType();
        this.numberListType = (new StringListToken()).getType();
        this.phoneNumberListType = (new PhoneNumberListToken()).getType();
        this.converterListType = (new PhoneConverterListToken()).getType();
        this.valueListType = (new ContactNameListToken()).getType();
        this.entryListType = (new ContactDataListToken()).getType();
        this.labelListType = (new ContactEntryListToken()).getType();
        this.contactListType = (new ContactSocialListToken()).getType();
    }
    
    // View binding form of this class: the same fields hold the views
    public ContactJsonParser(ScrollView scrollView, ImageView firstImage, ImageView secondImage, ImageView thirdImage, ImageView fourthImage, ImageView fifthImage, ImageView sixthImage, MyEditText editText, ImageView extraImage, MyTextView textView, ColorPickerSquare colorPicker, ConstraintLayout layout, Flow flow) {
        // Views are stored in the shared Object fields here, and several of them also go to the
        // colour picker fields below, so one view can sit in two fields.
        this.gson = scrollView;
        this.stringListType = firstImage;
        this.numberListType = secondImage;
        this.phoneNumberListType = thirdImage;
        this.converterListType = fourthImage;
        this.valueListType = fifthImage;
        this.entryListType = sixthImage;
        this.labelListType = editText;
        this.contactListType = colorPicker;
        // The colour picker fields are set only by this constructor and stay null after the
        // no-argument one.
        this.hexField = editText;
        this.squareView = colorPicker;
        this.hueView = firstImage;
        this.hueCursor = secondImage;
        this.imageView = thirdImage;
        this.oldColorView = fourthImage;
        this.squareCursor = fifthImage;
        this.recentColors = layout;
    }
}
