/*
 * Kotlin callback that turns a TransferResult into a long toast, with the result's ordinal picking
 * the text.
 */
package result;

import android.content.Context;
import android.widget.Toast;

import app.contacts.TransferResult;
import cz.telvolin.phone.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Kind 13: tells the user how an import or export ended. */
public final class IndexedCallback implements Function2<Context, TransferResult, Unit> {
    public final int kind;

    public IndexedCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(Context context, TransferResult result) {
        // The order must follow TransferResult's constants: ordinal 0 shows the export failure and
        // 4 the import success, while an ordinal of 6 or more throws
        // ArrayIndexOutOfBoundsException.
        int[] texts = {R.string.transfer_export_fail, R.string.transfer_export_ok, R.string.transfer_export_partial,
            R.string.transfer_import_fail, R.string.transfer_import_ok, R.string.transfer_import_partial};
        Toast.makeText(context, texts[result.ordinal()], Toast.LENGTH_LONG).show();
        return Unit.INSTANCE;
    }
}
