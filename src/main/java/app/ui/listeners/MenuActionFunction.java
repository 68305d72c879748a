package app.ui.listeners;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;

/* kind 1's adapter (below)
import adapters.ContactsAdapter;
*/

import kotlin.Unit;

import cz.telvolin.phone.R;
import cz.telvolin.phone.activities.SettingsActivity;

import kotlin.jvm.functions.Function1;

import lists.SelectableAdapter;

import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.LifecycleOwnerKt;

import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Kind 0 launches a contacts export of the given list. Kind 1, and any other kind, sets the
 * block/unblock menu title from the string value.
 */
public final class MenuActionFunction implements Function1 {
   public final Object extra;
   public final boolean flag;
   public final int kind;
   public final Object target;

   /* kind 1 titles another version's block menu (dispatch/ActionTask case 7, CallLogPresenter), which nothing here has: kept as it came, out of the build
   public MenuActionFunction(Menu menu, boolean flag, ContactsAdapter adapter) {
      this.kind = 1;
      this.target = menu;
      this.flag = flag;
      this.extra = adapter;
   }
   */

   public MenuActionFunction(SettingsActivity activity, OutputStream stream, boolean flag) {
      this.kind = 0;
      this.target = activity;
      this.extra = stream;
      this.flag = flag;
   }

   @Override
   public final Object invoke(Object value) {
      Unit unit = Unit.INSTANCE;
      Integer color = null;
      switch (this.kind) {
         case 0: {
            SettingsActivity activity = (SettingsActivity) this.target;
            OutputStream stream = (OutputStream) this.extra;
            ArrayList list = (ArrayList) value;
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                  kotlinx.coroutines.CoroutineStart.DEFAULT, new ContactsExportTask(activity, stream, list, this.flag, null));
            return unit;
         }
         /* (the same)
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
         */
      }
      return unit;
   }
}
