/*
 * Fills the CallActivity call card for one call from a resolved CallContact, running on the main
 * thread after ContactLookupAction posts it. run works out the shown name, the info line with an
 * optional address suffix, a SIM marker and a state text. It then paints colours, the avatar and
 * visibility, and rebinds the card's click listeners to this call. Nothing changes when the
 * activity is finishing or destroyed, or when the call state is outside the handled set. The
 * activity's callCount and this instance's index together decide the previous and next buttons.
 */
package app.ui.listeners;

import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.telecom.Call;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cz.telvolin.phone.R;
import cz.telvolin.phone.activities.CallActivity;
import cz.telvolin.phone.services.CallService;

/* type 1, with its constructor and import, serves another version's call notification: nothing here makes it; kept as it came, out of the build
import call.notification.NotificationData;
*/

import kotlin.jvm.internal.Intrinsics;

import app.binding.MainScreenBinding;
import app.calls.AvatarLoader;
import app.calls.CallStore;
import app.calls.ContactResolver;
import app.calls.model.CallContact;
import app.contacts.PhoneNumberUtils2;
import views.CallLogHelper;
import app.calls.CallStateHelper;
import kotlin.text.StringsKt;

/**
 * Runnable whose fields are kept as the constructor gives them; context holds the activity and
 * data holds the contact, and run casts both back.
 */
public final class CallRowUpdater implements Runnable {
    public final int type;
    public final ContextWrapper context;
    public final Object data;
    public final Call call;
    public final int index;

    /**
     * Type is fixed at 0 here, so run takes the call-card branch; index is compared with the
     * activity's callCount to show or hide the next button.
     */
    public CallRowUpdater(CallActivity callActivity, CallContact callContact, Call call, int i) {
        this.type = 0;
        this.context = callActivity;
        this.data = callContact;
        this.call = call;
        this.index = i;
    }

    /*
    public CallRowUpdater(CallService callService, Call call, int i, NotificationData notificationData) {
        this.type = 1;
        this.context = callService;
        this.call = call;
        this.index = i;
        this.data = notificationData;
    }
    */

