/*
 * Background job that exports or imports the blocked numbers as a JSON array of their original
 * texts. It takes the activity from the binding's container and does the file work on the calling
 * thread. It then posts a ToastRunnable with a result code, or an ActionTask with the count, to
 * the main looper.
 */
package tasks;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import app.blocking.BlockedEntry;
import app.calls.ToastRunnable;
import app.dispatch.ActionTask;
import app.filter.ContactBinding;
import com.bumptech.glide.AppUtils;
import kotlin.jvm.internal.Ref;

/**
 * The blocked numbers' file, in the background (ContactBinding kind 7): kind 10 writes them to the
 * stream as a JSON list and closes it; kind 11 blocks the numbers of the file at the Uri. Each
 * tells how it went on the main thread.
 */
public final class LambdaTask implements Runnable {
    public final ContactBinding binding;
    public final Object target;
    public final int kind;

    public LambdaTask(ContactBinding binding, Object target, int kind) {
        this.binding = binding;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        Activity activity = (Activity) binding.container;
        Handler main = new Handler(Looper.getMainLooper());
        if (kind == 10) {
            int code;
            // Try-with-resources closes the stream whether writing succeeds or throws.
            try (OutputStream stream = (OutputStream) target) {
                JSONArray numbers = new JSONArray();
                for (BlockedEntry entry : AppUtils.Companion.getBlockedNumbers(activity)) {
                    numbers.put(entry.original);
                }
                if (numbers.length() > 0) {
                    stream.write(numbers.toString().getBytes(StandardCharsets.UTF_8));
                }
                // Code 1 means nothing was blocked, so nothing was written; 3 means the list was
                // written, for example ["123","456"]; 2 (below) means some step failed.
                code = numbers.length() == 0 ? 1 : 3;
            } catch (Exception e) {
                code = 2;
            }
            main.post(new ToastRunnable(binding, code));
            return;
        }
        // Any kind other than 10 takes this path. The IntRef counts only the numbers for which
        // blockNumber returned true, and is then handed to ActionTask kind 13.
        Ref.IntRef imported = new Ref.IntRef();
        try (InputStream in = activity.getContentResolver().openInputStream((Uri) target)) {
            JSONArray numbers = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            for (int i = 0; i < numbers.length(); i++) {
                if (AppUtils.Companion.blockNumber(activity, numbers.getString(i))) {
                    imported.element++;
                }
            }
        } catch (JSONException | java.io.IOException | RuntimeException notNumbers) {
            // A file that is not a JSON array of strings, a read error or a null stream all end
            // here with code 0; numbers blocked before the failure stay blocked.
            main.post(new ToastRunnable(binding, 0));
            return;
        }
        main.post(new ActionTask(binding, imported, 13));
    }
}
