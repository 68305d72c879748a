/*
 * Shows the privacy policy: the layout is set, the toolbar is titled and the text is coloured. A
 * tap on the accept button is handed to ClickDispatcher kind 3 together with this activity, and
 * nothing in this class stores the acceptance itself.
 */
package cz.telvolin.phone.activities;

import android.os.Bundle;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;

import app.activities.BaseActivity;
import app.ui.listeners.ClickDispatcher;
import com.bumptech.glide.h;
import cz.telvolin.phone.R;

/** The privacy policy: its text, and the button that accepts it and goes on to the main screen. */
public final class PrivacyPolicyActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        ((MaterialToolbar) findViewById(R.id.privacy_policy_toolbar)).setTitle(R.string.privacy_policy);
        ((TextView) findViewById(R.id.privacy_policy_text)).setTextColor(h.getTextColor(this));
        findViewById(R.id.privacy_policy_accept).setOnClickListener(new ClickDispatcher(3, this));
    }
}
