/*
 * Handles an incoming ACTION_CALL intent without showing a layout. A tel: number is read from the
 * intent, and a PickerActionCallback (mode 1) is built around the intent and number. It is run at
 * once if CALL_PHONE is already granted, or from the permission result otherwise. onAccountChosen
 * ends the flow: it calls the number when an account was given, and always finishes the activity.
 */
package cz.telvolin.phone.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.telecom.PhoneAccountHandle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.lang.ref.WeakReference;

import app.activities.BaseActivity;
import app.filter.PickerActionCallback;
import app.ui.listeners.ContactRunnable;
import com.bumptech.glide.f_2;

/**
 * Takes the ACTION_CALL intents of other apps (tel: numbers), with no screen of its own: with the
 * call permission, a number given with a phone account is called from it, any other opens the
 * dialpad holding it (PickerActionCallback mode 1).
 */
public final class DialerActivity extends BaseActivity {
    private PickerActionCallback pick;
    /**
     * This stays empty unless the intent is ACTION_CALL with tel: data.
     */
    private String number = "";
    /**
     * The launcher is registered as the activity is constructed, before onCreate. Its result is
     * passed to pick, which onCreate has already set by the time launch is called.
     */
    private final ActivityResultLauncher<String> callPermission =
        registerLauncher(granted -> pick.invoke(granted), new ActivityResultContracts.RequestPermission());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri data = intent.getData();
        if (Intent.ACTION_CALL.equals(intent.getAction()) && data != null && "tel".equals(data.getScheme())) {
            number = data.getSchemeSpecificPart();
        }
        pick = new PickerActionCallback(new ContactRunnable(7, new WeakReference<>(this)), intent, number, this);
        if (checkSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            pick.invoke(true);
        } else {
            callPermission.launch(Manifest.permission.CALL_PHONE);
        }
    }

    /** The account to call from was given (null: nothing to call here); the screen ends. */
    public void onAccountChosen(PhoneAccountHandle account) {
        // A null account places no call but still finishes the activity.
        if (account != null) {
            f_2.callNumber(this, number, account);
        }
        finish();
    }
}
