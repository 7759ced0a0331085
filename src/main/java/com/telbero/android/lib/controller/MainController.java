/*
 * Forwards the application start to the single registered ControllerListener;
 * setControllerListener must be called before startApplication, which otherwise throws a
 * NullPointerException.
 */
package com.telbero.android.lib.controller;

import com.telbero.android.lib.controller.listener.ControllerListener;

/**
 * The library's main controller: starts the application and tells its listener
 */
public class MainController {

  private ControllerListener controllerListener;

  public void setControllerListener(ControllerListener controllerListener) {
    this.controllerListener = controllerListener;
  }

  public void startApplication() {
    controllerListener.onApplicationStarted();
  }
}
