// Stand-in for the call-filter app's provider, an outside program: the phone app asks it
// "lookup_number" for what it knows about a number. It answers from its own table, which insert()
// fills with a row per number (phone_number, label, status, positive/negative/neutral counts,
// source).
package standins;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class CallFilterProviderStandIn extends ContentProvider {
    private final Map<String, ContentValues> numbers = new ConcurrentHashMap<>();

    private static String normalize(String number) {
        return number == null ? "" : number.replaceAll("[^0-9+]", "");
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        numbers.put(normalize(values.getAsString("phone_number")), new ContentValues(values));
        return uri;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (!"lookup_number".equals(method) || extras == null) {
            return null;
        }
        String number = normalize(extras.getString("phone_number"));
        ContentValues row = numbers.get(number);
        Bundle answer = new Bundle();
        answer.putBoolean("ok", true);
        answer.putInt("api_version", 1);
        answer.putString("normalized_number", number);
        if (row != null) {
            answer.putString("label", row.getAsString("label"));
            answer.putString("status", row.getAsString("status"));
            answer.putString("source", row.getAsString("source"));
            for (String count : new String[] {"positive_rating_count", "negative_rating_count", "neutral_rating_count"}) {
                Integer value = row.getAsInteger(count);
                answer.putInt(count, value == null ? 0 : value);
            }
        }
        return answer;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
