/*
 * Drives push messages through GcmBroadcastReceiver and GcmIntentService and checks the
 * notification that results. A message carrying a telbero extra posts one whose content intent
 * opens the smartphone activity, or on an xlarge screen the tablet one, and passes the extra
 * along. Messages without that extra, and deleted or send-error types, post nothing. Every path
 * must end with the wake lock released.
 */
package com.telbero.android.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import com.telbero.android.view.SGActivitySmartphone;
import com.telbero.android.view.SGActivityTablet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class GcmIntentServiceTest {

  private final Context context = RuntimeEnvironment.getApplication();
  private final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

  @Test
  public void broadcastMessagePostsNotificationOpeningSmartphone() {
    context.sendOrderedBroadcast(message(null, "n1"), null);
    // Idling the main looper is what delivers the broadcast to GcmBroadcastReceiver, which then
    // starts the service.
    ShadowLooper.idleMainLooper();
    Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
    assertEquals(GcmIntentService.class.getName(), started.getComponent().getClassName());
    PowerManager.WakeLock wakeLock = ShadowPowerManager.getLatestWakeLock();
    // The receiver's lock is still held here; onHandleIntent below must release it.
    assertTrue(wakeLock.isHeld());

    // Called directly on the test thread, so the service's work is finished before the assertions
    // run.
    Robolectric.setupService(GcmIntentService.class).onHandleIntent(started);
    assertFalse(wakeLock.isHeld());
    assertNotificationOpens(SGActivitySmartphone.class);
  }

  @Test
  @Config(qualifiers = "xlarge")
  public void tabletNotificationOpensTablet() {
    handle(message(null, "n1"));
    assertNotificationOpens(SGActivityTablet.class);
  }

  @Test
  public void otherMessagesPostNothingAndReleaseWakeLock() {
    // No telbero extra, a deleted type and a send-error type: each must post nothing yet still
    // release its wake lock.
    handle(message(null, null));
    handle(message("deleted_messages", "n1"));
    handle(message("send_error", "n1"));
    assertEquals(0, notificationManager.getActiveNotifications().length);
  }

  /**
   * A null messageType makes getStringExtra return null, which the GoogleCloudMessaging stub reads
   * as a regular message.
   */
  private static Intent message(String messageType, String telbero) {
    return new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("message_type", messageType)
        .putExtra("telbero", telbero).putExtra("title", "Sale").putExtra("text", "All carts half price");
  }

  private void handle(Intent intent) {
    // Takes the wake lock as the receiver would, skipping the broadcast, so the check below proves
    // the service released it.
    GcmBroadcastReceiver.startWakefulService(context, intent.setClass(context, GcmIntentService.class));
    Robolectric.setupService(GcmIntentService.class).onHandleIntent(intent);
    assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
  }

  private void assertNotificationOpens(Class<?> activity) {
    // Reads the first active notification; with none posted this throws
    // ArrayIndexOutOfBoundsException.
    Notification notification = notificationManager.getActiveNotifications()[0].getNotification();
    assertEquals("Sale", notification.extras.getString(Notification.EXTRA_TITLE));
    assertEquals("All carts half price", notification.extras.getString(Notification.EXTRA_TEXT));
    // The pending intent's saved intent shows which activity a tap opens and that the telbero
    // value travels on.
    Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
    assertEquals(activity.getName(), opened.getComponent().getClassName());
    assertEquals("n1", opened.getStringExtra("telbero"));
  }
}
