/*
 * Applies each key-value pair of a map iteration to a target chosen by kind. Kind 0 appends a URI
 * parameter to a UriBuilder, kind 1 copies a list value into a LinkedHashMap, kind 2 stores a
 * lower-cased pair in a HashMap, and any other kind sets an output property on an XML Transformer.
 * The target must match the kind, or the cast throws ClassCastException.
 */
package app.geo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

import javax.xml.transform.Transformer;

import app.uri.UriBuilder;

public final class EntryConsumer implements BiConsumer {

    public final int kind;
    public final Object target;

    public EntryConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object key, Object value) {
        switch (this.kind) {
            case 0:
                UriBuilder uriBuilder = (UriBuilder) this.target;

                uriBuilder.appendParameter(
                        (String) key,
                        (String) value
                );
                break;

            case 1:
                // A new ArrayList is stored, so later changes to the source list do not reach this
                // entry; a null value makes the ArrayList constructor throw NullPointerException.
                Map map = (LinkedHashMap) this.target;
                map.put(
                        key,
                        new ArrayList<Object>((List) value)
                );
                break;

            case 2:
                map = (HashMap) this.target;

                String key1 = (String) key;
                String value1 = (String) value;
                // Nulls pass through unchanged; keys that differ only in case collapse to one
                // entry, and the last pair put wins.
                map.put(
                        key1 == null ? null : key1.toLowerCase(),
                        value1 != null ? value1.toLowerCase() : null
                );
                break;

            default:
                Transformer transformer = (Transformer) this.target;
                try {
                    transformer.setOutputProperty(
                            (String) key,
                            (String) value
                    );

                } catch (IllegalArgumentException e) {
                    // unsupported properties are skipped
                }
                break;
        }
    }
}
