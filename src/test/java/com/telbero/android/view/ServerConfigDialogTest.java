/*
 * Runs the debug-build server dialog end to end: a debug LibraryConfig is set before each test,
 * the smartphone activity is built, the dialog's fields are filled and OK is pressed. The checks
 * cover the stored preferences, the values applied to LibraryConfig and the content shown once the
 * recreated activity starts; on a first start the dialog appears with the splash still up.
 */
package com.telbero.android.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.telbero.android.app.AppPreferences;
import com.telbero.android.lib.config.LibraryConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ServerConfigDialogTest {

  private static final String DEFAULT_URL = "https://rapid.api.example/";

  @Before
  public void debugBuild() {
    // Debug is true, so the activity shows the dialog; init also clears any URL or identifier an
    // earlier confirm applied.
    LibraryConfig.init("key", "authority", "android", true, false, "11377", DEFAULT_URL, "1.0");
  }

  @Test
  public void firstStartAsksAndConfirmingStarts() {
    ActivityController<SGActivitySmartphone> controller = Robolectric.buildActivity(SGActivitySmartphone.class).setup();
    assertEquals(View.VISIBLE, controller.get().splashScreenContainer.getVisibility());
    // askAgain true is stored as 1 under show_server_config_dialog.
    confirm(controller, "http://localhost:8080/", "42", true);

    assertEquals("http://localhost:8080/", AppPreferences.getInstance().getString("sg_api_server_url", ""));
    assertEquals(1, AppPreferences.getInstance().getInt("show_server_config_dialog", 0));
    assertEquals("http://localhost:8080/", LibraryConfig.getApiUrl());
    assertEquals("42", LibraryConfig.getAppIdentifier());
    assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("SGServerConfigDialog"));
    SGActivityMainTest.assertStarted(controller.get());
  }

  @Test
  public void emptyUrlKeepsConfiguredAndClearedBoxSkipsDialogNextStart() {
    // The empty URL is stored but not applied, so LibraryConfig keeps the init default.
    confirm(Robolectric.buildActivity(SGActivitySmartphone.class).setup(), "", "42", false);
    assertEquals(DEFAULT_URL, LibraryConfig.getApiUrl());

    // Re-running init acts as a fresh start; the identifier 42 then comes from the preferences,
    // not from init, and the stored 0 skips the dialog.
    debugBuild();
    SGActivitySmartphone next = Robolectric.setupActivity(SGActivitySmartphone.class);
    assertNull(next.getSupportFragmentManager().findFragmentByTag("SGServerConfigDialog"));
    assertEquals("42", LibraryConfig.getAppIdentifier());
    SGActivityMainTest.assertStarted(next);
  }

  private static void confirm(ActivityController<? extends SGActivityMain> controller, String url, String identifier, boolean askAgain) {
    // Looked up by the tag SGServerConfigDialog, under which the activity shows the dialog.
    DialogFragment dialog = (DialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("SGServerConfigDialog");
    AlertDialog alert = (AlertDialog) dialog.getDialog();
    LinearLayout fields = (LinearLayout) shadowOf(alert).getView();
    assertEquals(DEFAULT_URL, ((EditText) fields.getChildAt(0)).getText().toString());
    ((EditText) fields.getChildAt(0)).setText(url);
    ((EditText) fields.getChildAt(1)).setText(identifier);
    ((CheckBox) fields.getChildAt(2)).setChecked(askAgain);
    // The click saves, dismisses and recreates; idling the looper lets the recreated activity run
    // its startup.
    alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    ShadowLooper.idleMainLooper();
  }
}
