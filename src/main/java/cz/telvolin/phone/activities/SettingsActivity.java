package cz.telvolin.phone.activities;

import android.os.Bundle;
import android.view.ViewGroup;

import app.activities.BaseActivity;
import app.binding.SettingsBinding;
import app.calls.CallOverlay;
import app.ui.listeners.CallOverlayListener;
import app.ui.listeners.ViewBindingFactory;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class SettingsActivity extends BaseActivity {
    private final Lazy<SettingsBinding> binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewBindingFactory(this, 7));
    /** The SMS template editor while it shows. */
    public CallOverlay templateDialog;

    public SettingsBinding getBinding() {
        return binding.getValue();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().root);
        // the binding's rows are numbered: the seventh is "edit SMS templates"
        getBinding().rowSeventh.setOnClickListener(view -> editTemplates());
    }

    /** The SMS templates open in the overlay, ready to be edited. */
    private void editTemplates() {
        if (templateDialog == null) {
            CallOverlay overlay = new CallOverlay(this);
            CallOverlay.selectOption(1, overlay);
            overlay.setListener(new CallOverlayListener(1, this));
            overlay.attachTo((ViewGroup) findViewById(android.R.id.content));
            templateDialog = overlay;
        }
    }
}
