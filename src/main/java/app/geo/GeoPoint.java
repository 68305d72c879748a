/*
 * Holds a point made of latitude, longitude and an optional altitude, coordinate reference system,
 * uncertainty and extra parameters, and converts it to and from geo URI text. parse walks the text
 * one character at a time through a GeoUriParser. It splits coordinates on commas until the first
 * semicolon, then reads name=value parameters separated by semicolons, and builds the point from
 * the parser's builder. toUriString writes the reverse through a UriBuilder. equals and hashCode
 * compare crs with GeoUtils.textEquals and parameters through GeoUtils.normalize. The static
 * unreservedChars table is filled once at class load by CharSetMarker.
 */
package app.geo;

import androidx.appcompat.widget.z_2;

import java.text.NumberFormat;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.stream.IntStream;

import app.spec.ErrorMessages;
import app.support.CompatHolder;
import app.uri.UriBuilder;

/**
 * A point that can be encoded as a geo URI.
 */
public final class GeoPoint {

    /**
     * Characters marked as usable in a geo URI.
     */
    public static final boolean[] unreservedChars = new boolean[128];
    static { // marks digits, letters and the listed symbols
        // Kind 0 makes the marker write into unreservedChars rather than ReservedCharTable.
        CharSetMarker builder = new CharSetMarker(0);
        IntStream.rangeClosed(0x30, 0x39)
                .forEach(builder);
        IntStream.rangeClosed(0x41, 0x5A)
                .forEach(builder);
        IntStream.rangeClosed(0x61, 0x7A)
                .forEach(builder);
        "!$&'()*+-.:[]_~".chars()
                .forEach(builder);
    }

    /**
     * Latitude and longitude are never null after construction; altitude, crs and uncertainty stay
     * null when absent.
     */
    public final Double altitude, latitude, longitude, uncertainty;
    public final String crs;
    /**
     * A read-only view of the builder's LinkedHashMap rather than a copy, so parameters keep the
     * order in which they were parsed.
     */
    public final Map parameters;

    public GeoPoint(z_2 builder) {
        Double zero = 0.0;

        // missing coordinates become zero
        Double theLatitude = (Double) builder.a;
        this.latitude = theLatitude == null ? zero : theLatitude;

        Double theLongitude = (Double) builder.b;
        this.longitude = theLongitude != null ? theLongitude : zero;

        this.altitude = (Double) builder.c;
        this.crs = (String) builder.d;
        this.uncertainty = (Double) builder.e;

        this.parameters = Collections.unmodifiableMap((LinkedHashMap) builder.f);
    }

    /**
     * Parses a geo URI.
     *
     * @param uri the geo URI.
     * @return a GeoPoint object.
     */
    public static GeoPoint parse(String uri) {
        GeoUriParser parser = new GeoUriParser(uri);
        // The cursor is pre-incremented before each read, so the loop ends once the next position
        // would pass the end of the text.
        while (parser.cursor.position + 1 < ((String) parser.cursor.text).length()) {
            char c = ((String) parser.cursor.text).charAt(++parser.cursor.position);
            // Commas only separate coordinates; inside the parameter section they stay part of the
            // current name or value.
            if (c == ',' && !parser.inParameters) {
                parser.addCoordinate();
                continue;
            }
            if (c == ';') {
                // A semicolon in the parameter section ends one parameter. With a pending name,
                // the buffer is its value; otherwise the buffer is a bare name stored with an
                // empty value, and an empty segment such as ;; is dropped.
                if (parser.inParameters) {
                    String value = parser.buffer.chars.toString();
                    parser.buffer.chars.setLength(0);
                    String string = parser.crs;
                    if (string == null) {
                        if (!value.isEmpty()) {
                            parser.putParameter(value, "");
                        }
                    } else {
                        parser.putParameter(string, value);
                    }
                    parser.crs = null;
                    continue;
                }
                // The first semicolon closes the last coordinate and opens the parameter section;
                // reaching it while the second coordinate slot is still empty throws.
                parser.addCoordinate();
                if (parser.builder.b == null) {
                    throw ErrorMessages.INSTANCE.illegalArgument(21);
                }
                parser.inParameters = true;
                continue;
            }
            // Only the first = in a parameter sets its name, and later ones stay in the value, so
            // a=b=c stores a with the value b=c.
            if (c == '=' && parser.inParameters && parser.crs == null) {
                String value = parser.buffer.chars.toString();
                parser.buffer.chars.setLength(0);
                parser.crs = value;
                continue;
            }
            parser.buffer.chars.append(c);
        }

        // The text after the last separator is flushed the same way as inside the loop, so the
        // final coordinate or parameter is kept without a trailing semicolon.
        if (parser.inParameters) {
            String value = parser.buffer.chars.toString();
            parser.buffer.chars.setLength(0);
            String string = parser.crs;
            if (string == null) {
                if (!value.isEmpty()) {
                    parser.putParameter(value, "");
                }
            } else {
                parser.putParameter(string, value);
            }
        } else {
            parser.addCoordinate();
            if (parser.builder.b == null) {
                throw ErrorMessages.INSTANCE.illegalArgument(21);
            }
        }

        return new GeoPoint(parser.builder);
    }

