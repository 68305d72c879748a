/*
 * DocumentsProvider for tests that maps document ids to files in the static folder, which a test
 * must set before any document is created or opened. It lists no roots and no children, and
 * queryDocument echoes any id back. Its ids take the form parent/displayName.
 */
package cz.telvolin.phone;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.DocumentsProvider;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/** A folder the document-tree picker hands out: documents are files in a temporary directory. */
public class FolderProviderStandIn extends DocumentsProvider {
    public static final String AUTHORITY = "cz.telvolin.phone.test.folder";
    public static File folder;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor queryRoots(String[] projection) {
        return new MatrixCursor(new String[] {DocumentsContract.Root.COLUMN_ROOT_ID});
    }

    @Override
    public Cursor queryDocument(String documentId, String[] projection) {
        MatrixCursor cursor = new MatrixCursor(new String[] {DocumentsContract.Document.COLUMN_DOCUMENT_ID});
        cursor.addRow(new Object[] {documentId});
        return cursor;
    }

    @Override
    public Cursor queryChildDocuments(String parentDocumentId, String[] projection, String sortOrder) {
        return new MatrixCursor(new String[] {DocumentsContract.Document.COLUMN_DOCUMENT_ID});
    }

    @Override
    public String createDocument(String parentDocumentId, String mimeType, String displayName) throws FileNotFoundException {
        try {
            // An existing file is kept as it is (createNewFile returns false), and its id is still
            // returned.
            new File(folder, displayName).createNewFile();
        } catch (IOException e) {
            throw new FileNotFoundException(e.getMessage());
        }
        return parentDocumentId + "/" + displayName;
    }

    @Override
    public boolean isChildDocument(String parentDocumentId, String documentId) {
        // A plain prefix check: "tree/a.json" is a child of "tree", but "treeX/a" is not.
        return documentId.startsWith(parentDocumentId + "/");
    }

    @Override
    public ParcelFileDescriptor openDocument(String documentId, String mode, CancellationSignal signal) throws FileNotFoundException {
        // Everything up to the first slash is dropped: "tree/a.json" opens folder/a.json. An id
        // without a slash is used whole, because indexOf gives -1 and the substring starts at 0.
        File file = new File(folder, documentId.substring(documentId.indexOf('/') + 1));
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }
}
