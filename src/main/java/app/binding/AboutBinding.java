/*
 * Holds every view of the about screen as a final field, set once by the constructor and never
 * changed. Nothing here looks views up or checks them, so the caller must pass views it has
 * already found, in the declared order.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import cz.telvolin.base.views.MyAppBarLayout;
import cz.telvolin.base.views.MyTextView;

import app.layout.RootViewProvider;

/**
 * The about screen (activity_about): its app bar, scroll view and the rows with their labels and values.
 */
public final class AboutBinding implements RootViewProvider {
    /**
     * The top view of the screen's layout; every other field lies beneath it.
     */
    public final CoordinatorLayout root;
    public final MyAppBarLayout aboutAppbar;
    /**
     * Each row is a triple of holder, label and value. The rows follow the alphabetical order of
     * their names (donate, email, history, home, license, privacy, source, version), which need
     * not be their order on screen.
     */
    public final RelativeLayout aboutDonateHolder;
    public final MyTextView aboutDonateLabel;
    public final MyTextView aboutDonateValue;
    public final RelativeLayout aboutEmailHolder;
    public final MyTextView aboutEmailLabel;
    public final MyTextView aboutEmailValue;
    public final RelativeLayout aboutHistoryHolder;
    public final MyTextView aboutHistoryLabel;
    public final MyTextView aboutHistoryValue;
    /**
     * aboutHolder and aboutNestedScrollview are not rows, but they take their places in the same
     * alphabetical order between the row triples.
     */
    public final LinearLayout aboutHolder;
    public final RelativeLayout aboutHomeHolder;
    public final MyTextView aboutHomeLabel;
    public final MyTextView aboutHomeValue;
    public final RelativeLayout aboutLicenseHolder;
    public final MyTextView aboutLicenseLabel;
    public final MyTextView aboutLicenseValue;
    public final NestedScrollView aboutNestedScrollview;
    public final RelativeLayout aboutPrivacyHolder;
    public final MyTextView aboutPrivacyLabel;
    public final MyTextView aboutPrivacyValue;
    public final RelativeLayout aboutSourceHolder;
    public final MyTextView aboutSourceLabel;
    public final MyTextView aboutSourceValue;
    public final RelativeLayout aboutVersionHolder;
    public final MyTextView aboutVersionLabel;
    public final MyTextView aboutVersionValue;

    /**
     * Takes twenty-eight views by position. Most parameters are MyTextView or RelativeLayout, so
     * swapping two of the same type still compiles and shows one row's text in another; keep calls
     * in exactly this order.
     */
    public AboutBinding(CoordinatorLayout root, MyAppBarLayout aboutAppbar, RelativeLayout aboutDonateHolder, MyTextView aboutDonateLabel, MyTextView aboutDonateValue, RelativeLayout aboutEmailHolder, MyTextView aboutEmailLabel, MyTextView aboutEmailValue, RelativeLayout aboutHistoryHolder, MyTextView aboutHistoryLabel, MyTextView aboutHistoryValue, LinearLayout aboutHolder, RelativeLayout aboutHomeHolder, MyTextView aboutHomeLabel, MyTextView aboutHomeValue, RelativeLayout aboutLicenseHolder, MyTextView aboutLicenseLabel, MyTextView aboutLicenseValue, NestedScrollView aboutNestedScrollview, RelativeLayout aboutPrivacyHolder, MyTextView aboutPrivacyLabel, MyTextView aboutPrivacyValue, RelativeLayout aboutSourceHolder, MyTextView aboutSourceLabel, MyTextView aboutSourceValue, RelativeLayout aboutVersionHolder, MyTextView aboutVersionLabel, MyTextView aboutVersionValue) {
        // Each argument is stored as given, so a null passed in stays null in its final field for
        // the life of the binding.
        this.root = root;
        this.aboutAppbar = aboutAppbar;
        this.aboutDonateHolder = aboutDonateHolder;
        this.aboutDonateLabel = aboutDonateLabel;
        this.aboutDonateValue = aboutDonateValue;
        this.aboutEmailHolder = aboutEmailHolder;
        this.aboutEmailLabel = aboutEmailLabel;
        this.aboutEmailValue = aboutEmailValue;
        this.aboutHistoryHolder = aboutHistoryHolder;
        this.aboutHistoryLabel = aboutHistoryLabel;
        this.aboutHistoryValue = aboutHistoryValue;
        this.aboutHolder = aboutHolder;
        this.aboutHomeHolder = aboutHomeHolder;
        this.aboutHomeLabel = aboutHomeLabel;
        this.aboutHomeValue = aboutHomeValue;
        this.aboutLicenseHolder = aboutLicenseHolder;
        this.aboutLicenseLabel = aboutLicenseLabel;
        this.aboutLicenseValue = aboutLicenseValue;
        this.aboutNestedScrollview = aboutNestedScrollview;
        this.aboutPrivacyHolder = aboutPrivacyHolder;
        this.aboutPrivacyLabel = aboutPrivacyLabel;
        this.aboutPrivacyValue = aboutPrivacyValue;
        this.aboutSourceHolder = aboutSourceHolder;
        this.aboutSourceLabel = aboutSourceLabel;
        this.aboutSourceValue = aboutSourceValue;
        this.aboutVersionHolder = aboutVersionHolder;
        this.aboutVersionLabel = aboutVersionLabel;
        this.aboutVersionValue = aboutVersionValue;
    }
}
