/*
 * Builds the view-binding objects for two dialogs. It inflates a layout through the host
 * activity's LayoutInflater and checks that each expected child view is present. The int given to
 * the constructor picks the layout when invoke runs. SortingDialogController wraps a kind-0
 * instance in an unsynchronized Lazy, so inflation happens at its first getBinding call. Each
 * layout is checked id by id in a fixed order. The first id for which d_2.l returns null stops the
 * build with a NullPointerException that names that id's resource.
 */
package app.dialogs;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import app.binding.DialogChangeSortingBinding;
import app.binding.ScrollViewBinding;

import com.bumptech.glide.d_2;

import cz.telvolin.base.views.MyAppCompatCheckbox;
import cz.telvolin.base.views.MyCompatRadioButton;
import cz.telvolin.phone.R;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import app.activities.BaseActivity;

/**
 * Implements the raw Kotlin Function0 so it can go straight to LazyKt.lazy. invoke returns Object,
 * so callers cast the result to the binding type that matches the kind.
 */
public final class DialogBindingFactory implements Function0 {
    /**
     * 0 selects the sorting layout. Every other value, negative ones included, falls to the
     * default branch and selects the visible-tabs layout.
     */
    public final int kind;
    /**
     * Supplies the LayoutInflater on each invoke. Every call inflates a new view tree, so the Lazy
     * wrapper is what keeps a single binding per dialog.
     */
    public final BaseActivity host;

    public DialogBindingFactory(BaseActivity host, int i) {
        this.kind = i;
        this.host = host;
    }

