/*
 * Intercepts each incoming OneSignal push before it is shown, restyles it through a
 * NotificationCompat.Extender that sets its color and small icon, displays it with that override
 * and logs the resulting Android notification id.
 */
package com.zaldavel.androidofflinelibrary.ui.pushNotification

import android.util.Log
import androidx.core.app.NotificationCompat
import com.zaldavel.androidofflinelibrary.R
import com.onesignal.NotificationExtenderService
import com.onesignal.OSNotificationReceivedResult
import java.math.BigInteger

class NotificationExtenderExample : NotificationExtenderService() {

    override fun onNotificationProcessing(receivedResult: OSNotificationReceivedResult): Boolean {
        val overrideSettings = OverrideSettings()
        overrideSettings.extender = NotificationCompat.Extender { builder ->
            // Sets the notification color to green.
            builder.setColor(BigInteger("21975e", 16).toInt())

            // Sets the small icon.
            builder.setSmallIcon(R.drawable.masaha)
        }

        // displayNotification posts the notification with the override applied; the returned
        // result carries the Android id that is logged.
        val displayedResult = displayNotification(overrideSettings)
        Log.d("OneSignalExample", "Notification displayed with id: " + displayedResult.androidNotificationId)

        // Returning true tells the SDK the notification was handled here, so it does not post its
        // own copy as well.
        return true
    }

}
