package app.util;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.telecom.Call;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;

/* imports of the library internals below, out of the build
import androidx.appcompat.widget.g3_2;
import androidx.appcompat.widget.v2;
import com.bumptech.glide.module.GlideModule;
*/

import app.calls.CallStore;

/*
import async.Builders;
import async.CoroutineDispatcher;

import compat.PackageNames;
import compat.ResourceCompat;

import continuations.ContinuationImpl;

import coroutines.Continuation;
import coroutines.ContinuationInterceptor;
import coroutines.ContinuationInterceptorKey;
import coroutines.CoroutineContext;
import coroutines.EmptyCoroutineContext;
*/

import cz.telvolin.phone.R;
import cz.telvolin.phone.activities.CallActivity;
import cz.telvolin.phone.services.CallService;

/*
import dispatch.DispatchedContinuation;
import drag.DragCallback;
import format.Strings;
*/
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
/*
import functions.Operation;
import intrinsics.Checks;
import messages.RangeMessages;
import strings.StringUtils;
import tasks.SuspendBlock;
import transactions.TransactionRunner;
*/

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

public abstract class UiUtils {

    /**
     * Valid ranges satisfy 0 <= fromIndex <= toIndex <= size, and an empty range (from == to)
     * passes. Bounds are checked before order, so (2, 5, 4) gives IndexOutOfBounds and (3, 2, 4)
     * gives IllegalArgument.
     */
    /* the methods that are not the app's (Kotlin, AndroidX, Material, emoji2, Glide, Room and coroutine internals) are kept as they came, out of the build
    public static void checkFromToIndex(int fromIndex, int toIndex, int size) {
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + size);
        }
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException(RangeMessages.formatRange(fromIndex, toIndex, "fromIndex: ", " > toIndex: "));
        }
    }
    */

    /**
     * The second argument is checked as a permission name. Returns 0 when granted, -1 when the
     * permission is denied or no package is found for this uid, and -2 when the app op mode is not
     * allowed.
     */
    /*
    public static int checkPermissionAppOp(final Context context, final String packageName) {
        final int myPid = android.os.Process.myPid();
        final int myUid = android.os.Process.myUid();
        final String packageName2 = context.getPackageName();
        // -1 is PackageManager.PERMISSION_DENIED, so an ungranted runtime permission
        // short-circuits before any app op lookup.
        if (context.checkPermission(packageName, myPid, myUid) == -1) {
            return -1;
        }
        final String permissionToOp = AppOpsManager.permissionToOp(packageName);
        // A permission with no app op is fully decided by the grant check above.
        if (permissionToOp == null) {
            return 0;
        }
        String packageName3 = packageName2;
        // Without a context package name, the first package of this uid is used, and a uid with no
        // packages counts as denied.
        if (packageName2 == null) {
            final String[] packagesForUid = context.getPackageManager().getPackagesForUid(myUid);
            if (packagesForUid == null || packagesForUid.length <= 0) {
                return -1;
            }
            packageName3 = packagesForUid[0];
        }
        final int myUid2 = android.os.Process.myUid();
        final String packageName4 = context.getPackageName();
        int n;
        // Self-check path, taken when the uid and package are still this process's own.
        if (myUid2 == myUid && Objects.equals(packageName4, packageName3)) {
            // From API 29, checkOpNoThrow only reads the mode and records nothing. Older releases
            // go through noteProxyOpNoThrow, which records the op.
            if (Build.VERSION.SDK_INT >= 29) {
                final AppOpsManager appOpsManager = (AppOpsManager)context.getSystemService((Class)AppOpsManager.class);
                final int callingUid = Binder.getCallingUid();
                int checkOpNoThrow;
                // A missing AppOpsManager is given mode 1, which is not 0 and therefore ends as
                // -2.
                if (appOpsManager == null) {
                    checkOpNoThrow = 1;
                }
                else {
                    checkOpNoThrow = appOpsManager.checkOpNoThrow(permissionToOp, callingUid, packageName3);
                }
                // When the calling uid is allowed, this app's own uid must also be allowed, using
                // the PackageNames package name.
                if (checkOpNoThrow == 0) {
                    final String packageName5 = PackageNames.getPackageName(context);
                    if (appOpsManager != null) {
                        checkOpNoThrow = appOpsManager.checkOpNoThrow(permissionToOp, myUid, packageName5);
                    }
                    else {
                        checkOpNoThrow = 1;
                    }
                }
                n = checkOpNoThrow;
            }
            else {
                n = ((AppOpsManager)context.getSystemService((Class)AppOpsManager.class)).noteProxyOpNoThrow(permissionToOp, packageName3);
            }
        }
        else {
            n = ((AppOpsManager)context.getSystemService((Class)AppOpsManager.class)).noteProxyOpNoThrow(permissionToOp, packageName3);
        }
        // Any mode other than 0 (allowed), including ignored, errored or default, is reported as
        // -2.
        if (n != 0) {
            return -2;
        }
        return 0;
    }
    */

