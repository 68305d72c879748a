/*
 * Activity-result contract for ACTION_CREATE_DOCUMENT. The MIME type is fixed at construction,
 * each input string becomes the suggested title, and the result is the Uri of the created
 * document.
 */
package app.documents;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.contract.ActivityResultContract;

import kotlin.jvm.internal.Intrinsics;

public final class CreateDocumentContract extends ActivityResultContract<String, Uri> {

    public final String mimeType;

    public CreateDocumentContract(String str) {
        this.mimeType = str;
    }

    @Override
    public final SynchronousResult<Uri> getSynchronousResult(Context context, String input) {
        Intrinsics.checkNotNullParameter(input, "input");
        // null means there is no synchronous shortcut, so the intent is always launched.
        return null;
    }

    @Override
    public final Intent createIntent(Context context, String input) {
        String str = input;
        Intrinsics.checkNotNullParameter(str, "input");
        Intent putExtra = new Intent("android.intent.action.CREATE_DOCUMENT").setType(this.mimeType).putExtra("android.intent.extra.TITLE", str);
        Intrinsics.checkNotNullExpressionValue(putExtra, "putExtra(...)");
        return putExtra;
    }

    @Override
    public final Uri parseResult(int i, Intent intent) {
        // -1 is Activity.RESULT_OK. Any other code, or a null intent, gives a null Uri.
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
