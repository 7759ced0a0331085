/*
 * Builds the library configuration from resources and the installed package, then lets the base
 * application start. onCreate runs initConfiguration before super.onCreate() so LibraryConfig is
 * initialized before the base class begins its own setup.
 */
package com.telbero.android.app;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.telbero.android.app11377.R;
import com.telbero.android.controller.provider.SGClientContentProvider;
import com.telbero.android.lib.config.DeviceEnvironment;
import com.telbero.android.lib.config.LibraryConfig;

/**
 * This is the implementation of SGAbstractApplication
 */
public class SGApplication extends SGAbstractApplication
{
    /**
     * Configures the library; needs to be called before the super-onCreate() is called
     */
    private void initConfiguration()
    {
        // A screen counts as a tablet when its size bucket is LARGE or XLARGE. The next two lines
        // also require library support and a true isTabletApp resource.
        boolean isTablet = ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE);
        isTablet = isTablet && DeviceEnvironment.isTabletSupported();
        isTablet = isTablet && getResources().getBoolean(R.bool.isTabletApp);

        boolean isDebug = getResources().getBoolean(R.bool.debug);
        String codeBase = getResources().getString(R.string.codeBase);
        String serverApiKey = getResources().getString(R.string.serverApiKey);
        String appIdentifier = getResources().getString(R.string.appIdentifier);
        String apiUrlOverride = getResources().getString(R.string.apiUrl);
        // An empty apiUrl resource means there is no override, so the built-in base URL is used
        // instead.
        if (TextUtils.isEmpty(apiUrlOverride))
        {
            apiUrlOverride = "https://rapid.api.example/";
        }

        String appVersion = null;
        PackageInfo pInfo = null;
        try
        {
            pInfo = getPackageManager().getPackageInfo(SGAbstractApplication.getInstance().getPackageName(), 0);
            appVersion = pInfo.versionName;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            // If the package lookup fails, appVersion stays null and is passed to
            // LibraryConfig.init as null.
            e.printStackTrace();
        }

        LibraryConfig.init(serverApiKey, SGClientContentProvider.getAuthority(), codeBase, isDebug, isTablet, appIdentifier, apiUrlOverride, appVersion);
    }

    @Override
    public void onCreate()
    {
        initConfiguration();
        super.onCreate();
    }
}