    /**
     * Returns a DialogChangeSortingBinding for kind 0 and a ScrollViewBinding otherwise. It never
     * returns null, because every failed lookup ends in a throw.
     */
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                LayoutInflater layoutInflater = this.host.getLayoutInflater();
                Intrinsics.checkNotNullExpressionValue(layoutInflater, "getLayoutInflater(...)");
                // Inflated with no parent and without attaching, so the returned tree stands alone
                // and its root can be handed to a dialog afterwards.
                View inflate = layoutInflater.inflate(R.layout.dialog_change_sorting, null, false);
                // Holds the id to report if a lookup fails. It starts at the divider id because
                // that is the first lookup, so a null divider reaches the throw with this value
                // unchanged.
                int i = R.id.divider;
                ImageView imageView = (ImageView) d_2.l(inflate, R.id.divider);
                if (imageView != null) {
                    LinearLayout linearLayout = (LinearLayout) d_2.l(inflate, R.id.sorting_dialog_holder);
                    if (linearLayout != null) {
                        MyCompatRadioButton myCompatRadioButton = (MyCompatRadioButton) d_2.l(inflate, R.id.sorting_dialog_radio_ascending);
                        if (myCompatRadioButton != null) {
                            MyCompatRadioButton myCompatRadioButton2 = (MyCompatRadioButton) d_2.l(inflate, R.id.sorting_dialog_radio_custom);
                            if (myCompatRadioButton2 != null) {
                                MyCompatRadioButton myCompatRadioButton3 = (MyCompatRadioButton) d_2.l(inflate, R.id.sorting_dialog_radio_date_created);
                                if (myCompatRadioButton3 != null) {
                                    MyCompatRadioButton myCompatRadioButton4 = (MyCompatRadioButton) d_2.l(inflate, R.id.sorting_dialog_radio_descending);
                                    if (myCompatRadioButton4 != null) {
                                        MyCompatRadioButton myCompatRadioButton5 = (MyCompatRadioButton) d_2.l(inflate, R.id.sorting_dialog_radio_first_name);
                                        if (myCompatRadioButton5 != null) {
                                            MyCompatRadioButton myCompatRadioButton6 = (MyCompatRadioButton) d_2.l(inflate, R.id.sorting_dialog_radio_full_name);
                                            if (myCompatRadioButton6 != null) {
                                                MyCompatRadioButton myCompatRadioButton7 = (MyCompatRadioButton) d_2.l(inflate, R.id.sorting_dialog_radio_middle_name);
                                                if (myCompatRadioButton7 != null) {
                                                    RadioGroup radioGroup = (RadioGroup) d_2.l(inflate, R.id.sorting_dialog_radio_order);
                                                    if (radioGroup != null) {
                                                        RadioGroup radioGroup2 = (RadioGroup) d_2.l(inflate, R.id.sorting_dialog_radio_sorting);
                                                        if (radioGroup2 != null) {
                                                            MyCompatRadioButton myCompatRadioButton8 = (MyCompatRadioButton) d_2.l(inflate, R.id.sorting_dialog_radio_surname);
                                                            if (myCompatRadioButton8 != null) {
                                                                // The cast requires the layout's root to be a
                                                                // ScrollView. The constructor takes eleven values in
                                                                // this order, so any change to the lookups must keep
                                                                // this call matching it.
                                                                return new DialogChangeSortingBinding((ScrollView) inflate, myCompatRadioButton, myCompatRadioButton2, myCompatRadioButton3, myCompatRadioButton4, myCompatRadioButton5, myCompatRadioButton6, myCompatRadioButton7, radioGroup, radioGroup2, myCompatRadioButton8);
                                                            }
                                                            // Each else branch records the id whose lookup just
                                                            // failed. Only the first missing view is reported,
                                                            // and the lookups after it never run.
                                                            i = R.id.sorting_dialog_radio_surname;
                                                        } else {
                                                            i = R.id.sorting_dialog_radio_sorting;
                                                        }
                                                    } else {
                                                        i = R.id.sorting_dialog_radio_order;
                                                    }
                                                } else {
                                                    i = R.id.sorting_dialog_radio_middle_name;
                                                }
                                            } else {
                                                i = R.id.sorting_dialog_radio_full_name;
                                            }
                                        } else {
                                            i = R.id.sorting_dialog_radio_first_name;
                                        }
                                    } else {
                                        i = R.id.sorting_dialog_radio_descending;
                                    }
                                } else {
                                    i = R.id.sorting_dialog_radio_date_created;
                                }
                            } else {
                                i = R.id.sorting_dialog_radio_custom;
                            }
                        } else {
                            i = R.id.sorting_dialog_radio_ascending;
                        }
                    } else {
                        i = R.id.sorting_dialog_holder;
                    }
                }
                // Example: if sorting_dialog_radio_order is missing, i holds that id.
                // getResourceName gives its full name, of the form
                // package:id/sorting_dialog_radio_order, and that name becomes the end of the
                // exception message.
                String resourceName = inflate.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            default:
                LayoutInflater layoutInflater2 = this.host.getLayoutInflater();
                Intrinsics.checkNotNullExpressionValue(layoutInflater2, "getLayoutInflater(...)");
                View inflate2 = layoutInflater2.inflate(R.layout.dialog_manage_visible_tabs, null, false);
                // Same scheme as the sorting branch: it starts at the first looked-up id and is
                // overwritten by whichever later lookup returns null.
                int i2 = R.id.manage_visible_tabs_call_history;
                MyAppCompatCheckbox myAppCompatCheckbox = (MyAppCompatCheckbox) d_2.l(inflate2, R.id.manage_visible_tabs_call_history);
                if (myAppCompatCheckbox != null) {
                    MyAppCompatCheckbox myAppCompatCheckbox2 = (MyAppCompatCheckbox) d_2.l(inflate2, R.id.manage_visible_tabs_contacts);
                    if (myAppCompatCheckbox2 != null) {
                        MyAppCompatCheckbox myAppCompatCheckbox3 = (MyAppCompatCheckbox) d_2.l(inflate2, R.id.manage_visible_tabs_favorites);
                        if (myAppCompatCheckbox3 != null) {
                            LinearLayout linearLayout2 = (LinearLayout) d_2.l(inflate2, R.id.manage_visible_tabs_holder);
                            if (linearLayout2 != null) {
                                // Only the root ScrollView goes into this binding, but the three
                                // checkboxes and the holder are checked first, so a layout missing
                                // any of them still throws.
                                return new ScrollViewBinding((ScrollView) inflate2);
                            }
                            i2 = R.id.manage_visible_tabs_holder;
                        } else {
                            i2 = R.id.manage_visible_tabs_favorites;
                        }
                    } else {
                        i2 = R.id.manage_visible_tabs_contacts;
                    }
                }
                // Reached only after a failed lookup; the message carries the resource name of the
                // id held in i2.
                String resourceName2 = inflate2.getResources().getResourceName(i2);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
        }
    }
}
