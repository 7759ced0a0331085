package com.telbero.android.lib.push;

/**
 * The type of the app's service that handles push messages
 */
public interface PushHandler {
}
