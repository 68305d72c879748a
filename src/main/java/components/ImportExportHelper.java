/*
 * Runs each transfer as a Callable through ContactConstants.execute and posts its TransferResult
 * back through callback on the main looper. The backup methods depend on categories, which the
 * caller fills before the file is picked. exportAll writes only those parts, as properties of one
 * JSON object, and importAll reads only those that the file also has. Contacts travel as vCard
 * text, calls as an array of four call-log columns, and settings as the preference map converted
 * by Gson. Any exception maps to the failure result passed to run, and rows inserted before it
 * stay in place.
 */
package components;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.CallLog;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import app.activities.BaseActivity;
import app.calls.CallLogResult;
import app.calls.ImportSuccess;
import app.contacts.ContactConstants;
import app.contacts.ContactExporter;
import app.contacts.ImportRecordsTask;
import app.contacts.RecordInserter;
import app.contacts.TransferResult;
import app.helpers.UriBuilder;
import app.ui.listeners.ImportCallback;
import com.bumptech.glide.f_2;
import com.bumptech.glide.g_2;
import common.ExportState;
import ezvcard.Ezvcard;
import ezvcard.VCard;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Does the import/export screen's work off the main thread: contacts as vCard (ContactExporter,
 * ImportRecordsTask), the settings as JSON, and a backup of the chosen parts (contacts, call
 * history, settings) as one JSON file. The callback gets the result on the main thread.
 */
public final class ImportExportHelper {
    /**
     * These texts are both the names held in categories and the property keys of the backup
     * object, so changing one changes the backup file format.
     */
    public static final String CONTACTS = "contacts";
    public static final String CALLS = "calls";
    public static final String SETTINGS = "settings";

    public final BaseActivity activity;
    /**
     * Invoked on the main thread with the activity as the Context and the outcome of one transfer.
     */
    public final Function2<Context, TransferResult, Unit> callback;
    /** The parts a backup export writes or a backup import reads. */
    public final Set<String> categories = new HashSet<>();

