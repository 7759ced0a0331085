/*
 * Stand-in for the GCM client of Google Play services, which no registry here serves: only the
 * members that GcmIntentService calls. The message type travels in the intent's "message_type"
 * extra; a regular message carries none.
 */
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;

public class GoogleCloudMessaging {

  public static final String MESSAGE_TYPE_MESSAGE = "gcm";
  public static final String MESSAGE_TYPE_DELETED = "deleted_messages";
  public static final String MESSAGE_TYPE_SEND_ERROR = "send_error";

  public static GoogleCloudMessaging getInstance(Context context) {
    // Gives a new object on each call, unlike Play services, which keeps one instance.
    return new GoogleCloudMessaging();
  }

  public String getMessageType(Intent intent) {
    String messageType = intent.getStringExtra("message_type");
    return messageType == null ? MESSAGE_TYPE_MESSAGE : messageType;
  }
}
