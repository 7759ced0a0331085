/*
 * Builds the provider authority from the running package name plus ".provider", e.g.
 * "com.telbero.android.app11377" gives "com.telbero.android.app11377.provider".
 */
package com.telbero.android.controller.provider;

import com.telbero.android.app.SGAbstractApplication;

/**
 * The app's content provider; the library is configured with its authority
 */
public class SGClientContentProvider
{
    public static String getAuthority()
    {
        return SGAbstractApplication.getInstance().getPackageName() + ".provider";
    }
}
