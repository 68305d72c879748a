/*
 * Fills the Robolectric phone with what the app reads. It registers content providers under the
 * contacts, call log and blocked-numbers authorities, then inserts contacts, calls, call-filter
 * rows and recordings through the application's content resolver. For that reason
 * registerProviders (or installCallFilter, for its own authority) must run before any insert. The
 * spec-string methods split semicolon-separated entries into pipe-separated fields and hand each
 * entry to the single-item adder beside them. settle lets work started by these inserts, or by the
 * app, finish on background threads and reach the main looper.
 */
package cz.telvolin.phone;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.BlockedNumberContract;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standins.BlockedNumbersProviderStandIn;
import standins.CallLogProviderStandIn;
import standins.ContactsProviderStandIn;

/** The phone's side for the start command and the tests: its providers, and data put into them. */
public final class Phone {
    private Phone() {
    }

    /**
     * Lets the background loads finish and their results reach the main thread, while the main
     * thread's clock goes on as much (a third of a second).
     */
    public static void settle() throws InterruptedException {
        // Each pass sleeps in real time so background threads can run, then runs the main looper
        // over 30 ms of simulated time. Ten passes give 300 ms of each, keeping the two clocks in
        // step.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(30);
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(30));
        }
    }

    public static void registerProviders() {
        Robolectric.setupContentProvider(ContactsProviderStandIn.class, ContactsContract.AUTHORITY);
        Robolectric.setupContentProvider(CallLogProviderStandIn.class, CallLog.AUTHORITY);
        Robolectric.setupContentProvider(BlockedNumbersProviderStandIn.class, BlockedNumberContract.AUTHORITY);
    }

    /** Installs the call-filter app, with what it says about some numbers (number|label|status;...). */
    public static void installCallFilter(String spec) {
        Robolectric.setupContentProvider(standins.CallFilterProviderStandIn.class, "callfilter.provider");
        for (String entry : spec.split(";")) {
            if (!entry.isBlank()) {
                // Appending "||" and splitting with limit -1 keeps trailing empty fields, so every
                // entry has at least three: "555" becomes ["555", "", ""], with an empty label and
                // status.
                String[] fields = (entry + "||").split("\\|", -1);
                ContentValues row = new ContentValues();
                row.put("phone_number", fields[0].trim());
                row.put("label", fields[1].trim());
                row.put("status", fields[2].trim());
                // Every row gets the same rating counts, 12 negative and 1 positive, whatever the
                // spec says.
                row.put("negative_rating_count", 12);
                row.put("positive_rating_count", 1);
                RuntimeEnvironment.getApplication().getContentResolver().insert(Uri.parse("content://callfilter.provider"), row);
            }
        }
    }

    /** Adds a contact the way the contacts app does: a raw contact with its name and number rows. */
    public static long addContact(String given, String family, String number, boolean starred) {
        // This shorter form puts the contact in the account named "phone".
        return addContact(given, family, number, starred, "phone");
    }

    public static long addContact(String given, String family, String number, boolean starred, String account) {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues raw = new ContentValues();
        raw.put(ContactsContract.RawContacts.ACCOUNT_NAME, account);
        raw.put(ContactsContract.RawContacts.ACCOUNT_TYPE, "local");
        raw.put(ContactsContract.RawContacts.STARRED, starred ? 1 : 0);
        // The raw contact is inserted first because its id, parsed from the returned URI, is what
        // every data row below links to; that id is also the return value.
        long id = ContentUris.parseId(resolver.insert(ContactsContract.RawContacts.CONTENT_URI, raw));
        ContentValues name = new ContentValues();
        name.put(ContactsContract.Data.RAW_CONTACT_ID, id);
        name.put(ContactsContract.Data.MIMETYPE, CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
        // Trimming keeps a one-part name clean: given "Ann" with family "" gives "Ann", not "Ann
        // ".
        name.put(CommonDataKinds.StructuredName.DISPLAY_NAME, (given + " " + family).trim());
        name.put(CommonDataKinds.StructuredName.GIVEN_NAME, given);
        name.put(CommonDataKinds.StructuredName.FAMILY_NAME, family);
        resolver.insert(ContactsContract.Data.CONTENT_URI, name);
        // several numbers, split by ',', are mobile, work, home
        int[] types = {CommonDataKinds.Phone.TYPE_MOBILE, CommonDataKinds.Phone.TYPE_WORK, CommonDataKinds.Phone.TYPE_HOME};
        // An empty string gives no phone rows at all; split would otherwise yield one empty
        // number.
        String[] numbers = number.isEmpty() ? new String[0] : number.split(",");
        for (int i = 0; i < numbers.length; i++) {
            ContentValues phone = new ContentValues();
            phone.put(ContactsContract.Data.RAW_CONTACT_ID, id);
            phone.put(ContactsContract.Data.MIMETYPE, CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
            phone.put(CommonDataKinds.Phone.NUMBER, numbers[i].trim());
            // Past the third number the type stays home: "1,2,3,4" gives mobile, work, home, home.
            phone.put(CommonDataKinds.Phone.TYPE, types[Math.min(i, 2)]);
            resolver.insert(ContactsContract.Data.CONTENT_URI, phone);
        }
        return id;
    }

    /**
     * Contacts from the start command's -Dcontacts: entries split by ';', each
     * given|family|number|* (the * stars it; number and star may be left out; numbers split by ','
     * are mobile, work, home).
     */
    public static void addContacts(String spec) {
        for (String entry : spec.split(";")) {
            if (entry.isBlank()) {
                continue;
            }
            // Padding with "|||" and splitting with limit -1 guarantees that fields 0 to 3 exist.
            // "Ann|Lee" gives an empty number, so no phone rows, and no star. Only a fourth field
            // of exactly "*" after trimming stars the contact.
            String[] fields = (entry + "|||").split("\\|", -1);
            addContact(fields[0].trim(), fields[1].trim(), fields[2].trim(), fields[3].trim().equals("*"));
        }
    }


    /** Adds a call to the call log; type is CallLog.Calls.INCOMING_TYPE, OUTGOING_TYPE or MISSED_TYPE. */
    public static long addCall(String number, long date, int duration, int type) {
        ContentValues call = new ContentValues();
        call.put(CallLog.Calls.NUMBER, number);
        call.put(CallLog.Calls.DATE, date);
        call.put(CallLog.Calls.DURATION, duration);
        call.put(CallLog.Calls.TYPE, type);
        Uri uri = RuntimeEnvironment.getApplication().getContentResolver().insert(CallLog.Calls.CONTENT_URI, call);
        // The new row's id, parsed from the URI the provider returns, is what the method gives
        // back.
        return ContentUris.parseId(uri);
    }

    /** Calls from the start command's -Dcalls: entries split by ';', each number|minutes ago|type (1 in, 2 out, 3 missed). */
    public static void addCalls(String spec) {
        for (String entry : spec.split(";")) {
            if (!entry.isBlank()) {
                String[] fields = entry.split("\\|");
                // The date is now minus the minutes: "123|5|3" logs a missed call dated 300,000 ms
                // ago. Every call lasts 60 seconds. Entries need all three fields, since there is
                // no padding here.
                addCall(fields[0].trim(), System.currentTimeMillis() - Long.parseLong(fields[1].trim()) * 60_000, 60,
                    Integer.parseInt(fields[2].trim()));
            }
        }
    }

    /**
     * A recording the recorder left in its folder, with its length for the player; the newest
     * is the one modified last.
     */
    public static java.io.File addRecording(String name, int seconds, long modified) throws java.io.IOException {
        // The file goes in the folder that common.RecordedFilesLoader.recordingsFolder gives for
        // the application, created if it is missing.
        java.io.File folder = common.RecordedFilesLoader.recordingsFolder(RuntimeEnvironment.getApplication());
        folder.mkdirs();
        java.io.File file = new java.io.File(folder, name);
        java.nio.file.Files.write(file.toPath(), ("recording " + name).getBytes(java.nio.charset.StandardCharsets.UTF_8));
        // The modification time set here is what decides which recording is newest.
        file.setLastModified(modified);
        // The player learns the length by the file's path, in milliseconds: 90 seconds registers
        // 90,000.
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(
            org.robolectric.shadows.util.DataSource.toDataSource(file.getAbsolutePath()),
            new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(seconds * 1000, 0));
        return file;
    }

    /** Recordings from the start command's -Drecordings: entries split by ';', each name|seconds. */
    public static void addRecordings(String spec) throws java.io.IOException {
        // The counter is raised by 60,000 ms before each use. The first entry is therefore dated
        // one minute after this start value and each later entry one minute after the one before,
        // so the last entry listed is the newest.
        long modified = 1_765_000_000_000L;
        for (String entry : spec.split(";")) {
            if (!entry.isBlank()) {
                String[] fields = entry.split("\\|");
                addRecording(fields[0].trim(), Integer.parseInt(fields[1].trim()), modified += 60_000);
            }
        }
    }
}
