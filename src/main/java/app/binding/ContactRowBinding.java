/*
 * Holds one single-value contact row (a text input, a remove button and a type label) and builds
 * it from either of two layouts. bind expects the email ids and bindIm expects the IM ids. Both
 * fill the same three child fields plus the root, so code using the result treats the two rows
 * alike. Both methods throw NullPointerException naming the first id whose lookup returned null.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.layout.RootViewProvider;
import com.bumptech.glide.d_2;
import cz.telvolin.base.views.MyEditText;
import cz.telvolin.base.views.MyTextView;
import cz.telvolin.phone.R;

public final class ContactRowBinding implements RootViewProvider {
   public final MyEditText textInput;
   public final ImageView removeButton;
   public final RelativeLayout rootLayout;
   public final MyTextView typeLabel;

   public ContactRowBinding(RelativeLayout rootLayout, MyEditText textInput, ImageView removeButton, MyTextView typeLabel) {
      this.rootLayout = rootLayout;
      this.textInput = textInput;
      this.removeButton = removeButton;
      this.typeLabel = typeLabel;
   }

   /**
    * Looks up the email input, then the remove button, then the type label, and stops at the first
    * null.
    */
   public static ContactRowBinding bind(View view) {
      int id = R.id.contact_email;
      MyEditText textInput = (MyEditText)d_2.l(view, R.id.contact_email);
      if (textInput != null) {
         // The root is cast only after the input lookup succeeds, so a missing input is reported
         // before a wrong root type.
         RelativeLayout rootLayout = (RelativeLayout)view;
         id = R.id.contact_email_remove;
         ImageView removeButton = (ImageView)d_2.l(view, R.id.contact_email_remove);
         if (removeButton != null) {
            id = R.id.contact_email_type;
            MyTextView typeLabel = (MyTextView)d_2.l(view, R.id.contact_email_type);
            if (typeLabel != null) {
               return new ContactRowBinding(rootLayout, textInput, removeButton, typeLabel);
            }
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * Same sequence as bind, but with the IM ids.
    */
   public static ContactRowBinding bindIm(View view) {
      int id = R.id.contact_im;
      MyEditText textInput = (MyEditText)d_2.l(view, R.id.contact_im);
      if (textInput != null) {
         RelativeLayout rootLayout = (RelativeLayout)view;
         id = R.id.contact_im_remove;
         ImageView removeButton = (ImageView)d_2.l(view, R.id.contact_im_remove);
         if (removeButton != null) {
            id = R.id.contact_im_type;
            MyTextView typeLabel = (MyTextView)d_2.l(view, R.id.contact_im_type);
            if (typeLabel != null) {
               return new ContactRowBinding(rootLayout, textInput, removeButton, typeLabel);
            }
         }
      }

      // The message names the IM resource whose lookup failed.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
