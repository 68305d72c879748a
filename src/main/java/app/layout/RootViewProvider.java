package app.layout;

/** Marks the view-binding classes; each keeps its layout's views in public fields. */
public interface RootViewProvider {
}