    public ImportExportHelper(BaseActivity activity, Function2<Context, TransferResult, Unit> callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /** Runs the work; an error ends it with the given failure. */
    private void run(Callable<TransferResult> work, TransferResult failure) {
        // Created on the calling thread but bound to the main looper, so the post below always
        // lands on the main thread.
        Handler main = new Handler(Looper.getMainLooper());
        ContactConstants.execute(() -> {
            TransferResult result;
            try {
                result = work.call();
            } catch (Exception e) {
                result = failure;
            }
            // Copied into an effectively final local so that the posted lambda may capture it.
            TransferResult done = result;
            main.post(() -> callback.invoke(activity, done));
        });
    }

    public void exportVcard(Uri uri) {
        run(() -> writeContacts(uri), TransferResult.EXPORT_FAIL);
    }

    private TransferResult writeContacts(Uri uri) throws Exception {
        // The stream is closed whether export returns or throws, and export's own result is passed
        // back unchanged.
        try (OutputStream out = activity.getContentResolver().openOutputStream(uri)) {
            return new ContactExporter(out, new UriBuilder(activity).loadFull(), false, activity, new ExportState()).export();
        }
    }

    public void importVcard(Uri uri) {
        // The import task runs synchronously on the worker thread, and importResult turns its
        // outcome into a TransferResult.
        run(() -> importResult(new ImportRecordsTask(activity, uri, account(g_2.chosenAccountName), account(g_2.chosenAccountType), new ImportCallback(2))
            .invokeSuspend(Unit.INSTANCE)), TransferResult.IMPORT_FAIL);
    }

    /**
     * ACME_NONE becomes an empty account name or type; a null chosen value throws here, and run
     * turns that into the failure result.
     */
    private static String account(String chosen) {
        return chosen.equals("ACME_NONE") ? "" : chosen;
    }

    private static TransferResult importResult(CallLogResult result) {
        if (!(result instanceof ImportSuccess)) {
            return TransferResult.IMPORT_FAIL;
        }
        ImportSuccess success = (ImportSuccess) result;
        // For example, 5 imported with 1 failed gives IMPORT_PARTIAL, 5 with 0 failed gives
        // IMPORT_OK, and 0 imported gives IMPORT_FAIL whatever failed is.
        return success.imported == 0 ? TransferResult.IMPORT_FAIL
            : success.failed > 0 ? TransferResult.IMPORT_PARTIAL : TransferResult.IMPORT_OK;
    }

    public void exportSettings(Uri uri) {
        run(() -> write(uri, settingsJson()), TransferResult.EXPORT_FAIL);
    }

    public void importSettings(Uri uri) {
        run(() -> {
            // getAsJsonObject throws if the file's top level is not an object, which ends the
            // import with IMPORT_FAIL.
            readSettings(read(uri).getAsJsonObject());
            return TransferResult.IMPORT_OK;
        }, TransferResult.IMPORT_FAIL);
    }

    public void exportAll(Uri uri) {
        run(() -> {
            JsonObject backup = new JsonObject();
            if (categories.contains(CONTACTS)) {
                ByteArrayOutputStream vcards = new ByteArrayOutputStream();
                new ContactExporter(vcards, new UriBuilder(activity).loadFull(), false, activity, new ExportState()).export();
                // The buffered vCard bytes are decoded as UTF-8 into one JSON string property.
                backup.addProperty(CONTACTS, vcards.toString("UTF-8"));
            }
            if (categories.contains(CALLS)) {
                backup.add(CALLS, callsJson());
            }
            if (categories.contains(SETTINGS)) {
                backup.add(SETTINGS, settingsJson());
            }
            // With an empty categories set this still writes an empty object and reports
            // EXPORT_OK.
            return write(uri, backup);
        }, TransferResult.EXPORT_FAIL);
    }

    /** Imports the chosen parts that the backup holds; a file that is not a backup imports nothing. */
    public void importAll(Uri uri) {
        run(() -> {
            // A file whose top level is not a JSON object throws here, so nothing is imported and
            // IMPORT_FAIL is reported.
            JsonObject backup = read(uri).getAsJsonObject();
            // Cards, call rows and the settings block each count as one, so any single imported
            // item yields IMPORT_OK.
            int imported = 0;
            if (categories.contains(CONTACTS) && backup.has(CONTACTS)) {
                for (VCard card : Ezvcard.parse(backup.get(CONTACTS).getAsString()).all()) {
                    // Uses the same account mapping as importVcard, once per parsed card.
                    RecordInserter.insert(activity, activity.getContentResolver(), card, account(g_2.chosenAccountName), account(g_2.chosenAccountType));
                    imported++;
                }
            }
            if (categories.contains(CALLS) && backup.has(CALLS)) {
                for (JsonElement element : backup.getAsJsonArray(CALLS)) {
                    JsonObject call = element.getAsJsonObject();
                    ContentValues values = new ContentValues();
                    for (String column : new String[] {CallLog.Calls.NUMBER, CallLog.Calls.DATE, CallLog.Calls.DURATION, CallLog.Calls.TYPE}) {
                        // Every call object needs all four columns; a missing key makes get return
                        // null, and the resulting exception fails the whole remaining import.
                        values.put(column, call.get(column).getAsString());
                    }
                    activity.getContentResolver().insert(CallLog.Calls.CONTENT_URI, values);
                    imported++;
                }
            }
            if (categories.contains(SETTINGS) && backup.has(SETTINGS)) {
                readSettings(backup.getAsJsonObject(SETTINGS));
                imported++;
            }
            // For example, a backup holding only settings, imported with only CONTACTS chosen,
            // counts 0 and reports IMPORT_FAIL.
            return imported == 0 ? TransferResult.IMPORT_FAIL : TransferResult.IMPORT_OK;
        }, TransferResult.IMPORT_FAIL);
    }

    private JsonArray callsJson() {
        JsonArray calls = new JsonArray();
        String[] columns = {CallLog.Calls.NUMBER, CallLog.Calls.DATE, CallLog.Calls.DURATION, CallLog.Calls.TYPE};
        // All call-log rows, newest first by DATE, limited to the four columns that importAll
        // restores.
        try (Cursor cursor = activity.getContentResolver().query(CallLog.Calls.CONTENT_URI, columns, null, null,
            CallLog.Calls.DATE + " DESC")) {
            // try-with-resources accepts a null cursor, and a null cursor yields an empty array.
            while (cursor != null && cursor.moveToNext()) {
                JsonObject call = new JsonObject();
                for (int i = 0; i < columns.length; i++) {
                    // Every column is stored as text, including DATE, DURATION and TYPE, and
                    // importAll reads them back with getAsString.
                    call.addProperty(columns[i], cursor.getString(i));
                }
                calls.add(call);
            }
        }
        return calls;
    }

    private JsonElement settingsJson() {
        // Gson turns the getAll map into an object whose values are booleans, numbers, strings, or
        // string sets written as arrays.
        return new Gson().toJsonTree(f_2.getPrefs(activity).prefs.getAll());
    }

    /** Each value goes back under its key with its kind: true/false, a whole number, a text or a set of texts. */
    private void readSettings(JsonObject settings) {
        SharedPreferences.Editor editor = f_2.getPrefs(activity).prefs.edit();
        for (Map.Entry<String, JsonElement> entry : settings.entrySet()) {
            JsonElement value = entry.getValue();
            // Arrays are treated as string sets, so each element is read as a string and
            // duplicates collapse.
            if (value.isJsonArray()) {
                HashSet<String> texts = new HashSet<>();
                value.getAsJsonArray().forEach(text -> texts.add(text.getAsString()));
                editor.putStringSet(entry.getKey(), texts);
            } else if (value.isJsonPrimitive()) {
                JsonPrimitive primitive = value.getAsJsonPrimitive();
                if (primitive.isBoolean()) {
                    editor.putBoolean(entry.getKey(), primitive.getAsBoolean());
                } else if (primitive.isNumber()) {
                    // Every JSON number is written with putInt, whatever type the preference had
                    // before.
                    editor.putInt(entry.getKey(), primitive.getAsInt());
                } else {
                    editor.putString(entry.getKey(), primitive.getAsString());
                }
            }
        }
        // commit writes synchronously; both callers reach this on run's worker thread.
        editor.commit();
    }

    private TransferResult write(Uri uri, JsonElement json) throws Exception {
        try (OutputStream out = activity.getContentResolver().openOutputStream(uri)) {
            // Gson's compact output is encoded as UTF-8, and the stream is closed before EXPORT_OK
            // is returned.
            out.write(new Gson().toJson(json).getBytes(StandardCharsets.UTF_8));
        }
        return TransferResult.EXPORT_OK;
    }

    private JsonElement read(Uri uri) throws Exception {
        // Parses the whole file as one JSON value; malformed text throws, and run maps that to
        // IMPORT_FAIL.
        try (Reader in = new InputStreamReader(activity.getContentResolver().openInputStream(uri), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in);
        }
    }
}
