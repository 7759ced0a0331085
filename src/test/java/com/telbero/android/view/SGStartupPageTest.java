/*
 * Checks that SGStartupPage picks the smartphone or tablet activity by screen size, starts it,
 * disables the other activity's component and finishes itself. The last test starts once on a
 * normal screen, which disables the tablet activity, then again on xlarge, showing that the choice
 * is made anew on each launch and the earlier disabling is undone.
 */
package com.telbero.android.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class SGStartupPageTest {

  @Test
  public void normalScreenOpensSmartphone() {
    assertLaunches(SGActivitySmartphone.class, SGActivityTablet.class);
  }

  @Test
  @Config(qualifiers = "xlarge")
  public void xlargeScreenOpensTablet() {
    assertLaunches(SGActivityTablet.class, SGActivitySmartphone.class);
  }

  @Test
  public void screenGrownSinceLastLaunchOpensTablet() {
    Robolectric.setupActivity(SGStartupPage.class);
    RuntimeEnvironment.setQualifiers("xlarge");
    assertLaunches(SGActivityTablet.class, SGActivitySmartphone.class);
  }

  /**
   * The opened activity must be back in the default state rather than explicitly enabled, and the
   * other explicitly disabled.
   */
  private static void assertLaunches(Class<? extends Activity> opened, Class<? extends Activity> disabled) {
    SGStartupPage page = Robolectric.setupActivity(SGStartupPage.class);
    assertEquals(opened.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
        page.getPackageManager().getComponentEnabledSetting(new ComponentName(page, disabled)));
    assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DEFAULT,
        page.getPackageManager().getComponentEnabledSetting(new ComponentName(page, opened)));
    assertTrue(page.isFinishing());
  }
}
