/*
 * Tests an object against a target chosen by kind. Kinds 0 and 1 delegate to TypeSpec.matches with
 * the stored argument. Any other kind treats the object as a DatePattern and searches the argument
 * text with it; on a hit it writes the parsed time-zone offset into the Integer array held by the
 * CompatHolder. On that path, MatchGroupFilter runs twice and MatchGroupConsumer once over each
 * pattern part index, and then the code reads the PatternMatch's hours, minutes and sign.
 */
package app.geo;

import java.time.DateTimeException;
import java.time.ZoneOffset;
import java.util.function.Predicate;
import java.util.stream.IntStream;

import app.spec.TypeSpec;
import app.support.CompatHolder;

public final class GeoMatchPredicate implements Predicate {

    public final int kind;
    public final Object target;
    public final Object argument;

    public GeoMatchPredicate(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final boolean test(Object object) {
        switch (this.kind) {
            case 0:
                return ((TypeSpec) this.target).matches(object, this.argument);

            case 1:
                return ((TypeSpec) this.target).matches(object, this.argument);

            default: {
                CompatHolder holder = (CompatHolder) this.target;
                String text = (String) this.argument;
                DatePattern pattern = (DatePattern) object;
                PatternMatch match = new PatternMatch(pattern, holder, text);
                boolean found = false;
                // Only the first match is used; no match returns false and leaves the holder
                // untouched.
                if (match.matcher.find()) {
                    IntStream.range(0, pattern.parts.length)
                            .filter(new MatchGroupFilter(0, match))
                            .filter(new MatchGroupFilter(1, match))
                            .forEach(new MatchGroupConsumer(0, match));
                    // Without an hours value, the offset slots keep their old contents, but the
                    // test still returns true.
                    if (match.hours != null) {
                        if (match.minutes == null) {
                            match.minutes = 0;
                        }
                        if (!match.positive) {
                            match.minutes = match.minutes.intValue() * -1;
                        }
                        // ofHoursMinutes throws when hours and minutes differ in sign or fall
                        // outside its range, and that DateTimeException surfaces as
                        // IllegalArgumentException.
                        ZoneOffset offset;
                        try {
                            offset = ZoneOffset.ofHoursMinutes(match.hours, match.minutes);
                        } catch (DateTimeException e) {
                            throw new IllegalArgumentException(e);
                        }
                        // Slots 6 and 7 hold the offset's hours and minutes
                        Integer[] components = (Integer[]) holder.value;
                        if (offset == null) {
                            components[6] = null;
                            components[7] = null;
                        } else {
                            // Example: an offset of -05:30 is -19800 seconds, which gives -5 in
                            // slot 6 and (-19800 % 3600) / 60 = -1800 / 60 = -30 in slot 7, so
                            // both parts keep the offset's sign.
                            components[6] = offset.getTotalSeconds() / 3600;
                            components[7] = offset.getTotalSeconds() % 3600 / 60;
                        }
                    }
                    found = true;
                }
                return found;
            }
        }
    }
}
