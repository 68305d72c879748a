/*
 * Receives the Uri from one of the transfer screen's launchers and hands it to the matching
 * ImportExportHelper method. The kind is fixed when the callback is made. The helper then does the
 * work off the main thread and reports back through its own callback.
 */
package common;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import cz.telvolin.phone.activities.TransferActivity;

/**
 * The file the picker returned, handed to the helper: 0 settings import, 1 vCard import, 2
 * settings export, 3 vCard export, 4 backup export, 5 backup import. A cancelled picker does nothing.
 */
public final class TransferResultCallback implements ActivityResultCallback<Uri> {
    public final TransferActivity activity;
    public final int kind;

    public TransferResultCallback(TransferActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Uri uri) {
        // A null Uri means the picker closed without choosing a file.
        if (uri == null) {
            return;
        }
        switch (kind) {
            case 0:
                activity.helper.importSettings(uri);
                break;
            case 1:
                activity.helper.importVcard(uri);
                break;
            case 2:
                activity.helper.exportSettings(uri);
                break;
            case 3:
                activity.helper.exportVcard(uri);
                break;
            case 4:
                activity.helper.exportAll(uri);
                break;
            // Kind 5 and any unlisted value both import a backup, using the categories set that
            // the click listener filled.
            default:
                activity.helper.importAll(uri);
                break;
        }
    }
}
