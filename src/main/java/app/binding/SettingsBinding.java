/*
 * Holds the views of a settings screen in final public fields. These are a coordinator root, app
 * bar, toolbar, nested scroll view, progress indicator, and many rows, labels, switches and
 * section texts. The constructor copies each argument into the field of the same name, in
 * declaration order. It also stores the one progress-indicator argument under four more field
 * names. Nothing is looked up, created or validated: callers read the fields directly, and every
 * field is fixed once construction ends.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import app.layout.RootViewProvider;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import cz.telvolin.base.views.MyAppBarLayout;
import cz.telvolin.base.views.MyMaterialSwitch;
import cz.telvolin.base.views.MyTextView;

/**
 * Final, with only final fields and no methods of its own, so an instance is a fixed set of
 * references; the views it points to can still change state.
 */
public final class SettingsBinding implements RootViewProvider {
    public final CoordinatorLayout root;
    /**
     * The single indicator passed in. progressIndicatorSettings, progress, content and
     * progressView below all hold this same reference, so showing or hiding it under any of these
     * names affects the one widget.
     */
    public final CircularProgressIndicator progressSpinner;
    /** The same indicator, under the names its users give it. */
    public final CircularProgressIndicator progressIndicatorSettings;
    public final CircularProgressIndicator progress;
    /**
     * Typed CircularProgressIndicator and assigned the spinner like the fields around it, so code
     * reading content gets the indicator.
     */
    public final CircularProgressIndicator content;
    public final CircularProgressIndicator progressView;
    /**
     * Rows, labels and switches are separate fields, and the binding holds no link between a
     * switch and any row; a caller that wants a row click to toggle a switch must pair them
     * itself.
     */
    public final MyMaterialSwitch switchSound;
    public final RelativeLayout rowSound;
    public final MyAppBarLayout appBar;
    public final TextView labelFirst;
    public final RelativeLayout rowFirst;
    public final ConstraintLayout footerLayout;
    public final TextView labelSecond;
    public final MyTextView titleText;
    public final RelativeLayout rowSecond;
    public final MyMaterialSwitch switchSecond;
    public final RelativeLayout rowThird;
    public final TextView labelThird;
    public final MyMaterialSwitch switchThird;
    public final RelativeLayout rowFourth;
    public final MyMaterialSwitch switchFourth;
    public final RelativeLayout rowFifth;
    public final MyMaterialSwitch switchFifth;
    public final RelativeLayout rowSixth;
    public final RelativeLayout rowSeventh;
    public final MyMaterialSwitch switchSeventh;
    public final RelativeLayout rowEighth;
    public final RelativeLayout rowNinth;
    public final RelativeLayout rowTenth;
    public final RelativeLayout rowEleventh;
    public final RelativeLayout rowTwelfth;
    public final MyTextView sectionTitle;
    public final RelativeLayout rowThirteenth;
    public final MyMaterialSwitch switchThirteenth;
    public final RelativeLayout rowFourteenth;
    public final TextView labelFourteenth;
    public final MyMaterialSwitch switchFourteenth;
    public final RelativeLayout rowFifteenth;
    public final MyMaterialSwitch switchFifteenth;
    public final RelativeLayout rowSixteenth;
    public final MyMaterialSwitch switchSixteenth;
    public final RelativeLayout rowSeventeenth;
    public final LinearLayout sectionLayout;
    public final RelativeLayout rowEighteenth;
    public final RelativeLayout rowNineteenth;
    public final RelativeLayout rowTwentieth;
    public final RelativeLayout rowTwentyFirst;
    public final MyTextView sectionTextOne;
    public final RelativeLayout rowTwentySecond;
    public final RelativeLayout rowTwentyThird;
    public final MyTextView sectionTextTwo;
    public final RelativeLayout rowTwentyFourth;
    public final RelativeLayout rowTwentyFifth;
    public final TextView labelEnd;
    public final NestedScrollView scrollView;
    public final MyMaterialSwitch switchEnd;
    public final RelativeLayout rowTwentySixth;
    public final MyMaterialSwitch switchTwentySixth;
    public final RelativeLayout rowTwentySeventh;
    public final MyMaterialSwitch switchTwentySeventh;
    public final RelativeLayout rowTwentyEighth;
    public final MyMaterialSwitch switchTwentyEighth;
    public final RelativeLayout rowTwentyNinth;
    public final MyMaterialSwitch switchTwentyNinth;
    public final RelativeLayout rowThirtieth;
    public final TextView labelThirtieth;
    public final MyMaterialSwitch switchThirtyFirst;
    public final RelativeLayout rowThirtySecond;
    public final MaterialToolbar toolbar;
    public final MyMaterialSwitch switchThirtyThird;
    public final RelativeLayout rowThirtyFourth;
    /**
     * Sixty-seven positional arguments, with long runs of RelativeLayout and MyMaterialSwitch.
     * Swapping two of one type, for example rowEighth and rowNinth, compiles and silently binds
     * each field to the other view. The four alias fields have no parameters of their own, so they
     * cannot be given a different indicator.
     */
    public SettingsBinding(final CoordinatorLayout root, final CircularProgressIndicator progressSpinner,
                           final MyMaterialSwitch switchSound, final RelativeLayout rowSound,
                           final MyAppBarLayout appBar, final TextView labelFirst,
                           final RelativeLayout rowFirst, final ConstraintLayout footerLayout,
                           final TextView labelSecond, final MyTextView titleText,
                           final RelativeLayout rowSecond, final MyMaterialSwitch switchSecond,
                           final RelativeLayout rowThird, final TextView labelThird,
                           final MyMaterialSwitch switchThird, final RelativeLayout rowFourth,
                           final MyMaterialSwitch switchFourth, final RelativeLayout rowFifth,
                           final MyMaterialSwitch switchFifth, final RelativeLayout rowSixth,
                           final RelativeLayout rowSeventh, final MyMaterialSwitch switchSeventh,
                           final RelativeLayout rowEighth, final RelativeLayout rowNinth,
                           final RelativeLayout rowTenth, final RelativeLayout rowEleventh,
                           final RelativeLayout rowTwelfth, final MyTextView sectionTitle,
                           final RelativeLayout rowThirteenth, final MyMaterialSwitch switchThirteenth,
                           final RelativeLayout rowFourteenth, final TextView labelFourteenth,
                           final MyMaterialSwitch switchFourteenth, final RelativeLayout rowFifteenth,
                           final MyMaterialSwitch switchFifteenth, final RelativeLayout rowSixteenth,
                           final MyMaterialSwitch switchSixteenth, final RelativeLayout rowSeventeenth,
                           final LinearLayout sectionLayout, final RelativeLayout rowEighteenth,
                           final RelativeLayout rowNineteenth, final RelativeLayout rowTwentieth,
                           final RelativeLayout rowTwentyFirst, final MyTextView sectionTextOne,
                           final RelativeLayout rowTwentySecond, final RelativeLayout rowTwentyThird,
                           final MyTextView sectionTextTwo, final RelativeLayout rowTwentyFourth,
                           final RelativeLayout rowTwentyFifth, final TextView labelEnd,
                           final NestedScrollView scrollView, final MyMaterialSwitch switchEnd,
                           final RelativeLayout rowTwentySixth, final MyMaterialSwitch switchTwentySixth,
                           final RelativeLayout rowTwentySeventh, final MyMaterialSwitch switchTwentySeventh,
                           final RelativeLayout rowTwentyEighth, final MyMaterialSwitch switchTwentyEighth,
                           final RelativeLayout rowTwentyNinth, final MyMaterialSwitch switchTwentyNinth,
                           final RelativeLayout rowThirtieth, final TextView labelThirtieth,
                           final MyMaterialSwitch switchThirtyFirst, final RelativeLayout rowThirtySecond,
                           final MaterialToolbar toolbar, final MyMaterialSwitch switchThirtyThird,
                           final RelativeLayout rowThirtyFourth) {
        // Plain copies with no checks: a null argument stays null in its field, and the failure
        // shows only when a caller dereferences it.
        this.root = root;
        this.progressSpinner = progressSpinner;
        // Four more names for the same indicator, all taken from the parameter, so all five fields
        // end up identical. For example, progress == content is true for every instance, even when
        // the argument was null.
        this.progressIndicatorSettings = progressSpinner;
        this.progress = progressSpinner;
        this.content = progressSpinner;
        this.progressView = progressSpinner;
        // From here on the assignments follow the field order one to one. Adding a view means
        // adding a field, a parameter in the matching position and an assignment here, since a
        // final field left unassigned does not compile.
        this.switchSound = switchSound;
        this.rowSound = rowSound;
        this.appBar = appBar;
        this.labelFirst = labelFirst;
        this.rowFirst = rowFirst;
        this.footerLayout = footerLayout;
        this.labelSecond = labelSecond;
        this.titleText = titleText;
        this.rowSecond = rowSecond;
        this.switchSecond = switchSecond;
        this.rowThird = rowThird;
        this.labelThird = labelThird;
        this.switchThird = switchThird;
        this.rowFourth = rowFourth;
        this.switchFourth = switchFourth;
        this.rowFifth = rowFifth;
        this.switchFifth = switchFifth;
        this.rowSixth = rowSixth;
        this.rowSeventh = rowSeventh;
        this.switchSeventh = switchSeventh;
        this.rowEighth = rowEighth;
        this.rowNinth = rowNinth;
        this.rowTenth = rowTenth;
        this.rowEleventh = rowEleventh;
        this.rowTwelfth = rowTwelfth;
        this.sectionTitle = sectionTitle;
        this.rowThirteenth = rowThirteenth;
        this.switchThirteenth = switchThirteenth;
        this.rowFourteenth = rowFourteenth;
        this.labelFourteenth = labelFourteenth;
        this.switchFourteenth = switchFourteenth;
        this.rowFifteenth = rowFifteenth;
        this.switchFifteenth = switchFifteenth;
        this.rowSixteenth = rowSixteenth;
        this.switchSixteenth = switchSixteenth;
        this.rowSeventeenth = rowSeventeenth;
        this.sectionLayout = sectionLayout;
        this.rowEighteenth = rowEighteenth;
        this.rowNineteenth = rowNineteenth;
        this.rowTwentieth = rowTwentieth;
        this.rowTwentyFirst = rowTwentyFirst;
        this.sectionTextOne = sectionTextOne;
        this.rowTwentySecond = rowTwentySecond;
        this.rowTwentyThird = rowTwentyThird;
        this.sectionTextTwo = sectionTextTwo;
        this.rowTwentyFourth = rowTwentyFourth;
        this.rowTwentyFifth = rowTwentyFifth;
        this.labelEnd = labelEnd;
        this.scrollView = scrollView;
        this.switchEnd = switchEnd;
        this.rowTwentySixth = rowTwentySixth;
        this.switchTwentySixth = switchTwentySixth;
        this.rowTwentySeventh = rowTwentySeventh;
        this.switchTwentySeventh = switchTwentySeventh;
        this.rowTwentyEighth = rowTwentyEighth;
        this.switchTwentyEighth = switchTwentyEighth;
        this.rowTwentyNinth = rowTwentyNinth;
        this.switchTwentyNinth = switchTwentyNinth;
        this.rowThirtieth = rowThirtieth;
        this.labelThirtieth = labelThirtieth;
        this.switchThirtyFirst = switchThirtyFirst;
        this.rowThirtySecond = rowThirtySecond;
        // The toolbar comes near the end of the argument list, so callers must pass it in that
        // slot, right after switchThirtyFirst and rowThirtySecond.
        this.toolbar = toolbar;
        this.switchThirtyThird = switchThirtyThird;
        // Completes the assignments; each of the 71 final fields is set exactly once, which Java
        // requires before the constructor returns.
        this.rowThirtyFourth = rowThirtyFourth;
    }
}