    /**
     * Returns the geo URI for this point.
     */
    public String toUriString() {
        // The UriBuilder owns both the StringBuilder and the NumberFormat; latitude, longitude and
        // uncertainty go through that format, while altitude uses Double's own text form.
        UriBuilder builder = new UriBuilder(this);
        StringBuilder sb = (StringBuilder) builder.uri;
        CompatHolder formats = (CompatHolder) builder.formats;
        sb.append(((NumberFormat) formats.value).format(this.latitude.doubleValue()));
        sb.append(',');
        NumberFormat format = (NumberFormat) formats.value;
        sb.append(format.format(this.longitude.doubleValue()));
        if (this.altitude != null) {
            sb.append(',');
            sb.append(this.altitude);
        }
        String crs = this.crs;
        // A crs of wgs84, in any letter case, is left out; a null uncertainty or an empty
        // parameter map adds nothing.
        if (crs != null && !crs.equalsIgnoreCase("wgs84")) {
            builder.appendParameter("crs", crs);
        }
        if (this.uncertainty != null) {
            builder.appendParameter("u", format.format(this.uncertainty.doubleValue()));
        }
        this.parameters.forEach(
                new EntryConsumer(0, builder)
        );

        return sb.toString();
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object == null || GeoPoint.class != object.getClass()) {
            return false;
        }
        GeoPoint geoPoint = (GeoPoint) object;
        // The parameter map sizes are compared first, before both maps are normalized for the full
        // comparison.
        return Objects.equals(this.latitude, geoPoint.latitude) &&
                Objects.equals(this.longitude, geoPoint.longitude) &&
                Objects.equals(this.altitude, geoPoint.altitude) &&
                GeoUtils.textEquals(this.crs, geoPoint.crs) &&
                Objects.equals(this.uncertainty, geoPoint.uncertainty) &&
                ((this.parameters == null) ? (geoPoint.parameters == null) :
                        (geoPoint.parameters != null && this.parameters.size() == geoPoint.parameters.size()) &&
                                GeoUtils.normalize(this.parameters).equals(GeoUtils.normalize(geoPoint.parameters)));
    }

    @Override
    public int hashCode() {
        Map map = this.parameters;
        // Parameters contribute through their normalized form, the same form that equals compares.
        int result = 31 + ((map == null) ? 0 : GeoUtils.normalize(map).hashCode());
        return GeoUtils.hash(new Object[] {this.latitude, this.longitude, this.altitude, this.crs, this.uncertainty})
                + result * 31;
    }

    @Override
    public String toString() {
        return this.toUriString();
    }
}
