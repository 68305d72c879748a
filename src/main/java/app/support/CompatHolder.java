package app.support;

/* the library kinds' classes (below)
import app.accessibility.ActionCallback;
import app.accessibility.CompatItemBinder;
import app.accessibility.ItemProvider;
*/
import app.activities.BaseActivity;
/* (the same)
import app.checks.Checks;
import app.compat.ContentInfoCompat;
import app.compat.ContentInfoCompatBuilder;
import app.compat.ContentInfoCompatCallback;
import app.compat.OnApplyWindowInsetsListener;
import app.compat.ViewCompatCache;
import app.compat.WindowInsetsApi30Controller;
import app.compat.WindowInsetsApi35Controller;
import app.compat.WindowInsetsBaseController;
import app.compat.WindowInsetsCompat;
import app.contacts.ContactsPresenter;
import app.cursors.CursorUtils;
import app.decoders.PassThroughDecoder;
import app.dialogs.ParseCursor;
import app.encoding.ImageReader;
import app.encoding.Options;
import app.errors.ErrorMessages;
import app.filter.RecentsFragmentPresenter;
import app.geo.DateRange;
import app.gestures.ImportResult;
import app.imaging.ImageEncoder;
import app.loading.ItemCache;
import app.loading.RequestContext;
import app.loading.ResourceDecoder;
import app.loading.ResourceProvider;
import app.loading.ResourceWrapper;
import app.loading.RetryPolicy;
import app.pools.ArrayPool;
import app.progression.IntProgression;
import app.progression.IntProgressionIterator;
import app.progression.IntRange;
*/
import app.layout.RootViewProvider;
/* (the same)
import app.selection.RangeProvider;
import app.streams.StreamSkipper;
import app.swipe.SwipeListener;
import app.tasks.InsetsDialogTask;
import app.timing.DurationTicks;
import app.ui.listeners.ApiHelper;
*/
import app.ui.listeners.ExportBlockedNumbersListener;

import android.content.ClipData;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.ContentInfo;
import android.view.GestureDetector;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.textfield.TextInputEditText;

import cz.telvolin.base.views.MyAppBarLayout;
import cz.telvolin.base.views.MyCompatRadioButton;
import cz.telvolin.base.views.MyTextInputLayout;
import cz.telvolin.base.views.MyTextView;
import cz.telvolin.phone.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;
import java.util.WeakHashMap;

/**
 * Each method casts value to the type that its kind stores, so calling a method on a holder of
 * another kind throws ClassCastException.
 */
public class CompatHolder implements RootViewProvider {
    // Selects which of the merged behaviours this instance provides.
    public final int kind;
    /**
     * Holds a different type depending on kind: a ContentInfo, a ContentInfo.Builder, an
     * InputStream, an ArrayPool, an Integer array, a view, a presenter or a nested holder.
     */
    public Object value;

    public CompatHolder(int kind, Object obj) {
        this.kind = kind;
        this.value = obj;
    }

    public CompatHolder(int kind, boolean flag) {
        this.kind = kind;
    }

    public CompatHolder(MyTextView myTextView, MyTextView myTextView2) {
        this.kind = 21;
        this.value = myTextView;
    }

