package app.dispatch;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.media.ToneGenerator;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.os.Trace;
import android.telecom.Call;
import android.view.Choreographer;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.calls.ContactResolver;
import app.calls.ToneHolder;
import app.contacts.PhoneNumberUtils2;
/* kinds 7 and 8, and the library internals, are out of the build (below)
import app.dialogs.DialogController;
*/
import app.filter.RecentsFragmentPresenter;
import kotlin.jvm.functions.Function0;
/* 
import app.textinput.AutoCompleteHelper;
import app.textinput.TextInputHelper;
*/
import helpers.CursorUtils;

import bindings.BlockDialogState;

import kotlin.jvm.internal.Intrinsics;

/* 
import collection.SmallMap;
*/

import com.google.android.material.button.MaterialButton;
/* 
import com.google.android.material.carousel.CarouselLayoutManager;
*/
import com.google.android.material.progressindicator.CircularProgressIndicator;
/* 
import com.google.android.material.sidesheet.SideSheetBehavior;
*/
import com.google.android.material.textfield.TextInputLayout;
import com.reddit.indicatorfastscroll.FastScrollerView;

import cz.telvolin.base.views.MyRecyclerView;
import cz.telvolin.base.views.MySearchMenu;
import cz.telvolin.phone.activities.CallActivity;
import cz.telvolin.phone.activities.DialpadActivity;
import cz.telvolin.phone.fragments.ContactsFragment;
import cz.telvolin.phone.fragments.FavoritesFragment;
import cz.telvolin.phone.fragments.RecentsFragment;

/* 
import drag.DragHelper;

import emoji.EmojiFontLoader;
import emoji.FontFetcher;

import fonts.FontResult;

import fragment.BaseFragment;
import fragment.ChildManager;

import frames.FrameCallbackWrapper;
*/

import views.CallLogHelper;

/* 
import holder.ValueHolder;

import motion.MotionState;

import phone.NumberFormatter;

import progress.HideTask;
import progress.ProgressEndListener;
import progress.ProgressView;

import sidesheet.SideSheetRunner;

import spring.FrameScheduler;
import spring.ScaleListener;
import spring.SpringModel;
import spring.SpringMotion;
*/

import kotlin.text.StringsKt;


/* 
import timing.DurationTicks;

import tracing.TraceSupport;

import typeface.TypefaceSupport;

import viewholder.ViewHolderWrapper;
*/

import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.Objects;

/** Runnable that performs one of several deferred actions on its target, chosen by its kind. */
public final class DispatchRunnable implements Runnable {

    public final int kind;
    public final Object target;

