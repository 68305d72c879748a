/*
 * Immutable set of three notification flags (fullscreen UI, ringing, and whether the call can be
 * accepted), with value equality over them.
 */
package app.calls;

public final class NotificationState {

    public final boolean fullscreenUi;
    public final boolean ringing;
    public final boolean canBeAccepted;

    public NotificationState(boolean fullscreenUi, boolean ringing, boolean canBeAccepted) {
        this.fullscreenUi = fullscreenUi;
        this.ringing = ringing;
        this.canBeAccepted = canBeAccepted;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // The same object, or another NotificationState whose three flags all match, is equal.
        if (this != obj) {
            if (obj instanceof NotificationState) {
                NotificationState notificationState = (NotificationState) obj;
                if (this.fullscreenUi == notificationState.fullscreenUi && this.ringing == notificationState.ringing && this.canBeAccepted == notificationState.canBeAccepted) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // primaryRun is always true
        int hashCode = Boolean.hashCode(this.fullscreenUi) + Boolean.hashCode(true) * 31;
        // Folds the flags in with multiplier 31 after the constant true. Boolean.hashCode gives
        // 1231 for true and 1237 for false, so with all flags false the result is ((1237 +
        // 1231*31)*31 + 1237)*31 + 1237 = 37901062.
        return Boolean.hashCode(this.canBeAccepted) + ((Boolean.hashCode(this.ringing) + hashCode * 31) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "NotificationState(primaryRun=true, fullscreenUI=" + this.fullscreenUi + ", ringing=" + this.ringing + ", canBeAccepted=" + this.canBeAccepted + ")";
    }
}