    /**
     * Builds the export dialog and shows it straight away; the new holder only keeps the activity.
     */
    public CompatHolder(BaseActivity activity, int titleId, String defaultFilename, kotlin.jvm.functions.Function1 contactsPresenter) {
        this.kind = 26;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(defaultFilename, "defaultFilename");
        this.value = activity;
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_export_blocked_numbers, null, false);
        // missingId is moved forward before each lookup, so the exception below names the first
        // required view that was not found.
        int missingId = R.id.export_blocked_numbers_filename;
        TextInputEditText filenameInput = (TextInputEditText) com.bumptech.glide.d_2.l(view,
                R.id.export_blocked_numbers_filename);
        if (filenameInput != null) {
            missingId = R.id.export_blocked_numbers_hint;
            if ((MyTextInputLayout) com.bumptech.glide.d_2.l(view, R.id.export_blocked_numbers_hint) != null) {
                missingId = R.id.export_blocked_numbers_holder;
                if ((LinearLayout) com.bumptech.glide.d_2.l(view, R.id.export_blocked_numbers_holder) != null) {
                    ScrollView scrollView = (ScrollView) view;
                    // The binding and this holder are both handed to the listener, which receives
                    // the dialog's button events.
                    CompatHolder binding = new CompatHolder(scrollView, filenameInput);
                    filenameInput.setText(defaultFilename);
                    androidx.appcompat.app.AlertDialog.Builder builder = helpers.CursorUtils.getDialogBuilder(activity).setPositiveButton(R.string.ok, null).setNegativeButton(R.string.cancel, null);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(scrollView, "getRoot(...)");
                    helpers.CursorUtils.showDialog(activity, scrollView, builder, titleId, null, new ExportBlockedNumbersListener(binding, this, contactsPresenter, 5), 24);
                    return;
                }
            }
        }
        // This point is reached only when one of the three required views is absent from the
        // inflated layout.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public CompatHolder(ScrollView scrollView, TextInputEditText textInputEditText) {
        this.kind = 20;
        this.value = textInputEditText;
    }

    public CompatHolder(ScrollView scrollView, RadioGroup radioGroup, MyCompatRadioButton myCompatRadioButton, MyCompatRadioButton myCompatRadioButton2) {
        this.kind = 19;
        this.value = myCompatRadioButton;
    }

    /* the other kinds are AndroidX (ContentInfoCompat, window insets), Glide and Material internals that nothing in the app uses: kept as they came, out of the build
    public CompatHolder(Context context, ImportResult importResult) {
        this.kind = 5;
        this.value = new GestureDetector(context, importResult, null);
    }

    public CompatHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 9:
                this.value = new ItemCache(7);
                return;
            case 10:
                this.value = new RetryPolicy(500L);
                return;
            case 17:
                // A kind-10 holder is nested here because createLoader's default branch casts
                // value to CompatHolder and wraps it in a PassThroughDecoder.
                this.value = new CompatHolder(10);
                return;
            case 22:
                // Slots 1 and 2 are written by setMonth and setDay; buildDate checks slots 0 to 5.
                this.value = new Integer[8];
                return;
            case 23:
                // ROOT keeps the output locale-independent; 2 formats as "2.0", and 0.1234567 is
                // rounded to "0.123457".
                NumberFormat numberInstance = NumberFormat.getNumberInstance(Locale.ROOT);
                this.value = numberInstance;
                numberInstance.setMaximumFractionDigits(6);
                numberInstance.setMinimumFractionDigits(1);
                return;
            default:
                this.value = new CompatItemBinder(this);
                return;
        }
    }
    */

    /**
     * Chooses the controller by platform level: 35 and above, 30 to 34, or below 30.
     */
    /*
    public CompatHolder(Window window, View view) {
        this.kind = 6;
        DurationTicks ticks = new DurationTicks(view, 16);
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 35) {
            this.value = new WindowInsetsApi35Controller(window, ticks);
        } else if (sdkInt >= 30) {
            this.value = new WindowInsetsApi30Controller(window, ticks);
        } else {
            this.value = new WindowInsetsBaseController(window, ticks);
        }
    }

    public CompatHolder(ContentInfo contentInfo) {
        this.kind = 4;
        // The argument is dereferenced so that a null ContentInfo fails here rather than at a
        // later call.
        contentInfo.getClass();
        this.value = (ContentInfo) contentInfo;
    }
    */

    /**
     * Only this kind holds a ContentInfo.Builder, which setLinkUri, setFlags, setExtras and build
     * all require.
     */
    /*
    public CompatHolder(ClipData clipData, int source) {
        this.kind = 3;
        this.value = ApiHelper.newContentInfoBuilder(clipData, source);
    }
    */

    /**
     * getClip, getFlags, getSource and getWrapped require a kind-4 holder whose value is a
     * ContentInfo.
     */
    /*
    @Override
    public ClipData getClip() {
        return ((ContentInfo) this.value).getClip();
    }

    @Override
    public boolean perform(View view) {
        SwipeDismissBehavior behavior = (SwipeDismissBehavior) this.value;
        int rtl = 0;
        // If s rejects the view, it is neither moved nor faded, and the listener is not told.
        if (!behavior.s(view)) {
            return false;
        }
        if (view.getLayoutDirection() == 1) {
            rtl = 1;
        }
        // When e is 0 in a right-to-left layout, or 1 in a left-to-right one, the view moves left
        // by its own width; otherwise it moves right.
        int direction = behavior.e;
        int width = (direction == 0 && rtl != 0) || (direction == 1 && rtl == 0) ? -view.getWidth() : view.getWidth();
        WeakHashMap weakHashMap = ViewCompatCache.cache;
        view.offsetLeftAndRight(width);
        view.setAlpha(0.0f);
        SwipeListener swipeListener = behavior.b;
        if (swipeListener != null) {
            swipeListener.onDismiss(view);
        }
        return true;
    }

    @Override
    public ContentInfoCompat build() {
        // The built ContentInfo is wrapped in a new kind-4 holder, and this builder stays usable.
        return new ContentInfoCompat(new CompatHolder(((ContentInfo.Builder) this.value).build()));
    }

    @Override
    public void selectItem(int position) {
        switch (this.kind) {
            case 13:
                ((InsetsDialogTask) this.value).setItemSelected(position, true, true);
                return;
            default:
                ((RecentsFragmentPresenter) this.value).setItemSelected(position, true, true);
                return;
        }
    }
    */

    /**
     * Returns 0 to 255. End of stream throws rather than returning -1, so callers never mistake
     * end of input for a byte value.
     */
    /*
    @Override
    public short readUnsignedByte() throws IOException {
        InputStream inputStream = (InputStream) this.value;
        int read = inputStream.read();
        if (read != -1) {
            return (short) read;
        }
        throw new DefaultImageHeaderParser.Reader.EndOfFileException();
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // Insets are kept only while the bar fits system windows; otherwise null is stored.
        MyAppBarLayout appBarLayout = (MyAppBarLayout) this.value;
        WindowInsetsCompat windowInsetsCompat2 = null;
        if (appBarLayout.getFitsSystemWindows()) {
            windowInsetsCompat2 = windowInsetsCompat;
        }
        // Layout is requested only when the stored insets actually change, which avoids a layout
        // pass on every dispatch.
        if (!Objects.equals(appBarLayout.lastInsets, windowInsetsCompat2)) {
            appBarLayout.lastInsets = windowInsetsCompat2;
            // Drawing is enabled only when there is a status bar foreground and a top inset
            // greater than zero.
            appBarLayout.setWillNotDraw(!(appBarLayout.statusBarForeground != null && appBarLayout.getTopInset() > 0));
            appBarLayout.requestLayout();
        }
        // The insets are returned unchanged, so they still reach the children.
        return windowInsetsCompat;
    }
    */

    /**
     * Bytes 0x12 then 0x34 yield 0x1234. End of stream on either byte throws instead of returning
     * a partial value.
     */
    /*
    @Override
    public int readUnsignedShort() throws IOException {
        // Big-endian: the first byte read is the high byte.
        return readUnsignedByte() << 8 | readUnsignedByte();
    }

    @Override
    public int getFlags() {
        return ((ContentInfo) this.value).getFlags();
    }

    @Override
    public ResourceDecoder createLoader(RequestContext requestContext) {
        switch (this.kind) {
            case 9:
                return new ResourceWrapper(1, (ItemCache) this.value);
            default:
                return new PassThroughDecoder((CompatHolder) this.value);
        }
    }

    // Selects the dragged span between the initial and current positions and
    // deselects positions reached earlier that are now outside it.
    @Override
    public void selectRange(int initialPosition, int currentPosition, int minReached, int maxReached) {
        // Both branches run the same algorithm and differ only in the object that receives the
        // setItemSelected calls.
        switch (this.kind) {
            case 13: {
                InsetsDialogTask dialogTask = (InsetsDialogTask) this.value;
                // Negative current and minimum positions are clamped to 0.
                int current = Math.max(0, currentPosition);
                int min = Math.max(0, minReached);
                // Back at the start position, every reached position except initialPosition is
                // deselected; if maxReached is below min, the range is empty and nothing changes.
                if (initialPosition == current) {
                    IntProgression range = new IntRange(min, maxReached, 1);
                    ArrayList arrayList = new ArrayList();
                    Iterator it = range.iterator();
                    while (true) {
                        IntProgressionIterator progressionIterator = (IntProgressionIterator) it;
                        if (!progressionIterator.hasNext()) {
                            break;
                        }
                        Object next = progressionIterator.next();
                        if (((Number) next).intValue() != initialPosition) {
                            arrayList.add(next);
                        }
                    }
                    Iterator it2 = arrayList.iterator();
                    while (it2.hasNext()) {
                        dialogTask.setItemSelected(((Number) it2.next()).intValue(), false, true);
                    }
                } else if (current < initialPosition) {
                    if (current <= initialPosition) {
                        int position = current;
                        while (true) {
                            dialogTask.setItemSelected(position, true, true);
                            if (position == initialPosition) {
                                break;
                            } else {
                                position++;
                            }
                        }
                    }
                    if (min > -1 && min < current) {
                        IntProgression range = CursorUtils.range(min, current);
                        ArrayList arrayList = new ArrayList();
                        Iterator it = range.iterator();
                        while (true) {
                            IntProgressionIterator progressionIterator = (IntProgressionIterator) it;
                            if (!progressionIterator.hasNext()) {
                                break;
                            }
                            Object next = progressionIterator.next();
                            if (((Number) next).intValue() != initialPosition) {
                                arrayList.add(next);
                            }
                        }
                        Iterator it2 = arrayList.iterator();
                        while (it2.hasNext()) {
                            dialogTask.setItemSelected(((Number) it2.next()).intValue(), false, true);
                        }
                    }
                    int after = initialPosition + 1;
                    if (maxReached > -1 && after <= maxReached) {
                        while (true) {
                            dialogTask.setItemSelected(after, false, true);
                            if (after == maxReached) {
                                break;
                            } else {
                                after++;
                            }
                        }
                    }
                } else {
                    if (initialPosition <= current) {
                        int position = initialPosition;
                        while (true) {
                            dialogTask.setItemSelected(position, true, true);
                            if (position == current) {
                                break;
                            } else {
                                position++;
                            }
                        }
                    }
                    if (maxReached > -1 && maxReached > current) {
                        IntProgression range = new IntRange(current + 1, maxReached, 1);
                        ArrayList arrayList = new ArrayList();
                        Iterator it = range.iterator();
                        while (true) {
                            IntProgressionIterator progressionIterator = (IntProgressionIterator) it;
                            if (!progressionIterator.hasNext()) {
                                break;
                            }
                            Object next = progressionIterator.next();
                            if (((Number) next).intValue() != initialPosition) {
                                arrayList.add(next);
                            }
                        }
                        Iterator it2 = arrayList.iterator();
                        while (it2.hasNext()) {
                            dialogTask.setItemSelected(((Number) it2.next()).intValue(), false, true);
                        }
                    }
                    if (min > -1) {
                        for (int position = min; position < initialPosition; position++) {
                            dialogTask.setItemSelected(position, false, true);
                        }
                    }
                }
                // Once the drag has covered more than one position, lastSelectedPosition is reset
                // to -1.
                if (minReached != maxReached) {
                    dialogTask.lastSelectedPosition = -1;
                    return;
                }
                return;
            }
            default: {
                RecentsFragmentPresenter recentsFragmentPresenter = (RecentsFragmentPresenter) this.value;
                int current = Math.max(0, currentPosition);
                int min = Math.max(0, minReached);
                if (initialPosition == current) {
                    IntProgression range = new IntRange(min, maxReached, 1);
                    ArrayList arrayList = new ArrayList();
                    Iterator it = range.iterator();
                    while (true) {
                        IntProgressionIterator progressionIterator = (IntProgressionIterator) it;
                        if (!progressionIterator.hasMore) {
                            break;
                        }
                        Object next = progressionIterator.next();
                        if (((Number) next).intValue() != initialPosition) {
                            arrayList.add(next);
                        }
                    }
                    Iterator it2 = arrayList.iterator();
                    while (it2.hasNext()) {
                        recentsFragmentPresenter.setItemSelected(((Number) it2.next()).intValue(), false, true);
                    }
                } else if (current < initialPosition) {
                    if (current <= initialPosition) {
                        int position = current;
                        while (true) {
                            recentsFragmentPresenter.setItemSelected(position, true, true);
                            if (position == initialPosition) {
                                break;
                            } else {
                                position++;
                            }
                        }
                    }
                    if (min > -1 && min < current) {
                        IntProgression range = CursorUtils.range(min, current);
                        ArrayList arrayList = new ArrayList();
                        Iterator it = range.iterator();
                        while (true) {
                            IntProgressionIterator progressionIterator = (IntProgressionIterator) it;
                            if (!progressionIterator.hasMore) {
                                break;
                            }
                            Object next = progressionIterator.next();
                            if (((Number) next).intValue() != initialPosition) {
                                arrayList.add(next);
                            }
                        }
                        Iterator it2 = arrayList.iterator();
                        while (it2.hasNext()) {
                            recentsFragmentPresenter.setItemSelected(((Number) it2.next()).intValue(), false, true);
                        }
                    }
                    int after = initialPosition + 1;
                    if (maxReached > -1 && after <= maxReached) {
                        while (true) {
                            recentsFragmentPresenter.setItemSelected(after, false, true);
                            if (after == maxReached) {
                                break;
                            } else {
                                after++;
                            }
                        }
                    }
                } else {
                    if (initialPosition <= current) {
                        int position = initialPosition;
                        while (true) {
                            recentsFragmentPresenter.setItemSelected(position, true, true);
                            if (position == current) {
                                break;
                            } else {
                                position++;
                            }
                        }
                    }
                    if (maxReached > -1 && maxReached > current) {
                        IntProgression range = new IntRange(current + 1, maxReached, 1);
                        ArrayList arrayList = new ArrayList();
                        Iterator it = range.iterator();
                        while (true) {
                            IntProgressionIterator progressionIterator = (IntProgressionIterator) it;
                            if (!progressionIterator.hasMore) {
                                break;
                            }
                            Object next = progressionIterator.next();
                            if (((Number) next).intValue() != initialPosition) {
                                arrayList.add(next);
                            }
                        }
                        Iterator it2 = arrayList.iterator();
                        while (it2.hasNext()) {
                            recentsFragmentPresenter.setItemSelected(((Number) it2.next()).intValue(), false, true);
                        }
                    }
                    if (min > -1) {
                        for (int position = min; position < initialPosition; position++) {
                            recentsFragmentPresenter.setItemSelected(position, false, true);
                        }
                    }
                }
                if (minReached != maxReached) {
                    recentsFragmentPresenter.lastSelectedPosition = -1;
                    return;
                }
                return;
            }
        }
    }

    @Override
    public int readBytes(int length, byte[] buffer) throws IOException {
        InputStream inputStream = (InputStream) this.value;
        int total = 0;
        int read = 0;
        // A single read may return fewer bytes than asked for, so reading repeats until length
        // bytes arrive or the stream ends.
        while (total < length) {
            read = inputStream.read(buffer, total, length - total);
            if (read == -1) {
                break;
            }
            total += read;
        }
        // A short count is returned when the stream ends part-way. Throwing happens only when the
        // stream ends before any byte; a length of 0 returns 0.
        if (total != 0 || read != -1) {
            return total;
        }
        throw new DefaultImageHeaderParser.Reader.EndOfFileException();
    }

    @Override
    public ContentInfo getWrapped() {
        return (ContentInfo) this.value;
    }

    @Override
    public void setLinkUri(Uri uri) {
        ApiHelper.setContentLinkUri((ContentInfo.Builder) this.value, uri);
    }

    @Override
    public int getSource() {
        return ((ContentInfo) this.value).getSource();
    }

    @Override
    public boolean encode(Object obj, File file, Options options) {
        InputStream inputStream = (InputStream) obj;
        ArrayPool arrayPool = (ArrayPool) this.value;
        // The 64 KiB buffer is borrowed from the pool and returned in finally, even when writing
        // fails.
        byte[] buffer = (byte[]) arrayPool.get(65536, byte[].class);
        FileOutputStream fileOutputStream = null;
        boolean success = false;
        try {
            fileOutputStream = new FileOutputStream(file);
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                fileOutputStream.write(buffer, 0, read);
            }
            // Closing inside try means a failed close also reports false. The second close in
            // finally covers the error path.
            fileOutputStream.close();
            success = true;
        } catch (IOException e) {
            // Failures are logged only at debug level and reported through the return value. The
            // input stream is never closed here.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException ignored) {
                }
            }
            arrayPool.put(buffer);
        }
        return success;
    }

    @Override
    public void setFlags(int flags) {
        ApiHelper.setContentFlags((ContentInfo.Builder) this.value, flags);
    }
    */

    /**
     * Rejects a first and third slot that are set while the middle slot is empty; slots 3 to 5
     * follow the same rule.
     */
    /*
    public DateRange buildDate() {
        Integer[] numArr = (Integer[]) this.value;
        if (numArr[0] != null && numArr[1] == null && numArr[2] != null) {
            throw ErrorMessages.INSTANCE.newException(38);
        }
        if (numArr[3] != null && numArr[4] == null && numArr[5] != null) {
            throw ErrorMessages.INSTANCE.newException(39);
        }
        return new DateRange(numArr);
    }

    public ItemProvider getFallbackItem(int id) {
        return null;
    }

    public ItemProvider getItemAt(int id) {
        return null;
    }

    public boolean onPerformAction(int id, int action, Bundle bundle) {
        return false;
    }
    */

    /**
     * A null argument throws NullPointerException from intValue before any range check.
     */
    /*
    public void setMonth(Integer num) {
        int month = num.intValue();
        if (month < 1 || month > 12) {
            throw ErrorMessages.INSTANCE.newException(37, "Month", 1, 12);
        }
        ((Integer[]) this.value)[1] = num;
    }
    */

    /**
     * Accepts 1 to 31 whatever the month; only buildDate checks the slots against each other.
     */
    /*
    public void setDay(Integer num) {
        int day = num.intValue();
        if (day < 1 || day > 31) {
            throw ErrorMessages.INSTANCE.newException(37, "Date", 1, 31);
        }
        ((Integer[]) this.value)[2] = num;
    }

    @Override
    public void setExtras(Bundle bundle) {
        ApiHelper.setContentExtras((ContentInfo.Builder) this.value, bundle);
    }

    public void setInteractive(boolean enabled) {
        ((com.bumptech.glide.d_2) this.value).J(enabled);
    }
    */

    /**
     * A negative count skips nothing and returns 0.
     */
    /*
    @Override
    public long skip(long count) throws IOException {
        InputStream inputStream = (InputStream) this.value;
        if (count < 0) {
            return 0L;
        }
        long remaining = count;
        while (remaining > 0) {
            // skip may return 0 before the end, so a one-byte read tells a stall from end of
            // stream. With a count of 100 and 30 bytes left, 30 is returned.
            long skipped = inputStream.skip(remaining);
            if (skipped <= 0) {
                if (inputStream.read() == -1) {
                    break;
                }
                skipped = 1;
            }
            remaining -= skipped;
        }
        return count - remaining;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 4:
                return "ContentInfoCompat{" + ((ContentInfo) this.value) + "}";
            default:
                return super.toString();
        }
    }
    */
}