    /**
     * kind selects the branch in run(), and target must be the type that branch casts it to, or
     * run() throws ClassCastException.
     */
    public DispatchRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            /* kind 0 is androidx.activity's ReportFullyDrawnExecutor, kind 1 unidentified (nothing in the app makes a StateRefresher): kept as they came, out of the build
            case 0:
                FrameExecutor fe = (FrameExecutor) target;
                // The runnable may already have been run and cleared by the draw listener, so null
                // means there is nothing left to do.
                Runnable r = fe.pending;
                if (r != null) {
                    r.run();
                    // Cleared after running so the same runnable never runs twice.
                    fe.pending = null;
                }
                break;
            case 1:
                StateRefresher.refresh((StateRefresher) target);
                break;
            */
            case 2:
                LinearLayout layout = (LinearLayout) target;
                Intrinsics.checkNotNull(layout);
                CallLogHelper.refreshLayout(layout);
                break;
            case 3:
                DialpadActivity activity = (DialpadActivity) target;
                String extraPhoneNumber = activity.getIntent().getStringExtra("EXTRA_PHONE_NUMBER");
                String valueOf = null;
                // An explicit extra takes priority; the intent data is read only when the extra is
                // missing or empty.
                if (extraPhoneNumber == null || extraPhoneNumber.length() == 0) {
                    boolean isDial = Intrinsics.areEqual(activity.getIntent().getAction(), "android.intent.action.DIAL");
                    // Only DIAL and VIEW intents are read for a number; any other action leaves
                    // the field empty.
                    if (!isDial && !Intrinsics.areEqual(activity.getIntent().getAction(), "android.intent.action.VIEW")) {
                        extraPhoneNumber = "";
                    } else if (activity.getIntent().getData() == null) {
                        extraPhoneNumber = "";
                    } else {
                        String dataString = activity.getIntent().getDataString();
                        if (dataString != null && StringsKt.startsWith(dataString, "tel:", false)) {
                            // Decoded before the prefix is stripped, so escaped characters in the
                            // tel: URI become plain digits and symbols.
                            extraPhoneNumber = Uri.decode(activity.getIntent().getDataString());
                            Intrinsics.checkNotNullExpressionValue(extraPhoneNumber, "decode(...)");
                            extraPhoneNumber = StringsKt.removePrefix(extraPhoneNumber, "tel:");
                        } else {
                            extraPhoneNumber = "";
                        }
                    }
                } else {
                    // The cleanup runs in order. For example, "tel:%2B1%20555" becomes
                    // "%2B1%20555", then "%2B1555", then "+1555" before normalizeNumber sees it.
                    extraPhoneNumber = PhoneNumberUtils2.normalizeNumber(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(extraPhoneNumber, "tel:", "", false), " ", "", false), "%20", "", false), "%2B", "+", false), "%3A", "", false), true);
                }
                if (!StringsKt.isBlank(extraPhoneNumber)) {
                    activity.getBinding().dialpadInput.setText(extraPhoneNumber);
                    activity.getBinding().dialpadInput.setSelection(extraPhoneNumber.length());
                    valueOf = extraPhoneNumber;
                }
                // A blank number leaves the field untouched, and applyNumber still gets a non-null
                // empty string.
                if (valueOf == null) {
                    valueOf = "";
                }
                activity.applyNumber(valueOf);
                break;
            /* kind 4 is androidx.lifecycle's ProcessLifecycleOwner, kind 5 a fragment's child state: library internals, kept as they came, out of the build
            case 4:
                androidx.lifecycle.c0_2 lifecycleOwner = (androidx.lifecycle.c0_2) target;
                LifecycleRegistry registry = lifecycleOwner.f;
                // Pause is dispatched only when b is 0. Stop needs a to be 0 and c to be set, so
                // both events can fire in one run, pause first.
                if (lifecycleOwner.b == 0) {
                    lifecycleOwner.c = true;
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                if (lifecycleOwner.a == 0 && lifecycleOwner.c) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    lifecycleOwner.d = true;
                }
                break;
            case 5:
                BaseFragment hostFragment = (BaseFragment) target;
                ChildManager childManager = hostFragment.childManager;
                Bundle bundle = hostFragment.savedState;
                childManager.controller.restoreSaveState(bundle);
                // Cleared after use so the saved bundle is restored only once.
                hostFragment.savedState = null;
                break;
            */
            case 6:
                CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) target;
                ContactResolver resolver = ContactResolver.INSTANCE;
                // The flag is set even when no indicator is given; only the layout refresh depends
                // on it.
                ContactResolver.ready = true;
                if (circularProgressIndicator != null) {
                    CallLogHelper.refreshLayout(circularProgressIndicator);
                }
                break;
            /* kinds 7 and 8 serve another version of the recents list and its dialogs: nothing in this one posts them; kept as they came, out of the build
            case 7:
                RecentsFragmentPresenter presenter = (RecentsFragmentPresenter) target;
                int highlightIndex = presenter.findHighlightIndex();
                // This marks positions 0 to highlightIndex - 1 as changed, with a payload so the
                // adapter can rebind partially. An index of 0 changes nothing.
                presenter.adapter.notifyItemRangeChanged(0, highlightIndex, "PAYLOAD_HIGHLIGHT");
                break;
            case 8:
                ((DialogController) target).onDismiss();
                break;
            */
            case 9:
                ContactsFragment contactsFragment = (ContactsFragment) target;
                contactsFragment.restoreState(contactsFragment.savedState);
                break;
            case 10:
                FavoritesFragment favoritesFragment = (FavoritesFragment) target;
                favoritesFragment.restoreState(favoritesFragment.savedState);
                break;
            case 11:
                RecentsFragment recentsFragment = (RecentsFragment) target;
                BlockDialogState blockDialogState = recentsFragment.binding;
                // binding must be initialised before the list can be scrolled; otherwise Checks
                // throws.
                if (blockDialogState == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    RecyclerView.LayoutManager layoutManager = ((MyRecyclerView) blockDialogState.listView).getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(0, 0);
                    } else {
                        BlockDialogState blockDialogState2 = recentsFragment.binding;
                        if (blockDialogState2 != null) {
                            ((MyRecyclerView) blockDialogState2.listView).scrollToPosition(0);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                }
                break;
            case 12:
                Call call = (Call) target;
                // A null call or tone generator means there is nothing to stop.
                if (call != null) {
                    call.stopDtmfTone();
                }
                break;
            case 13:
                ToneGenerator toneGenerator = ((ToneHolder) target).toneGenerator;
                if (toneGenerator != null) {
                    toneGenerator.stopTone();
                }
                break;
            /* kinds 14 to 20 are library internals (the fast scroller's, Material's side sheet, text field and button; 16 unidentified): kept as they came, out of the build
            case 14:
                FastScrollerView fastScrollerView = (FastScrollerView) target;
                DurationTicks durationTicks = FastScrollerView.t;
                RecyclerView recyclerView1 = fastScrollerView.k;
                Checks.checkNotNull(recyclerView1);
                if (recyclerView1.r && recyclerView1.getAdapter() != null) {
                    fastScrollerView.f();
                }
                fastScrollerView.r = false;
                break;
            case 15:
                SideSheetRunner sideSheetRunner = (SideSheetRunner) target;
                sideSheetRunner.pending = false;
                SideSheetBehavior<?> sideSheetBehavior = (SideSheetBehavior<?>) sideSheetRunner.behavior;
                DragHelper dragHelper = sideSheetBehavior.i_2;
                if (dragHelper != null && dragHelper.continueSettling()) {
                    sideSheetRunner.applyState(sideSheetRunner.state);
                    break;
                } else if (sideSheetBehavior.h == 2) {
                    sideSheetBehavior.s(sideSheetRunner.state);
                    break;
                }
                break;
            case 16:
                View view = ((ViewHolderWrapper) target).view;
                ViewParent parent = view.getParent();
                // A detached view has no ViewGroup parent, so this is a no-op then.
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(view);
                }
                break;
            case 17:
                ((TextInputHelper) target).onPopupStateChanged(true);
                break;
            case 18:
                AutoCompleteHelper autoCompleteHelper = (AutoCompleteHelper) target;
                boolean isPopupShowing = autoCompleteHelper.editText.isPopupShowing();
                autoCompleteHelper.onPopupStateChanged(isPopupShowing);
                // Stored after the callback, so during the call the field still holds the previous
                // popup state.
                autoCompleteHelper.popupShowing = isPopupShowing;
                break;
            case 19:
                ((TextInputLayout) target).e.requestLayout();
                break;
            case 20:
                MaterialButton.a((MaterialButton) target);
                break;
            */
            case 21:
                CursorUtils.clearFocus((Activity) target);
                break;
            /* kind 22 is Material's CarouselLayoutManager: kept as it came, out of the build
            case 22:
                ((CarouselLayoutManager) target).s0();
                break;
            */
            case 23:
                ((Function0) target).invoke();
                break;
            /* kind 24 is androidx.dynamicanimation's frame callback with Material's progress indicator, kind 25 emoji2's font loading: library internals, kept as they came, out of the build
            case 24:
                // Advances every scheduled spring animation by one frame.
                FrameScheduler scheduler = (FrameScheduler) ((FrameScheduler) target).dispatcher.handler;
                // One timestamp is used for frame timing and a second for delayed-start checks.
                long uptimeMillis = SystemClock.uptimeMillis();
                ArrayList arrayList = scheduler.callbacks;
                long uptimeMillis2 = SystemClock.uptimeMillis();
                // Finished entries are set to null instead of removed, so indices stay valid
                // during this loop. The list is compacted after the loop.
                for (int si = 0; si < arrayList.size(); si++) {
                    SpringMotion entry = (SpringMotion) arrayList.get(si);
                    if (entry != null) {
                        SmallMap map = scheduler.delayedStartTimes;
                        Long l = (Long) map.get(entry);
                        if (l != null) {
                            // An entry whose delayed start time is still ahead is skipped this
                            // frame. Once the time is reached, the entry is removed from the map
                            // so the check happens only once.
                            if (l.longValue() >= uptimeMillis2) {
                                continue;
                            }
                            map.remove(entry);
                        }

                        long lastFrameTime = entry.lastFrameTime;
                        // On the first frame there is no elapsed time to step by, so the time is
                        // recorded and the current value applied unchanged.
                        if (lastFrameTime == 0) {
                            entry.lastFrameTime = uptimeMillis;
                            entry.applyValue(entry.value);
                        } else {
                            entry.lastFrameTime = uptimeMillis;
                            FrameScheduler handler = SpringMotion.getScheduler();
                            float f = handler.durationScale;
                            // Elapsed time is divided by the animator duration scale. For example,
                            // 16 ms at scale 0.5 becomes 32 ms. A scale of 0 gives
                            // Integer.MAX_VALUE ms, so the spring reaches rest in one step.
                            long j2 = f == 0.0f ? 2147483647L : (long) ((uptimeMillis - lastFrameTime) / f);
                            int ended = 0;
                            // An end request jumps straight to the final position with zero
                            // velocity, after first applying any pending target.
                            if (entry.endRequested) {
                                float f2 = entry.pendingPosition;
                                if (f2 != Float.MAX_VALUE) {
                                    entry.spring.finalPosition = f2;
                                    entry.pendingPosition = Float.MAX_VALUE;
                                }
                                entry.value = (float) entry.spring.finalPosition;
                                entry.velocity = 0.0f;
                                entry.endRequested = false;
                                ended = 1;
                            } else {
                                // Float.MAX_VALUE marks "no new target". A retarget splits the
                                // interval: half toward the old target, then half toward the new
                                // one. For example, 16 ms gives two 8 ms steps, and 17 ms also
                                // gives 8 + 8 because of integer division.
                                if (entry.pendingPosition != Float.MAX_VALUE) {
                                    SpringModel springForce = entry.spring;
                                    double d = entry.value;
                                    double d2 = entry.velocity;
                                    long j3 = j2 / 2;
                                    MotionState halfStep = springForce.update(d, d2, j3);
                                    SpringModel springForce2 = entry.spring;
                                    springForce2.finalPosition = entry.pendingPosition;
                                    entry.pendingPosition = Float.MAX_VALUE;
                                    MotionState fullStep = springForce2.update(halfStep.value, halfStep.velocity, j3);
                                    entry.value = fullStep.value;
                                    entry.velocity = fullStep.velocity;
                                } else {
                                    MotionState step = entry.spring.update(entry.value, entry.velocity, j2);
                                    entry.value = step.value;
                                    entry.velocity = step.velocity;
                                }
                                // The spring works in double, so the result is clamped to the
                                // float range before it is stored.
                                entry.value = Math.min(entry.value, Float.MAX_VALUE);
                                entry.value = Math.max(entry.value, -3.4028235E38f);
                                float f6 = entry.velocity;
                                SpringModel springModel = entry.spring;
                                double d3 = f6;
                                double d4 = springModel.velocityThreshold;
                                // The spring is at rest only when both velocity and distance to
                                // the target are under their thresholds. It then snaps exactly to
                                // the target.
                                if (Math.abs(d3) < d4 && Math.abs(entry.value - ((float) springModel.finalPosition)) < springModel.valueThreshold) {
                                    entry.value = (float) entry.spring.finalPosition;
                                    entry.velocity = 0.0f;
                                    ended = 1;
                                }
                            }
                            entry.value = Math.min(entry.value, Float.MAX_VALUE);
                            entry.value = Math.max(entry.value, -3.4028235E38f);
                            entry.applyValue(entry.value);
                            if (ended != 0) {
                                ArrayList arrayList2 = entry.endListeners;
                                // Ending stops the entry, drops any delayed start, and nulls its
                                // slot so the compaction below removes it.
                                entry.running = false;
                                FrameScheduler endScheduler = SpringMotion.getScheduler();
                                endScheduler.delayedStartTimes.remove(entry);
                                ArrayList schedulerCallbacks = endScheduler.callbacks;
                                int indexOf = schedulerCallbacks.indexOf(entry);
                                if (indexOf >= 0) {
                                    schedulerCallbacks.set(indexOf, null);
                                    endScheduler.listDirty = true;
                                }
                                // Resetting lastFrameTime makes a restart begin with a fresh first
                                // frame instead of a huge elapsed step.
                                entry.lastFrameTime = 0L;
                                entry.startValueSet = false;
                                for (int si2 = 0; si2 < arrayList2.size(); si2++) {
                                    if (arrayList2.get(si2) != null) {
                                        ProgressView progressView = ((ProgressEndListener) arrayList2.get(si2)).progressView;
                                        // 10000 is the maximum Drawable level, so only a full
                                        // progress drawable triggers hiding.
                                        if (progressView.getProgressDrawable() != null && progressView.getProgressDrawable().getLevel() == 10000) {
                                            HideTask hideTask = progressView.hideRunnable;
                                            // If the view is not visible yet, its pending show is
                                            // cancelled. If it is visible, the hide still waits
                                            // out the minimum show time.
                                            if (progressView.getVisibility() != 0) {
                                                progressView.removeCallbacks(progressView.showRunnable);
                                            } else {
                                                progressView.removeCallbacks(hideTask);
                                                long elapsed = SystemClock.uptimeMillis() - progressView.showStartTime;
                                                long minShowTime = progressView.minShowTime;
                                                if (elapsed >= minShowTime) {
                                                    hideTask.run();
                                                } else {
                                                    // For example, a view shown 200 ms ago with a 500 ms
                                                    // minimum is hidden after another 300 ms.
                                                    progressView.postDelayed(hideTask, minShowTime - elapsed);
                                                }
                                            }
                                        }
                                    }
                                }
                                // Compacted back to front so removals do not shift entries that
                                // have not been checked yet.
                                for (int size = arrayList2.size() - 1; size >= 0; size--) {
                                    if (arrayList2.get(size) == null) {
                                        arrayList2.remove(size);
                                    }
                                }
                            }
                        }
                    }
                }
                if (scheduler.listDirty) {
                    for (int size2 = arrayList.size() - 1; size2 >= 0; size2--) {
                        if (arrayList.get(size2) == null) {
                            arrayList.remove(size2);
                        }
                    }
                    if (arrayList.size() == 0) {
                        // ValueAnimator.unregisterDurationScaleChangeListener exists only from API
                        // 33. The listener is dropped once no animations remain.
                        if (Build.VERSION.SDK_INT >= 33) {
                            ValueHolder scaleHolder = scheduler.scaleListenerHolder;
                            ValueAnimator.unregisterDurationScaleChangeListener((ScaleListener) scaleHolder.value);
                            scaleHolder.value = null;
                        }
                    }
                    scheduler.listDirty = false;
                }
                // A new frame callback is posted only while entries remain, so the loop stops by
                // itself when all springs finish.
                if (arrayList.size() > 0) {
                    ValueHolder choreographerHolder = scheduler.choreographerHolder;
                    ((Choreographer) choreographerHolder.value).postFrameCallback(new FrameCallbackWrapper(scheduler.frameRunnable));
                    break;
                }
                break;
            case 25:
                // Loads the emoji font and hands the built metadata (or the failure) to the waiting callback.
                EmojiFontLoader loader = (EmojiFontLoader) target;
                // Without a callback there is no one to deliver to, so the font is not fetched at
                // all.
                synchronized (loader.lock) {
                    if (loader.callback == null) {
                        return;
                    }
                }
                try {
                    FontResult fontResult = loader.fetchFont();
                    int i2 = fontResult.resultCode;
                    if (i2 == 2) {
                        synchronized (loader.lock) {
                        }
                    }
                    // Only result code 0 builds the metadata. Any other code is thrown below and
                    // reported to the callback as a failure.
                    if (i2 == 0) {
                        BlockDialogState metadataRepo;
                        try {
                            int j4 = TraceSupport.classInit;
                            Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                            FontFetcher fontFetcher = loader.fontFetcher;
                            Context context = loader.context;
                            Objects.requireNonNull(fontFetcher);
                            FontResult[] fontInfos = new FontResult[]{fontResult};
                            CursorUtils typefaceFactory = TypefaceSupport.factory;
                            com.bumptech.glide.g_2.c("TypefaceCompat.createFromFontInfo");
                            Typeface builtTypeface;
                            try {
                                builtTypeface = TypefaceSupport.factory.createFromFontInfo(context, fontInfos, 0);
                            } catch (Throwable fontError) {
                                Trace.endSection();
                                throw fontError;
                            }
                            Trace.endSection();
                            MappedByteBuffer loadMappedBuffer = com.bumptech.glide.d_2.B(loader.context, fontResult.uri);
                            // A missing font file or typeface becomes a failure delivered through
                            // the callback rather than a null result.
                            if (loadMappedBuffer == null || builtTypeface == null) {
                                throw new RuntimeException("Unable to open file.");
                            }
                            try {
                                Trace.beginSection("EmojiCompat.MetadataRepo.create");
                                metadataRepo = new BlockDialogState(builtTypeface, CallLogHelper.readMetadata(loadMappedBuffer));
                            } catch (Throwable metadataError) {
                                int j5 = TraceSupport.classInit;
                                Trace.endSection();
                                throw metadataError;
                            }
                            Trace.endSection();
                        } catch (Throwable th) {
                            int j6 = TraceSupport.classInit;
                            Trace.endSection();
                            throw th;
                        }
                        Trace.endSection();
                        // The callback is read under the lock because another thread may clear it.
                        // It is invoked only if still set.
                        synchronized (loader.lock) {
                            com.bumptech.glide.h callback = loader.callback;
                            if (callback != null) {
                                callback.F(metadataRepo);
                            }
                        }
                        loader.cleanUp();
                        return;
                    }
                    throw new RuntimeException("fetchFonts result is not OK. (" + i2 + ")");
                } catch (Throwable th2) {
                    synchronized (loader.lock) {
                        com.bumptech.glide.h callback2 = loader.callback;
                        if (callback2 != null) {
                            callback2.E(th2);
                        }
                    }
                    loader.cleanUp();
                    return;
                }
            */
            default:
                // Any kind outside 0 to 25 dismisses the search menu.
                MySearchMenu.dismiss((MySearchMenu) target);
                return;
        }
    }
}
