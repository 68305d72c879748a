/*
 * Builds what accessibility services see for a TextInputLayout. It starts from the default node
 * info filled by the inherited delegate. It then combines the layout's input text, hint, helper
 * text, placeholder, error, counter overflow description and counter limit into the node's text,
 * hint, error and maximum length. It orders traversal after the prefix text or the start icon.
 * Last, it hands the node, and separately each populated event, to the icon delegate from the
 * layout's c field.
 */
package app.textinput;

import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import accessibility.AccessibilityDelegateBase;
import nodeinfo.NodeInfoWrapper;

public final class TextInputAccessibilityDelegate extends AccessibilityDelegateBase {
    public final TextInputLayout inputLayout;

    public TextInputAccessibilityDelegate(TextInputLayout textInputLayout) {
        this.inputLayout = textInputLayout;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View hostView, NodeInfoWrapper info) {
        AccessibilityNodeInfo nodeInfo = info.nodeInfo;
        // The default info is filled first so the values set below override it.
        originalDelegate.onInitializeAccessibilityNodeInfo(hostView, nodeInfo);
        TextInputLayout inputLayout = this.inputLayout;
        EditText editText = inputLayout.getEditText();
        CharSequence inputText;
        if (editText != null) {
            inputText = editText.getText();
        } else {
            inputText = null;
        }

        CharSequence hintText = inputLayout.getHint();
        CharSequence helperText = inputLayout.getHelperText();
        CharSequence errorText = inputLayout.getError();
        CharSequence placeholderText = inputLayout.getPlaceholderText();
        int counterMaxLength = inputLayout.getCounterMaxLength();
        CharSequence counterOverflowDesc = inputLayout.getCounterOverflowDescription();
        // True when the input is null or empty. Then a hint or placeholder is spoken instead of
        // text.
        boolean showingHintText = TextUtils.isEmpty(inputText);
        boolean hintEmpty = TextUtils.isEmpty(hintText);
        boolean isHintEnabled = inputLayout.v0;
        boolean errorEmpty = TextUtils.isEmpty(errorText);
        // Either a set error or a counter overflow description counts as an error. The error text
        // is used when both exist.
        boolean hasError = !errorEmpty || !TextUtils.isEmpty(counterOverflowDesc);
        String hint;
        if (!hintEmpty) {
            hint = hintText.toString();
        } else {
            hint = "";
        }

        // Helper text joins the hint only when inputLayout.k also has captionState 2, a helper
        // view and non-empty helperText. Example: hint "Name" and helper "Required" give "Name,
        // Required".
        if (!TextUtils.isEmpty(helperText)
                && inputLayout.k.captionState == 2
                && inputLayout.k.helperTextView != null
                && !TextUtils.isEmpty(inputLayout.k.helperText)) {
            if (TextUtils.isEmpty(hint)) {
                hint = helperText.toString();
            } else {
                hint = hint + ", " + helperText;
            }
        }

        PrefixLayout prefixLayout = inputLayout.b;
        View prefixText = prefixLayout.prefixTextView;
        // A visible prefix labels the node and is read just before it. Otherwise the start icon is
        // read just before it.
        if (prefixText.getVisibility() == 0) {
            nodeInfo.setLabelFor(prefixText);
            nodeInfo.setTraversalAfter(prefixText);
        } else {
            nodeInfo.setTraversalAfter(prefixLayout.startIconView);
        }

        // Present text is spoken as is. With empty input the hint is spoken, extended by the
        // placeholder when v0 is false. Example: hint "Phone" and placeholder "123" give "Phone,
        // 123". With no hint, the placeholder alone is spoken.
        if (!showingHintText) {
            info.setText(inputText);
        } else if (!TextUtils.isEmpty(hint)) {
            info.setText(hint);
            if (!isHintEnabled && placeholderText != null) {
                info.setText(hint + ", " + placeholderText);
            }
        } else if (placeholderText != null) {
            info.setText(placeholderText);
        }

        // setShowingHintText tells services the node text is the hint while the input is empty.
        if (!TextUtils.isEmpty(hint)) {
            nodeInfo.setHintText(hint);
            nodeInfo.setShowingHintText(showingHintText);
        }

        // The maximum length is reported only when the text exactly fills the counter limit, and
        // -1 clears it otherwise. Example: a limit of 10 reports 10 for ten characters and -1 for
        // nine.
        int maxTextLength = -1;
        if (inputText != null && inputText.length() == counterMaxLength) {
            maxTextLength = counterMaxLength;
        }

        nodeInfo.setMaxTextLength(maxTextLength);
        if (hasError) {
            nodeInfo.setError(!errorEmpty ? errorText : counterOverflowDesc);
        }

        inputLayout.c.getIconDelegate().onInitializeNodeInfo(info);
    }

    @Override
    public final void onPopulateAccessibilityEvent(View hostView, AccessibilityEvent event) {
        // The default population runs first, and the icon delegate then adds to the same event.
        super.onPopulateAccessibilityEvent(hostView, event);
        inputLayout.c.getIconDelegate().onPopulateEvent(event);
    }
}
