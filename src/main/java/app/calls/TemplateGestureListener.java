/*
 * Handles gestures on one template row. A double tap on the row at the overlay's current position
 * either passes the text on or starts editing it, depending on the overlay's mode, while a long
 * press starts editing only in EDIT mode.
 */
package app.calls;

import android.view.GestureDetector;
import android.view.MotionEvent;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class TemplateGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final TemplateViewHolder holder;
    public final SmsTemplateAdapter adapter;
    public final CallOverlay owner;
    public final boolean readOnly;
    public final String text;

    public TemplateGestureListener(TemplateViewHolder templateViewHolder, SmsTemplateAdapter smsTemplateAdapter, CallOverlay callOverlay, boolean readOnly, String text) {
        this.holder = templateViewHolder;
        this.adapter = smsTemplateAdapter;
        this.owner = callOverlay;
        this.readOnly = readOnly;
        this.text = text;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener
    public final boolean onDoubleTap(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "e");
        int position = this.holder.getBindingAdapterPosition();
        // A negative adapter position means the holder is not bound, and a non-negative
        // editingPosition means some row is already being edited; in either case the gesture is
        // ignored.
        if (position < 0 || this.adapter.editingPosition >= 0) {
            return false;
        }
        int stateFlag = CallOverlay.stateFlag;
        // Only the row at the overlay's current position reacts; taps on other rows are not
        // consumed.
        if (position != this.owner.getCurrentPosition()) {
            return false;
        }
        int ordinal = this.owner.getMode().ordinal();
        if (ordinal == 0) {
            // In CALL mode a read-only row does nothing but still consumes the tap; otherwise the
            // text given at construction is passed to the adapter's editListener.
            if (!this.readOnly) {
                this.adapter.editListener.invoke(this.text);
            }
            return true;
        } else if (ordinal == 1) {
            // EDIT mode reads the live template from the adapter's list and rebinds the row so it
            // shows the edit state.
            SmsTemplateAdapter.startEditing(this.adapter, position, (String) this.adapter.templates.get(position));
            this.adapter.notifyItemChanged(position);
            return true;
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener
    public final void onLongPress(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "e");
        int position = this.holder.getBindingAdapterPosition();
        if (position >= 0 && this.adapter.editingPosition < 0) {
            int stateFlag = CallOverlay.stateFlag;
            CallOverlay callOverlay = this.owner;
            EditMode editMode = EditMode.EDIT;
            if (position == callOverlay.getCurrentPosition() && callOverlay.getMode() == editMode) {
                SmsTemplateAdapter.startEditing(this.adapter, position, (String) this.adapter.templates.get(position));
                this.adapter.notifyItemChanged(position);
            }
        }
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "e");
        // Returning true marks single taps as handled.
        return true;
    }
}
