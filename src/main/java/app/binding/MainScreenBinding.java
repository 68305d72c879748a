/*
 * Keeps the views of the main screen in final fields, together with a few alias fields that also
 * serve the call screen. The constructor takes forty arguments: views, plus two nested objects, a
 * ShapeStateHolder and a DialpadKeysBinding. It assigns each argument to the field of the same
 * name. It then fills the alias fields from the same arguments and builds a CallCardBinding around
 * the shape-state holder. An alias and its original are one object, so a change made through
 * either name shows through the other.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import app.layout.RootViewProvider;

import cz.telvolin.base.views.MyEditText;
import cz.telvolin.base.views.MyTextView;

public final class MainScreenBinding implements RootViewProvider {
    public final ConstraintLayout rootLayout;
    public final ImageView ivBack;
    public final ImageView ivClose;
    public final ImageView ivSearch;
    public final ImageView ivMenu;
    public final ImageView ivLogo;
    public final ImageView ivIcon;
    public final ImageView ivAvatar;
    public final ConstraintLayout headerLayout;
    public final ImageView ivArrow;
    public final ImageView ivBadge;
    public final ImageView ivDivider;
    /**
     * A ShapeStateHolder rather than a view; the constructor also wraps this same instance in the
     * callCard field.
     */
    public final ShapeStateHolder contentBinding;
    public final ImageView ivCheck;
    public final ImageView ivInfo;
    public final TextView titleText;
    public final ImageView ivPlay;
    public final MyTextView subtitleText;
    public final ImageView ivStar;
    public final ImageView ivNext;
    public final ImageView ivPrev;
    public final ImageView ivShare;
    public final ImageView ivEdit;
    public final MyTextView captionText;
    public final MyTextView descriptionText;
    public final FrameLayout frameContainer;
    public final Group groupPrimary;
    public final Group groupSecondary;
    public final MyTextView footerText;
    public final ImageView ivHelp;
    public final ImageView ivSettings;
    public final DialpadKeysBinding toolbarBinding;
    public final MyEditText inputField;
    public final LinearLayout rowLayout;
    public final TextView hintText;
    public final ConstraintLayout footerLayout;
    public final ConstraintLayout bottomLayout;
    public final ConstraintLayout actionLayout;
    public final MyTextView actionText;
    public final FrameLayout overlayFrame;
    // The same views under the names the call screen's listeners use.
    public final ConstraintLayout root;
    /**
     * Same object as inputField, so text set or typed through either name is the one widget's
     * state.
     */
    public final MyEditText dialpadInput;
    public final LinearLayout dialpadWrapper;
    public final ConstraintLayout ongoingCallHolder;
    public final MyTextView callStatusLabel;
    /**
     * The only alias-group field that is a new object rather than a copied reference. It is built
     * in the constructor, so every MainScreenBinding instance gets its own.
     */
    public final CallCardBinding callCard;
    public final FrameLayout callCardContainer;
    /** The hang-up button, which stays below the in-call dialpad. */
    public final ImageView controlsHolder;
    /**
     * All forty arguments are positional, with long runs of ImageView. Passing two in swapped
     * order still compiles and binds the wrong views. It also misroutes any alias taken from them:
     * swapping ivIcon and ivAvatar, for example, makes controlsHolder the wrong image.
     */
    public MainScreenBinding(final ConstraintLayout rootLayout, final ImageView ivBack,
                             final ImageView ivClose, final ImageView ivSearch,
                             final ImageView ivMenu, final ImageView ivLogo,
                             final ImageView ivIcon, final ImageView ivAvatar,
                             final ConstraintLayout headerLayout, final ImageView ivArrow,
                             final ImageView ivBadge, final ImageView ivDivider,
                             final ShapeStateHolder contentBinding, final ImageView ivCheck,
                             final ImageView ivInfo, final TextView titleText,
                             final ImageView ivPlay, final MyTextView subtitleText,
                             final ImageView ivStar, final ImageView ivNext,
                             final ImageView ivPrev, final ImageView ivShare,
                             final ImageView ivEdit, final MyTextView captionText,
                             final MyTextView descriptionText, final FrameLayout frameContainer,
                             final Group groupPrimary, final Group groupSecondary,
                             final MyTextView footerText, final ImageView ivHelp,
                             final ImageView ivSettings, final DialpadKeysBinding toolbarBinding,
                             final MyEditText inputField, final LinearLayout rowLayout,
                             final TextView hintText, final ConstraintLayout footerLayout,
                             final ConstraintLayout bottomLayout, final ConstraintLayout actionLayout,
                             final MyTextView actionText, final FrameLayout overlayFrame) {
        this.rootLayout = rootLayout;
        this.ivBack = ivBack;
        this.ivClose = ivClose;
        this.ivSearch = ivSearch;
        this.ivMenu = ivMenu;
        this.ivLogo = ivLogo;
        this.ivIcon = ivIcon;
        this.ivAvatar = ivAvatar;
        this.headerLayout = headerLayout;
        this.ivArrow = ivArrow;
        this.ivBadge = ivBadge;
        this.ivDivider = ivDivider;
        this.contentBinding = contentBinding;
        this.ivCheck = ivCheck;
        this.ivInfo = ivInfo;
        this.titleText = titleText;
        this.ivPlay = ivPlay;
        this.subtitleText = subtitleText;
        this.ivStar = ivStar;
        this.ivNext = ivNext;
        this.ivPrev = ivPrev;
        this.ivShare = ivShare;
        this.ivEdit = ivEdit;
        this.captionText = captionText;
        this.descriptionText = descriptionText;
        this.frameContainer = frameContainer;
        this.groupPrimary = groupPrimary;
        this.groupSecondary = groupSecondary;
        this.footerText = footerText;
        this.ivHelp = ivHelp;
        this.ivSettings = ivSettings;
        this.toolbarBinding = toolbarBinding;
        this.inputField = inputField;
        this.rowLayout = rowLayout;
        this.hintText = hintText;
        this.footerLayout = footerLayout;
        this.bottomLayout = bottomLayout;
        this.actionLayout = actionLayout;
        this.actionText = actionText;
        this.overlayFrame = overlayFrame;
        // The aliases read the parameters, not the fields, so they do not depend on the
        // assignments above; moving this block earlier gives the same result.
        this.root = rootLayout;
        this.dialpadInput = inputField;
        this.dialpadWrapper = rowLayout;
        this.ongoingCallHolder = actionLayout;
        this.callStatusLabel = subtitleText;
        // Because the object is built here, an exception from CallCardBinding's constructor aborts
        // the whole binding, and a null contentBinding is passed straight through to it.
        this.callCard = new CallCardBinding(contentBinding);
        this.callCardContainer = overlayFrame;
        // controlsHolder and ivAvatar are one ImageView: a listener or visibility set through one
        // is what the other sees.
        this.controlsHolder = ivAvatar;
    }
}
