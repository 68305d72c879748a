/*
 * Holds the rendering settings that ShapeDrawable instances share, and builds new drawables from
 * them.
 */
package app.shape;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import a4.ElevationConfig;

/**
 * A constant state used as the {@link Drawable.ConstantState} for {@link ShapeDrawable}. This
 * stores state for a shape drawable that should be shared among multiple instances of
 * ShapeDrawable.
 */
public class DrawableState extends Drawable.ConstantState {

  public ShapeAppearanceModel shapeModel;

  public ElevationConfig shadowRef;
  public float elevationOffset;

  public ColorStateList tintList = null;
  public ColorStateList strokeTintList = null;
  public ColorStateList fillTintList = null;
  public PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;
  public Rect padding = null;
  public float scale = 1f;
  /**
   * Ranges from 0 to 255, and the default of 255 is fully opaque.
   */
  public int alpha = 255;
  public float scaleY = 1f;
  public float translationX = 0.0F;
  public float translationY = 0.0F;
  public int mode = 0;
  public int type = 0;
  

  public Paint.Style paintStyle = Paint.Style.FILL_AND_STROKE;

  public DrawableState(ShapeAppearanceModel shapeModel) {
    this.shapeModel = shapeModel;
    shadowRef = null;
  }

  /**
   * Copies every field. The shape model, shadow reference and tint lists stay shared by reference,
   * while padding gets a new Rect so that changing one copy's padding leaves the other's alone. A
   * null padding stays null.
   */
  public DrawableState(DrawableState orig) {
    shapeModel = orig.shapeModel;
    shadowRef = orig.shadowRef;
    elevationOffset = orig.elevationOffset;
    tintList = orig.tintList;
    strokeTintList = orig.strokeTintList;
    tintMode = orig.tintMode;
    fillTintList = orig.fillTintList;
    alpha = orig.alpha;
    scale = orig.scale;
    type = orig.type;
    scaleY = orig.scaleY;
    translationX = orig.translationX;
    translationY = orig.translationY;
    mode = orig.mode;
    paintStyle = orig.paintStyle;

    if (orig.padding != null) {
      padding = new Rect(orig.padding);
    }
  }

  @Override
  public Drawable newDrawable() {
    ShapeDrawable shapeDrawable = new ShapeDrawable(this);

    // Both flags are set before the drawable is returned, so each instance built from this state
    // starts marked as mutated and with changed state.
    shapeDrawable.mutated = true;
    shapeDrawable.stateChanged = true;

    return shapeDrawable;
  }

  @Override
  public final int getChangingConfigurations() {
    // Zero reports that no configuration change affects this state.
    return 0;
  }
}