    /**
     * A referenced resource id is loaded through ResourceCompat with this context. Inline values,
     * or a load that returns null, fall back to the TypedArray's own lookup.
     */
    /*
    public static ColorStateList getColorStateList(final Context context, final TypedArray typedArray, final int n) {
        if (typedArray.hasValue(n)) {
            final int resourceId = typedArray.getResourceId(n, 0);
            // getResourceId returns the default 0 when the attribute is not a resource reference.
            if (resourceId != 0) {
                final ColorStateList loadColorStateList = ResourceCompat.loadColorStateList(context, resourceId);
                if (loadColorStateList != null) {
                    return loadColorStateList;
                }
            }
        }
        return typedArray.getColorStateList(n);
    }
    */

    /**
     * Same lookup order as getColorStateList, but on the TypedArray held by styledAttributes, with
     * styledAttributes.o(n) as the fallback.
     */
    /*
    public static ColorStateList getColorStateListCompat(final Context context, g3_2 styledAttributes, final int n) {
        final TypedArray typedArray = (TypedArray)styledAttributes.c;
        ColorStateList loadColorStateList2;
        if (typedArray.hasValue(n)) {
            final int resourceId = typedArray.getResourceId(n, 0);
            if (resourceId != 0) {
                loadColorStateList2 = ResourceCompat.loadColorStateList(context, resourceId);
                if (loadColorStateList2 != null) {
                    return loadColorStateList2;
                }
            }
        }
        return styledAttributes.o(n);
    }
    */

    /**
     * Keeps the resource array order, and an empty array gives an empty list. An unknown id throws
     * Resources.NotFoundException.
     */
    public static final ArrayList getIntList(final Context context, final int n) {
        final int[] intArray = context.getResources().getIntArray(n);
        Intrinsics.checkNotNullExpressionValue(intArray, "getIntArray(...)");
        final ArrayList list = new ArrayList<>();
        for (final int value : intArray) {
            list.add(Integer.valueOf(value));
        }
        return list;
    }

    /**
     * Indices 0 to 18 select palettes from reds through greys. Any other index throws, so callers
     * must stay within that range.
     */
    public static final ArrayList getMaterialPalette(final Context context, final int n) {
        ArrayList o;
        switch (n) {
            default: {
                throw new IllegalArgumentException("Invalid color palette index: " + n);
            }
            case 18: {
                o = getIntList(context, R.array.md_greys);
                break;
            }
            case 17: {
                o = getIntList(context, R.array.md_blue_greys);
                break;
            }
            case 16: {
                o = getIntList(context, R.array.md_browns);
                break;
            }
            case 15: {
                o = getIntList(context, R.array.md_deep_oranges);
                break;
            }
            case 14: {
                o = getIntList(context, R.array.md_oranges);
                break;
            }
            case 13: {
                o = getIntList(context, R.array.md_ambers);
                break;
            }
            case 12: {
                o = getIntList(context, R.array.md_yellows);
                break;
            }
            case 11: {
                o = getIntList(context, R.array.md_limes);
                break;
            }
            case 10: {
                o = getIntList(context, R.array.md_light_greens);
                break;
            }
            case 9: {
                o = getIntList(context, R.array.md_greens);
                break;
            }
            case 8: {
                o = getIntList(context, R.array.md_teals);
                break;
            }
            case 7: {
                o = getIntList(context, R.array.md_cyans);
                break;
            }
            case 6: {
                o = getIntList(context, R.array.md_light_blues);
                break;
            }
            case 5: {
                o = getIntList(context, R.array.md_blues);
                break;
            }
            case 4: {
                o = getIntList(context, R.array.md_indigos);
                break;
            }
            case 3: {
                o = getIntList(context, R.array.md_deep_purples);
                break;
            }
            case 2: {
                o = getIntList(context, R.array.md_purples);
                break;
            }
            case 1: {
                o = getIntList(context, R.array.md_pinks);
                break;
            }
            case 0: {
                o = getIntList(context, R.array.md_reds);
                break;
            }
        }
        return o;
    }

