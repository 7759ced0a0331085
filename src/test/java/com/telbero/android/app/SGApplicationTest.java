/*
 * Checks that starting the application under Robolectric fills LibraryConfig from the app's
 * resources, with the authority being the package name plus ".provider". Robolectric creates the
 * application before each test, so the assertions read what its startup wrote; the large qualifier
 * shows that a large screen switches tablet mode on.
 */
package com.telbero.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.telbero.android.lib.config.LibraryConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class SGApplicationTest
{
    @Test
    public void startConfiguresLibraryFromResources()
    {
        assertEquals("server-api-key", LibraryConfig.getServerApiKey());
        assertEquals("com.telbero.android.app11377.provider", LibraryConfig.getAuthority());
        assertEquals("android", LibraryConfig.getCodeBase());
        assertFalse(LibraryConfig.isDebug());
        assertFalse(LibraryConfig.isTablet());
        assertEquals("11377", LibraryConfig.getAppIdentifier());
        assertEquals("https://rapid.api.example/", LibraryConfig.getApiUrl());
        assertEquals("1.0", LibraryConfig.getAppVersion());
    }

    @Test
    @Config(qualifiers = "large")
    public void largeScreenConfiguresTabletMode()
    {
        assertTrue(LibraryConfig.isTablet());
    }
}
