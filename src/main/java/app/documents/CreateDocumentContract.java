package app.documents;

import app.ui.listeners.ActionHandler;

import android.content.Intent;

import compat.TaskQueue;

import runtime.Checks;

import helpers.CursorUtils;

public final class CreateDocumentContract extends CursorUtils {

    public final String mimeType;

    public CreateDocumentContract(String str) {
        super(0);
        this.mimeType = str;
    }

    @Override
    public final ActionHandler getSynchronousResult(TaskQueue context, Object input) {
        // The synchronous result is always null, so the document picker is always launched; input
        // must still be non-null.
        Checks.checkNotNullParameter((String) input, "input");
        return null;
    }

    @Override
    public final Intent createIntent(TaskQueue context, Object input) {
        String str = (String) input;
        Checks.checkNotNullParameter(str, "input");
        // The title extra proposes the new file's name, and the type comes from the constructor's
        // mimeType.
        Intent putExtra = new Intent("android.intent.action.CREATE_DOCUMENT").setType(this.mimeType).putExtra("android.intent.extra.TITLE", str);
        Checks.checkNotNullExpressionValue(putExtra, "putExtra(...)");
        return putExtra;
    }

    @Override
    public final Object parseResult(Intent intent, int i) {
        // -1 is Activity.RESULT_OK; any other result code or a null intent yields null.
        boolean z = i == -1;
        if (!z) {
            intent = null;
        }
        if (intent != null) {
            return intent.getData();
        }
        return null;
    }
}
