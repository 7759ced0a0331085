/*
 * Abstract base activity that drives startup through MainController and swaps the splash screen
 * for the content. Subclasses fill the protected view fields, then call initLayout,
 * initController, registerListeners and startApplication in that order; each step uses what the
 * one before set, and a skipped step ends in a NullPointerException. The activity is itself the
 * controller's listener, so startApplication comes straight back into onApplicationStarted.
 * Calling initLayout after startApplication would bring the splash back.
 */
package com.telbero.android.view;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.telbero.android.lib.controller.MainController;
import com.telbero.android.lib.controller.listener.ControllerListener;
import com.telbero.android.lib.view.custom.container.SGSplashScreenContainer;
import com.telbero.android.lib.view.custom.layer.SGInterjectionOverlay;

/**
 * The base of the smartphone and tablet main screens; the subclass binds the views
 */
public abstract class SGActivityMain extends FragmentActivity implements ControllerListener {

  protected FrameLayout mainContentLayout;
  protected FrameLayout navigationBarLayout;
  protected FrameLayout menuBarLayout;
  protected FrameLayout scannerLayout;
  protected ViewGroup navigationBarAndContentContainer;
  protected SGSplashScreenContainer splashScreenContainer;
  protected SGInterjectionOverlay pushOverlayContainer;

  private MainController mainController;

  /**
   * The splash screen shows over the app until it starts.
   */
  protected void initLayout() {
    splashScreenContainer.setVisibility(View.VISIBLE);
    navigationBarAndContentContainer.setVisibility(View.GONE);
  }

  protected void initController() {
    mainController = new MainController();
  }

  protected void registerListeners() {
    mainController.setControllerListener(this);
  }

  protected void startApplication() {
    mainController.startApplication();
  }

  @Override
  public void onApplicationStarted() {
    splashScreenContainer.setVisibility(View.GONE);
    navigationBarAndContentContainer.setVisibility(View.VISIBLE);
  }
}
