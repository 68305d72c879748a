/*
 * Robolectric test that works as a command. It reads system properties and seeds the emulated
 * phone: providers, contacts, call log, recordings, the dialer role, blocked numbers, the call
 * filter, settings and log lines. It can push calls through the in-call service, then builds and
 * sets up one activity and drives it through tab, play, search and the steps, advancing the main
 * looper after each one. Finally it prints the visible texts, writes a screenshot, and reports
 * calls, toasts, SMS, started screens, the finish result and chosen settings.
 */
package cz.telvolin.phone;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;


import cz.telvolin.phone.recorder.RecorderLogs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): starts one activity the way the launcher does, prints the texts
 * visible in its window and writes target/launch.png.
 * -Dactivity=Name (default MainActivity, package cz.telvolin.phone.activities unless qualified),
 * -Dextras=key=value,key=value (true/false and whole numbers are passed as such),
 * -Daction=... and -Ddata=uri (the intent's action, MAIN when not given, and data),
 * -Dgrant=CALL_PHONE,... (android.permission.* the user has granted),
 * -Dfilter=number|label|status;... (the call-filter app is on the phone, with what it says),
 * -Dcall=number|in;number|out;... (calls put into the app's in-call service, ringing or going
 * out; the call screen they open is started unless -Dactivity says otherwise),
 * -Dcontacts=given|family|number|*;... (contacts put into the phone first, see Phone.addContacts),
 * -Dcalls=number|minutes ago|type;... (calls put into the call log, see Phone.addCalls),
 * -Drecordings=name|seconds;... (recordings in the recorder's folder, the last one newest),
 * -Dplay=N (taps the N-th row of the screen's list, from 0, e.g. to play a recording),
 * -Dprefs=key=value,... (settings: true/false and whole numbers as such, others as strings; a key
 * file/key goes into that preferences file instead of the app's settings),
 * -Dlog=level|tag|message;... (lines put into the recorder's log),
 * -Dtab=N (the tab to show, from 0), -Dsearch=text (typed into the search field),
 * -Dmenu=id (taps that toolbar menu item, e.g. sort; a dialog it opens is what gets shown),
 * -Dsteps=tap:id;long:id;type:id=text;menu:id (what a user does next, in order: tap or long-press
 * a view, type into a field, tap a toolbar menu item, remote:answer, remote:hangup or
 * remote:ring=number for what the other side of a call does, back for the Back key; views are
 * looked up in a dialog while one shows), -Dread=file/key,... (settings printed at the end; without file/ the app's settings).
 * At the end it prints the calls placed through the system, the screen the app started, if
 * any, and the result of a screen that ended.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class Launch {
    @Test
    public void start() throws Exception {
        // A bare Name becomes cz.telvolin.phone.activities.Name, while a name that holds any dot
        // is used as given.
        String name = System.getProperty("activity", "MainActivity");
        if (!name.contains(".")) {
            name = "cz.telvolin.phone.activities." + name;
        }
        // All seeding runs before the activity exists, so its first load already sees the
        // contacts, calls and recordings.
        Phone.registerProviders();
        Phone.addContacts(System.getProperty("contacts", ""));
        Phone.addCalls(System.getProperty("calls", ""));
        Phone.addRecordings(System.getProperty("recordings", ""));
        // the app is the default phone app, as it is to take calls and block numbers
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.app.role.RoleManager.class))
            .addHeldRole(android.app.role.RoleManager.ROLE_DIALER);
        // -Dblocked=number;number: each non-blank entry is trimmed and inserted into the system's
        // blocked numbers table.
        for (String number : System.getProperty("blocked", "").split(";")) {
            if (!number.isBlank()) {
                android.content.ContentValues values = new android.content.ContentValues();
                values.put(android.provider.BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER, number.trim());
                RuntimeEnvironment.getApplication().getContentResolver()
                    .insert(android.provider.BlockedNumberContract.BlockedNumbers.CONTENT_URI, values);
            }
        }
        if (System.getProperty("filter") != null) {
            Phone.installCallFilter(System.getProperty("filter"));
        }
        // Splits only at commas followed by a key and '=', so values may hold commas:
        // "a=1,b=x,y,c=2" gives a=1, b="x,y" and c=2.
        for (String pair : System.getProperty("prefs", "").split(",(?=[\\w/]+=)")) {
            if (pair.contains("=")) {
                String key = pair.substring(0, pair.indexOf('='));
                // "other/k=5" writes int 5 under k in the file other. Without a slash, indexOf
                // gives -1, so the whole key is kept and the file is Prefs.
                String file = key.contains("/") ? key.substring(0, key.indexOf('/')) : "Prefs";
                key = key.substring(key.indexOf('/') + 1);
                SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences(file, 0);
                String value = pair.substring(pair.indexOf('=') + 1);
                if (value.equals("true") || value.equals("false")) {
                    // commit() writes synchronously, so the values are in place before the
                    // activity reads them.
                    prefs.edit().putBoolean(key, Boolean.parseBoolean(value)).commit();
                } else if (value.matches("-?\\d+")) {
                    prefs.edit().putInt(key, Integer.parseInt(value)).commit();
                } else {
                    prefs.edit().putString(key, value).commit();
                }
            }
        }
        for (String line : System.getProperty("log", "").split(";")) {
            String[] fields = line.split("\\|");
            // Only lines with exactly three fields are logged, so a message that contains '|' is
            // dropped.
            if (fields.length == 3) {
                RecorderLogs.log(fields[0], fields[1], fields[2]);
            }
        }
        Telecom telecom = null;
        Intent opened = null;
        if (System.getProperty("call") != null) {
            // calls come in or go out through the app's in-call service, which opens the call screen
            org.robolectric.shadows.ShadowChoreographer.setPaused(true);
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
            telecom = Telecom.start();
            for (String call : System.getProperty("call").split(";")) {
                // Appending |in sets the default direction. "555" splits to 555 and in, an
                // incoming call, while "555|out" keeps out as the second field; anything but in is
                // outgoing.
                String[] fields = (call + "|in").split("\\|");
                telecom.addCall(fields[0].trim(), fields[1].trim().equals("in"));
                Phone.settle();
                // The last screen that any of the calls started wins; a call that starts none
                // leaves the previous one in place.
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                opened = next != null ? next : opened;
            }
            // An explicit -Dactivity keeps its screen even when a call opened another.
            if (System.getProperty("activity") == null && opened != null) {
                name = opened.getComponent().getClassName();
            }
        }
        Class<? extends Activity> activityClass = Class.forName(name).asSubclass(Activity.class);
        // The call's own intent is reused only when it targets the chosen class, so its extras
        // survive; otherwise a new intent is built with -Daction or MAIN.
        Intent intent = opened != null && opened.getComponent().getClassName().equals(name) ? opened
            : new Intent(System.getProperty("action", Intent.ACTION_MAIN));
        intent.setClassName("cz.telvolin.phone", name);
        if (System.getProperty("data") != null) {
            intent.setData(android.net.Uri.parse(System.getProperty("data")));
        }
        // Without -Dgrant the split gives one empty string, which is skipped.
        for (String permission : System.getProperty("grant", "").split(",")) {
            if (!permission.isEmpty()) {
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission." + permission);
            }
        }
        // Unlike -Dprefs, this splits at every comma, so extra values cannot contain one; pairs
        // without '=' are ignored.
        for (String pair : System.getProperty("extras", "").split(",")) {
            if (!pair.contains("=")) {
                continue;
            }
            String key = pair.substring(0, pair.indexOf('='));
            String value = pair.substring(pair.indexOf('=') + 1);
            if (value.equals("true") || value.equals("false")) {
                intent.putExtra(key, Boolean.parseBoolean(value));
            } else if (value.matches("-?\\d+")) {
                intent.putExtra(key, Integer.parseInt(value));
            } else {
                intent.putExtra(key, value);
            }
        }
        // setup() takes the activity through create, start, resume and visible, as a launch does.
        org.robolectric.android.controller.ActivityController<? extends Activity> controller =
            Robolectric.buildActivity(activityClass, intent).setup();
        Activity activity = controller.get();
        // the lists load on a background thread and post their results, and the screen is drawn
        for (int i = 0; i < 20; i++) {
            // Twenty rounds of 50 ms real sleep and 50 ms of looper time give about one second on
            // each clock, so background threads can post back and their posts then run.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
        String tab = System.getProperty("tab");
        if (tab != null) {
            ViewPager pager = activity.findViewById(R.id.view_pager);
            // false jumps straight to the tab without a scroll animation, and idle() then runs
            // what the switch posted.
            pager.setCurrentItem(Integer.parseInt(tab), false);
            shadowOf(Looper.getMainLooper()).idle();
        }
        String play = System.getProperty("play");
        if (play != null) {
            androidx.recyclerview.widget.RecyclerView list = activity.findViewById(R.id.recordings_list);
            // Measuring and laying out at 1000 by 2000 px creates the rows' view holders. A row
            // outside that area has none, so findViewHolderForAdapterPosition returns null and the
            // click throws.
            list.measure(0, 0);
            list.layout(0, 0, 1000, 2000);
            list.findViewHolderForAdapterPosition(Integer.parseInt(play)).itemView.performClick();
            // Three seconds of looper time let whatever the click started, such as playback, move
            // forward.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        }
        String search = System.getProperty("search");
        if (search != null) {
            EditText field = activity.findViewById(R.id.top_toolbar_search);
            field.setText(search);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View root = activity.getWindow().getDecorView();
        String steps = System.getProperty("steps", "");
        if (System.getProperty("menu") != null) {
            // -Dmenu runs as the last step, after any -Dsteps.
            steps += ";menu:" + System.getProperty("menu");
        }
        for (String step : steps.split(";")) {
            // Skips empty pieces, such as the one a leading ';' leaves, and anything without a
            // colon except back.
            if (!step.contains(":") && !step.equals("back")) {
                continue;
            }
            String action = step.contains(":") ? step.substring(0, step.indexOf(':')) : step;
            // For back there is no colon, so indexOf gives -1 and target becomes "back". For
            // "type:field=hi", target becomes field and text becomes hi.
            String target = step.substring(step.indexOf(':') + 1);
            String text = target.contains("=") ? target.substring(target.indexOf('=') + 1) : "";
            target = target.contains("=") ? target.substring(0, target.indexOf('=')) : target;
            Dialog shown = ShadowDialog.getLatestDialog();
            // While a dialog shows, views are looked up in its window instead of the screen's.
            View in = shown != null && shown.isShowing() ? shown.getWindow().getDecorView() : root;
            // getIdentifier returns 0 when the app has no such id, and the android package is
            // tried next.
            int id = activity.getResources().getIdentifier(target, "id", "cz.telvolin.phone");
            // a dialog's buttons are android's: button1 is OK, button2 Cancel; a list dialog's rows text1
            id = id != 0 ? id : activity.getResources().getIdentifier(target, "id", "android");
            View view = action.equals("remote") || action.equals("back") ? null : in.findViewById(id);
            if (action.equals("back")) {
                // the Back key, to the dialog that shows or else to the screen
                android.view.Window.Callback to = shown != null && shown.isShowing() ? shown : activity;
                to.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
                to.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
            } else if (action.equals("double")) {
                // two quick taps at the middle of the view (of those with the id, the one whose text
                // starts with the given one), through the window as a finger gives them
                view = text.isEmpty() ? view : withText(in, id, text);
                int[] at = new int[2];
                view.getLocationInWindow(at);
                float x = at[0] + view.getWidth() / 2f;
                float y = at[1] + view.getHeight() / 2f;
                long now = android.os.SystemClock.uptimeMillis();
                for (int tap = 0; tap < 2; tap++) {
                    // Taps start 100 ms apart and each press lasts 50 ms. Actions 0 and 1 are
                    // MotionEvent's ACTION_DOWN and ACTION_UP, sent at the view's centre in window
                    // coordinates to its root view.
                    long down = now + tap * 100;
                    view.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, 0, x, y, 0));
                    view.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 50, 1, x, y, 0));
                }
            } else if (action.equals("tap")) {
                view = text.isEmpty() ? view : withText(in, id, text);
                // as a finger's tap, it goes to the first view from there up that takes clicks
                while (!view.isClickable() && view.getParent() instanceof View && !(view.getParent() instanceof android.widget.AdapterView)) {
                    view = (View) view.getParent();
                }
                if (!view.isClickable() && view.getParent() instanceof android.widget.AdapterView) {
                    // a list's row: the list takes the tap for it
                    android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) view.getParent();
                    // The row's position comes from the list, and its id from the adapter at that
                    // position.
                    int at = list.getPositionForView(view);
                    list.performItemClick(view, at, list.getItemIdAtPosition(at));
                } else {
                    // Reached with a clickable view, or with the topmost ancestor when none takes
                    // clicks; performClick runs that view's listener if it has one.
                    view.performClick();
                }
            } else if (action.equals("long")) {
                view = text.isEmpty() ? view : withText(in, id, text);
                view.performLongClick();
            } else if (action.equals("type")) {
                ((TextView) view).setText(text);
            } else if (action.equals("remote")) {
                // the other side: "answer" picks up the last call put in, "hangup" hangs up the first
                java.util.List<android.telecom.Call> live = new java.util.ArrayList<>(app.calls.CallStore.items);
                if (target.equals("answer")) {
                    telecom.connect(live.get(live.size() - 1));
                } else if (target.equals("hangup")) {
                    telecom.hangUp(live.get(0));
                } else {
                    // ring=number: another call comes in, and the call screen is shown it
                    telecom.addCall(text, true);
                }
            } else if (action.equals("pick")) {
                // the document picker the app opened returns this file (under target/), or is
                // cancelled when none is given
                Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
                java.io.File file = new java.io.File("target", target);
                // An empty target, as in "pick:", cancels the pick; otherwise the absolute file
                // Uri of target/<name> is returned as the result's data.
                shadowOf(activity).receiveResult(asked, target.isEmpty() ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                    target.isEmpty() ? null : new Intent().setData(android.net.Uri.fromFile(file.getAbsoluteFile())));
            } else if (action.equals("menu")) {
                int item = activity.getResources().getIdentifier(target, "id", "cz.telvolin.phone");
                // The item is performed on every toolbar in the screen's window, not on a
                // dialog's.
                for (androidx.appcompat.widget.Toolbar toolbar : toolbars(root, new java.util.ArrayList<>())) {
                    toolbar.getMenu().performIdentifierAction(item, 0);
                }
            }
            // background loads finish meanwhile, and the main thread's clock goes two seconds on
            for (int i = 0; i < 20; i++) {
                // Twenty rounds of 50 ms sleep and 100 ms of looper time give two seconds of
                // main-thread clock per step. With calls in play, the screens started meanwhile
                // are handed on after each round.
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
                if (telecom != null) {
                    deliver(controller);
                }
            }
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog that is still showing is what gets printed and drawn, in place of the screen.
        if (dialog != null && dialog.isShowing()) {
            root = dialog.getWindow().getDecorView();
        }
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("== " + activityClass.getSimpleName() + " shows:\n" + texts);
        // The bitmap takes the root's laid-out size; createBitmap throws if either side is zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist for the file to open.
        try (FileOutputStream out = new FileOutputStream("target/launch.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== wrote target/launch.png");
        android.telecom.TelecomManager manager = activity.getSystemService(android.telecom.TelecomManager.class);
        // Each call placed through TelecomManager is listed by its number, the part of the tel:
        // Uri after the scheme.
        for (org.robolectric.shadows.ShadowTelecomManager.OutgoingCallRecord call : shadowOf(manager).getAllOutgoingCalls()) {
            System.out.println("== called " + call.address.getSchemeSpecificPart());
        }
        if (org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("== toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        }
        android.telephony.SmsManager sms = activity.getSystemService(android.telephony.SmsManager.class);
        // Only the last SMS is reported, and only when an SMS manager exists.
        if (sms != null && shadowOf(sms).getLastSentTextMessageParams() != null) {
            System.out.println("== SMS to " + shadowOf(sms).getLastSentTextMessageParams().getDestinationAddress()
                + ": " + shadowOf(sms).getLastSentTextMessageParams().getText());
        }
        Intent started = shadowOf(activity).getNextStartedActivity();
        if (started != null) {
            // An intent without a component, such as an implicit one, is named by its action
            // instead.
            System.out.println("== started " + (started.getComponent() != null ? started.getComponent().getShortClassName()
                : started.getAction()) + " " + started.getExtras());
        }
        if (activity.isFinishing()) {
            // The result code is printed only when the screen is finishing.
            System.out.println("== the screen ended with result " + shadowOf(activity).getResultCode());
        }
        for (String key : System.getProperty("read", "").split(",")) {
            if (!key.isEmpty()) {
                // Keys are read as in -Dprefs: file/key reads that file and a bare key reads
                // Prefs; a key that is not stored prints null.
                String file = key.contains("/") ? key.substring(0, key.indexOf('/')) : "Prefs";
                Object value = RuntimeEnvironment.getApplication().getSharedPreferences(file, 0).getAll()
                    .get(key.substring(key.indexOf('/') + 1));
                System.out.println("== " + key + " = " + value);
            }
        }
    }

    /**
     * What the app started meanwhile, in the order it started it, as the system hands it on: the
     * shown screen (single-top) gets its own as new intents; the others stay started.
     */
    private static void deliver(org.robolectric.android.controller.ActivityController<? extends Activity> controller) {
        // Drains the application's queue of started intents. Each one is put at the front, so the
        // list ends reversed from the order the queue gave them.
        java.util.LinkedList<Intent> started = new java.util.LinkedList<>();
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            started.addFirst(next);
        }
        Activity shown = controller.get();
        for (Intent next : started) {
            // While the shown screen is not finishing, intents for its own class reach it through
            // newIntent; all others are started again from it.
            if (!shown.isFinishing() && next.getComponent() != null
                    && next.getComponent().getClassName().equals(shown.getClass().getName())) {
                controller.newIntent(next);
            } else {
                shown.startActivity(next);
            }
        }
    }

    private static java.util.List<androidx.appcompat.widget.Toolbar> toolbars(View view,
            java.util.List<androidx.appcompat.widget.Toolbar> found) {
        // Depth-first; a Toolbar's own children are not searched, so a toolbar nested inside
        // another is not found.
        if (view instanceof androidx.appcompat.widget.Toolbar) {
            found.add((androidx.appcompat.widget.Toolbar) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                toolbars(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    private static View withText(View view, int id, String text) {
        // The first match in depth-first order wins, by id and text prefix. With no match, null
        // comes back and the tap or long-press on it throws.
        if (view.getId() == id && view instanceof TextView && ((TextView) view).getText().toString().startsWith(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), id, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // A hidden or fully clipped view is skipped together with its whole subtree.
        if (!view.isShown() || !view.getGlobalVisibleRect(new android.graphics.Rect())) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // An empty text falls back to the hint, so empty fields still show what they ask for.
            CharSequence text = textView.getText().length() > 0 ? textView.getText() : textView.getHint();
            if (text != null && text.length() > 0) {
                texts.append("  ").append(text).append('\n');
            }
        } else if (view instanceof androidx.appcompat.widget.Toolbar) {
            CharSequence title = ((androidx.appcompat.widget.Toolbar) view).getTitle();
            if (title != null) {
                texts.append("  [title] ").append(title).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
