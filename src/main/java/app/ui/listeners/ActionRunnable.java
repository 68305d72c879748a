package app.ui.listeners;

/* imports of the kinds out of the build (below)
import android.animation.StateListAnimator;
*/
import android.animation.ValueAnimator;
/*
import android.graphics.Rect;
*/
import android.os.Handler;
import android.os.SystemClock;
import android.telecom.Call;
/*
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.g3_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import autoscroll.AutoScroller;
import autoscroll.RampScroller;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
*/

import cz.telvolin.base.views.MyRecyclerView;
import cz.telvolin.phone.activities.CallActivity;

/*
import drag.DragTracker;
import fragment.DialogHost;
import fragment.FragmentManagerHelper;
import fragment.FragmentNode;
import pager.SwipePager;
import recycler.DragCallback;
import recycler.DragHelper;
import recycler.ItemHolder;
import recycler.ItemLayouter;
import recycler.ScrollbarController;
import refs.QueuedReference;
import sheet.SettleTracker;
*/
import app.util.StringUtils;

import java.lang.ref.ReferenceQueue;

/**
 * Each kind casts target to a different type, so a mismatched kind and target throws
 * ClassCastException when run. Several kinds post this same instance again to repeat.
 */
public final class ActionRunnable implements Runnable {
   public final int kind;
   public final Object target;

