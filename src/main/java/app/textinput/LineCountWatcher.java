/*
 * Keeps a TextInputLayout in step with edits to its EditText. After each change it calls the
 * layout's w method, then p and x when the layout's l and t flags are set. It then compares the
 * new line count with the last one seen. When the text loses lines, the EditText's minimum height
 * is reset to the layout's u0 value if the two differ.
 */
package app.textinput;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public final class LineCountWatcher implements TextWatcher {
    public final TextInputLayout inputLayout;
    public final EditText editText;
    public int lastLineCount;

    public LineCountWatcher(TextInputLayout inputLayout, EditText editText) {
        super();
        this.inputLayout = inputLayout;
        this.editText = editText;
        // The starting line count is taken at construction, so the first edit is compared against
        // the text present then.
        this.lastLineCount = editText.getLineCount();
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int i, int i1, int i2) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        TextInputLayout inputLayout = this.inputLayout;
        inputLayout.w(!inputLayout.B0, false);
        if (inputLayout.l) {
            inputLayout.p(editable);
        }

        if (inputLayout.t) {
            inputLayout.x(editable);
        }

        EditText editText = this.editText;
        int lineCount = editText.getLineCount();
        if (lineCount != this.lastLineCount) {
            // Only a drop in lines touches the minimum height. Growth just updates the stored
            // count.
            if (lineCount < this.lastLineCount) {
                int minHeight = editText.getMinimumHeight();
                if (minHeight != inputLayout.u0) {
                    editText.setMinimumHeight(inputLayout.u0);
                }
            }

            this.lastLineCount = lineCount;
        }
    }
}
