package app.contacts;

import java.text.Normalizer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Values and the background executor that the contact code shares. */
public final class ContactConstants {
    /** The text colour used on light backgrounds. */
    public static final int DARK_TEXT_COLOR = 0xFF333333;
    public static final int darkTextColor = DARK_TEXT_COLOR;

    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool();

    private ContactConstants() {
    }

    /** The text without accents, so that "Nováková" is found by "novakova". */
    public static String normalizeString(String text) {
        return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{Mn}+", "");
    }

    /** Runs the work off the main thread. */
    public static void execute(Runnable work) {
        BACKGROUND.execute(work);
    }
}