    /**
     * n2 is the fallback pixel size when the attribute is unset or the theme does not define it.
     */
    /*
    public static int resolveDimensionPixelSize(final Context context, final TypedArray typedArray, final int n, int n2) {
        final TypedValue typedValue = new TypedValue();
        // A theme attribute reference is resolved against the context's theme.
        if (typedArray.getValue(n, typedValue) && typedValue.type == 2) {
            final TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[] { typedValue.data });
            final int dimensionPixelSize = obtainStyledAttributes.getDimensionPixelSize(0, n2);
            // The temporary array must be recycled, and this is only safe after the value has been
            // read out.
            obtainStyledAttributes.recycle();
            return dimensionPixelSize;
        }
        return typedArray.getDimensionPixelSize(n, n2);
    }

    public static Drawable getCompatDrawable(final Context context, final int n) {
        return v2.b().c(context, n);
    }

    public static Drawable getDrawableOrResource(final Context context, final TypedArray typedArray, final int n) {
        if (typedArray.hasValue(n)) {
            final int resourceId = typedArray.getResourceId(n, 0);
            if (resourceId != 0) {
                final Drawable compatDrawable = getCompatDrawable(context, resourceId);
                if (compatDrawable != null) {
                    return compatDrawable;
                }
            }
        }
        return typedArray.getDrawable(n);
    }
    */

    /**
     * Reflection lets this run on platforms where the class or method is absent. Any failure,
     * including a null result, yields an empty set instead of throwing.
     */
    /*
    public static Set loadEmojiConsistencySet() {
        try {
            // A static method is invoked with a null receiver.
            final Object o = Class.forName("android.text.EmojiConsistency").getMethod("getEmojiConsistencySet", new Class[0]).invoke(null, new Object[0]);
            if (o == null) {
                return Collections.emptySet();
            }
            final Set set = (Set)o;
            final Iterator iterator = set.iterator();
            // Only a set made entirely of int[] code point sequences is accepted.
            while (iterator.hasNext()) {
                if (!(iterator.next() instanceof int[])) {
                    return Collections.emptySet();
                }
            }
            return set;
        }
        catch (Throwable t) {
            return Collections.emptySet();
        }
    }
    */

    /**
     * Throws IllegalArgumentException when the column is absent. What getInt returns for SQL NULL
     * depends on the cursor, so use a null check where that matters.
     */
    public static final int getIntColumn(final android.database.Cursor cursor, final String s) {
        Intrinsics.checkNotNullParameter(cursor, "<this>");
        return cursor.getInt(cursor.getColumnIndexOrThrow(s));
    }

    /**
     * Returns null for SQL NULL, so a missing presentation stays distinct from 0.
     */
    public static final Integer getPresentation(final android.database.Cursor cursor) {
        Integer value;
        if (cursor.isNull(cursor.getColumnIndexOrThrow("presentation"))) {
            value = null;
        }
        else {
            value = cursor.getInt(cursor.getColumnIndexOrThrow("presentation"));
        }
        return value;
    }

    public static final long getLongColumn(final android.database.Cursor cursor, final String s) {
        Intrinsics.checkNotNullParameter(cursor, "<this>");
        return cursor.getLong(cursor.getColumnIndexOrThrow(s));
    }

    /**
     * Bundle.getBundle returns null for both a missing key and a value of another type, and both
     * cases throw here.
     */
    /*
    public static final Bundle getRequiredBundle(final Bundle bundle, final String str) {
        final Bundle bundle2 = bundle.getBundle(str);
        if (bundle2 != null) {
            return bundle2;
        }
        throw new IllegalArgumentException(Strings.concatWithIndices("No valid saved state was found for the key '", str, "'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly."));
    }
    */

    public static final String getStringColumn(final android.database.Cursor cursor, final String s) {
        Intrinsics.checkNotNullParameter(cursor, "<this>");
        return cursor.getString(cursor.getColumnIndexOrThrow(s));
    }

    /**
     * Returns null for SQL NULL rather than whatever getString would give. The column index is
     * looked up twice.
     */
    public static final String getNullableStringColumn(final android.database.Cursor cursor, final String s) {
        String string = null;
        if (!cursor.isNull(cursor.getColumnIndexOrThrow(s))) {
            string = cursor.getString(cursor.getColumnIndexOrThrow(s));
        }
        return string;
    }

