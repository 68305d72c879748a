package com.bumptech.glide;

import android.content.Context;

import app.contacts.AppPreferences;

/** Static helpers of the app: settings access. */
public abstract class f_2 {
    /** The app's settings. */
    public static AppPreferences F(Context context) {
        return new AppPreferences(context);
    }
}
