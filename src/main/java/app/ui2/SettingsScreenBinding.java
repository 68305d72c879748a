/*
 * Holds direct references to the views of one settings screen so callers can reach them without
 * looking each one up. The views are a coordinator layout, an app bar with toolbar and header
 * text, and ten rows of icon, row layout and title. They also include a linear layout, two
 * switches each with its own row layout, and a footer row with title and text. The constructor
 * only assigns each argument to the field of the same name, with no lookup or checking, so a null
 * argument stays null in its field.
 */
package app.ui2;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.MaterialToolbar;

import cz.telvolin.base.views.MyAppBarLayout;
import cz.telvolin.base.views.MyMaterialSwitch;
import cz.telvolin.base.views.MyTextView;

import app.layout.RootViewProvider;

public final class SettingsScreenBinding implements RootViewProvider {

    /**
     * The coordinator layout passed first to the constructor.
     */
    public final CoordinatorLayout coordinatorLayout;

    public final MyAppBarLayout appBarLayout;

    public final TextView headerText;

    public final MaterialToolbar toolbar;

    /**
     * An icon, a row and a title with the same number are passed together to the constructor as
     * one row.
     */
    public final ImageView icon1;

    public final ImageView icon2;

    public final ImageView icon3;

    public final ImageView icon4;

    public final ImageView icon5;

    public final ImageView icon6;

    public final ImageView icon7;

    public final ImageView icon8;

    public final ImageView icon9;

    public final ImageView icon10;

    /**
     * Passed to the constructor between the views of row three and row four.
     */
    public final LinearLayout groupLayout;

    /**
     * Each switch is passed just before its own RelativeLayout row, firstSwitchRow or
     * secondSwitchRow.
     */
    public final MyMaterialSwitch firstSwitch;

    public final MyMaterialSwitch secondSwitch;

    public final RelativeLayout row1;

    public final RelativeLayout row2;

    public final RelativeLayout row3;

    public final RelativeLayout row4;

    public final RelativeLayout row5;

    public final RelativeLayout row6;

    public final RelativeLayout row7;

    public final RelativeLayout row8;

    public final RelativeLayout row9;

    public final RelativeLayout row10;

    public final RelativeLayout firstSwitchRow;

    public final RelativeLayout secondSwitchRow;

    public final RelativeLayout footerRow;

    public final MyTextView title1;

    public final MyTextView title2;

    public final MyTextView title3;

    public final MyTextView title4;

    public final MyTextView title5;

    public final MyTextView title6;

    public final MyTextView title7;

    public final MyTextView title8;

    public final MyTextView title9;

    public final MyTextView title10;

    /**
     * The footer views are passed in the order text, row, title, not in their field order.
     */
    public final MyTextView footerTitle;

    public final MyTextView footerText;

    /**
     * Arguments come row by row as icon, row layout, title for rows one to three, then
     * groupLayout, then rows four to ten, then footer text, footer row, footer title, toolbar,
     * header text, and each switch followed by its row. Because this differs from the field order,
     * callers must match the argument order, or views land in the wrong fields; mismatched view
     * types are caught by the compiler, but swapped views of the same type are not.
     */
    public SettingsScreenBinding(CoordinatorLayout coordinatorLayout_1, MyAppBarLayout appBarLayout_1, ImageView icon1_1, RelativeLayout row1_1, MyTextView title1_1, ImageView icon2_1, RelativeLayout row2_1, MyTextView title2_1, ImageView icon3_1, RelativeLayout row3_1, MyTextView title3_1, LinearLayout groupLayout_1, ImageView icon4_1, RelativeLayout row4_1, MyTextView title4_1, ImageView icon5_1, RelativeLayout row5_1, MyTextView title5_1, ImageView icon6_1, RelativeLayout row6_1, MyTextView title6_1, ImageView icon7_1, RelativeLayout row7_1, MyTextView title7_1, ImageView icon8_1, RelativeLayout row8_1, MyTextView title8_1, ImageView icon9_1, RelativeLayout row9_1, MyTextView title9_1, ImageView icon10_1, RelativeLayout row10_1, MyTextView title10_1, MyTextView footerText_1, RelativeLayout footerRow_1, MyTextView footerTitle_1, MaterialToolbar toolbar_1, TextView headerText_1, MyMaterialSwitch firstSwitch_1, RelativeLayout firstSwitchRow_1, MyMaterialSwitch secondSwitch_1, RelativeLayout secondSwitchRow_1) {
        // Assignments follow the argument order, one field per argument, with no argument left
        // unused.
        this.coordinatorLayout = coordinatorLayout_1;
        this.appBarLayout = appBarLayout_1;
        this.icon1 = icon1_1;
        this.row1 = row1_1;
        this.title1 = title1_1;
        this.icon2 = icon2_1;
        this.row2 = row2_1;
        this.title2 = title2_1;
        this.icon3 = icon3_1;
        this.row3 = row3_1;
        this.title3 = title3_1;
        this.groupLayout = groupLayout_1;
        this.icon4 = icon4_1;
        this.row4 = row4_1;
        this.title4 = title4_1;
        this.icon5 = icon5_1;
        this.row5 = row5_1;
        this.title5 = title5_1;
        this.icon6 = icon6_1;
        this.row6 = row6_1;
        this.title6 = title6_1;
        this.icon7 = icon7_1;
        this.row7 = row7_1;
        this.title7 = title7_1;
        this.icon8 = icon8_1;
        this.row8 = row8_1;
        this.title8 = title8_1;
        this.icon9 = icon9_1;
        this.row9 = row9_1;
        this.title9 = title9_1;
        this.icon10 = icon10_1;
        this.row10 = row10_1;
        this.title10 = title10_1;
        this.footerText = footerText_1;
        this.footerRow = footerRow_1;
        this.footerTitle = footerTitle_1;
        this.toolbar = toolbar_1;
        this.headerText = headerText_1;
        this.firstSwitch = firstSwitch_1;
        this.firstSwitchRow = firstSwitchRow_1;
        this.secondSwitch = secondSwitch_1;
        this.secondSwitchRow = secondSwitchRow_1;
    }
}
