/*
 * Gathers a contact's names, numbers, addresses and other details in mutable fields.
 */
package model;

import java.util.ArrayList;

import cz.telvolin.base.models.PhoneNumber;

/** A contact with all its details, as the export writes it. */
public final class ContactInfo {
    /**
     * Strings and lists start empty, not null, so a fresh instance can be read field by field
     * without null checks.
     */
    public String familyName = "";
    public String givenName = "";
    public String middleName = "";
    public String namePrefix = "";
    public String nameSuffix = "";
    public String nickname = "";
    public ArrayList<PhoneNumber> phones = new ArrayList<>();
    public ArrayList<ContactTypedValue> emails = new ArrayList<>();
    public ArrayList<ContactValueEntry> events = new ArrayList<>();
    public ArrayList<ContactEntry> addresses = new ArrayList<>();
    public ArrayList<ContactSocialEntry> instantMessengers = new ArrayList<>();
    public String note = "";
    /**
     * Starts with an empty company and title rather than null.
     */
    public ContactNamePair organization = new ContactNamePair("", "");
    public ArrayList<String> urls = new ArrayList<>();
    public String photoUri = "";
    public String fallbackPhotoUri = "";
    public ArrayList<ContactValueEntry> categories = new ArrayList<>();
}
