/*
 * Runnable that acts on an overlay according to kind: kind 1 detaches the overlay from its parent
 * view, and every other kind hides it.
 */
package app.calls;

import android.view.ViewGroup;
import android.view.ViewParent;

public final class ViewRunnable implements Runnable {

    public final int kind;
    public final CallOverlay owner;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                this.owner.hide();
                return;
            case 1:
                // getParent can return null or a parent that is not a ViewGroup; in both cases
                // nothing is removed, so running this on a detached overlay does nothing.
                ViewParent parent = this.owner.getParent();
                ViewGroup viewGroup = null;
                if (parent instanceof ViewGroup) {
                    viewGroup = (ViewGroup) parent;
                }
                if (viewGroup != null) {
                    viewGroup.removeView(this.owner);
                    return;
                }
                return;
            case 2:
                this.owner.hide();
                return;
            case 3:
                CallOverlay callOverlay = this.owner;
                int stateFlag = CallOverlay.stateFlag;
                callOverlay.hide();
                return;
            default:
                CallOverlay callOverlay2 = this.owner;
                int stateFlag2 = CallOverlay.stateFlag;
                callOverlay2.hide();
                return;
        }
    }

    /**
     * Any kind other than 1 ends in hide(), including values above 3.
     */
    public ViewRunnable(int kind, CallOverlay callOverlay) {
        this.kind = kind;
        this.owner = callOverlay;
    }
}
