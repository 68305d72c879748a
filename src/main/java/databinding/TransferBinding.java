/*
 * Inflates the import/export screen's layout and holds its toolbar, its scroll view and its five
 * action buttons as final fields, each found once by id. The tree is built without a parent, so
 * the caller attaches it.
 */
package databinding;

import android.view.LayoutInflater;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import app.layout.RootViewProvider;
import cz.telvolin.phone.R;

/** The import/export screen (activity_transfer). */
public final class TransferBinding implements RootViewProvider {
    /**
     * root and coordinator are one object, the layout's top view.
     */
    public final CoordinatorLayout root;
    public final CoordinatorLayout coordinator;
    public final AppBarLayout appBar;
    public final MaterialToolbar toolbar;
    public final NestedScrollView contentScroll;
    public final MaterialButton fullTransferButton;
    public final MaterialButton importOnlyButton;
    public final MaterialButton settingsTransferButton;
    public final MaterialButton contactsTransferButton;
    public final MaterialButton modeDependentButton;

    /**
     * Each id is looked up across the whole tree; one that the layout lacks leaves its field null.
     */
    private TransferBinding(CoordinatorLayout root) {
        this.root = root;
        this.coordinator = root;
        this.appBar = root.findViewById(R.id.app_bar);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.contentScroll = root.findViewById(R.id.content_scroll);
        this.fullTransferButton = root.findViewById(R.id.full_transfer_button);
        this.importOnlyButton = root.findViewById(R.id.import_only_button);
        this.settingsTransferButton = root.findViewById(R.id.settings_transfer_button);
        this.contactsTransferButton = root.findViewById(R.id.contacts_transfer_button);
        this.modeDependentButton = root.findViewById(R.id.mode_dependent_button);
    }

    public static TransferBinding inflate(LayoutInflater inflater) {
        // The cast needs the layout's root to be a CoordinatorLayout; inflate with attachToRoot
        // false hands back that root.
        return new TransferBinding((CoordinatorLayout) inflater.inflate(R.layout.activity_transfer, null, false));
    }
}
