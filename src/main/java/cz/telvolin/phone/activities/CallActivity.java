package cz.telvolin.phone.activities;

import app.activities.BaseActivity;

public final class CallActivity extends BaseActivity {
}
