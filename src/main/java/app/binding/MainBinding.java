/*
 * Holds the main screen's views as public final fields, so callers reach each view directly
 * instead of looking it up. All seven are set once in the constructor and never change after.
 */
package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import cz.telvolin.base.views.MyFloatingActionButton;
import cz.telvolin.base.views.MySearchMenu;
import cz.telvolin.base.views.MyViewPager;

import app.layout.RootViewProvider;

/**
 * The main screen (activity_main): the search menu, the pages with their tabs and the dialpad button.
 */
public final class MainBinding implements RootViewProvider {
    public final CoordinatorLayout root;
    public final MyFloatingActionButton mainDialpadButton;
    public final ConstraintLayout mainHolder;
    public final MySearchMenu mainMenu;
    public final TabLayout mainTabsHolder;
    public final CircularProgressIndicator progressIndicatorMain;
    public final MyViewPager viewPager;

    /**
     * Takes every view as the caller found it and stores it as is, with no null checks. A view
     * missing from the layout shows up later as a null field, not here.
     */
    public MainBinding(CoordinatorLayout root, MyFloatingActionButton mainDialpadButton, ConstraintLayout mainHolder, MySearchMenu mainMenu, TabLayout mainTabsHolder, CircularProgressIndicator progressIndicatorMain, MyViewPager viewPager) {
        this.root = root;
        this.mainDialpadButton = mainDialpadButton;
        this.mainHolder = mainHolder;
        this.mainMenu = mainMenu;
        this.mainTabsHolder = mainTabsHolder;
        this.progressIndicatorMain = progressIndicatorMain;
        this.viewPager = viewPager;
    }
}
