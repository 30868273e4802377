/*
 * Implements ExoPlayer's player-notification callbacks with empty bodies, so posting or cancelling
 * a player notification does nothing here.
 */
package com.zaldavel.androidofflinelibrary.ui.epub.epubvertical

import android.app.Notification

import com.google.android.exoplayer2.ui.PlayerNotificationManager

class EpubVerticalNotificationListener : PlayerNotificationManager.NotificationListener {
    override fun onNotificationCancelled(notificationId: Int, dismissedByUser: Boolean) {

    }

    override fun onNotificationPosted(notificationId: Int, notification: Notification, ongoing: Boolean) {

    }

}
