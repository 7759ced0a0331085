/*
 * Starts each main activity with the configuration from the app's resources and checks that every
 * view field was bound and that startup ended with content showing.
 */
package com.telbero.android.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SGActivityMainTest {

  @Test
  public void smartphoneReleaseStartShowsContent() {
    assertStarted(Robolectric.setupActivity(SGActivitySmartphone.class));
  }

  @Test
  public void tabletReleaseStartShowsContent() {
    assertStarted(Robolectric.setupActivity(SGActivityTablet.class));
  }

  /**
   * Package-visible so ServerConfigDialogTest can reuse it after confirming the dialog; it checks
   * the end state onApplicationStarted leaves.
   */
  static void assertStarted(SGActivityMain activity) {
    for (View view : new View[] {activity.mainContentLayout, activity.navigationBarLayout, activity.menuBarLayout,
        activity.scannerLayout, activity.navigationBarAndContentContainer, activity.pushOverlayContainer}) {
      assertNotNull(view);
    }
    // A visible splash here means startApplication never reached onApplicationStarted.
    assertEquals(View.GONE, activity.splashScreenContainer.getVisibility());
    assertEquals(View.VISIBLE, activity.navigationBarAndContentContainer.getVisibility());
  }
}
