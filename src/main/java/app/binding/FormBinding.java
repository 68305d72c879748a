/*
 * Collects the views of a form screen into final public fields: a back icon, layout rows, icons,
 * text inputs, a scroll container, a toolbar and an included SingleEditBinding. The constructor
 * takes 37 arguments and is the only place the fields are set. Each argument goes to the field of
 * the same name, in declaration order, and nothing is validated or looked up. Callers then read
 * the fields directly.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import app.layout.RootViewProvider;

import com.google.android.material.appbar.MaterialToolbar;

import cz.telvolin.base.views.MyEditText;

/**
 * A final class with final fields: once built, a binding cannot be pointed at different views, so
 * a changed layout needs a new instance.
 */
public final class FormBinding implements RootViewProvider {
    public final RelativeLayout rootLayout;
    public final ImageView ivBack;
    public final LinearLayout rowA;
    public final ImageView ivClearOne;
    public final ImageView ivClearTwo;
    public final ImageView ivClearThree;
    public final LinearLayout rowB;
    public final ImageView ivIconOne;
    public final ImageView ivIconTwo;
    public final LinearLayout rowC;
    public final ImageView ivIconThree;
    public final MyEditText inputName;
    public final ImageView ivIconFour;
    public final LinearLayout rowD;
    public final ImageView ivIconFive;
    public final MyEditText inputEmail;
    public final ImageView ivIconSix;
    public final MyEditText inputPhone;
    public final MyEditText inputCode;
    public final ImageView ivIconSeven;
    public final ImageView ivIconEight;
    public final LinearLayout rowE;
    public final ImageView ivIconNine;
    public final MyEditText inputAddress;
    public final ImageView ivIconTen;
    public final MyEditText inputCity;
    public final ImageView ivIconEleven;
    public final MyEditText inputZip;
    public final ScrollView scrollContainer;
    /**
     * A nested binding rather than a view; its editField is reached through this field. It must be
     * fully built before this binding, since the constructor takes the finished object.
     */
    public final SingleEditBinding includedBinding;
    public final ImageView ivIconTwelve;
    public final MyEditText inputNote;
    public final MyEditText inputExtra;
    public final ImageView ivIconThirteen;
    public final MaterialToolbar toolbar;
    public final LinearLayout rowF;
    public final ImageView ivIconFourteen;
    /**
     * Arguments are positional and many share a type, in long runs of ImageView and MyEditText.
     * Swapping two neighbours, such as ivClearOne and ivClearTwo, still compiles and silently
     * binds the wrong view, so keep the argument order in step with the field list.
     */
    public FormBinding(final RelativeLayout rootLayout, final ImageView ivBack,
                       final LinearLayout rowA, final ImageView ivClearOne,
                       final ImageView ivClearTwo, final ImageView ivClearThree,
                       final LinearLayout rowB, final ImageView ivIconOne,
                       final ImageView ivIconTwo, final LinearLayout rowC,
                       final ImageView ivIconThree, final MyEditText inputName,
                       final ImageView ivIconFour, final LinearLayout rowD,
                       final ImageView ivIconFive, final MyEditText inputEmail,
                       final ImageView ivIconSix, final MyEditText inputPhone,
                       final MyEditText inputCode, final ImageView ivIconSeven,
                       final ImageView ivIconEight, final LinearLayout rowE,
                       final ImageView ivIconNine, final MyEditText inputAddress,
                       final ImageView ivIconTen, final MyEditText inputCity,
                       final ImageView ivIconEleven, final MyEditText inputZip,
                       final ScrollView scrollContainer, final SingleEditBinding includedBinding,
                       final ImageView ivIconTwelve, final MyEditText inputNote,
                       final MyEditText inputExtra, final ImageView ivIconThirteen,
                       final MaterialToolbar toolbar, final LinearLayout rowF,
                       final ImageView ivIconFourteen) {
        // Straight copies with no checks, so a null passed for a view leaves that field null until
        // a caller dereferences it.
        this.rootLayout = rootLayout;
        this.ivBack = ivBack;
        this.rowA = rowA;
        this.ivClearOne = ivClearOne;
        this.ivClearTwo = ivClearTwo;
        this.ivClearThree = ivClearThree;
        this.rowB = rowB;
        this.ivIconOne = ivIconOne;
        this.ivIconTwo = ivIconTwo;
        this.rowC = rowC;
        this.ivIconThree = ivIconThree;
        this.inputName = inputName;
        this.ivIconFour = ivIconFour;
        this.rowD = rowD;
        this.ivIconFive = ivIconFive;
        this.inputEmail = inputEmail;
        this.ivIconSix = ivIconSix;
        this.inputPhone = inputPhone;
        this.inputCode = inputCode;
        this.ivIconSeven = ivIconSeven;
        this.ivIconEight = ivIconEight;
        this.rowE = rowE;
        this.ivIconNine = ivIconNine;
        this.inputAddress = inputAddress;
        this.ivIconTen = ivIconTen;
        this.inputCity = inputCity;
        this.ivIconEleven = ivIconEleven;
        this.inputZip = inputZip;
        this.scrollContainer = scrollContainer;
        this.includedBinding = includedBinding;
        this.ivIconTwelve = ivIconTwelve;
        this.inputNote = inputNote;
        this.inputExtra = inputExtra;
        this.ivIconThirteen = ivIconThirteen;
        this.toolbar = toolbar;
        this.rowF = rowF;
        // The last assignment; Java requires each of the 37 final fields to be assigned exactly
        // once before the constructor returns, so adding a field without an assignment here fails
        // to compile.
        this.ivIconFourteen = ivIconFourteen;
    }
}
