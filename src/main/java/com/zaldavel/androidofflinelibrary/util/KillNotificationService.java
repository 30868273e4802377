package com.zaldavel.androidofflinelibrary.util;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Started by the home screen; when the user removes the app's task, it takes down the player
 * notification, which would otherwise stay without an app behind it.
 */
public class KillNotificationService extends Service {

    /**
     * The id the reciter list and the reader post the player notification under.
     */
    private static final int PLAYER_NOTIFICATION_ID = 1234;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(PLAYER_NOTIFICATION_ID);
        stopSelf();
    }
}
