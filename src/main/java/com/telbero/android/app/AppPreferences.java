/*
 * Gives one shared reader for the application's default shared preferences; every read looks them
 * up again through SGAbstractApplication's current instance, so a read needs the application
 * object to exist already.
 */
package com.telbero.android.app;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Reads the default shared preferences of the running application
 */
public class AppPreferences
{
    private static final AppPreferences instance = new AppPreferences();

    public static AppPreferences getInstance()
    {
        return instance;
    }

    private SharedPreferences getPreferences()
    {
        // Fetched on each call, not cached, because the static instance is built at class load,
        // which may come before the application exists.
        return PreferenceManager.getDefaultSharedPreferences(SGAbstractApplication.getInstance());
    }

    public int getInt(String key, int defaultValue)
    {
        return getPreferences().getInt(key, defaultValue);
    }

    public String getString(String key, String defaultValue)
    {
        return getPreferences().getString(key, defaultValue);
    }
}
