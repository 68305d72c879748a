/*
 * Shows the app's version. The layout is bound through ViewBindingFactory kind 0, and every row of
 * about_holder except the version row is hidden. The version row then gets the version name and an
 * ActionClickListener of kind 1.
 */
package cz.telvolin.phone.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.activities.BaseActivity;
import app.ui.listeners.ActionClickListener;
import app.ui.listeners.ViewBindingFactory;
import cz.telvolin.phone.R;
import kotlin.jvm.internal.Ref;

/**
 * About: the app's version. Ten quick taps on it do what ActionClickListener kind 1 does. The
 * layout's other rows have no links in the app, so they do not show.
 */
public final class AboutActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(((app.binding.AboutBinding) new ViewBindingFactory(this, 0).invoke()).root);
        ViewGroup rows = findViewById(R.id.about_holder);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Only direct children are checked, so the version row stays visible only if it is a
            // direct child of about_holder.
            if (rows.getChildAt(i).getId() != R.id.about_version_holder) {
                rows.getChildAt(i).setVisibility(View.GONE);
            }
        }
        String version;
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            // If the package info cannot be found, the version text is left empty and the screen
            // still opens.
            version = "";
        }
        ((TextView) findViewById(R.id.about_version_value)).setText(version);
        // Fresh Ref holders start at zero and belong to this listener alone, so its state starts
        // anew each time the screen is created.
        findViewById(R.id.about_version_holder).setOnClickListener(
            new ActionClickListener(new Ref.LongRef(), new Ref.IntRef(), this, 1));
    }
}
