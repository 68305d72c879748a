/*
 * A horizontal row placed at the start of a TextInputLayout, holding a start icon button followed
 * by a prefix text view. The constructor reads styled attributes from the TypedArray carried by
 * attrs. These set the icon's tint, drawable, description, checkable flag, size and scale type,
 * and the prefix text's appearance, color and text. updateVisibility keeps the row, the prefix and
 * the layout consistent, and every icon show/hide goes through it. The prefix text's padding
 * depends on whether the icon is visible and on the layout's EditText, so it is recomputed on
 * every measure.
 */
package app.textinput;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.g3_2;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.listeners.ButtonHolder;
import app.util.UiUtils;
import cz.telvolin.phone.R;
import tint.TintUtils;

public final class PrefixLayout extends LinearLayout {
    /**
     * When true, updateVisibility hides the prefix text even if prefixText is set.
     */
    public boolean prefixSuppressed;
    public final CheckableImageButton startIconView;
    public final AppCompatTextView prefixTextView;
    public ColorStateList startIconTintList;
    public PorterDuff.Mode startIconTintMode;
    public int startIconSize;
    public ImageView.ScaleType startIconScaleType;
    public View.OnLongClickListener startIconLongClickListener;
    /**
     * Null when the styled text is empty. updateVisibility treats null as no prefix.
     */
    public CharSequence prefixText;
    public final TextInputLayout textInputLayout;

