package cz.telvolin.base.activities;

import app.activities.BaseActivity;

public final class CustomizationActivity extends BaseActivity {
}
