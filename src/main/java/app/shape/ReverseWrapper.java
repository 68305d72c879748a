/*
 * Wraps transforms in a rotation by the negated shape offset, and passes FixedTransform instances
 * through unchanged.
 */
package app.shape;

public final class ReverseWrapper {

  public final ShapeDrawable shape;

  public ReverseWrapper(ShapeDrawable shape) {
    this.shape = shape;
  }

  public SqlUtils apply(SqlUtils animator) {
    return animator instanceof FixedTransform
        ? animator
        : new RotatedTransform(-shape.getOffset(), animator);
  }
}
