package app.calls;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cz.telvolin.phone.R;

import k1.u1_2;

/**
 * Views of one template row: the display text, the editor used while editing, and the delete and
 * save icons. The row layout must supply all four ids as these view types, or the casts fail.
 */
public final class TemplateViewHolder extends u1_2 {

    public final TextView templateText;
    public final EditText templateEdit;
    public final ImageView deleteButton;
    public final ImageView saveButton;

    public TemplateViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.tvSmsTemplate);
        m7.i.e(findViewById, "findViewById(...)");
        this.templateText = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.etSmsTemplate);
        m7.i.e(findViewById2, "findViewById(...)");
        this.templateEdit = (EditText) findViewById2;
        View findViewById3 = view.findViewById(R.id.ivDeleteTemplate);
        m7.i.e(findViewById3, "findViewById(...)");
        this.deleteButton = (ImageView) findViewById3;
        View findViewById4 = view.findViewById(R.id.ivSaveTemplate);
        m7.i.e(findViewById4, "findViewById(...)");
        this.saveButton = (ImageView) findViewById4;
    }
}
