package app.ui.listeners;

import java.util.Comparator;

import app.contacts.ContactConstants;
import app.contacts.ContactInfo;
import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;
import kotlin.text.StringsKt;

/**
 * Type 0 tests matchesQuery, type 1 tests the normalised name with R and U ignoring case, and
 * other types read the second value of Pair items. Types 0 and 1 pass negated flags for obj then obj2. The last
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
                return ComparisonsKt.compareValues(!(((ContactInfo) obj).matchesQuery(str, false)), !(((ContactInfo) obj2).matchesQuery(str, false)));
            case 1:
                String strC = ContactConstants.normalizeString(((ContactInfo) obj).getName());
                Boolean firstMisses = !(StringsKt.startsWith(strC, str, true)) && !(StringsKt.contains(strC, str, true));
                String strC2 = ContactConstants.normalizeString(((ContactInfo) obj2).getName());
                return ComparisonsKt.compareValues(firstMisses, (!(StringsKt.startsWith(strC2, str, true)) && !(StringsKt.contains(strC2, str, true))) ? true : false);
            default:
                return ComparisonsKt.compareValues(StringsKt.startsWith((String) ((Pair) obj2).getSecond(), str, true), StringsKt.startsWith((String) ((Pair) obj).getSecond(), str, true));
        }
    }
}
