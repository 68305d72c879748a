/*
 * Holds the views of one address-editing row in a single object of final fields, so callers reach
 * each field directly instead of searching the view tree again. The static bind method takes the
 * row's root view, looks up every required child in a fixed order, and builds the holder only when
 * all of them are found. If a lookup comes back null it stops and throws, naming the missing
 * resource. The two holder layouts are checked for presence but not kept.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.layout.RootViewProvider;
import com.bumptech.glide.d_2;
import cz.telvolin.base.views.MyEditText;
import cz.telvolin.base.views.MyTextView;
import cz.telvolin.phone.R;

public final class ContactAddressBinding implements RootViewProvider {
   /**
    * Every field is final and set only by the constructor, so a binding always points at the same
    * views for its whole life.
    */
   public final MyEditText cityField;
   public final MyEditText countryField;
   public final MyEditText neighborhoodField;
   public final MyEditText poBoxField;
   public final MyEditText postcodeField;
   public final MyEditText regionField;
   public final RelativeLayout rootLayout;
   public final ImageView removeAddressButton;
   public final MyEditText streetField;
   public final MyTextView typeLabel;

   public ContactAddressBinding(RelativeLayout rootLayout, ImageView removeAddressButton, MyEditText cityField, MyEditText countryField, MyEditText neighborhoodField, MyEditText poBoxField, MyEditText postcodeField, MyEditText regionField, MyEditText streetField, MyTextView typeLabel) {
      this.rootLayout = rootLayout;
      this.removeAddressButton = removeAddressButton;
      this.cityField = cityField;
      this.countryField = countryField;
      this.neighborhoodField = neighborhoodField;
      this.poBoxField = poBoxField;
      this.postcodeField = postcodeField;
      this.regionField = regionField;
      this.streetField = streetField;
      this.typeLabel = typeLabel;
   }

   /**
    * Lookups run in a fixed order: remove button, city, city holder, country, neighborhood,
    * neighborhood holder, PO box, postcode, region, street, type label. The first null ends the
    * nesting and falls through to the throw, so the error always reports the earliest missing view
    * in that order.
    */
   public static ContactAddressBinding bind(View view) {
      // id is set just before each lookup, so after a failure it still holds the id that came back
      // null and the message below can name it.
      int id = R.id.contact_address_remove;
      ImageView removeAddressButton = (ImageView)d_2.l(view, R.id.contact_address_remove);
      if (removeAddressButton != null) {
         id = R.id.contact_city;
         MyEditText cityField = (MyEditText)d_2.l(view, R.id.contact_city);
         if (cityField != null) {
            id = R.id.contact_city_holder;
            // The holder LinearLayout is only tested for null and then dropped, so a layout
            // without it fails binding even though the binding never stores it.
            if ((LinearLayout)d_2.l(view, R.id.contact_city_holder) != null) {
               id = R.id.contact_country;
               MyEditText countryField = (MyEditText)d_2.l(view, R.id.contact_country);
               if (countryField != null) {
                  id = R.id.contact_neighborhood;
                  MyEditText neighborhoodField = (MyEditText)d_2.l(view, R.id.contact_neighborhood);
                  if (neighborhoodField != null) {
                     id = R.id.contact_neighborhood_holder;
                     if ((LinearLayout)d_2.l(view, R.id.contact_neighborhood_holder) != null) {
                        id = R.id.contact_pobox;
                        MyEditText poBoxField = (MyEditText)d_2.l(view, R.id.contact_pobox);
                        if (poBoxField != null) {
                           id = R.id.contact_postcode;
                           MyEditText postcodeField = (MyEditText)d_2.l(view, R.id.contact_postcode);
                           if (postcodeField != null) {
                              id = R.id.contact_region;
                              MyEditText regionField = (MyEditText)d_2.l(view, R.id.contact_region);
                              if (regionField != null) {
                                 id = R.id.contact_street;
                                 MyEditText streetField = (MyEditText)d_2.l(view, R.id.contact_street);
                                 if (streetField != null) {
                                    // The root is the passed view itself rather than a looked-up
                                    // child; if that view is not a RelativeLayout, this cast
                                    // throws ClassCastException rather than the
                                    // NullPointerException below.
                                    RelativeLayout rootLayout = (RelativeLayout)view;
                                    id = R.id.contact_structured_address_type;
                                    MyTextView typeLabel = (MyTextView)d_2.l(view, R.id.contact_structured_address_type);
                                    if (typeLabel != null) {
                                       return new ContactAddressBinding(rootLayout, removeAddressButton, cityField, countryField, neighborhoodField, poBoxField, postcodeField, regionField, streetField, typeLabel);
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // For example, if the PO box field is absent, id was last set to R.id.contact_pobox, so
      // getResourceName returns that entry's full name in Android's package:type/entry form for
      // the message.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
