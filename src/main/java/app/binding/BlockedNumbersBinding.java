/*
 * Holds the blocked-numbers screen's views as final fields set once by the constructor. Three
 * switches can be reached under two names each, so the binding has twenty fields but only
 * seventeen distinct views, and whatever is done through one name is done to the same switch under
 * the other.
 */
package app.binding;

import android.widget.LinearLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import cz.telvolin.base.views.MyAppBarLayout;
import cz.telvolin.base.views.MyMaterialSwitch;
import cz.telvolin.base.views.MyRecyclerView;
import cz.telvolin.base.views.MyTextView;

import app.layout.RootViewProvider;

/**
 * The blocked numbers screen (activity_manage_blocked_numbers): the switches above the list and the placeholder shown when it is empty.
 */
public final class BlockedNumbersBinding implements RootViewProvider {
    public final CoordinatorLayout root;
    public final MyAppBarLayout manageBlockedNumbersAppbar;
    /**
     * Each option row is a LinearLayout holder, a label and a switch, in this field order: block
     * hidden, block unknown, check spam.
     */
    public final LinearLayout manageBlockedNumbersBlockHiddenHolder;
    public final MyTextView manageBlockedNumbersBlockHiddenLabel;
    public final MyMaterialSwitch manageBlockedNumbersBlockHiddenSwitch;
    public final LinearLayout manageBlockedNumbersBlockUnknownHolder;
    public final MyTextView manageBlockedNumbersBlockUnknownLabel;
    public final MyMaterialSwitch manageBlockedNumbersBlockUnknownSwitch;
    public final LinearLayout manageBlockedNumbersCheckSpamHolder;
    public final MyTextView manageBlockedNumbersCheckSpamLabel;
    public final MyMaterialSwitch manageBlockedNumbersCheckSpamSwitch;
    /**
     * The list and the placeholder group are both kept; nothing in this class chooses which one is
     * visible.
     */
    public final MyRecyclerView manageBlockedNumbersList;
    public final MyTextView manageBlockedNumbersPlaceholder;
    public final MaterialButton manageBlockedNumbersPlaceholderButton;
    public final LinearLayout manageBlockedNumbersPlaceholderHolder;
    public final LinearLayout manageBlockedNumbersSwitchesHolder;
    public final MaterialToolbar manageBlockedNumbersToolbar;
    /** The same switches under the names their listeners use; the third one turns blocking on. */
    public final MyMaterialSwitch blockUnknownSwitch;
    public final MyMaterialSwitch blockHiddenSwitch;
    /**
     * enableBlockingSwitch is the check-spam switch object itself, not a separate view, so
     * checking it or listening to it through either name acts on one switch.
     */
    public final MyMaterialSwitch enableBlockingSwitch;

    /**
     * Takes seventeen views by position; the three aliases are not parameters but are derived from
     * them. Labels share MyTextView and switches share MyMaterialSwitch, so a swapped pair still
     * compiles and wires one option to another row.
     */
    public BlockedNumbersBinding(CoordinatorLayout root, MyAppBarLayout manageBlockedNumbersAppbar, LinearLayout manageBlockedNumbersBlockHiddenHolder, MyTextView manageBlockedNumbersBlockHiddenLabel, MyMaterialSwitch manageBlockedNumbersBlockHiddenSwitch, LinearLayout manageBlockedNumbersBlockUnknownHolder, MyTextView manageBlockedNumbersBlockUnknownLabel, MyMaterialSwitch manageBlockedNumbersBlockUnknownSwitch, LinearLayout manageBlockedNumbersCheckSpamHolder, MyTextView manageBlockedNumbersCheckSpamLabel, MyMaterialSwitch manageBlockedNumbersCheckSpamSwitch, MyRecyclerView manageBlockedNumbersList, MyTextView manageBlockedNumbersPlaceholder, MaterialButton manageBlockedNumbersPlaceholderButton, LinearLayout manageBlockedNumbersPlaceholderHolder, LinearLayout manageBlockedNumbersSwitchesHolder, MaterialToolbar manageBlockedNumbersToolbar) {
        this.root = root;
        this.manageBlockedNumbersAppbar = manageBlockedNumbersAppbar;
        this.manageBlockedNumbersBlockHiddenHolder = manageBlockedNumbersBlockHiddenHolder;
        this.manageBlockedNumbersBlockHiddenLabel = manageBlockedNumbersBlockHiddenLabel;
        this.manageBlockedNumbersBlockHiddenSwitch = manageBlockedNumbersBlockHiddenSwitch;
        this.manageBlockedNumbersBlockUnknownHolder = manageBlockedNumbersBlockUnknownHolder;
        this.manageBlockedNumbersBlockUnknownLabel = manageBlockedNumbersBlockUnknownLabel;
        this.manageBlockedNumbersBlockUnknownSwitch = manageBlockedNumbersBlockUnknownSwitch;
        this.manageBlockedNumbersCheckSpamHolder = manageBlockedNumbersCheckSpamHolder;
        this.manageBlockedNumbersCheckSpamLabel = manageBlockedNumbersCheckSpamLabel;
        this.manageBlockedNumbersCheckSpamSwitch = manageBlockedNumbersCheckSpamSwitch;
        this.manageBlockedNumbersList = manageBlockedNumbersList;
        this.manageBlockedNumbersPlaceholder = manageBlockedNumbersPlaceholder;
        this.manageBlockedNumbersPlaceholderButton = manageBlockedNumbersPlaceholderButton;
        this.manageBlockedNumbersPlaceholderHolder = manageBlockedNumbersPlaceholderHolder;
        this.manageBlockedNumbersSwitchesHolder = manageBlockedNumbersSwitchesHolder;
        this.manageBlockedNumbersToolbar = manageBlockedNumbersToolbar;
        // These are set after the main fields from the same parameters, so each alias always
        // equals its partner: block unknown to block unknown, block hidden to block hidden, check
        // spam to enable blocking.
        this.blockUnknownSwitch = manageBlockedNumbersBlockUnknownSwitch;
        this.blockHiddenSwitch = manageBlockedNumbersBlockHiddenSwitch;
        this.enableBlockingSwitch = manageBlockedNumbersCheckSpamSwitch;
    }
}
