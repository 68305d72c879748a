/*
 * Row holder that looks up a template row's text view, edit field, delete button and save button
 * once, when the holder is created.
 */
package app.calls;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cz.telvolin.phone.R;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class TemplateViewHolder extends RecyclerView.ViewHolder {

    public final TextView templateText;
    public final EditText templateEdit;
    public final ImageView deleteButton;
    public final ImageView saveButton;

    public TemplateViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.tvSmsTemplate);
        // Each lookup is checked for null, so the row layout must contain all four ids or
        // construction throws; the casts also require views of the matching types.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.templateText = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.etSmsTemplate);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.templateEdit = (EditText) findViewById2;
        View findViewById3 = view.findViewById(R.id.ivDeleteTemplate);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.deleteButton = (ImageView) findViewById3;
        View findViewById4 = view.findViewById(R.id.ivSaveTemplate);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.saveButton = (ImageView) findViewById4;
    }
}
