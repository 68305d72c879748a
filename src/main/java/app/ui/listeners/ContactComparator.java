package app.ui.listeners;

import java.util.Comparator;

import app.contacts.ContactConstants;
import app.contacts.ContactInfo;
import app.contacts.ContactInfoCompanion;

/**
 * Type 0 tests matchesQuery, type 1 tests the normalised name with R and U ignoring case, and
 * other types read b of x6.e_2 items. Types 0 and 1 pass negated flags for obj then obj2. The last
 * passes plain flags for obj2 then obj.
 */
public final class ContactComparator implements Comparator {
    public final int type;
    public final String query;

    public ContactComparator(String str, int i) {
        this.type = i;
        this.query = str;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        String str = this.query;
        switch (this.type) {
            case 0:
                ContactInfoCompanion companion = ContactInfo.Companion;
                return com.bumptech.glide.h.e(!(((ContactInfo) obj).matchesQuery(str, false)), !(((ContactInfo) obj2).matchesQuery(str, false)));
            case 1:
                String strC = ContactConstants.normalizeString(((ContactInfo) obj).getName());
                Boolean firstMisses = !(u7.n_2.R(strC, str, true)) && !(u7.g_2.U(strC, str, true));
                String strC2 = ContactConstants.normalizeString(((ContactInfo) obj2).getName());
                return com.bumptech.glide.h.e(firstMisses, (!(u7.n_2.R(strC2, str, true)) && !(u7.g_2.U(strC2, str, true))) ? true : false);
            default:
                return com.bumptech.glide.h.e(u7.n_2.R((String) ((x6.e_2) obj2).b, str, true), u7.n_2.R((String) ((x6.e_2) obj).b, str, true));
        }
    }
}
