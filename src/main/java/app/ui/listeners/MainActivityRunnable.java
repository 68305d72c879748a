/*
 * Runs one MainActivity action, chosen by kind. Kinds 0 and 1 re-run the current page's search,
 * kinds 2 and 4 refresh the recents fragment with a MainActivityCallback, and the rest update
 * fragments. Nothing is done when the page or fragment it needs is null.
 */
package app.ui.listeners;

import cz.telvolin.phone.activities.MainActivity;
import cz.telvolin.phone.fragments.RecentsFragment;

import pages.ListPage;

public final class MainActivityRunnable implements Runnable {
   public final MainActivity activity;
   public final int kind;

   public MainActivityRunnable(MainActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void run() {
      MainActivity activity = this.activity;
      switch (this.kind) {
         case 0: {
            ListPage page = activity.getCurrentPage();
            if (page != null) {
               // A fixed query string is passed whether or not the search menu is open, unlike
               // kind 1.
               page.onSearchQueryChanged("MTS_bFilterOnlyContactsWithoutNumbers");
            }

            return;
         }
         case 1: {
            // The query is re-applied only while search is open; otherwise this kind does nothing.
            if (activity.getBinding().mainMenu.isSearchOpen) {
               ListPage page = activity.getCurrentPage();
               if (page != null) {
                  page.onSearchQueryChanged(activity.getBinding().mainMenu.getCurrentQuery());
               }
            }

            return;
         }
         case 2: {
            RecentsFragment fragment = activity.getRecentsFragment();
            if (fragment != null) {
               // Kinds 2 and 4 differ only in the callback kind passed, 14 here and 15 there.
               fragment.refreshItems(true, new MainActivityCallback(activity, 14));
            }

            return;
         }
         case 3:
            activity.updateFragments();
            return;
         case 4: {
            RecentsFragment fragment = activity.getRecentsFragment();
            if (fragment != null) {
               fragment.refreshItems(true, new MainActivityCallback(activity, 15));
            }

            return;
         }
         // Every kind other than 0 to 4 lands here, so it acts the same as kind 3.
         default:
            activity.updateFragments();
            return;
      }
   }
}
