/*
 * Pairs a contact's company with a job title, both stored as given.
 */
package model;

/** A contact's organization: company and job title. */
public final class ContactNamePair {
    public final String company;
    public final String title;

    public ContactNamePair(String company, String title) {
        this.company = company;
        this.title = title;
    }
}
