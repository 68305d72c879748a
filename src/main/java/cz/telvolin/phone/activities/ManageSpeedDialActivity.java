package cz.telvolin.phone.activities;

import app.activities.BaseActivity;

public final class ManageSpeedDialActivity extends BaseActivity {
}
