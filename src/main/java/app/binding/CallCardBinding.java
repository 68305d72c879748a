/*
 * Copies the twelve untyped fields of a ShapeStateHolder into named View fields for the call card,
 * once, at construction; the binding keeps no link to the holder afterwards.
 */
package app.binding;

import android.view.View;

/**
 * The call card's views (layout call_notification, the call screen's callNotification), under
 * their names, from the holder the binding fills field by field (ShapeStateHolder).
 */
public final class CallCardBinding {
    public final View answerButton;
    public final View answerLabel;
    public final View stateText;
    public final View nameText;
    public final View content;
    public final View hangupButton;
    public final View cardRoot;
    public final View previousButton;
    public final View nextButton;
    public final View infoText;
    public final View simText;
    public final View avatarImage;

    public CallCardBinding(ShapeStateHolder holder) {
        // Each holder field is cast to View, so a non-null field of another type throws
        // ClassCastException here and a null one becomes a null view. Only this list fixes which
        // field feeds which view; for example, answerButton comes from topLeftCorner.
        answerButton = (View) holder.topLeftCorner;
        answerLabel = (View) holder.topRightSize;
        stateText = (View) holder.bottomRightSize;
        nameText = (View) holder.bottomLeftSize;
        content = (View) holder.bottomRightType;
        hangupButton = (View) holder.topRightCorner;
        cardRoot = (View) holder.bottomLeftType;
        previousButton = (View) holder.bottomRightCorner;
        nextButton = (View) holder.bottomLeftCorner;
        infoText = (View) holder.topLeftType;
        simText = (View) holder.topRightType;
        avatarImage = (View) holder.topLeftSize;
    }
}
