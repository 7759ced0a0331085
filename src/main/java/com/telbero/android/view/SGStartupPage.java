package com.telbero.android.view;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;

import com.telbero.android.app11377.R;

/**
 * The first activity called on app start. Its only task is the detection of the device
 * in order to open the suitable app layout (tablet, smartphone layout).
 */
public class SGStartupPage extends Activity {

    /**
     * Enables (manifest default) or disables the given activity component
     */
    private void setActivityEnabled(Context context, Class<? extends Activity> activityClass, boolean enabled) {
        // The setting persists across launches, so the variant chosen now is enabled again.
        // DONT_KILL_APP keeps the process running. Null arguments do nothing.
        if (context != null && activityClass != null) {
            PackageManager pm = context.getPackageManager();
            ComponentName componentName = new ComponentName(context, activityClass);
            pm.setComponentEnabledSetting(componentName, enabled ? PackageManager.COMPONENT_ENABLED_STATE_DEFAULT : PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        }
    }

    /**
     * Helper methods for screen size and sdk version detection
     */
    private static boolean isSdkVersionAtLeast(int sdkVersion) {
        return Build.VERSION.SDK_INT >= sdkVersion;
    }

    private boolean isScreenSizeAtLeast(int screenSize) {
        return (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= screenSize;
    }

    private static boolean isHoneycombOrNewer() {
        return isSdkVersionAtLeast(Build.VERSION_CODES.HONEYCOMB);
    }

    private boolean isLargeScreen() {
        return this.isScreenSizeAtLeast(Configuration.SCREENLAYOUT_SIZE_LARGE);
    }

    /**
     * Opens tablet layout
     */
    public void openTabletLayout() {
        // Disabling the smartphone activity leaves only the tablet variant usable.
        setActivityEnabled(this, SGActivitySmartphone.class, false);
        setActivityEnabled(this, SGActivityTablet.class, true);
        launchActivity(new Intent(getBaseContext(), SGActivityTablet.class), null);
    }

    /**
     * Starts the given intent with optional bundle.
     *
     * @param activityIntent the intent to start
     * @param activityIntentExtras a key value map which should be put into the intents extra data.
     */
    protected void launchActivity(Intent activityIntent, Bundle activityIntentExtras) {
        // With a null intent nothing starts and this page stays open.
        if (activityIntent != null) {
            if (activityIntentExtras != null) {
                activityIntent.putExtras(activityIntentExtras);
            }
            startActivityForResult(activityIntent, 0);
            // Finishing keeps Back from returning to this page.
            finish();
        }
    }

    /**
     * Opens smartphone layout
     */
    public void openSmartphoneLayout() {
        // Disabling the tablet activity leaves only the smartphone variant usable.
        setActivityEnabled(this, SGActivityTablet.class, false);
        setActivityEnabled(this, SGActivitySmartphone.class, true);
        launchActivity(new Intent(getBaseContext(), SGActivitySmartphone.class), null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tablet mode needs a large or xlarge screen, API 11 or newer, and isTabletApp.
        // GcmIntentService uses the same test; SGApplication also checks
        // DeviceEnvironment.isTabletSupported().
        if (this.isLargeScreen() && this.isHoneycombOrNewer() && this.getResources().getBoolean(R.bool.isTabletApp)) {
            openTabletLayout();
        } else {
            openSmartphoneLayout();
        }
    }
}
