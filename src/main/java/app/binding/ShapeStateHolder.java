package app.binding;

import app.layout.RootViewProvider;

import app.shape.InstallerCallback;

import app.shape.a_2;
import app.shape.l_2;
import app.shape.n_2;

public final class ShapeStateHolder implements RootViewProvider {
    /**
     * Fields are typed Object, so any value can be assigned. A wrong type is caught only by the
     * cast in toShapeAppearance.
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
    /**
     * Fills every slot with a fresh object. All four size values start at 0.0F.
     */
    public ShapeStateHolder() {
        topLeftCorner = new l_2();
        topRightCorner = new l_2();
        bottomRightCorner = new l_2();
        bottomLeftCorner = new l_2();
        topLeftSize = new a_2(0.0F);
        topRightSize = new a_2(0.0F);
        bottomRightSize = new a_2(0.0F);
        bottomLeftSize = new a_2(0.0F);
        topLeftType = new InstallerCallback(0);
        topRightType = new InstallerCallback(0);
        bottomRightType = new InstallerCallback(0);
        bottomLeftType = new InstallerCallback(0);
    }
    /**
     * Copies references clockwise from top-left: corners to a..d, sizes e..h, types i..l. The
     * result shares these objects. A null field, as left by ShapeStateHolder(int), passes the cast
     * and lands as null.
     */
    public n_2 toShapeAppearance() {

        n_2 paramShapeAppearanceModel = new n_2(0);
        paramShapeAppearanceModel.a = (com.bumptech.glide.d_2) this.topLeftCorner;
        paramShapeAppearanceModel.b = (com.bumptech.glide.d_2) this.topRightCorner;
        paramShapeAppearanceModel.c = (com.bumptech.glide.d_2) this.bottomRightCorner;
        paramShapeAppearanceModel.d = (com.bumptech.glide.d_2) this.bottomLeftCorner;
        paramShapeAppearanceModel.e = (n4.d_2) this.topLeftSize;
        paramShapeAppearanceModel.f = (n4.d_2) this.topRightSize;
        paramShapeAppearanceModel.g = (n4.d_2) this.bottomRightSize;
        paramShapeAppearanceModel.h = (n4.d_2) this.bottomLeftSize;
        paramShapeAppearanceModel.i = (InstallerCallback) this.topLeftType;
        paramShapeAppearanceModel.j = (InstallerCallback) this.topRightType;
        paramShapeAppearanceModel.k = (InstallerCallback) this.bottomRightType;
        paramShapeAppearanceModel.l = (InstallerCallback) this.bottomLeftType;

        return paramShapeAppearanceModel;
    }

    // Leaves all fields unset.
    public ShapeStateHolder(int unused) {}
}
