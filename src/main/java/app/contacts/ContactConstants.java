/*
 * Holds values shared by the contact code, an accent-stripping helper used for searching and
 * sorting, and one cached thread pool that runs background work for the whole process.
 */
package app.contacts;

import java.text.Normalizer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Values and the background executor that the contact code shares. */
public final class ContactConstants {
    /** The text colour used on light backgrounds. */
    public static final int DARK_TEXT_COLOR = 0xFF333333;
    public static final int darkTextColor = DARK_TEXT_COLOR;

    /** The colours of letter avatars, picked by the name's hash. */
    public static final java.util.ArrayList<Long> letterColors = new java.util.ArrayList<>(java.util.Arrays.asList(
        0xFFE53935L, 0xFF8E24AAL, 0xFF3949ABL, 0xFF1E88E5L, 0xFF00897BL, 0xFF43A047L, 0xFFF4511EL, 0xFF6D4C41L));

    /**
     * A cached pool makes threads as work arrives and reuses idle ones, so tasks passed to execute
     * may run at the same time and in no fixed order.
     */
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool();

    private ContactConstants() {
    }

    /** The text without accents, so that "Nováková" is found by "novakova". */
    public static String normalizeString(String text) {
        // NFD splits a letter like 'á' into a base letter and a combining mark, and removing the
        // nonspacing marks (\p{Mn}) leaves 'a'.
        return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{Mn}+", "");
    }

    /** Runs the work off the main thread. */
    public static void execute(Runnable work) {
        BACKGROUND.execute(work);
    }

    /** A new contact for the app to keep, with nothing filled in. */
    public static app.contacts.model.LocalContact newLocalContact() {
        return new app.contacts.model.LocalContact();
    }
}
