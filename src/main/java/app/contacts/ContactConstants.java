package app.contacts;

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

    /** Runs the work off the main thread. */
    public static void execute(Runnable work) {
        BACKGROUND.execute(work);
    }
}
