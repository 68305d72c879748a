/*
 * Collects the dialpad's key views from one layout and never returns a partial result. bind works
 * through a fixed list of ids one lookup at a time: it stops at the first null and throws naming
 * that id, or builds the binding once every id is found. Each key is checked as its text view,
 * then its holder, then its letters view where it has one, but only holders and letters views
 * become fields. The constructor checks nothing, so bind is the path that guarantees completeness.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.layout.RootViewProvider;
import com.bumptech.glide.d_2;
import cz.telvolin.base.views.MyTextView;
import cz.telvolin.phone.R;

/**
 * Holds the dialpad key views of a layout whose root bind() casts to ConstraintLayout. Keys 0 and
 * 1 and the asterisk, hashtag and plus keys keep only a holder. Keys 2 to 9 also keep their
 * letters view.
 */
public final class DialpadKeysBinding implements RootViewProvider {
   /**
    * Fields, constructor parameters and bind's checks all share one order: digits 0 to 9, then
    * asterisk, hashtag and plus.
    */
   public final RelativeLayout dialpad0Holder;
   public final RelativeLayout dialpad1Holder;
   public final RelativeLayout dialpad2Holder;
   /**
    * From key 2 on, each holder field is followed by its letters field, so keys 2 to 9 take two
    * fields each, sixteen in all.
    */
   public final MyTextView dialpad2Letters;
   public final RelativeLayout dialpad3Holder;
   public final MyTextView dialpad3Letters;
   public final RelativeLayout dialpad4Holder;
   public final MyTextView dialpad4Letters;
   public final RelativeLayout dialpad5Holder;
   public final MyTextView dialpad5Letters;
   public final RelativeLayout dialpad6Holder;
   public final MyTextView dialpad6Letters;
   public final RelativeLayout dialpad7Holder;
   public final MyTextView dialpad7Letters;
   public final RelativeLayout dialpad8Holder;
   public final MyTextView dialpad8Letters;
   public final RelativeLayout dialpad9Holder;
   public final MyTextView dialpad9Letters;
   /**
    * The three symbol keys are stored as holders only; bind checks their other views but does not
    * keep them.
    */
   public final RelativeLayout dialpadAsteriskHolder;
   public final RelativeLayout dialpadHashtagHolder;
   public final RelativeLayout dialpadPlusHolder;

   /**
    * Stores each argument as given, without null checks. Instances made through bind() therefore
    * always hold non-null views.
    */
   public DialpadKeysBinding(RelativeLayout dialpad0Holder, RelativeLayout dialpad1Holder, RelativeLayout dialpad2Holder, MyTextView dialpad2Letters, RelativeLayout dialpad3Holder, MyTextView dialpad3Letters, RelativeLayout dialpad4Holder, MyTextView dialpad4Letters, RelativeLayout dialpad5Holder, MyTextView dialpad5Letters, RelativeLayout dialpad6Holder, MyTextView dialpad6Letters, RelativeLayout dialpad7Holder, MyTextView dialpad7Letters, RelativeLayout dialpad8Holder, MyTextView dialpad8Letters, RelativeLayout dialpad9Holder, MyTextView dialpad9Letters, RelativeLayout dialpadAsteriskHolder, RelativeLayout dialpadHashtagHolder, RelativeLayout dialpadPlusHolder) {
      this.dialpad0Holder = dialpad0Holder;
      this.dialpad1Holder = dialpad1Holder;
      this.dialpad2Holder = dialpad2Holder;
      this.dialpad2Letters = dialpad2Letters;
      this.dialpad3Holder = dialpad3Holder;
      this.dialpad3Letters = dialpad3Letters;
      this.dialpad4Holder = dialpad4Holder;
      this.dialpad4Letters = dialpad4Letters;
      this.dialpad5Holder = dialpad5Holder;
      this.dialpad5Letters = dialpad5Letters;
      this.dialpad6Holder = dialpad6Holder;
      this.dialpad6Letters = dialpad6Letters;
      this.dialpad7Holder = dialpad7Holder;
      this.dialpad7Letters = dialpad7Letters;
      this.dialpad8Holder = dialpad8Holder;
      this.dialpad8Letters = dialpad8Letters;
      this.dialpad9Holder = dialpad9Holder;
      this.dialpad9Letters = dialpad9Letters;
      this.dialpadAsteriskHolder = dialpadAsteriskHolder;
      this.dialpadHashtagHolder = dialpadHashtagHolder;
      this.dialpadPlusHolder = dialpadPlusHolder;
   }

