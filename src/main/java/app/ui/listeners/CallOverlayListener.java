package app.ui.listeners;

import android.widget.Toast;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.telecom.Call;
import android.telephony.SmsManager;
import android.util.Log;
import android.view.View;

/* library internals (an AndroidX class), out of the build
import androidx.appcompat.widget.g3_2;
*/
import androidx.coordinatorlayout.widget.CoordinatorLayout;
/* library internals, out of the build
import androidx.profileinstaller.ProfileInstallReceiver;
*/

import app.calls.AvatarLoader;
import app.calls.CallOverlay;
import app.calls.CallStore;
import app.calls.TemplateActionCallback;
/* read into an unused local, which nothing needs
import settings.SettingsKey;
*/

import cz.telvolin.phone.activities.CallActivity;
import cz.telvolin.phone.activities.SettingsActivity;
import cz.telvolin.phone.services.CallService;

import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One class serves many roles, chosen by kind; the type held in target depends on kind, and every
 * method casts target to the type its role expects. A method called on an instance of another kind
 * fails with ClassCastException.
 */
public final class CallOverlayListener implements TemplateActionCallback {
    public final int kind;
    public Object target;

    /**
     * The char argument only tells this overload apart from the (int, Object) one and is never
     * read; target stays null until the caller sets it.
     */
    /* the kinds below are AndroidX, Material, Room and profile-installer internals that nothing in the app calls: kept as they came, out of the build
    public CallOverlayListener(char tag, int kind) {
        this.kind = kind;
    }
    */

