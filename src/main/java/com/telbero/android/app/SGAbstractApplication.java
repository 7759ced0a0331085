/*
 * Base Application class that stores itself in a static field while it is being constructed, so
 * library code such as AppPreferences can reach the running application without being handed a
 * Context.
 */
package com.telbero.android.app;

import android.app.Application;

/**
 * The application base of the library; keeps the running application at hand
 */
public abstract class SGAbstractApplication extends Application
{
    private static SGAbstractApplication instance;

    public SGAbstractApplication()
    {
        // Set when the object is made, so that getInstance() answers before onCreate() runs.
        instance = this;
    }

    public static SGAbstractApplication getInstance()
    {
        // Null until the application object has been constructed.
        return instance;
    }
}
