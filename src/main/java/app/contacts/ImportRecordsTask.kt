/*
 * Reads every vCard from a content URI, inserts each one through RecordInserter under the given
 * categoryId and parentId, and returns the counts of imported and failed records. If opening or
 * parsing fails, the exception message is copied to the clipboard and ImportFailure is returned
 * before any record is inserted. Errors on single records are collected instead, and copied to the
 * clipboard with the summary once all records have been tried.
 */
package app.contacts

import android.widget.Toast
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context.CLIPBOARD_SERVICE
import android.net.Uri
import app.activities.BaseActivity
import app.calls.CallLogResult
import app.calls.ImportSuccess
import app.ui.listeners.ImportCallback
import com.bumptech.glide.f_2
import ezvcard.VCard
import ezvcard.io.text.VCardReader
import java.io.InputStreamReader

class ImportRecordsTask (
    val context: BaseActivity,
    val uri: Uri,
    val categoryId: String,
    val parentId: String,
    val block: ImportCallback
){
    fun invokeSuspend(result: Any): CallLogResult
    {
        f_2.throwOnFailure(result);

        val stream = try
        {
            // openInputStream can return null, and throwing here sends that case down the same
            // clipboard and failure path as an error thrown while opening.
            context.contentResolver.openInputStream(uri) ?: throw IllegalStateException("open file error !");
        }
        catch (ex: Exception)
        {
            // A null message turns into the text "null" here.
            val text = ex.message.toString();
            val clipboard = context.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager;
            clipboard.setPrimaryClip(ClipData.newPlainText("Import", text));
            return ImportFailure();
        }

        val array = mutableListOf<VCard>();
        try
        {
            val reader = VCardReader(InputStreamReader(stream));
            var token: VCard? ;
            // readNext returns null at the end of input, and also stores each card in token before
            // the null check.
            while (reader.readNext().also { token = it } != null) {
                array.add(token!!)
            }
        }
        catch (ex: Exception)
        {
            val text = ex.message.toString();
            val clipboard = context.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager;
            clipboard.setPrimaryClip(ClipData.newPlainText("Import", text));
            return ImportFailure();
        }
        finally
        {
            // This runs whether parsing succeeds or fails, so the stream is closed even on the
            // ImportFailure return.
            stream.close()
        }

        var errorText = "";


        val total = array.size;
        var countImported = 0;
        var countError = 0;
        // A failing record does not stop the loop: with 5 cards where index 2 fails, countImported
        // is 4, countError is 1, and errorText gets a "2/5 error:" entry.
        array.forEachIndexed { index, item ->

            try
            {
                RecordInserter.insert(context, context.contentResolver, item, categoryId, parentId);
                countImported ++
            }
            catch (ex: Exception)
            {
                countError ++
                errorText += "\r\n" + "$index/$total" + " error:\r\n" + ex.message;
            }
        }

        val text = "Imported: $countImported (total $total)";
        if (countError > 0) {
            // the clipboard gets the summary followed by the error details
            val clipText = text + errorText;
            val clipboard = context.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager;
            clipboard.setPrimaryClip(ClipData.newPlainText("Import", clipText));
        }

        f_2.showToast(Toast.LENGTH_SHORT, context, text);
        // countImported plus countError always equals total.
        return ImportSuccess(countImported, countError)
}
}