    public CallOverlayListener(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    /* library kinds, out of the build
    public CallOverlayListener(com.bumptech.glide.j_2 source) {
        this.kind = 9;
        // The map is copied and wrapped read-only, so later changes to source.a are not seen here.
        this.target = Collections.unmodifiableMap(new HashMap<>(source.a));
    }

    public CallOverlayListener(Context context) {
        this.kind = 29;
        AvatarLoader avatarLoader = new AvatarLoader(context, 1, false);
        this.target = avatarLoader;
    }

    public CallOverlayListener(int kind, byte b) {
        this.kind = kind;
        // Kind 18 holds a kind-20 listener, which holds a kind-19 listener, which holds the h5.a_2
        // pattern cache. matchesPattern runs on kind 18 and getPattern on kind 20, so this nesting
        // must stay as built.
        switch (kind) {
            case 18:
                this.target = new CallOverlayListener(20, (byte) 0);
                break;
            case 20:
                this.target = new CallOverlayListener((char) 0, 19);
                ((CallOverlayListener) this.target).target = new h5.a_2(134, 0.75f, true);
                break;
            case 25:
                this.target = new ConcurrentHashMap(16);
                break;
            default:
                this.target = new AtomicReference(null);
                break;
        }
    }
    */

    /**
     * Only the shape model is kept in target; each rect side is passed to n8.a_2.g.
     */
    /*
    public CallOverlayListener(ColorStateList colorStateList, ColorStateList colorStateList2, ColorStateList colorStateList3, int i, n4.n_2 shapeAppearanceModel, Rect rect) {
        this.kind = 10;
        n8.a_2.g(rect.left);
        n8.a_2.g(rect.top);
        n8.a_2.g(rect.right);
        n8.a_2.g(rect.bottom);
        this.target = shapeAppearanceModel;
    }

    public CallOverlayListener(int i) {
        // The version array starts with all i entries at 0, one per table id from 0 to i-1.
        this.kind = 26;
        int[] iArr = new int[i];
        this.target = new y7.b_2(iArr);
    }

    public static CallOverlayListener fromStyleResource(Context context, int i) {
        // A style resource id of 0 is rejected before any attributes are read.
        n8.a_2.f("Cannot create a CalendarItemStyle with a styleResId of 0", i != 0);
        TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(i, m3.a_2.w);
        int dimensionPixelOffset = typedArrayObtainStyledAttributes.getDimensionPixelOffset(0, 0);
        int dimensionPixelOffset2 = typedArrayObtainStyledAttributes.getDimensionPixelOffset(2, 0);
        int dimensionPixelOffset3 = typedArrayObtainStyledAttributes.getDimensionPixelOffset(1, 0);
        int dimensionPixelOffset4 = typedArrayObtainStyledAttributes.getDimensionPixelOffset(3, 0);
        // Rect takes left, top, right, bottom, so attribute 0 is left, 2 is top, 1 is right and 3
        // is bottom. Missing offsets default to 0.
        Rect rect = new Rect(dimensionPixelOffset, dimensionPixelOffset2, dimensionPixelOffset3, dimensionPixelOffset4);
        ColorStateList colorStateList = l1.w_2.i(context, typedArrayObtainStyledAttributes, 4);
        ColorStateList colorStateList2 = l1.w_2.i(context, typedArrayObtainStyledAttributes, 9);
        ColorStateList colorStateList3 = l1.w_2.i(context, typedArrayObtainStyledAttributes, 7);
        int dimensionPixelSize = typedArrayObtainStyledAttributes.getDimensionPixelSize(8, 0);
        int resourceId = typedArrayObtainStyledAttributes.getResourceId(5, 0);
        int resourceId2 = typedArrayObtainStyledAttributes.getResourceId(6, 0);
        n4.n_2 shapeAppearanceModel = n4.n_2.f(context, resourceId, resourceId2).a();
        // Recycled only after the last read; the TypedArray must not be touched after this.
        typedArrayObtainStyledAttributes.recycle();
        return new CallOverlayListener(colorStateList, colorStateList2, colorStateList3, dimensionPixelSize, shapeAppearanceModel, rect);
    }
    */

    /* library kinds, out of the build
    @Override
    public void a(int i, int i2) {
        ((k1.n0_2) this.target).a.f(i, i2);
    }

    @Override
    public void b(int i, int i2) {
        ((k1.n0_2) this.target).a.c(i, i2);
    }
    */

    @Override
    public void onDismiss() {
        // Kind 0 belongs to CallActivity and every other kind to SettingsActivity. Clearing
        // templateDialog lets the next request open a fresh dialog.
        switch (this.kind) {
            case 0:
                CallActivity callActivity = (CallActivity) this.target;
                int i = CallActivity.DEFAULT_ID;
                CallOverlay callOverlay = callActivity.templateDialog;
                if (callOverlay != null) {
                    callOverlay.dismiss();
                }
                callActivity.templateDialog = null;
                break;
            default:
                SettingsActivity settingsActivity = (SettingsActivity) this.target;
                /* read into an unused local, which nothing needs
                SettingsKey settingsKey = SettingsActivity.KEY;
                */
                CallOverlay callOverlay2 = settingsActivity.templateDialog;
                if (callOverlay2 != null) {
                    callOverlay2.dismiss();
                }
                settingsActivity.templateDialog = null;
                break;
        }
    }

    /* library kinds, out of the build
    @Override
    public d3.c_2 d(int i) {
        // Id 5 gets the shared d3.b_2.a. Every other id shares one d3.a_2, created on the first
        // call and kept in target.
        if (i == 5) {
            return d3.b_2.a;
        }
        if (((d3.a_2) this.target) == null) {
            this.target = new d3.a_2();
        }
        return (d3.a_2) this.target;
    }

    @Override
    public o0.a2_2 e(View view, o0.a2_2 windowInsetsCompat) {
        o0.x1_2 insetsImpl = windowInsetsCompat.a;
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.target;
        // Equal insets are ignored, which avoids a relayout on every repeated dispatch.
        if (!Objects.equals(coordinatorLayout.n, windowInsetsCompat)) {
            coordinatorLayout.n = windowInsetsCompat;
            boolean hasInset = windowInsetsCompat.d() > 0;
            coordinatorLayout.o = hasInset;
            // The layout has to draw when it has an inset or a background, so willNotDraw is set
            // only when it has neither.
            coordinatorLayout.setWillNotDraw((hasInset || coordinatorLayout.getBackground() != null) ? false : true);
            if (!insetsImpl.r()) {
                int childCount = coordinatorLayout.getChildCount();
                int i = 0;
                while (i < childCount) {
                    View childAt = coordinatorLayout.getChildAt(i);
                    WeakHashMap viewMap = o0.s0_2.a;
                    if (childAt.getFitsSystemWindows() && ((c0.e_2) childAt.getLayoutParams()).a != null && insetsImpl.r()) {
                        break;
                    }
                    i++;
                }
            }
            coordinatorLayout.requestLayout();
        }
        // The insets are returned as received, so children still get them.
        return windowInsetsCompat;
    }

    @Override
    public void f() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public Object g() {
        // Each call builds a new object; kind 27 reads a holder, and every other kind reads an
        // l2.l_2 spec.
        switch (this.kind) {
            case 27:
                g0.d_2 holder = (g0.d_2) this.target;
                return new l2.i((b.a_2) holder.b, (g3_2) holder.c);
            default:
                l2.l_2 spec = (l2.l_2) this.target;
                return new l2.q_2(spec.a, spec.b, spec.c, spec.d, spec.e, spec.f, spec.g);
        }
    }

    @Override
    public void h(int i, Object obj) {
        String str;
        switch (i) {
            case 1:
                str = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                str = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                str = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                str = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                str = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                str = "RESULT_PARSE_EXCEPTION";
                break;
            case 9:
            default:
                str = "";
                break;
            case 10:
                str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }
        // Only codes 6 to 8 log as errors with obj as the cause, so for these obj must be a
        // Throwable or null. Code 9 and unknown codes log an empty message.
        if (i == 6 || i == 7 || i == 8) {
            Log.e("ProfileInstaller", str, (Throwable) obj);
        } else {
            Log.d("ProfileInstaller", str);
        }
        ((ProfileInstallReceiver) this.target).setResultCode(i);
    }

    @Override
    public void i(int i, int i2) {
        ((k1.n0_2) this.target).a.d(i, i2, null);
    }

    @Override
    public void j(int i, int i2) {
        ((k1.n0_2) this.target).a.e(i, i2);
    }
    */

    @Override
    public void onTemplateSelected(String message) {
        int currentKind = kind;
        // A null message fails this check before any kind is handled.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
        switch (currentKind) {
            case 0:
                {
                    CallActivity callActivity = (CallActivity) target;
                    int i = CallActivity.DEFAULT_ID;
                    CallService callService = CallStore.service;
                    // With no call, handle or number, nothing is sent, but the quick reply still
                    // finishes and the dialog closes.
                    Call call = com.bumptech.glide.d_2.getCallById(callActivity.callId);
                    if (call != null) {
                        Call.Details details = call.getDetails();
                        Uri handle = details != null ? details.getHandle() : null;
                        String schemeSpecificPart = handle != null ? handle.getSchemeSpecificPart() : null;
                        if (schemeSpecificPart != null) {
                            int sdk = Build.VERSION.SDK_INT;
                            // Call extras are read only on API 29 and up; without them the
                            // subscription stays -1 and the default SmsManager is used.
                            BaseBundle extras = sdk >= 29 ? call.getDetails().getExtras() : null;
                            int subscriptionId = extras != null ? extras.getInt("android.telecom.extra.SUBSCRIPTION_ID", -1) : -1;
                            try {
                                SmsManager smsManager;
                                if (subscriptionId != -1) {
                                    // API 31 and up get the manager from the system service; older
                                    // levels use the static getters.
                                    if (sdk >= 31) {
                                        SmsManager systemService = callActivity.getSystemService(SmsManager.class);
                                        smsManager = systemService != null ? systemService.createForSubscriptionId(subscriptionId) : null;
                                    } else {
                                        smsManager = SmsManager.getSmsManagerForSubscriptionId(subscriptionId);
                                    }
                                } else {
                                    smsManager = sdk >= 31
                                        ? callActivity.getSystemService(SmsManager.class)
                                        : SmsManager.getDefault();
                                }
                                // When d_2.debugMode is 1 the message goes to f_2.showToast instead of
                                // SmsManager. f_2.recordSentSms runs on both paths, even when no manager was
                                // found.
                                if (com.bumptech.glide.d_2.debugMode == 1) {
                                    com.bumptech.glide.f_2.showToast(Toast.LENGTH_SHORT, callActivity, message);
                                } else if (smsManager != null) {
                                    smsManager.sendTextMessage(schemeSpecificPart, null, message, null, null);
                                }
                                com.bumptech.glide.f_2.recordSentSms(callActivity, schemeSpecificPart, message);
                            } catch (Exception e) {
                                // String.valueOf turns a null exception message into the text
                                // "null".
                                com.bumptech.glide.f_2.showToast(Toast.LENGTH_SHORT, callActivity, String.valueOf(e.getMessage()));
                            }
                        }
                    }
                    callActivity.finishQuickReply();
                    CallOverlay callOverlay = callActivity.templateDialog;
                    if (callOverlay != null) {
                        callOverlay.dismiss();
                    }
                    callActivity.templateDialog = null;
                    break;
                }
            // Other kinds send nothing and only close the settings dialog.
            default:
                SettingsActivity settingsActivity = (SettingsActivity) target;
                /* read into an unused local, which nothing needs
                SettingsKey settingsKey = SettingsActivity.KEY;
                */
                CallOverlay callOverlay2 = settingsActivity.templateDialog;
                if (callOverlay2 != null) {
                    callOverlay2.dismiss();
                }
                settingsActivity.templateDialog = null;
                break;
        }
    }

    /* library kinds, out of the build
    public boolean areItemsTheSame(int i, int i2) {
        Object obj = ((k1.d_2) this.target).a.get(i);
        Object obj2 = ((k1.d_2) this.target).b.get(i2);
        // Two nulls count as the same item; a null paired with a non-null item is another item.
        if (obj != null && obj2 != null) {
            return ((k1.c_2) ((k1.d_2) this.target).e.b.c).a(obj, obj2);
        }
        if (obj == null && obj2 == null) {
            return true;
        }
        return false;
    }

    public boolean areContentsTheSame(int i, int i2) {
        Object obj = ((k1.d_2) this.target).a.get(i);
        Object obj2 = ((k1.d_2) this.target).b.get(i2);
        if (obj != null && obj2 != null) {
            return ((k1.c_2) ((k1.d_2) this.target).e.b.c).b(obj, obj2);
        }
        // As in areItemsTheSame, one null here gives false.
        return obj == null && obj2 == null;
    }

    public void compareItems(int i, int i2) {
        Object obj = ((k1.d_2) this.target).a.get(i);
        Object obj2 = ((k1.d_2) this.target).b.get(i2);
        if (obj == null || obj2 == null) {
            throw new AssertionError();
        }
        Object c = ((k1.d_2) this.target).e.b.c;
    }

    public Pattern getPattern(String str) {
        Pattern pattern;
        CallOverlayListener callOverlayListener = (CallOverlayListener) this.target;
        // The lock is held only for the lookup and the store. Compiling happens outside it, so two
        // threads may both compile one pattern; the later put wins with an equal Pattern.
        synchronized (callOverlayListener) {
            pattern = (Pattern) ((h5.a_2) callOverlayListener.target).get(str);
        }
        if (pattern == null) {
            // A bad regex throws PatternSyntaxException here, and nothing is cached for it.
            Pattern patternCompile = Pattern.compile(str);
            CallOverlayListener callOverlayListener2 = (CallOverlayListener) this.target;
            synchronized (callOverlayListener2) {
                ((h5.a_2) callOverlayListener2.target).put(str, patternCompile);
            }
            return patternCompile;
        }
        return pattern;
    }

    public void incrementTableVersions(Set set) {
        int i;
        m7.i.f(set, "tableIds");
        // An empty set leaves the versions untouched.
        if (set.isEmpty()) {
            return;
        }
        y7.b_2 versions = (y7.b_2) this.target;
        // Retries until versions.a accepts the swap from the array read to the new one. A fresh
        // array is built on each attempt, so the array read stays unchanged. Example: [3, 0, 5]
        // with ids {0, 2} becomes [4, 0, 6]. Ids outside 0 to length-1 are ignored.
        do {
            versions.getClass();
            Object obj = y7.b_2.c.get(versions);
            Object obj2 = obj == z7.a_2.a ? null : obj;
            int[] iArr = (int[]) obj2;
            int length = iArr.length;
            int[] iArr2 = new int[length];
            for (int i2 = 0; i2 < length; i2++) {
                Integer tableId = Integer.valueOf(i2);
                if (!set.contains(tableId)) {
                    i = iArr[i2];
                } else {
                    i = iArr[i2] + 1;
                }
                iArr2[i2] = i;
            }
            // The null read is mapped back to the sentinel so the swap compares against the value
            // actually stored.
            if (obj2 == null) {
                obj2 = z7.a_2.a;
            }
        } while (!versions.a(obj2, iArr2));
    }

    public boolean matchesPattern(CharSequence input, f5.f_2 desc) {
        String str = desc.b;
        // An empty pattern gives false, even for empty input.
        if (str.length() == 0) {
            return false;
        }
        Matcher matcher = ((CallOverlayListener) this.target).getPattern(str).matcher(input);
        // The result is true only when the whole input matches. Example: "\d+" against "12a"
        // passes lookingAt but fails matches, so the result is false.
        if (!matcher.lookingAt()) {
            return false;
        }
        return matcher.matches();
    }

    public void refresh() {
        ((b1.u_2) this.target).e.L();
    }
    */
}
