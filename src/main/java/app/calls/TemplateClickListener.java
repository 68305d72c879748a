/*
 * Click listener for an overlay's controls. Kind 0 first finishes any template being edited and
 * only otherwise asks the overlay's listener to dismiss, while any other kind dismisses the
 * overlay directly.
 */
package app.calls;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class TemplateClickListener implements View.OnClickListener {

    public final int kind;
    public final CallOverlay owner;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TemplateActionCallback templateActionCallback;
        switch (this.kind) {
            case 0:
                CallOverlay callOverlay = this.owner;
                RecyclerView recyclerView = callOverlay.recyclerView;
                SmsTemplateAdapter smsTemplateAdapter = null;
                // Reading recyclerView before it has been set throws
                // UninitializedPropertyAccessException.
                if (recyclerView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                    throw null;
                }
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                if (adapter instanceof SmsTemplateAdapter) {
                    smsTemplateAdapter = (SmsTemplateAdapter) adapter;
                }
                // A negative editingPosition means nothing is being edited, and an adapter of
                // another type is treated the same way; then the listener, if set, gets onDismiss.
                // Otherwise the click only commits the edit and the overlay stays open.
                if (smsTemplateAdapter == null || smsTemplateAdapter.editingPosition < 0) {
                    templateActionCallback = callOverlay.listener;
                    if (templateActionCallback != null) {
                        templateActionCallback.onDismiss();
                        return;
                    }
                    return;
                }
                smsTemplateAdapter.commitCurrent();
                return;
            default:
                this.owner.dismiss();
                return;
        }
    }

    public TemplateClickListener(int kind, CallOverlay callOverlay) {
        this.kind = kind;
        this.owner = callOverlay;
    }
}
