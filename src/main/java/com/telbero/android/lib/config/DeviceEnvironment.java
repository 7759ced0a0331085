/*
 * Decides whether the tablet variant can run by comparing the device's runtime API level with a
 * fixed minimum.
 */
package com.telbero.android.lib.config;

import android.os.Build;

/**
 * What the device can run
 */
public class DeviceEnvironment
{
    /**
     * The tablet variant needs API 11 (Honeycomb) or newer, as SGStartupPage tests it.
     */
    public static boolean isTabletSupported()
    {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }
}
