/*
 * Handles GCM intents one at a time on the IntentService worker thread. Send-error and deleted
 * types are only logged. A regular message first recomputes tablet mode and then posts a
 * notification. Tapping that notification opens the tablet or smartphone activity, with the
 * "telbero" id as an extra. tabletMode is shared state: updateTabletMode must set it before
 * showNotification reads it. After the type checks, onHandleIntent passes the intent to
 * GcmBroadcastReceiver.completeWakefulIntent.
 */
package com.telbero.android.push;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.telbero.android.app11377.R;
import com.telbero.android.lib.push.PushHandler;
import com.telbero.android.view.SGActivitySmartphone;
import com.telbero.android.view.SGActivityTablet;

/**
 * Runs the GCM intents handed over by GcmBroadcastReceiver. Only regular messages that carry a
 * "telbero" key produce a notification.
 */
public class GcmIntentService extends IntentService implements PushHandler {

  protected String tag = this.getClass().getSimpleName();
  private NotificationManager notificationManager;
  /**
   * Written only by updateTabletMode and read by showNotification to choose which activity class
   * the notification opens.
   */
  private boolean             tabletMode;

  public GcmIntentService() {
    super("GcmIntentService");
  }

  private void updateTabletMode() {
    // Uses the same three conditions as SGStartupPage's layout choice, so a tapped notification
    // opens the variant the startup page enabled.
    this.tabletMode = isLargeScreen() && isHoneycombOrNewer() && this.getResources().getBoolean(R.bool.isTabletApp);
  }

  private void showNotification(Bundle bundle) {
    notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

    // build the notification
    String notificationId = bundle.getString("telbero");

    // Messages without a "telbero" key are only logged and never shown.
    if (notificationId != null) {
      String title = bundle.getString("title");
      String text = bundle.getString("text");

      Bundle routeParameters = new Bundle();
      // Only the id is forwarded to the activity; the title and text go into the notification
      // alone.
      routeParameters.putString("telbero", notificationId);

      Log.i(tag, "building notification with notificationId: " + notificationId);
      //intent
      Intent intent;
      if (tabletMode) {
        intent = new Intent(this, SGActivityTablet.class);
      }
      else {
        intent = new Intent(this, SGActivitySmartphone.class);
      }
            /* launch flags */
      intent.putExtras(routeParameters);
      // CLEAR_TOP together with SINGLE_TOP reuses a running instance of the activity and clears
      // the activities above it, instead of stacking a new one.
      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
      // The id's hash is the request code, so different ids get separate PendingIntents. A
      // repeated id reuses one: UPDATE_CURRENT replaces its extras, and ONE_SHOT lets it fire only
      // once.
      PendingIntent pendingIntent = PendingIntent.getActivity(
          this,
          notificationId.hashCode(),
          intent,
          PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

      NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
          .setContentTitle(title)
          .setContentText(text)
          .setDefaults(Notification.DEFAULT_ALL)
          .setAutoCancel(true)
          .setStyle(new NotificationCompat.BigTextStyle().bigText(text)).setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.telbero_icon));

      // KitKat (API 19) and older use the full app icon as the small icon; later versions use the
      // cart drawable.
      if (isLegacySdk()) {
        notificationBuilder.setSmallIcon(R.drawable.telbero_icon);
      }
      else {
        notificationBuilder.setSmallIcon(R.drawable.push_shopping_cart_icon);
      }

      // Below, the id is both the tag and, through its hash, the numeric id of notify. A message
      // whose id is already showing therefore replaces that notification instead of adding
      // another.
      notificationBuilder.setContentIntent(pendingIntent);

      // display it
      notificationManager.notify(notificationId, notificationId.hashCode(), notificationBuilder.build());
    }
    else {
      Log.w(tag, "can not perform sendNotificationTest() => notificationId is null.");
    }
  }

  private static boolean isSdkVersionAtLeast(int sdkVersion) {
    return Build.VERSION.SDK_INT >= sdkVersion;
  }

  private static boolean isLegacySdk() {
    return Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT;
  }

  private boolean isScreenSizeAtLeast(int screenSize) {
    // Size buckets are ordered SMALL < NORMAL < LARGE < XLARGE, so this accepts any bucket at or
    // above the one given.
    return (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= screenSize;
  }

  private static boolean isHoneycombOrNewer() {
    return isSdkVersionAtLeast(android.os.Build.VERSION_CODES.HONEYCOMB);
  }

  private boolean isLargeScreen() {
    return this.isScreenSizeAtLeast(Configuration.SCREENLAYOUT_SIZE_LARGE);
  }

  @Override
  protected void onHandleIntent(Intent intent) {
    Log.i(tag, "GCMIntentService - onHandleIntent");
    Bundle extras = intent.getExtras();
    GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
    String messageType = gcm.getMessageType(intent);

    // Empty extras skip the notification entirely but still reach the completion call below.
    if (!extras.isEmpty()) {
      /** Filter messages based on message type */
      if (GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR.equals(messageType)) {
        Log.e(tag, "PushMessageType : Error");

      }
      else if (GoogleCloudMessaging.MESSAGE_TYPE_DELETED.equals(messageType)) {
        Log.i(tag, "PushMessageType : Deleted");

        /** Regular push messages */
      }
      else if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(messageType)) {
        Log.i(tag, "It is regular message type. Send notification...");

        updateTabletMode();
        showNotification(extras);
      }
    }
    GcmBroadcastReceiver.completeWakefulIntent(intent);
  }
}