    public static final String getTrimmedText(final android.widget.TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        return StringsKt.trim(textView.getText().toString()).toString();
    }

    /**
     * The intercepted continuation is cached in continuationImpl.intercepted, so the dispatcher
     * wraps it only once. Other Continuation types come back unchanged.
     */
    /*
    public static Continuation interceptContinuation(final Continuation c) {
        Checks.checkNotNullParameter(c, "<this>");
        final ContinuationImpl continuationImpl = (c instanceof ContinuationImpl) ? (ContinuationImpl)c : null;
        final Continuation c2 = c;
        if (continuationImpl != null) {
            final Continuation c3 = continuationImpl.intercepted;
            if (c3 == null) {
                final CoroutineContext context = continuationImpl.context;
                Checks.checkNotNull(context);
                final ContinuationInterceptor continuationInterceptor = (ContinuationInterceptor)context.get(ContinuationInterceptorKey.INSTANCE);
                final Continuation intercepted;
                // The interceptor is cast to CoroutineDispatcher, so any other interceptor type
                // fails here with ClassCastException.
                if (continuationInterceptor != null) {
                    intercepted = new DispatchedContinuation((CoroutineDispatcher)continuationInterceptor, continuationImpl);
                }
                else {
                    // Without an interceptor, the continuation caches itself as its own
                    // intercepted form.
                    intercepted = continuationImpl;
                }
                continuationImpl.intercepted = intercepted;
                return intercepted;
            }
            return c3;
        }
        return c2;
    }
    */

    /**
     * The threshold is inclusive: a scale of 1.3 is large, 1.15 is not.
     */
    /*
    public static boolean isLargeFontScale(final Context context) {
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }
    */

    /**
     * isWhitespace rejects non-breaking spaces such as U+00A0, and isSpaceChar rejects tab and
     * newline. Combining both accepts all of them.
     */
    /*
    public static boolean isWhitespaceOrSpace(final char c) {
        boolean b;
        if (Character.isWhitespace(c)) {
            b = true;
        } else {
            b = Character.isSpaceChar(c);
        }
        return b;
    }

    public static void traverseParents(final EditorInfo editorInfo, final InputConnection inputConnection, final TextView textView) {
        if (inputConnection == null || editorInfo.hintText != null) {
            return;
        }
        ViewParent parent = textView.getParent();
        while (parent instanceof View) {
            parent = parent.getParent();
        }
    }

    public void onViewCaptured(final View view, final int n) {
    }

    public abstract void onViewDragStateChanged(final int p0);

    @Override
    public void onDragStart() {
    }

    public abstract void onViewPositionChanged(final View p0, final int p1, final int p2);

    public abstract void onViewReleased(final View p0, final float p1, final float p2);

    public abstract boolean tryCaptureView(final View p0, final int p1);

    @Override
    public void onDragEnd() {
    }

    public int getViewHorizontalDragRange(final View view) {
        return 0;
    }

    public int getViewVerticalDragRange() {
        return 0;
    }

    public abstract int clampViewPositionHorizontal(final View p0, final int p1);

    public abstract int clampViewPositionVertical(final View p0, final int p1);

    public static GlideModule instantiateModule(final String s) {
        final Class<?> forName;
        final Object o;
        try {
            forName = Class.forName(s);
        }
        catch (ClassNotFoundException ex) {
            throw new IllegalArgumentException("Unable to find GlideModule implementation", ex);
        }
        try {
            o = forName.getDeclaredConstructor((Class<?>[])new Class[0]).newInstance(new Object[0]);
        }
        catch (InstantiationException ex) {
            throwInstantiationError(forName, ex);
            throw null;
        }
        catch (IllegalAccessException ex2) {
            throwInstantiationError(forName, ex2);
            throw null;
        }
        catch (NoSuchMethodException ex3) {
            throwInstantiationError(forName, ex3);
            throw null;
        }
        catch (InvocationTargetException ex4) {
            throwInstantiationError(forName, ex4);
            throw null;
        }
        if (!(o instanceof GlideModule)) {
            throw new RuntimeException("Expected instanceof GlideModule, but found: " + o);
        }
        return (GlideModule) o;
    }
    */

