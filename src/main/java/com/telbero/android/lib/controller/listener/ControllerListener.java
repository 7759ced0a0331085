/*
 * Callback that MainController.startApplication invokes, synchronously, once the application has
 * started.
 */
package com.telbero.android.lib.controller.listener;

/**
 * Told by the MainController what the application does
 */
public interface ControllerListener {

  void onApplicationStarted();
}
