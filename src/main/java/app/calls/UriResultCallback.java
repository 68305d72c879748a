/*
 * Handles the Uri from an activity-result launcher and passes the work on through
 * ContactConstants.execute. Mode 0 gives the Uri itself to a LambdaTask tagged 11. Any other mode
 * first opens an output stream on the Uri through the container's ContentResolver and gives that
 * stream to a LambdaTask tagged 10. A null result does nothing in either mode.
 */
package app.calls;

import android.net.Uri;

import app.contacts.ContactConstants;
import app.filter.ContactBinding;
import androidx.activity.result.ActivityResultCallback;
import tasks.LambdaTask;
import app.activities.BaseActivity;

import java.io.OutputStream;

public final class UriResultCallback implements ActivityResultCallback {

    public final int mode;
    public final ContactBinding target;

    public UriResultCallback(ContactBinding target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object obj) {
        try {
            int mode = this.mode;
            Uri uri = (Uri) obj;
            switch (mode) {
                case 0:
                    if (uri != null) {
                        ContactConstants.execute(new LambdaTask(this.target, uri, 11));
                    }
                    return;
                default:
                    if (uri != null) {
                        ContactBinding contactBinding = this.target;
                        // target.container must be a BaseActivity; openOutputStream can throw
                        // FileNotFoundException, which goes to the catch below.
                        OutputStream outputStream = ((BaseActivity) contactBinding.container).getContentResolver().openOutputStream(uri);
                        ContactConstants.execute(new LambdaTask(contactBinding, outputStream, 10));
                    }
                    return;
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only lets the method compile, and the
            // original exception propagates unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any exception, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
