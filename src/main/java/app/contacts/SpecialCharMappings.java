/*
 * Insertion-ordered map, built once at class load, that sends ı and İ to 4 and ł and Ł to 5, held
 * as boxed Character keys and Integer values.
 */
package app.contacts;

import java.util.LinkedHashMap;

public abstract class SpecialCharMappings {
    public static final LinkedHashMap specialCharDigits;

    static {
        LinkedHashMap map = new LinkedHashMap<>();
        map.put('ı', 4);
        map.put('İ', 4);
        map.put('ł', 5);
        map.put('Ł', 5);
        specialCharDigits = map;
    }
}
