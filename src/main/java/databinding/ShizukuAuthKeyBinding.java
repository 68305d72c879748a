/*
 * Inflates the auth key screen's layout and caches each view it needs as a final field, found once
 * by id. The activity can then read the key input, the consent checkbox, the progress bar and the
 * log text directly. Only inflate builds it, and the tree comes back unattached for the caller to
 * install.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;

import app.layout.RootViewProvider;
import cz.telvolin.base.views.MyAppCompatCheckbox;
import cz.telvolin.phone.R;

/** The recorder auth key screen (activity_shizuku_auth_key). */
public final class ShizukuAuthKeyBinding implements RootViewProvider {
    /**
     * Same object as coordinator; both name the layout's root.
     */
    public final CoordinatorLayout root;
    public final CoordinatorLayout coordinator;
    public final AppBarLayout appBar;
    public final MaterialToolbar toolbar;
    public final NestedScrollView contentScroll;
    public final TextView infoText;
    public final TextInputEditText authKeyInput;
    public final RelativeLayout consentHolder;
    public final MyAppCompatCheckbox consentCheckbox;
    public final ProgressBar progressBar;
    public final TextView logText;
    public final LinearLayout extraSection;

    /**
     * findViewById searches the whole tree, so views inside the scroll view and the consent holder
     * are found from the root; a missing id gives a null field.
     */
    private ShizukuAuthKeyBinding(CoordinatorLayout root) {
        this.root = root;
        this.coordinator = root;
        this.appBar = root.findViewById(R.id.app_bar);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.contentScroll = root.findViewById(R.id.content_scroll);
        this.infoText = root.findViewById(R.id.info_text);
        this.authKeyInput = root.findViewById(R.id.auth_key_input);
        this.consentHolder = root.findViewById(R.id.consent_holder);
        this.consentCheckbox = root.findViewById(R.id.consent_checkbox);
        this.progressBar = root.findViewById(R.id.progress_bar);
        this.logText = root.findViewById(R.id.log_text);
        this.extraSection = root.findViewById(R.id.extra_section);
    }

    public static ShizukuAuthKeyBinding inflate(LayoutInflater inflater) {
        // With no parent and attachToRoot false, the layout's root comes back as it is; it must be
        // a CoordinatorLayout for this cast to succeed.
        return new ShizukuAuthKeyBinding((CoordinatorLayout) inflater.inflate(R.layout.activity_shizuku_auth_key, null, false));
    }
}
