/*
 * Holds the sort dialog's radio buttons and its two radio groups as final fields, set once by the
 * constructor from views the caller has already found. The fields are in alphabetical order, so
 * one group's buttons need not sit next to each other in this list.
 */
package app.binding;

import android.widget.RadioGroup;
import android.widget.ScrollView;

import app.layout.RootViewProvider;
import cz.telvolin.base.views.MyCompatRadioButton;

/** The sort dialog (dialog_change_sorting): the sort field group and the order group. */
public final class DialogChangeSortingBinding implements RootViewProvider {
    public final ScrollView root;
    public final MyCompatRadioButton sortingDialogRadioAscending;
    public final MyCompatRadioButton sortingDialogRadioCustom;
    public final MyCompatRadioButton sortingDialogRadioDateCreated;
    public final MyCompatRadioButton sortingDialogRadioDescending;
    public final MyCompatRadioButton sortingDialogRadioFirstName;
    public final MyCompatRadioButton sortingDialogRadioFullName;
    public final MyCompatRadioButton sortingDialogRadioMiddleName;
    /**
     * Within each RadioGroup at most one button is checked, and getCheckedRadioButtonId gives -1
     * when none is.
     */
    public final RadioGroup sortingDialogRadioOrder;
    public final RadioGroup sortingDialogRadioSorting;
    public final MyCompatRadioButton sortingDialogRadioSurname;

    /**
     * Takes ten views by position, eight of them MyCompatRadioButton, so swapping two compiles and
     * maps one choice to another. The two RadioGroups come after middle name and before surname,
     * following the alphabetical order.
     */
    public DialogChangeSortingBinding(ScrollView root, MyCompatRadioButton sortingDialogRadioAscending,
                                      MyCompatRadioButton sortingDialogRadioCustom, MyCompatRadioButton sortingDialogRadioDateCreated,
                                      MyCompatRadioButton sortingDialogRadioDescending, MyCompatRadioButton sortingDialogRadioFirstName,
                                      MyCompatRadioButton sortingDialogRadioFullName, MyCompatRadioButton sortingDialogRadioMiddleName,
                                      RadioGroup sortingDialogRadioOrder, RadioGroup sortingDialogRadioSorting,
                                      MyCompatRadioButton sortingDialogRadioSurname) {
        this.root = root;
        this.sortingDialogRadioAscending = sortingDialogRadioAscending;
        this.sortingDialogRadioCustom = sortingDialogRadioCustom;
        this.sortingDialogRadioDateCreated = sortingDialogRadioDateCreated;
        this.sortingDialogRadioDescending = sortingDialogRadioDescending;
        this.sortingDialogRadioFirstName = sortingDialogRadioFirstName;
        this.sortingDialogRadioFullName = sortingDialogRadioFullName;
        this.sortingDialogRadioMiddleName = sortingDialogRadioMiddleName;
        this.sortingDialogRadioOrder = sortingDialogRadioOrder;
        this.sortingDialogRadioSorting = sortingDialogRadioSorting;
        this.sortingDialogRadioSurname = sortingDialogRadioSurname;
    }
}
