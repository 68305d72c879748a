package app.layout;

import androidx.constraintlayout.widget.ConstraintLayout;

public interface RootViewProvider {
    /**
     * Implementations hand back the layout's top-level view as a ConstraintLayout.
     */
    ConstraintLayout getRoot();
}
