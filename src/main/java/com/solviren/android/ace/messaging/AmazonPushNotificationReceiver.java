package com.solviren.android.ace.messaging;

import com.amazon.device.messaging.ADMMessageReceiver;

/**
 * Intentionally empty receiver; it adds no behavior of its own.
 */
public class AmazonPushNotificationReceiver extends ADMMessageReceiver {
}
