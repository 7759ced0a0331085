/*
 * Launches the app as from the home screen and prints which main activity opened and whether its
 * splash or content shows. SGStartupPage starts first, and the activity it asked for is built from
 * that same intent, so the page's choice is followed exactly.
 */
package com.telbero.android.view;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as the device's launcher does: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

  @Test
  public void phone() throws Exception {
    launch();
  }

  @Test
  @Config(qualifiers = "xlarge")
  public void tablet() throws Exception {
    launch();
  }

  private static void launch() throws Exception {
    Intent intent = Shadows.shadowOf(Robolectric.setupActivity(SGStartupPage.class)).getNextStartedActivity();
    // asSubclass throws ClassCastException if the page started something other than an
    // SGActivityMain.
    SGActivityMain main = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(SGActivityMain.class), intent).setup().get();
    ShadowLooper.idleMainLooper();
    System.out.println(main.getClass().getSimpleName() + " opened, showing its "
        + (main.splashScreenContainer.getVisibility() == View.VISIBLE ? "splash screen" : "content"));
  }
}
