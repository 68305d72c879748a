/*
 * Holds the mutable state of one geo URI parse driven by GeoPoint.parse. That state is a builder
 * that collects coordinates, crs, uncertainty and parameters, a character buffer for the current
 * token, a cursor over the text, and two fields that track the parameter section. The constructor
 * rejects text that does not start with geo: in any letter case. addCoordinate drains the buffer
 * into the next coordinate slot, and putParameter decodes and stores one finished parameter.
 */
package app.geo;

import androidx.appcompat.widget.z_2;

import java.util.LinkedHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.buffer.ParseBuffer;
import app.parsing.ParseCursor;
import app.spec.ErrorMessages;

public final class GeoUriParser {

    /**
     * Matches a percent sign followed by exactly two hex digits, in either case.
     */
    public static final Pattern percentEncodingPattern = Pattern.compile("(?i)%([0-9a-f]{2})");

    public final z_2 builder;
    public final ParseBuffer buffer;
    public final ParseCursor cursor;
    /**
     * Set by the first semicolon; after that, commas no longer split coordinates.
     */
    public boolean inParameters;
    /**
     * Holds the pending parameter name read before =, or null when none is pending; the parsed crs
     * value itself goes to the builder.
     */
    public String crs;

    public GeoUriParser(String uri) {
        if (uri.length() < 4 || !uri.substring(0, 4).equalsIgnoreCase("geo:")) {
            throw ErrorMessages.INSTANCE.illegalArgument(18, "geo:");
        }
        this.builder = new z_2(null, null);
        this.buffer = new ParseBuffer(1);
        this.cursor = new ParseCursor(uri, 4);
    }

    public final void addCoordinate() {
        String value = this.buffer.chars.toString();
        this.buffer.chars.setLength(0);
        // Fills the first empty of three slots; once all three are set, a further value is
        // discarded without being parsed.
        if (this.builder.a == null) {
            this.builder.a = parseCoordinate(value, "A");
        } else if (this.builder.b == null) {
            this.builder.b = parseCoordinate(value, "B");
        } else if (this.builder.c == null) {
            this.builder.c = parseCoordinate(value, "C");
        }
    }

    public final void putParameter(String key, String value) {
        Matcher matcher = GeoUriParser.percentEncodingPattern.matcher(value);
        StringBuffer sb = null;
        // Each %XX becomes the single char with that code; quoteReplacement keeps a decoded $ or
        // backslash from being read as a group reference. With no match, the original string is
        // kept.
        while (matcher.find()) {
            if (sb == null) {
                sb = new StringBuffer(value.length());
            }
            matcher.appendReplacement(sb, Matcher.quoteReplacement(Character.toString((char) Integer.parseInt(matcher.group(1), 16))));
        }
        if (sb != null) {
            matcher.appendTail(sb);
            value = sb.toString();
        }
        // The keys crs and u are matched in any letter case and go to builder fields instead of
        // the map; a u value that is not a number falls through and is kept as an ordinary
        // parameter.
        if ("crs".equalsIgnoreCase(key)) {
            this.builder.d = value;
            return;
        }
        if ("u".equalsIgnoreCase(key)) {
            try {
                this.builder.e = Double.valueOf(value);
                return;
            }
            catch (NumberFormatException e) {
                // not a number: kept as a plain parameter below
            }
        }
        ((LinkedHashMap) this.builder.f).put(key, value);
    }

    /**
     * A parse failure becomes an IllegalArgumentException whose message names the component
     * letter, with the original exception kept as the cause; parseDouble also accepts forms such
     * as NaN, Infinity and 1e3.
     */
    public static Double parseCoordinate(String data, String component) {
        try {
            return Double.parseDouble(data);

        } catch (NumberFormatException e) {
            throw new IllegalArgumentException(
                    ErrorMessages.INSTANCE.message(22, component),
                    e
            );
        }
    }
}