    @Override
    public final void run() {
        ContextWrapper contextWrapper = this.context;
        Call call = this.call;
        int i4 = this.index;
        switch (this.type) {
            case 0: {
                CallActivity callActivity = (CallActivity) contextWrapper;
                CallContact callContact = (CallContact) this.data;
                int i5 = CallActivity.classInit;
                // The runnable may run after the activity has begun closing, so this check keeps
                // it from touching views of a finishing or destroyed activity.
                if (!callActivity.isFinishing() && !callActivity.isDestroyed()) {
                    // A caller counts as anonymous only when contactId, cast to int, is 0 and
                    // presentation equals 3; this later blocks the address suffix and picks the
                    // anonymous avatar.
                    boolean isAnonymous = ((int) callContact.contactId) == 0 && callContact.presentation == 3;
                    MainScreenBinding binding = callActivity.getBinding();
                    String name = callContact.name;
                    // An empty name falls back to the unknown_caller text, and that text is what
                    // the number is compared with below.
                    if (name.length() == 0) {
                        name = callActivity.getString(R.string.unknown_caller);
                        Intrinsics.checkNotNullExpressionValue(name, "getString(...)");
                    }
                    String number = callContact.number;
                    boolean showAddress;
                    // The address suffix is allowed only for unsaved callers, read from the static
                    // ContactResolver.showAddressForUnknown; a saved contact never gets it.
                    if (((int) callContact.contactId) == 0) {
                        ContactResolver contactResolver = ContactResolver.INSTANCE;
                        showAddress = ContactResolver.showAddressForUnknown;
                    } else {
                        showAddress = false;
                    }
                    boolean isSavedContact = ((int) callContact.contactId) != 0;
                    // Number hiding needs both the hide_number_for_saved_contact preference, false
                    // by default, and a saved contact.
                    boolean hideNumber = com.bumptech.glide.f_2.getPrefs(callActivity).prefs.getBoolean("hide_number_for_saved_contact", false)
                            && isSavedContact;
                    boolean numberBlank = StringsKt.isBlank(number);
                    String simLabel = "";
                    // The number is dropped when it is blank or when it normalises to the same
                    // value as the name, so a card whose name is already the number does not show
                    // it twice.
                    if (numberBlank || Intrinsics.areEqual(PhoneNumberUtils2.normalizeNumber(number, true), PhoneNumberUtils2.normalizeNumber(name, true))) {
                        number = "";
                    }
                    // Keeps the info line visible even though it only holds a blank placeholder
                    boolean keepVisible;
                    // With hiding on and a number left, the label replaces the number; an empty
                    // label gives a single space instead, which isBlank treats as blank, so the
                    // visibility test below also checks keepVisible.
                    if (hideNumber && !StringsKt.isBlank(number)) {
                        if (callContact.numberLabel.length() <= 0) {
                            keepVisible = true;
                            number = " ";
                        } else {
                            number = callContact.numberLabel;
                            keepVisible = false;
                        }
                    } else {
                        keepVisible = false;
                    }
                    CallService callService = CallStore.service;
                    boolean isConference = com.bumptech.glide.d_2.isConference(call);
                    // For a conference call the number line is emptied, whatever the steps above
                    // set.
                    if (isConference) {
                        number = "";
                    }
                    String address;
                    // The conditions short-circuit, so getEmoji is called only when an address may
                    // be shown, the call is no conference and the caller is not anonymous; a null
                    // result also becomes empty.
                    if (!showAddress || isConference || isAnonymous || (address = com.bumptech.glide.d_2.getEmoji(call)) == null) {
                        address = "";
                    }
                    // The address goes after the number, or after the name when no number is left;
                    // with name Anna, a blank number and address X, the name becomes Anna X.
                    if (!StringsKt.isBlank(address) && !isConference) {
                        if (StringsKt.isBlank(number)) {
                            name = name + " " + address;
                        } else {
                            number = number + " " + address;
                        }
                    }
                    // States 10, 7, 12, 0, 11 and 8 skip the whole update and leave the card as it
                    // was.
                    int state = CallStateHelper.getState(call);
                    if (state != 10 && state != 7 && state != 12 && state != 0 && state != 11 && state != 8) {
                        // The answer button and its label show only for states 2, 3 and 13.
                        boolean showAnswer = state == 3 || state == 2 || state == 13;
                        int stateText;
                        // States 1 and 9 give dialing, 2 and 13 give call_type1_mts, 3 gives
                        // call_on_hold, 4 gives mts_active_call, and anything else gives mts_none;
                        // state 13, for example, fails the tests for 1, 2, 3, 4 and 9 and lands on
                        // call_type1_mts.
                        if (state != 1) {
                            if (state != 2) {
                                if (state == 3) {
                                    stateText = R.string.call_on_hold;
                                } else if (state == 4) {
                                    stateText = R.string.mts_active_call;
                                } else if (state == 9) {
                                    stateText = R.string.dialing;
                                } else if (state != 13) {
                                    stateText = R.string.mts_none;
                                } else {
                                    stateText = R.string.call_type1_mts;
                                }
                            } else {
                                stateText = R.string.call_type1_mts;
                            }
                        } else {
                            stateText = R.string.dialing;
                        }
                        // Previous shows when there is more than one call, and next hides when
                        // callCount equals index; with callCount 2 and index 2, previous is
                        // visible and next is gone.
                        CallLogHelper.beVisibleIf((ImageView) binding.callCard.previousButton, callActivity.callCount > 1);
                        CallLogHelper.beVisibleIf((ImageView) binding.callCard.nextButton, callActivity.callCount != i4);
                        // Converts 10 dp to pixels by screen density, truncated by the int cast:
                        // density 2.0 gives 20 px and 2.625 gives 26 px.
                        int padding = (int) (10 * callActivity.getResources().getDisplayMetrics().density);
                        ((LinearLayout) binding.callCard.content).setPadding(padding, padding, padding, padding);
                        // Theme colour at 80% opacity
                        int backgroundColor = com.bumptech.glide.h.getTextColor(callActivity) & 0xffffff | 0xcc000000;
                        // The preference text colour paints the name, info and SIM texts and the
                        // two round button backgrounds, while the state text uses the accent
                        // colour.
                        int textColor = com.bumptech.glide.f_2.getPrefs(callActivity).getTextColor();
                        int stateColor = com.bumptech.glide.h.getAccentColor(callActivity);
                        // The 80% colour clears the top byte and sets it to 0xcc (204 of 255), so
                        // 0xff123456 becomes 0xcc123456. It goes into the GradientDrawable when
                        // the container has one, which keeps its shape; otherwise
                        // setBackgroundColor replaces the background.
                        Drawable background = binding.callCardContainer.getBackground();
                        if (background instanceof GradientDrawable) {
                            ((GradientDrawable) background).setColor(backgroundColor);
                        } else {
                            binding.callCardContainer.setBackgroundColor(backgroundColor);
                        }
                        ((TextView) binding.callCard.nameText).setTextColor(textColor);
                        ((TextView) binding.callCard.infoText).setTextColor(textColor);
                        ((TextView) binding.callCard.simText).setTextColor(textColor);
                        ((TextView) binding.callCard.stateText).setTextColor(stateColor);
                        ((TextView) binding.callCard.nameText).setText(name);
                        ((TextView) binding.callCard.infoText).setText(number);
                        // The info line is hidden on a blank number, except for the one-space
                        // placeholder that keepVisible marks.
                        if (StringsKt.isBlank(number) && !keepVisible) {
                            CallLogHelper.beGone((TextView) binding.callCard.infoText);
                        } else {
                            CallLogHelper.beVisible((TextView) binding.callCard.infoText);
                        }
                        // SIM slots 1 and 2 get a marked prefix and slot 0 hides the view; any
                        // other slot leaves an empty but visible text.
                        int simSlot = com.bumptech.glide.d_2.getSimSlot(call);
                        if (simSlot != 1) {
                            if (simSlot == 2) {
                                simLabel = "📞² ";
                            }
                        } else {
                            simLabel = "📞¹ ";
                        }
                        ((TextView) binding.callCard.simText).setText(simLabel);
                        if (simSlot == 0) {
                            CallLogHelper.beGone((TextView) binding.callCard.simText);
                        } else {
                            CallLogHelper.beVisible((TextView) binding.callCard.simText);
                        }
                        ((TextView) binding.callCard.stateText).setText(callActivity.getString(stateText));
                        if (showAnswer) {
                            CallLogHelper.beVisible((ImageView) binding.callCard.answerButton);
                            CallLogHelper.beVisible((TextView) binding.callCard.answerLabel);
                        } else {
                            CallLogHelper.beGone((ImageView) binding.callCard.answerButton);
                            CallLogHelper.beGone((TextView) binding.callCard.answerLabel);
                        }
                        // mutate gives this button its own drawable state, so setColor does not
                        // recolour other views that share the same background resource; a
                        // background that is not a GradientDrawable is left as it is.
                        Drawable drawableMutate = ((ImageView) binding.callCard.answerButton).getBackground().mutate();
                        GradientDrawable gradientDrawable;
                        if (drawableMutate instanceof GradientDrawable) {
                            gradientDrawable = (GradientDrawable) drawableMutate;
                        } else {
                            gradientDrawable = null;
                        }
                        if (gradientDrawable != null) {
                            gradientDrawable.setColor(textColor);
                        }
                        Drawable drawableMutate2 = ((ImageView) binding.callCard.hangupButton).getBackground().mutate();
                        GradientDrawable gradientDrawable2 = null;
                        if (drawableMutate2 instanceof GradientDrawable) {
                            gradientDrawable2 = (GradientDrawable) drawableMutate2;
                        }
                        if (gradientDrawable2 != null) {
                            gradientDrawable2.setColor(textColor);
                        }
                        ((ImageView) binding.callCard.answerButton).setImageResource(R.drawable.ic_phone_green_vector);
                        ((ImageView) binding.callCard.hangupButton).setImageResource(R.drawable.ic_phone_down_red_vector);
                        Bitmap bitmap;
                        // Avatar priority: conference, then d_2.debugMode == 2, then anonymous, then the
                        // contact's own avatar with the generic one as fallback.
                        if (com.bumptech.glide.d_2.isConference(call)) {
                            DialogHelper dialogHelper = DialogHelper.INSTANCE;
                            bitmap = DialogHelper.bitmapFromResource(callActivity, R.drawable.conferenceavatar);
                        } else if (com.bumptech.glide.d_2.debugMode == 2) {
                            DialogHelper dialogHelper = DialogHelper.INSTANCE;
                            bitmap = DialogHelper.bitmapFromResource(callActivity, R.drawable.karlavatar);
                        } else if (isAnonymous) {
                            DialogHelper dialogHelper = DialogHelper.INSTANCE;
                            bitmap = DialogHelper.bitmapFromResource(callActivity, R.drawable.anonymousavatar);
                        } else {
                            bitmap = callActivity.avatarLoader.loadUriBitmap(callContact);
                            if (bitmap == null) {
                                DialogHelper dialogHelper = DialogHelper.INSTANCE;
                                bitmap = DialogHelper.bitmapFromResource(callActivity, R.drawable.fakeavatar);
                            }
                        }
                        ImageView avatarImage = (ImageView) binding.callCard.avatarImage;
                        Intrinsics.checkNotNullExpressionValue(callActivity.getBaseContext(), "getBaseContext(...)");
                        // Whichever bitmap was picked is cropped to a circle by
                        // AvatarLoader.toCircle before it is shown.
                        avatarImage.setImageBitmap(AvatarLoader.toCircle(bitmap));
                        // Listeners are built anew on each run so they act on this call: the card
                        // root and content share one CallCardClickListener, answer and hang-up use
                        // CallActionListener types 0 and 1, and previous and next use
                        // CallClickListener codes 23 and 24.
                        CallCardClickListener cardClickListener = new CallCardClickListener(callActivity, call, 0);
                        ((LinearLayout) binding.callCard.content).setOnClickListener(cardClickListener);
                        ((LinearLayout) binding.callCard.cardRoot).setOnClickListener(cardClickListener);
                        ((ImageView) binding.callCard.answerButton).setOnClickListener(new CallActionListener(call, 0));
                        ((ImageView) binding.callCard.hangupButton).setOnClickListener(new CallActionListener(call, 1));
                        ((ImageView) binding.callCard.previousButton).setOnClickListener(new CallClickListener(callActivity, 23));
                        ((ImageView) binding.callCard.nextButton).setOnClickListener(new CallClickListener(callActivity, 24));
                    }
                }
                return;
            }
            /*
            default: {
                // The index is passed on plus one, so index 0 goes out as 1.
                int i = CallService.classInit;
                ((CallService) contextWrapper).postNotification(call, i4 + 1, (NotificationData) this.data);
                return;
            }
            */
        }
    }
}