   public ActionRunnable(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * Always kind 11. The view argument is not stored.
    */
   /* the kind 11 constructor, with kinds 1 to 15, are AndroidX, Material and Glide internals, and the last kind is MyRecyclerView's drag-select scrolling, which no list of this app uses: kept as they came, out of the build
   public ActionRunnable(View view, StateListAnimator animator) {
      this.kind = 11;
      this.target = animator;
   }
   */

   @Override
   public final void run() {
      Object target = this.target;
      switch (this.kind) {
         case 0: {
            // This is the call timer tick. It stops posting itself once the activity is finishing
            // or destroyed, or once the call lookup returns null.
            CallActivity activity = (CallActivity) target;
            if (!activity.isFinishing() && !activity.isDestroyed()) {
               Call call = com.bumptech.glide.d_2.getCallById(activity.callId);
               if (call != null) {
                  int seconds = 0;
                  long connectTimeMillis = call.getDetails().getConnectTimeMillis();
                  // A connect time of 0 keeps the duration at 0, which leaves the label unchanged.
                  // For example, connecting 65,400 ms ago gives 65 seconds.
                  if (connectTimeMillis != 0L) {
                     seconds = (int) ((System.currentTimeMillis() - connectTimeMillis) / 1000);
                  }

                  activity.callDuration = seconds;
                  if (seconds >= 1) {
                     // callInfoUpdated is set before updateCallInfo runs, so this branch reaches
                     // it at most once while the flag stays true.
                     if ((StringUtils.isEmptyString(com.bumptech.glide.h.shownCallId)
                           || !com.bumptech.glide.h.notificationCallId.equals(com.bumptech.glide.h.shownCallId)
                           || com.bumptech.glide.h.notificationIsConference != com.bumptech.glide.h.shownIsConference) && !activity.callInfoUpdated) {
                        activity.callInfoUpdated = true;
                        activity.updateCallInfo();
                     }

                     activity.getBinding().callStatusLabel.setText(com.bumptech.glide.e_2.formatDuration(activity.callDuration));
                  }

                  // tick the call timer once per second
                  activity.timerHandler.postDelayed(this, 1000L);
               }
            }

            return;
         }
         /*
         case 1: {
            DialogHost dialogHost = (DialogHost) target;
            dialogHost.dismissListener.onDismiss(dialogHost.dialog);
            return;
         }
         case 2: {
            FragmentNode fragment = (FragmentNode) target;
            if (fragment.animationInfo != null) {
               fragment.ensureAnimationInfo();
            }

            return;
         }
         case 3:
            ((FragmentManagerHelper) target).runPendingActions(true);
            return;
         case 4: {
            com.bumptech.glide.q_2 item = (com.bumptech.glide.q_2) target;
            item.c.b(item);
            return;
         }
         case 5: {
            SwipePager pager = (SwipePager) target;
            pager.setScrollState(0);
            pager.populatePages();
            return;
         }
         case 6: {
            ScrollbarController scrollbar = (ScrollbarController) target;
            ValueAnimator animator = scrollbar.showHideAnimator;
            int state = scrollbar.animationState;
            // State 1 cancels the animator before hiding, and state 2 hides directly. Any other
            // state returns and leaves the scrollbar as it is.
            if (state != 1) {
               if (state != 2) {
                  return;
               }
            } else {
               animator.cancel();
            }

            scrollbar.animationState = 3;
            // The hide starts from the current animated value and goes to 0 over 500 ms, so it
            // picks up where the previous animation stopped.
            animator.setFloatValues((Float) animator.getAnimatedValue(), 0.0F);
            animator.setDuration(500);
            animator.start();
            return;
         }
         case 7: {
            DragHelper helper = (DragHelper) target;
            if (helper.selected != null) {
               long currentTimeMillis = System.currentTimeMillis();
               long startTime = helper.dragScrollStartTime;
               // Long.MIN_VALUE means no drag scroll is in progress, so the first tick passes 0 ms
               // elapsed.
               long elapsed = startTime != Long.MIN_VALUE ? currentTimeMillis - startTime : 0L;
               ItemLayouter layoutManager = helper.recyclerView.getLayoutManager();
               if (helper.tmpRect == null) {
                  helper.tmpRect = new Rect();
               }

               View itemView = helper.selected.itemView;
               Rect rect = helper.tmpRect;
               RecyclerView parent = layoutManager.recyclerView;
               if (parent == null) {
                  rect.set(0, 0, 0, 0);
               } else {
                  rect.set(parent.K(itemView));
               }

               int scrollX;
               if (layoutManager.canScrollHorizontally()) {
                  int left = (int) (helper.selectedStartX + helper.dx);
                  // A negative result means the item is past the padded left edge. For example,
                  // start 10, dx -30, rect.left 0 and padding 8 give -28.
                  scrollX = left - helper.tmpRect.left - helper.recyclerView.getPaddingLeft();
                  float dx = helper.dx;
                  // scrollX stays negative only while dragging left past the edge. Dragging right
                  // uses the right-edge overflow instead. Any other case gives 0.
                  if (!(dx < 0.0F) || scrollX >= 0) {
                     if (!(dx > 0.0F)) {
                        scrollX = 0;
                     } else {
                        scrollX = helper.selected.itemView.getWidth() + left + helper.tmpRect.right
                              - (helper.recyclerView.getWidth() - helper.recyclerView.getPaddingRight());
                        if (scrollX <= 0) {
                           scrollX = 0;
                        }
                     }
                  }
               } else {
                  scrollX = 0;
               }

               int scrollY = 0;
               if (layoutManager.canScrollVertically()) {
                  int top = (int) (helper.selectedStartY + helper.dy);
                  int topOverflow = top - helper.tmpRect.top - helper.recyclerView.getPaddingTop();
                  float dy = helper.dy;
                  // The vertical axis follows the same rule: scroll up only while dragging up past
                  // the top, and scroll down only while dragging down past the bottom.
                  if (dy < 0.0F && topOverflow < 0) {
                     scrollY = topOverflow;
                  } else if (dy > 0.0F) {
                     int bottomOverflow = helper.selected.itemView.getHeight() + top + helper.tmpRect.bottom
                           - (helper.recyclerView.getHeight() - helper.recyclerView.getPaddingBottom());
                     if (bottomOverflow > 0) {
                        scrollY = bottomOverflow;
                     }
                  }
               }

               if (scrollX != 0) {
                  DragCallback callback = helper.callback;
                  MyRecyclerView recyclerView = helper.recyclerView;
                  int width = helper.selected.itemView.getWidth();
                  helper.recyclerView.getWidth();
                  scrollX = callback.interpolateScroll(recyclerView, width, scrollX, elapsed);
               }

               if (scrollY != 0) {
                  DragCallback callback = helper.callback;
                  MyRecyclerView recyclerView = helper.recyclerView;
                  int height = helper.selected.itemView.getHeight();
                  helper.recyclerView.getHeight();
                  scrollY = callback.interpolateScroll(recyclerView, height, scrollY, elapsed);
               }

               // When nothing needs scrolling, the start time is reset, so the next overflow
               // starts again at 0 elapsed.
               if (scrollX == 0 && scrollY == 0) {
                  helper.dragScrollStartTime = Long.MIN_VALUE;
               } else {
                  if (helper.dragScrollStartTime == Long.MIN_VALUE) {
                     helper.dragScrollStartTime = currentTimeMillis;
                  }

                  helper.recyclerView.scrollBy(scrollX, scrollY);
                  ItemHolder selected = helper.selected;
                  if (selected != null) {
                     helper.moveIfNecessary(selected);
                  }

                  // Any queued scrollRunnable is removed before this instance is posted for the
                  // next frame. Ticks continue until both offsets are 0 or nothing is selected.
                  helper.recyclerView.removeCallbacks(helper.scrollRunnable);
                  View recyclerView = helper.recyclerView;
                  recyclerView.postOnAnimation(this);
               }
            }

            return;
         }
         case 8:
            ((StaggeredGridLayoutManager) target).H0();
            return;
         case 9:
            // run the task at background thread priority
            android.os.Process.setThreadPriority(10);
            ((Runnable) target).run();
            return;
         case 10: {
            g3_2 cleaner = (g3_2) target;
            // drains the reference queue forever
            while (true) {
               try {
                  while (true) {
                     cleaner.i((QueuedReference) ((ReferenceQueue) cleaner.c).remove());
                  }
               } catch (InterruptedException e) {
                  Thread.currentThread().interrupt();
               }
            }
         }
         case 11:
            ((StateListAnimator) target).jumpToCurrentState();
            return;
         case 12: {
            AutoScroller autoScroller = (AutoScroller) target;
            androidx.appcompat.widget.y1_2 scrollTarget = autoScroller.target;
            RampScroller scroller = autoScroller.scroller;
            if (autoScroller.animating) {
               // A reset restarts the ramp. stopTime -1 means no stop has been requested, and
               // deltaTime is seeded with the start time.
               if (autoScroller.needsReset) {
                  autoScroller.needsReset = false;
                  long now = scroller.startTime = AnimationUtils.currentAnimationTimeMillis();
                  scroller.stopTime = -1L;
                  scroller.deltaTime = now;
                  scroller.stopValue = 0.5F;
               }

               // Animation ends once the ramp-down period after stopTime has passed, or as soon as
               // shouldAnimate() is false.
               if (scroller.stopTime > 0L
                     && AnimationUtils.currentAnimationTimeMillis() > scroller.stopTime + scroller.effectiveRampDown
                     || !autoScroller.shouldAnimate()) {
                  autoScroller.animating = false;
               } else {
                  if (autoScroller.needsCancel) {
                     autoScroller.needsCancel = false;
                     // send a cancel event to the target view
                     long uptimeMillis = SystemClock.uptimeMillis();
                     MotionEvent event = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0F, 0.0F, 0);
                     scrollTarget.onTouchEvent(event);
                     event.recycle();
                  }

                  if (scroller.deltaTime == 0L) {
                     throw new RuntimeException("Cannot compute scroll delta before calling start()");
                  }

                  long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                  float value = scroller.getValueAt(currentAnimationTimeMillis);
                  long elapsed = currentAnimationTimeMillis - scroller.deltaTime;
                  scroller.deltaTime = currentAnimationTimeMillis;
                  // The factor 4v - 4v² is 1 at v = 0.5 and 0 at v = 0 and 1. For example, 16 ms
                  // at v 0.5 with velocity 0.5 gives 8. The cast truncates toward zero.
                  int deltaY = (int) (elapsed * (value * 4.0F + -4.0F * value * value) * scroller.targetVelocityY);
                  autoScroller.listView.scrollListBy(deltaY);
                  scrollTarget.postOnAnimation(this);
               }
            }

            return;
         }
         case 13: {
            SettleTracker tracker = (SettleTracker) target;
            tracker.posted = false;
            BottomSheetBehavior behavior = (BottomSheetBehavior) tracker.behavior;
            DragTracker dragTracker = behavior.Q;
            if (dragTracker != null && dragTracker.continueSettling()) {
               tracker.settleTo(tracker.targetState);
            } else if (behavior.P == 2) {
               behavior.G(tracker.targetState);
            }

            return;
         }
         case 14: {
            View endIcon = ((TextInputLayout) target).c.g;
            // Jumping drawables right after the click skips the pressed-state animation.
            endIcon.performClick();
            endIcon.jumpDrawablesToCurrentState();
            return;
         }
         case 15:
            ((DragTracker) target).setDragState(0);
            return;
         default: {
            // This repeats every autoScrollDelay ms while scrollUp or scrollDown is set. scrollUp
            // wins if both are set. Clearing both stops it on the next run.
            MyRecyclerView view = (MyRecyclerView) target;
            long delay = view.autoScrollDelay;
            Handler handler = view.autoScrollHandler;
            if (view.scrollUp) {
               view.scrollBy(0, -view.autoScrollStep);
               handler.postDelayed(this, delay);
            } else if (view.scrollDown) {
               view.scrollBy(0, view.autoScrollStep);
               handler.postDelayed(this, delay);
            }

            return;
         }
         */
      }
   }
}
