package app.ui.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.g3_2;

import app.filter.PhoneNumberViewHolder;

/* kind 6 and the library kinds are out of the build (below)
import back.BackDispatcher;
*/


import bindings.SearchMenuBinding;

import app.activities.BaseActivity;

import cz.telvolin.base.views.MyEditText;
import cz.telvolin.base.views.MySearchMenu;
import cz.telvolin.phone.activities.DialpadActivity;
import cz.telvolin.phone.activities.MainActivity;
import cz.telvolin.phone.activities.PrivacyPolicyActivity;

/* 
import endicons.ClearTextIcon;
import endicons.DropdownIcon;
import endicons.PasswordToggleIcon;

import fragment.FragmentHost;
*/

import kotlin.jvm.functions.Function0;

import lists.SelectableAdapter;
import lists.SelectableListAdapter;

/* 
import pages.BasePage;
*/

import helpers.CursorUtils;

/**
 * Each kind casts target to the type that case expects.
 */
public final class ClickDispatcher implements View.OnClickListener {
   public final int kind;
   public final Object target;

   public ClickDispatcher(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      BaseActivity hostActivity = null;
      Activity activity = null;
      Object target = this.target;
      switch (this.kind) {
         case 0:
            ((DialpadActivity) target).onKeyClick(view);
            return;
         case 1:
            ((MyEditText) ((g3_2) target).c).setText("");
            return;
         case 2: {
            Context context = (MainActivity) target;
            context.startActivity(new Intent(context, DialpadActivity.class));
            return;
         }
         case 3: {
            PrivacyPolicyActivity policyActivity = (PrivacyPolicyActivity) target;
            // This uses MODE_PRIVATE preferences. commit() writes synchronously, so acceptance is
            // stored before MainActivity starts and this activity finishes.
            policyActivity.getSharedPreferences("Prefs", 0).edit().putBoolean("privacy_policy_accepted", true)
                  .commit();
            policyActivity.startActivity(new Intent(policyActivity, MainActivity.class));
            policyActivity.finish();
            return;
         }
         case 4:
            ScreenActions.open((BaseActivity) target, ScreenActions.defaultMode);
            return;
         case 5:
            ((PhoneNumberViewHolder) target).checkBox.toggle();
            return;
         /* kind 6 serves a page fragment of another version of the main screen, whose pages here are its own views: nothing makes it; kept as it came, out of the build
         case 6: {
            FragmentHost host = ((BasePage) target).host;
            if (host != null) {
               hostActivity = host.activity;
               activity = hostActivity;
            }

            // Back is dispatched only when the page has a host activity and that activity supplies
            // a dispatcher.
            if (activity != null) {
               BackDispatcher dispatcher = hostActivity.getBackDispatcher();
               if (dispatcher != null) {
                  dispatcher.onBackPressed();
               }
            }

            return;
         }
         */
         case 7: {
            SelectableAdapter adapter = (SelectableAdapter) target;
            // select all items, or finish selection if everything is already selected
            if (adapter.getSelectableItemCount() == adapter.selectedKeys.size()) {
               adapter.finishActionMode();
            } else {
               int count = adapter.getItemCount();
               for (int position = 0; position < count; position++) {
                  adapter.toggleItemSelection(position, true, false);
               }

               adapter.lastLongPressedItem = -1;
               adapter.updateTitle();
            }

            return;
         }
         case 8: {
            SelectableListAdapter adapter = (SelectableListAdapter) target;
            // This is the same select-all toggle as kind 7, applied to a SelectableListAdapter.
            if (adapter.getSelectableItemCount() == adapter.selectedKeys.size()) {
               adapter.finishActionMode();
            } else {
               int count = adapter.getItemCount();
               for (int position = 0; position < count; position++) {
                  adapter.toggleItemSelection(position, true, false);
               }

               adapter.lastLongPressedItem = -1;
               adapter.updateTitle();
            }

            return;
         }
         /* kinds 9 to 11 are Material's text field end icons (clear, dropdown, password toggle): library internals, kept as they came, out of the build
         case 9: {
            ClearTextIcon icon = (ClearTextIcon) target;
            EditText editText = icon.editText;
            if (editText != null) {
               Editable text = editText.getText();
               // Focus returns to the field only if the clicked icon held it.
               if (view.hasFocus()) {
                  icon.editText.requestFocus();
               }

               if (text != null) {
                  text.clear();
               }

               // The icon is refreshed after clearing so it matches the empty text.
               icon.refreshIconState();
            }

            return;
         }
         case 10:
            ((DropdownIcon) target).onIconClick();
            return;
         case 11: {
            PasswordToggleIcon icon = (PasswordToggleIcon) target;
            TextView editText = icon.editText;
            if (editText != null) {
               // The selection end is read before the switch and restored after it. A negative
               // value, meaning no selection, is not restored.
               int selectionEnd = editText.getSelectionEnd();
               TextView field = icon.editText;
               // A masked field switches to plain text. Any other state, including a missing
               // field, switches to masked.
               if (field != null && field.getTransformationMethod() instanceof PasswordTransformationMethod) {
                  icon.editText.setTransformationMethod(null);
               } else {
                  icon.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
               }

               if (selectionEnd >= 0) {
                  icon.editText.setSelection(selectionEnd);
               }

               icon.refreshIconState();
            }

            return;
         }
         */
         default: {
            MySearchMenu menu = (MySearchMenu) target;
            boolean searchOpen = menu.isSearchOpen;
            SearchMenuBinding binding = menu.binding;
            // An open search closes on click. Otherwise, when navigateBackOnClick is set and a
            // callback exists, the callback runs instead of opening search.
            if (searchOpen) {
               menu.closeSearch();
            } else {
               if (menu.navigateBackOnClick) {
                  Function0 onNavigateBack = menu.onNavigateBack;
                  if (onNavigateBack != null) {
                     onNavigateBack.invoke();
                     return;
                  }
               }

               binding.topToolbarSearch.requestFocus();
               Context context = menu.getContext();
               // The keyboard is shown only when the view's context is an Activity itself. A
               // wrapped context still gets focus but no keyboard.
               if (context instanceof Activity) {
                  activity = (Activity) context;
               }

               if (activity != null) {
                  EditText searchField = binding.topToolbarSearch;
                  CursorUtils.showKeyboard(activity, searchField);
               }
            }

            return;
         }
      }
   }
}
