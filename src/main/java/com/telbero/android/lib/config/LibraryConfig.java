/*
 * Holds the library's settings in static fields: init sets all eight at once, and the getters read
 * them from anywhere afterwards. Only the API URL and app identifier have setters, which
 * ServerConfigDialog uses to replace the values init gave. Nothing checks that init ran; before
 * it, the getters return null or false.
 */
package com.telbero.android.lib.config;

/**
 * The library's configuration, set by the application at start
 */
public class LibraryConfig
{
    private static String serverApiKey;
    private static String authority;
    private static String codeBase;
    private static boolean debug;
    private static boolean tablet;
    private static String appIdentifier;
    private static String apiUrl;
    private static String appVersion;

    /**
     * Overwrites every field, so a later call discards URL and identifier values set since;
     * ServerConfigDialogTest relies on this to reset between starts.
     */
    public static void init(String serverApiKey, String authority, String codeBase, boolean isDebug, boolean isTablet, String appIdentifier, String apiUrl, String appVersion)
    {
        LibraryConfig.serverApiKey = serverApiKey;
        LibraryConfig.authority = authority;
        LibraryConfig.codeBase = codeBase;
        LibraryConfig.debug = isDebug;
        LibraryConfig.tablet = isTablet;
        LibraryConfig.appIdentifier = appIdentifier;
        LibraryConfig.apiUrl = apiUrl;
        LibraryConfig.appVersion = appVersion;
    }

    public static String getServerApiKey()
    {
        return serverApiKey;
    }

    public static String getAuthority()
    {
        return authority;
    }

    public static String getCodeBase()
    {
        return codeBase;
    }

    public static boolean isDebug()
    {
        return debug;
    }

    public static boolean isTablet()
    {
        return tablet;
    }

    public static String getAppIdentifier()
    {
        return appIdentifier;
    }

    public static void setAppIdentifier(String appIdentifier)
    {
        LibraryConfig.appIdentifier = appIdentifier;
    }

    public static String getApiUrl()
    {
        return apiUrl;
    }

    public static void setApiUrl(String apiUrl)
    {
        LibraryConfig.apiUrl = apiUrl;
    }

    public static String getAppVersion()
    {
        return appVersion;
    }
}
