/*
 * Commits the held view holder's template edit through the adapter when the back key is released,
 * and consumes that event.
 */
package app.calls;

import android.view.KeyEvent;
import android.view.View;

public final class BackKeyListener implements View.OnKeyListener {

    public final SmsTemplateAdapter adapter;
    public final TemplateViewHolder viewHolder;

    public BackKeyListener(SmsTemplateAdapter smsTemplateAdapter, TemplateViewHolder templateViewHolder) {
        this.adapter = smsTemplateAdapter;
        this.viewHolder = templateViewHolder;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Back key released
        if (keyCode != 4 || keyEvent.getAction() != 1) {
            return false;
        }
        this.adapter.commitEdit(this.viewHolder);
        return true;
    }
}
