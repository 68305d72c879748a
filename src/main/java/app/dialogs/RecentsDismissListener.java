/*
 * Clears the known-contact-calls callback on a RecentsFragment when a dialog is dismissed. It
 * reaches the fragment through the owner field of the given DurationMath, which must be a
 * RecentsFragment or the cast throws.
 */
package app.dialogs;

import android.content.DialogInterface;

import cz.telvolin.phone.fragments.RecentsFragment;

public final class RecentsDismissListener implements DialogInterface.OnDismissListener {
    public final DurationMath fragment;

    public RecentsDismissListener(DurationMath recentsFragment) {
        this.fragment = recentsFragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        if (((RecentsFragment) this.fragment.owner).getOnKnownContactCallsChanged() != null) {
            ((RecentsFragment) this.fragment.owner).setOnKnownContactCallsChanged(null);
        }
    }
}
