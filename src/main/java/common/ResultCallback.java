/*
 * Handles the recordings screen's menu items and the results of its document pickers. A save click
 * records the recordings to save in the activity and opens the folder picker; that result creates
 * one document per file and copies each one. Exporting a single recording uses pendingExportFile
 * instead. Both pending fields are cleared when a result arrives.
 */
package common;

import android.net.Uri;
import android.provider.DocumentsContract;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.Toolbar;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;

import components.RecordedFilesAdapter;
import cz.telvolin.phone.R;
import cz.telvolin.phone.activities.RecordedFilesActivity;
import kotlin.collections.CollectionsKt;

/**
 * The recordings screen's results. Kind 0, the toolbar menu: save the selected recordings (all
 * when none is selected) into a folder, or reload the list. Kind 1: the file picked for exporting
 * one recording. Kind 2: the folder picked for saving several.
 */
public final class ResultCallback implements Toolbar.OnMenuItemClickListener, ActivityResultCallback<Uri> {
    public final RecordedFilesActivity activity;
    public final int kind;

    public ResultCallback(RecordedFilesActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // With nothing selected, every recording is saved.
        if (item.getItemId() == R.id.save_recordings) {
            RecordedFilesAdapter adapter = activity.getAdapter();
            // The paths are copied into a new list, so changes to the selection during the picker
            // do not change what gets saved.
            activity.pendingExportPaths = new ArrayList<>(adapter.selected.isEmpty() ? adapter.recordings : adapter.selected);
            // A null input opens the picker with no starting location.
            activity.saveLauncher.launch(null);
            return true;
        }
        if (item.getItemId() == R.id.refresh) {
            activity.loadRecordings();
            return true;
        }
        // False lets other handlers deal with items that are not listed here.
        return false;
    }

    @Override
    public void onActivityResult(Uri uri) {
        // A cancelled picker returns null, and the pending paths or file are left as they were.
        if (uri == null) {
            return;
        }
        if (kind == 1) {
            File file = activity.pendingExportFile;
            // Cleared before copying, so a repeated result cannot copy the same file twice.
            activity.pendingExportFile = null;
            if (file != null) {
                boolean done = copy(file, uri);
                Toast.makeText(activity, done ? R.string.recording_exported : R.string.recording_export_failed, Toast.LENGTH_LONG).show();
            }
            return;
        }
        @SuppressWarnings("unchecked")
        Collection<File> files = (Collection<File>) activity.pendingExportPaths;
        activity.pendingExportPaths = CollectionsKt.emptyList();
        // The picked tree URI is turned into the document URI of the folder itself, which
        // createDocument needs as the parent.
        Uri folder = DocumentsContract.buildDocumentUriUsingTree(uri, DocumentsContract.getTreeDocumentId(uri));
        int saved = 0;
        for (File file : files) {
            try {
                // Each copy keeps the recording's file name and uses a generic binary MIME type.
                Uri target = DocumentsContract.createDocument(activity.getContentResolver(), folder, "application/octet-stream", file.getName());
                // A null target or a failed copy does not count as saved.
                if (target != null && copy(file, target)) {
                    saved++;
                }
            } catch (Exception e) {
                // counted as not saved
            }
        }
        // The plural form follows the number saved, with the total passed as the second argument;
        // for example, 3 saved out of 5.
        Toast.makeText(activity, activity.getResources().getQuantityString(R.plurals.recordings_saved, saved, saved, files.size()),
            Toast.LENGTH_LONG).show();
    }

    /** The file's bytes into the document. */
    private boolean copy(File file, Uri target) {
        // Both streams close when the block ends; a null output stream also ends in the catch and
        // returns false.
        try (InputStream in = new FileInputStream(file); OutputStream out = activity.getContentResolver().openOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 only at end of file; each pass writes just the bytes that were read.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