   /**
    * Checks each required id in a fixed order and returns a binding only if every d_2.l result is
    * non-null. Several views are required to be present but are not kept as fields: the digit text
    * views, dialpad_plus_alt and dialpad_plus_letters. Any null result falls through to the
    * exception below.
    */
   public static DialpadKeysBinding bind(View view) {
      // id always holds the id checked last, so a failure reports the first missing view in this
      // order. A new check must set id before its lookup, or a miss will be reported under the
      // previous view's name.
      int id = R.id.dialpad_0;
      // Only the null test matters here. The key text view has to exist, but the binding does not
      // keep it.
      if ((MyTextView)d_2.l(view, R.id.dialpad_0) != null) {
         // Example: a layout with dialpad_0 but no dialpad_0_holder passes the first test, sets id
         // here, fails the next test and throws naming dialpad_0_holder; nothing after it is
         // looked up.
         id = R.id.dialpad_0_holder;
         // The cast runs before the null test, so a view of another type under this id throws
         // ClassCastException instead of the missing-view exception. Every cast in this chain
         // behaves the same way.
         RelativeLayout dialpad0Holder = (RelativeLayout)d_2.l(view, R.id.dialpad_0_holder);
         // Each found view lives in a local declared inside its own if, and the ifs nest, so all
         // twenty-one locals the constructor needs are in scope together only in the innermost
         // block.
         if (dialpad0Holder != null) {
            // Key 1 repeats key 0's two steps, text view then holder, and has no letters lookup.
            id = R.id.dialpad_1;
            if ((MyTextView)d_2.l(view, R.id.dialpad_1) != null) {
               id = R.id.dialpad_1_holder;
               RelativeLayout dialpad1Holder = (RelativeLayout)d_2.l(view, R.id.dialpad_1_holder);
               if (dialpad1Holder != null) {
                  // Key 2's text view is the fifth lookup, because keys 0 and 1 took two each.
                  // From here on every digit key takes three: text view, holder, letters.
                  id = R.id.dialpad_2;
                  if ((MyTextView)d_2.l(view, R.id.dialpad_2) != null) {
                     id = R.id.dialpad_2_holder;
                     RelativeLayout dialpad2Holder = (RelativeLayout)d_2.l(view, R.id.dialpad_2_holder);
                     if (dialpad2Holder != null) {
                        // Letters views start at key 2. Keys 0 and 1 have no letters id in this
                        // chain.
                        id = R.id.dialpad_2_letters;
                        MyTextView dialpad2Letters = (MyTextView)d_2.l(view, R.id.dialpad_2_letters);
                        if (dialpad2Letters != null) {
                           // Key 3 starts after seven passed lookups (2 + 2 + 3); whichever of its
                           // three steps fails gives the id the exception names.
                           id = R.id.dialpad_3;
                           if ((MyTextView)d_2.l(view, R.id.dialpad_3) != null) {
                              id = R.id.dialpad_3_holder;
                              RelativeLayout dialpad3Holder = (RelativeLayout)d_2.l(view, R.id.dialpad_3_holder);
                              if (dialpad3Holder != null) {
                                 id = R.id.dialpad_3_letters;
                                 MyTextView dialpad3Letters = (MyTextView)d_2.l(view, R.id.dialpad_3_letters);
                                 if (dialpad3Letters != null) {
                                    // Key 4 starts at the eleventh lookup. Keys 4 to 9 repeat key
                                    // 3's block, and each block's locals must be the ones passed
                                    // for that key's constructor parameters.
                                    id = R.id.dialpad_4;
                                    if ((MyTextView)d_2.l(view, R.id.dialpad_4) != null) {
                                       id = R.id.dialpad_4_holder;
                                       RelativeLayout dialpad4Holder = (RelativeLayout)d_2.l(view, R.id.dialpad_4_holder);
                                       if (dialpad4Holder != null) {
                                          id = R.id.dialpad_4_letters;
                                          MyTextView dialpad4Letters = (MyTextView)d_2.l(view, R.id.dialpad_4_letters);
                                          if (dialpad4Letters != null) {
                                             // Key 5 starts at the fourteenth lookup.
                                             id = R.id.dialpad_5;
                                             if ((MyTextView)d_2.l(view, R.id.dialpad_5) != null) {
                                                id = R.id.dialpad_5_holder;
                                                RelativeLayout dialpad5Holder = (RelativeLayout)d_2.l(view, R.id.dialpad_5_holder);
                                                if (dialpad5Holder != null) {
                                                   id = R.id.dialpad_5_letters;
                                                   MyTextView dialpad5Letters = (MyTextView)d_2.l(view, R.id.dialpad_5_letters);
                                                   if (dialpad5Letters != null) {
                                                      // Key 6 starts at the seventeenth lookup.
                                                      id = R.id.dialpad_6;
                                                      if ((MyTextView)d_2.l(view, R.id.dialpad_6) != null) {
                                                         id = R.id.dialpad_6_holder;
                                                         RelativeLayout dialpad6Holder = (RelativeLayout)d_2.l(view, R.id.dialpad_6_holder);
                                                         if (dialpad6Holder != null) {
                                                            id = R.id.dialpad_6_letters;
                                                            MyTextView dialpad6Letters = (MyTextView)d_2.l(view, R.id.dialpad_6_letters);
                                                            if (dialpad6Letters != null) {
                                                               // Key 7 starts at the twentieth lookup.
                                                               id = R.id.dialpad_7;
                                                               if ((MyTextView)d_2.l(view, R.id.dialpad_7) != null) {
                                                                  id = R.id.dialpad_7_holder;
                                                                  RelativeLayout dialpad7Holder = (RelativeLayout)d_2.l(view, R.id.dialpad_7_holder);
                                                                  if (dialpad7Holder != null) {
                                                                     id = R.id.dialpad_7_letters;
                                                                     MyTextView dialpad7Letters = (MyTextView)d_2.l(view, R.id.dialpad_7_letters);
                                                                     if (dialpad7Letters != null) {
                                                                        // Key 8 starts at the twenty-third lookup.
                                                                        id = R.id.dialpad_8;
                                                                        if ((MyTextView)d_2.l(view, R.id.dialpad_8) != null) {
                                                                           id = R.id.dialpad_8_holder;
                                                                           RelativeLayout dialpad8Holder = (RelativeLayout)d_2.l(view, R.id.dialpad_8_holder);
                                                                           if (dialpad8Holder != null) {
                                                                              id = R.id.dialpad_8_letters;
                                                                              MyTextView dialpad8Letters = (MyTextView)d_2.l(view, R.id.dialpad_8_letters);
                                                                              if (dialpad8Letters != null) {
                                                                                 // Key 9 starts at the twenty-sixth lookup, and its
                                                                                 // three steps end the digit keys at twenty-eight
                                                                                 // lookups.
                                                                                 id = R.id.dialpad_9;
                                                                                 if ((MyTextView)d_2.l(view, R.id.dialpad_9) != null) {
                                                                                    id = R.id.dialpad_9_holder;
                                                                                    RelativeLayout dialpad9Holder = (RelativeLayout)d_2.l(view, R.id.dialpad_9_holder);
                                                                                    if (dialpad9Holder != null) {
                                                                                       id = R.id.dialpad_9_letters;
                                                                                       MyTextView dialpad9Letters = (MyTextView)d_2.l(view, R.id.dialpad_9_letters);
                                                                                       if (dialpad9Letters != null) {
                                                                                          // The asterisk key is the twenty-ninth lookup. Like
                                                                                          // hashtag, it checks a text view and a holder but
                                                                                          // keeps only the holder.
                                                                                          id = R.id.dialpad_asterisk;
                                                                                          if ((MyTextView)d_2.l(view, R.id.dialpad_asterisk) != null) {
                                                                                             id = R.id.dialpad_asterisk_holder;
                                                                                             RelativeLayout dialpadAsteriskHolder = (RelativeLayout)d_2.l(view, R.id.dialpad_asterisk_holder);
                                                                                             if (dialpadAsteriskHolder != null) {
                                                                                                // Hashtag takes lookups thirty-one and thirty-two,
                                                                                                // the last ones before the root type is tested.
                                                                                                id = R.id.dialpad_hashtag;
                                                                                                if ((MyTextView)d_2.l(view, R.id.dialpad_hashtag) != null) {
                                                                                                   id = R.id.dialpad_hashtag_holder;
                                                                                                   RelativeLayout dialpadHashtagHolder = (RelativeLayout)d_2.l(view, R.id.dialpad_hashtag_holder);
                                                                                                   if (dialpadHashtagHolder != null) {
                                                                                                      // The root must be a ConstraintLayout. Any other
                                                                                                      // type throws ClassCastException instead of the
                                                                                                      // missing-view exception, and only after all the
                                                                                                      // checks above have passed.
                                                                                                      ConstraintLayout rootLayout = (ConstraintLayout)view;
                                                                                                      // Because the root cast sits here, a wrong root type
                                                                                                      // is reported even when the plus views are missing
                                                                                                      // too, while a wrong root together with a missing
                                                                                                      // digit view is reported as the missing view.
                                                                                                      id = R.id.dialpad_plus_alt;
                                                                                                      if ((MyTextView)d_2.l(view, R.id.dialpad_plus_alt) != null) {
                                                                                                         // The plus key checks dialpad_plus_alt where digit
                                                                                                         // keys check their text view, then checks its holder
                                                                                                         // as lookup thirty-four.
                                                                                                         id = R.id.dialpad_plus_holder;
                                                                                                         RelativeLayout dialpadPlusHolder = (RelativeLayout)d_2.l(view, R.id.dialpad_plus_holder);
                                                                                                         if (dialpadPlusHolder != null) {
                                                                                                            // Lookup thirty-five. If it fails, the exception
                                                                                                            // names dialpad_plus_letters even though every view
                                                                                                            // that becomes a field was found; the result is all
                                                                                                            // or nothing.
                                                                                                            id = R.id.dialpad_plus_letters;
                                                                                                            // This is the last check, so the plus letters view
                                                                                                            // must exist, but the binding keeps only
                                                                                                            // dialpadPlusHolder.
                                                                                                            if ((MyTextView)d_2.l(view, R.id.dialpad_plus_letters) != null) {
                                                                                                               // Arguments must follow the constructor's parameter
                                                                                                               // order. Holders and letters views share types, so
                                                                                                               // swapping two of them still compiles and wires the
                                                                                                               // wrong key.
                                                                                                               return new DialpadKeysBinding(dialpad0Holder, dialpad1Holder, dialpad2Holder, dialpad2Letters, dialpad3Holder, dialpad3Letters, dialpad4Holder, dialpad4Letters, dialpad5Holder, dialpad5Letters, dialpad6Holder, dialpad6Letters, dialpad7Holder, dialpad7Letters, dialpad8Holder, dialpad8Letters, dialpad9Holder, dialpad9Letters, dialpadAsteriskHolder, dialpadHashtagHolder, dialpadPlusHolder);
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
         }
      }

      // Reached only when a lookup returned null. The message uses the full resource name of the
      // first missing id, for example "Missing required view with ID:
      // cz.telvolin.phone:id/dialpad_3_letters".
      String resourceName = view.getResources().getResourceName(id);
      // Nothing is caught, so the exception reaches bind's caller and no partial binding is ever
      // returned.
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
