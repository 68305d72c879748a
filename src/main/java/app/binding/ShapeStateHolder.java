package app.binding;

import app.layout.RootViewProvider;

public final class ShapeStateHolder implements RootViewProvider {
    /**
     * Fields are typed Object, so any value can be assigned. A wrong type is caught only by the
     * cast at the reader.
     */
    public Object topLeftCorner;
    public Object topRightCorner;
    public Object bottomRightCorner;
    public Object bottomLeftCorner;
    public Object topLeftSize;
    public Object topRightSize;
    public Object bottomRightSize;
    public Object bottomLeftSize;
    public Object topLeftType;
    public Object topRightType;
    public Object bottomRightType;
    public Object bottomLeftType;
    // Leaves all fields unset.
    public ShapeStateHolder(int unused) {}
}
