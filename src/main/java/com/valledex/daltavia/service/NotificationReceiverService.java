/*
 * Listens for notifications posted to the status bar and does nothing with each one beyond calling
 * the base listener method.
 */
package com.valledex.daltavia.service;

import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

public class NotificationReceiverService extends NotificationListenerService {

    @Override
    public final void onNotificationPosted(StatusBarNotification statusBarNotification) {
        super.onNotificationPosted(statusBarNotification);
    }
}
