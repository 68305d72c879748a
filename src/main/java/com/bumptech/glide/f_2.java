package com.bumptech.glide;

import android.content.Context;
import android.media.AudioManager;

import app.contacts.AppPreferences;

/** Static helpers of the app: settings and system services. */
public abstract class f_2 {
    /** The app's settings. */
    public static AppPreferences F(Context context) {
        return new AppPreferences(context);
    }

    public static AudioManager D(Context context) {
        return context.getSystemService(AudioManager.class);
    }
}