    public PrefixLayout(TextInputLayout textInputLayout, g3_2 attrs) {
        super(textInputLayout.getContext());
        this.textInputLayout = textInputLayout;
        // The row starts GONE (8) with horizontal orientation (0). It wraps content in width (-2),
        // matches the parent in height (-1), and uses gravity 8388611, which is Gravity.START.
        setVisibility(8);
        setOrientation(0);
        setLayoutParams(new FrameLayout.LayoutParams(-2, -1, 8388611));
        // The icon is inflated without attaching, and is added only after all attributes are
        // applied, ahead of the prefix text.
        this.startIconView = (CheckableImageButton) LayoutInflater.from(this.getContext()).inflate(R.layout.design_text_input_start_icon, this, false);
        this.prefixTextView = new AppCompatTextView(this.getContext(), null);
        // Under a large font scale the margin after the icon is removed.
        if (UiUtils.isLargeFontScale(this.getContext())) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) this.startIconView.getLayoutParams();
            params.setMarginEnd(0);
        }

        // The icon starts with no click or long-click listener, and the stored long-click listener
        // is cleared to match.
        CharSequence text = null;
        CheckableImageButton iconView = this.startIconView;
        View.OnLongClickListener longClickListener = this.startIconLongClickListener;
        iconView.setOnClickListener(null);
        com.bumptech.glide.g_2.G(iconView, longClickListener);
        this.startIconLongClickListener = null;
        iconView.setOnLongClickListener(null);
        com.bumptech.glide.g_2.G(iconView, null);
        TypedArray array = (TypedArray) attrs.c;
        // Each attribute is read only if hasValue reports it set. Unset ones leave the tint list
        // and mode null.
        if (array.hasValue(70)) {
            this.startIconTintList = UiUtils.getColorStateListCompat(this.getContext(), attrs, 70);
        }

        if (array.hasValue(71)) {
            this.startIconTintMode = TintUtils.parseTintMode(array.getInt(71, -1), null);
        }

        // The description and checkable flag are read only when a drawable attribute is present.
        // Checkable defaults to true.
        if (array.hasValue(67)) {
            Drawable drawable = attrs.p(67);
            this.setStartIconDrawable(drawable);
            if (array.hasValue(66)) {
                text = array.getText(66);
                this.setStartIconContentDescription(text);
            }

            boolean checkable;
            if (array.hasValue(65)) {
                checkable = array.getBoolean(65, true);
            } else {
                checkable = true;
            }

            this.startIconView.setCheckable(checkable);
        }

        // The size defaults to the material minimum touch target, and a negative size throws
        // before any view is added. startIconSize starts at 0, so a size of 0 leaves the icon's
        // minimum width and height untouched.
        int iconSize = array.getDimensionPixelSize(68, this.getResources().getDimensionPixelSize(R.dimen.mtrl_min_touch_target_size));
        if (iconSize < 0) {
            throw new IllegalArgumentException("startIconSize cannot be less than 0");
        } else {
            if (iconSize != this.startIconSize) {
                this.startIconSize = iconSize;
                this.startIconView.setMinimumWidth(iconSize);
                this.startIconView.setMinimumHeight(iconSize);
            }

            if (array.hasValue(69)) {
                ImageView.ScaleType scaleType = com.bumptech.glide.g_2.h(array.getInt(69, -1));
                this.startIconScaleType = scaleType;
                this.startIconView.setScaleType(scaleType);
            }

            this.prefixTextView.setVisibility(8);
            this.prefixTextView.setId(R.id.textinput_prefix_text);
            this.prefixTextView.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
            // Live region 1 is polite, so screen readers announce prefix changes without
            // interrupting.
            this.prefixTextView.setAccessibilityLiveRegion(1);
            this.prefixTextView.setTextAppearance(array.getResourceId(61, 0));
            if (array.hasValue(62)) {
                this.prefixTextView.setTextColor(attrs.o(62));
            }

            // Empty or missing text leaves prefixText null. The raw value is still set on the
            // view, but updateVisibility keeps it hidden.
            text = array.getText(60);
            if (!TextUtils.isEmpty(text)) {
                this.prefixText = text;
            } else {
                this.prefixText = null;
            }
            this.prefixTextView.setText(text);
            this.updateVisibility();
            this.addView(this.startIconView);
            this.addView(this.prefixTextView);
            this.startIconView.setOnFocusableChangedListener(new ButtonHolder(10, this));
        }
    }

    /**
     * Adds the icon's measured width and end margin (only while the icon is VISIBLE, 0), this
     * row's start padding and the prefix text's start padding. Example: icon 48, margin 8, row
     * padding 4 and text padding 0 give 60. The result depends on a prior measure.
     */
    public final int getPrefixWidth() {
        CheckableImageButton iconView = this.startIconView;
        int width = 0;
        int padding = 0;
        if (iconView.getVisibility() == 0) {
            int measuredWidth = this.startIconView.getMeasuredWidth();
            ViewGroup.LayoutParams params = this.startIconView.getLayoutParams();
            width = ((ViewGroup.MarginLayoutParams) params).getMarginEnd() + measuredWidth;
        }

        padding = this.getPaddingStart();
        width += padding;
        padding = this.prefixTextView.getPaddingStart();
        return width + padding;
    }

    public final void setStartIconContentDescription(CharSequence description) {
        CheckableImageButton iconView = this.startIconView;
        CharSequence current = iconView.getContentDescription();
        // Compared by reference, so an equal but distinct CharSequence is still applied.
        if (current != description) {
            iconView.setContentDescription(description);
            com.bumptech.glide.g_2.K(iconView, description);
        }
    }

    public final void setStartIconDrawable(Drawable drawable) {
        CheckableImageButton iconView = this.startIconView;
        iconView.setImageDrawable(drawable);
        // A drawable gets the current tint list and mode and shows the icon. Null hides it, drops
        // its click and long-click listeners and clears its description.
        if (drawable != null) {
            ColorStateList tintList = this.startIconTintList;
            PorterDuff.Mode tintMode = this.startIconTintMode;
            TextInputLayout layout = this.textInputLayout;
            com.bumptech.glide.g_2.b(layout, iconView, tintList, tintMode);
            this.setStartIconVisible(true);
            tintList = this.startIconTintList;
            com.bumptech.glide.g_2.D(layout, iconView, tintList);
        } else {
            this.setStartIconVisible(false);
            View.OnLongClickListener longClickListener = this.startIconLongClickListener;
            iconView.setOnClickListener(null);
            com.bumptech.glide.g_2.G(iconView, longClickListener);
            this.startIconLongClickListener = null;
            iconView.setOnLongClickListener(null);
            com.bumptech.glide.g_2.G(iconView, null);
            this.setStartIconContentDescription(null);
        }
    }

    public final void setStartIconVisible(boolean visible) {
        CheckableImageButton iconView = this.startIconView;
        int visibility = iconView.getVisibility();
        // Acts only on an actual change. Focus moves to the layout's EditText before a focused
        // icon is hidden, so it does not stay on a gone view.
        if ((visibility == 0) != visible) {
            if (!visible && iconView.hasFocus()) {
                EditText editText = this.textInputLayout.getEditText();
                if (editText != null) {
                    editText.requestFocus();
                }
            }
            // GONE (8) frees the icon's space. Padding and visibility are recomputed after it
            // because both depend on the icon.
            iconView.setVisibility(visible ? 0 : 8);
            this.updatePrefixPadding();
            this.updateVisibility();
        }
    }

    public final void updatePrefixPadding() {
        EditText editText = this.textInputLayout.e;
        // Does nothing until the layout's e field holds an EditText.
        if (editText != null) {
            int start;
            // With the icon visible the prefix text gets no start padding. Otherwise it copies the
            // EditText's start padding. Top and bottom copy the EditText's compound paddings.
            if (this.startIconView.getVisibility() == 0) {
                start = 0;
            } else {
                start = editText.getPaddingStart();
            }

            int top = editText.getCompoundPaddingTop();
            int end = this.getContext().getResources().getDimensionPixelSize(R.dimen.material_input_text_to_prefix_suffix_padding);
            int bottom = editText.getCompoundPaddingBottom();
            this.prefixTextView.setPaddingRelative(start, top, end, bottom);
        }
    }

    public final void updateVisibility() {
        CharSequence text = this.prefixText;
        int prefixVisibility = 8;
        // The prefix shows only with text and no suppression. The row stays visible if either
        // child is, then the layout's s() is called.
        if (text != null && !this.prefixSuppressed) {
            prefixVisibility = 0;
        }

        this.setVisibility(this.startIconView.getVisibility() == 0 || prefixVisibility == 0 ? 0 : 8);
        this.prefixTextView.setVisibility(prefixVisibility);
        this.textInputLayout.s();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Padding is refreshed after each measure because it copies the EditText's current
        // paddings.
        this.updatePrefixPadding();
    }
}
