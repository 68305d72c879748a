package app.ui.listeners;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;

import adapters.ContactsAdapter;

import common.UnitResult;

import cz.telvolin.phone.R;
import cz.telvolin.phone.activities.SettingsActivity;

import functions.ContactsPresenter;

import lists.SelectableAdapter;

import tasks.TaskLauncher;

import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Kind 0 launches a contacts export of the given list. Kind 1, and any other kind, sets the
 * block/unblock menu title from the string value.
 */
public final class MenuActionFunction implements ContactsPresenter {
   public final Object extra;
   public final boolean flag;
   public final int kind;
   public final Object target;

   public MenuActionFunction(Menu menu, boolean flag, ContactsAdapter adapter) {
      this.kind = 1;
      this.target = menu;
      this.flag = flag;
      this.extra = adapter;
   }

   public MenuActionFunction(SettingsActivity activity, OutputStream stream, boolean flag) {
      this.kind = 0;
      this.target = activity;
      this.extra = stream;
      this.flag = flag;
   }

   @Override
   public final Object invoke(Object value) {
      UnitResult unit = UnitResult.INSTANCE;
      Integer color = null;
      switch (this.kind) {
         case 0: {
            SettingsActivity activity = (SettingsActivity) this.target;
            OutputStream stream = (OutputStream) this.extra;
            ArrayList list = (ArrayList) value;
            TaskLauncher.launch(androidx.lifecycle.j0.f(activity), null,
                  new ContactsExportTask(activity, stream, list, this.flag, null), 3);
            return unit;
         }
         default: {
            Menu menu = (Menu) this.target;
            SelectableAdapter adapter = (ContactsAdapter) this.extra;
            String title = (String) value;
            MenuItem item = menu.findItem(R.id.cab_block_unblock_contact);
            // The color is looked up only when flag is set. With no color, the title stays plain
            // text.
            if (this.flag) {
               color = com.bumptech.glide.f_2.F(adapter.context).o();
            }

            if (color == null) {
               item.setTitle(title);
            } else {
               SpannableString spannable = new SpannableString(title);
               // 33 is SPAN_EXCLUSIVE_EXCLUSIVE, and the span covers the whole title.
               spannable.setSpan(new ForegroundColorSpan(color.intValue()), 0, title.length(), 33);
               item.setTitle(spannable);
            }

            return unit;
         }
      }
   }
}
