/*
 * Inflates the tablet layout and assigns its containers to the fields inherited from
 * SGActivityMain. It runs layout, controller and listener setup in that order. It then starts the
 * application, except that a debug build may first show the server configuration dialog.
 */
package com.telbero.android.view;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.telbero.android.app.AppPreferences;
import com.telbero.android.app11377.R;
import com.telbero.android.lib.config.LibraryConfig;
import com.telbero.android.lib.controller.listener.ControllerListener;
import com.telbero.android.lib.view.custom.container.SGSplashScreenContainer;
import com.telbero.android.lib.view.custom.dialog.ServerConfigDialog;
import com.telbero.android.lib.view.custom.layer.SGInterjectionOverlay;

/**
 * Creates the Tablet Version of this project
 */
public class SGActivityTablet extends SGActivityMain implements ControllerListener {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Setting the content view first is what lets the findViewById lookups below find the tablet
    // containers.
    this.setContentView(R.layout.tablet_main_layout);

    // setup views
    this.mainContentLayout = (FrameLayout) findViewById(R.id.flMainContentTablet);
    this.navigationBarLayout = (FrameLayout) findViewById(R.id.flNavigationBarTablet);
    this.menuBarLayout = (FrameLayout) findViewById(R.id.flMenuBarTablet);
    this.scannerLayout = (FrameLayout) findViewById(R.id.flScannerTablet);
    this.navigationBarAndContentContainer = (ViewGroup) findViewById(R.id.navigationBarAndContentContainerTablet);
    this.splashScreenContainer = (SGSplashScreenContainer) findViewById(R.id.sgSplashScreenContainerTablet);
    this.pushOverlayContainer = (SGInterjectionOverlay) findViewById(R.id.sgPushOverlayContainerTablet);

    super.initLayout();
    initController();
    registerListeners();

    // With debugging on, a fresh start (no saved state) shows the dialog while
    // show_server_config_dialog is 1, which it is by default. A recreated activity, or any other
    // stored value, instead applies the stored URL and identifier and starts at once. Keys that
    // are absent are applied as empty strings.
    if (LibraryConfig.isDebug()) {
      // in debug mode the server configuration is taken from the shared preferences
      if (AppPreferences.getInstance().getInt("show_server_config_dialog", 1) == 1 && savedInstanceState == null) {
        ServerConfigDialog dialog = new ServerConfigDialog();
        // Unlike the other branches, this one does not call startApplication here.
        dialog.show(getSupportFragmentManager(), "SGServerConfigDialog");
      }
      else {
        ServerConfigDialog.applyApiServerUrl(this, AppPreferences.getInstance().getString("sg_api_server_url", ""));
        ServerConfigDialog.applyAppIdentifier(AppPreferences.getInstance().getString("sg_app_identifier", ""));
        startApplication();
      }
    }
    else {
      startApplication();
    }
  }
}
