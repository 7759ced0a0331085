/*
 * Points each incoming broadcast at GcmIntentService and starts that service through
 * WakefulBroadcastReceiver, so the service must release the lock taken here when it finishes.
 */
package com.telbero.android.push;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

/**
 * Receives the GCM broadcasts and hands them to GcmIntentService, holding a wake lock until it is done.
 */
public class GcmBroadcastReceiver extends WakefulBroadcastReceiver {

  @Override
  public void onReceive(Context context, Intent intent) {
    // Retargets the same intent, so the service receives every extra of the message unchanged.
    intent.setComponent(new ComponentName(context, GcmIntentService.class));
    startWakefulService(context, intent);
    // Reports success back to the ordered broadcast that delivered the message.
    setResultCode(Activity.RESULT_OK);
  }
}