    /**
     * Never returns normally. The cause is wrapped together with the class name.
     */
    /*
    public static void throwInstantiationError(final Class clazz, final ReflectiveOperationException ex) {
        throw new RuntimeException("Unable to instantiate GlideModule implementation for " + clazz, (Throwable)ex);
    }
    */

    /**
     * Blocking entry point: refuses the main thread unless allowMainThread is set. Note that
     * TransactionRunner receives b2 before b.
     */
    /*
    public static final Object runInTransaction(final CallOverlayListener callOverlayListener, final boolean b, final boolean b2, final ContactsPresenter contactsPresenter) {
        Checks.checkNotNullParameter(callOverlayListener, "db");
        final ThreadLocal transactionContext = callOverlayListener.transactionContext;
        if (!callOverlayListener.allowMainThread && Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
        // An open database with no active transaction, while this thread still carries a
        // TransactionElement, means the caller sits inside a suspending transaction's context. A
        // blocking call here would run outside that transaction.
        if (callOverlayListener.isOpen() && !callOverlayListener.isInTransaction()) {
            final CoroutineContext h = (CoroutineContext)transactionContext.get();
            TransactionElement transactionElement = null;
            if (h != null) {
                transactionElement = (TransactionElement)h.get(TransactionElement.key);
            }
            if (transactionElement != null) {
                throw new IllegalStateException("Cannot access database on a different coroutine context inherited from a suspending transaction.");
            }
        }
        // A thread without a stored context runs with EmptyCoroutineContext.
        final CoroutineContext h2 = (CoroutineContext)transactionContext.get();
        final EmptyCoroutineContext emptyContext = EmptyCoroutineContext.INSTANCE;
        CoroutineContext h3;
        if (h2 == null) {
            h3 = emptyContext;
        }
        else {
            h3 = h2;
        }
        final TransactionRunner transactionRunner = new TransactionRunner(h3, callOverlayListener, b2, b, contactsPresenter, null);
        // Clears the interrupt flag before blocking on the transaction.
        Thread.interrupted();
        return Builders.withContext(emptyContext, new SuspendBlock((Operation)transactionRunner, (Continuation)null));
    }

    public static final long currentThreadId() {
        return Thread.currentThread().getId();
    }
    */

    /**
     * Reads until read() returns -1, in chunks of 8192 characters. An empty stream gives "". The
     * reader is not closed, and IOException propagates.
     */
    /*
    public static final String readText(final BufferedReader bufferedReader) throws IOException {
        final StringWriter stringWriter = new StringWriter();
        final char[] cbuf = new char[8192];
        for (int read = bufferedReader.read(cbuf); read >= 0; read = bufferedReader.read(cbuf)) {
            stringWriter.write(cbuf, 0, read);
        }
        final String string = stringWriter.toString();
        Checks.checkNotNullExpressionValue(string, "toString(...)");
        return string;
    }
    */

    /**
     * Opens the call screen when a call is active or pending; a known call id is passed as the "UUID_CALL" extra.
     */
    public static boolean startCallActivity(final Context context, String str, final Call call) {
        String callId;
        if (call != null) {
            CallService service = CallStore.service;
            callId = com.bumptech.glide.d_2.getCallId(call);
            if (callId == null) {
                callId = "";
            }
        }
        else {
            callId = "";
        }
        CallService service = CallStore.service;
        // Nothing is started unless d_2.getCallCount() is positive or h.pendingCallScreen is 1 or 3.
        if (com.bumptech.glide.d_2.getCallCount() <= 0) {
            final int pendingState = com.bumptech.glide.h.pendingCallScreen;
            if (pendingState != 1 && pendingState != 3) {
                return false;
            }
        }
        final Intent intent = new Intent(context, (Class)CallActivity.class);
        // 268435456 is FLAG_ACTIVITY_NEW_TASK, which is required when context is not an Activity.
        intent.addFlags(268435456);
        // 536870912 is FLAG_ACTIVITY_SINGLE_TOP, so a CallActivity already on top gets onNewIntent
        // instead of a second instance.
        intent.addFlags(536870912);
        intent.putExtra(str, true);
        if (callId.length() != 0) {
            intent.putExtra("UUID_CALL", callId);
        }
        try {
            context.startActivity(intent);
            return true;
        }
        catch (Exception ex) {
            com.bumptech.glide.h.shownCallId = "";
            com.bumptech.glide.h.shownIsConference = false;
            com.bumptech.glide.h.pendingCallScreen = 0;
            return false;
        }
    }
}
