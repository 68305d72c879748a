/*
 * Holds one app-kept contact as plain public fields that LocalContactsDatabase reads and writes.
 * Text fields start as empty strings and lists as empty lists, so a new contact saves as empty
 * values rather than nulls.
 */
package app.contacts.model;

import java.util.ArrayList;

import cz.telvolin.base.models.PhoneNumber;
import model.ContactEntry;
import model.ContactSocialEntry;
import model.ContactTypedValue;
import model.ContactValueEntry;

/**
 * A contact kept by the app itself (source "CZ_PHONE_MTS"), not by the phone's contacts: its ids
 * start above 1000000, so that they never meet the phone's. A new one has no id yet.
 */
public final class LocalContact {
    /**
     * Integer rather than int, so that null can mark a contact not yet saved. save inserts a new
     * row when it is null and then sets it.
     */
    public Integer id;
    public String prefix = "";
    public String firstName = "";
    public String middleName = "";
    public String surname = "";
    public String suffix = "";
    public String nickname = "";
    public String photoUri = "";
    public ArrayList<PhoneNumber> phoneNumbers = new ArrayList<>();
    public ArrayList<ContactTypedValue> emails = new ArrayList<>();
    public ArrayList<ContactValueEntry> events = new ArrayList<>();
    public int starred;
    public ArrayList<ContactEntry> addresses = new ArrayList<>();
    public String notes = "";
    public ArrayList<Long> groupIds = new ArrayList<>();
    public String company = "";
    public String jobPosition = "";
    public ArrayList<String> websites = new ArrayList<>();
    public ArrayList<ContactSocialEntry> ims = new ArrayList<>();
}
