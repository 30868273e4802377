/*
 * Application entry point that sets up global services in a fixed order when the process starts.
 * First comes a locale listener that reapplies the chosen language each time the stored preference
 * changes, then a no-op RxJava error hook, OneSignal push setup with two handlers, leak detection
 * and silenced logging. Last, the special_event database files are wiped once before DBFlow opens
 * its databases. The opened-notification handler turns payload keys into actions: it can open a
 * chapter of the bundled mafatih epub, view a URL or bring the home screen forward, while the
 * received handler only logs.
 */
package com.zaldavel.androidofflinelibrary

import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log

import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication

import com.zaldavel.androidofflinelibrary.ui.BookHelper
import com.zaldavel.androidofflinelibrary.ui.mafatih.MafatihHomeActivity
import com.zaldavel.androidofflinelibrary.ui.starter.nastedbook.Utils.FileManager
import com.zaldavel.androidofflinelibrary.ui.starter.nastedbook.preferences.PreferencesManager
import com.zaldavel.androidofflinelibrary.util.LanguageUtil
import com.zaldavel.domain.preferences.PrefManager
import com.onesignal.OSNotification
import com.onesignal.OSNotificationOpenResult
import com.onesignal.OneSignal
import com.orhanobut.logger.LogLevel
import com.orhanobut.logger.Logger
import com.raizlabs.android.dbflow.config.FlowConfig
import com.raizlabs.android.dbflow.config.FlowLog
import com.raizlabs.android.dbflow.config.FlowManager
import com.squareup.leakcanary.LeakCanary

import io.reactivex.plugins.RxJavaPlugins

import rx.Subscription

class AndroidApplication : MultiDexApplication() {

    private var languageSubscription: Subscription? = null

    override fun onCreate() {
        super.onCreate()
        MultiDex.install(this)

        setLanguageListener()

        // Errors that RxJava 2 sends to this global hook are thrown away instead of going through
        // its default handling.
        RxJavaPlugins.setErrorHandler({})

        // OneSignal Initialization
        OneSignal.startInit(this)
                .setNotificationReceivedHandler(MyNotificationReceivedHandler())
                .setNotificationOpenedHandler(MyNotificationOpenedHandler())
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init()

        LeakCanary.install(this)

        Logger.init().logLevel(LogLevel.NONE)

        val preferencesManager = PreferencesManager(this)
        // Runs once per change of the stored version, because after saving 3 the check fails on
        // later launches. The deletion must come before FlowManager.init below, which opens
        // databases on init, so the files are gone before anything opens them.
        if (preferencesManager.seDatabaseVersion != 3) {
            getDatabasePath("special_event.db-journal").delete()
            getDatabasePath("special_event.db").delete()
            getDatabasePath("temp-special_event.db-journal").delete()
            getDatabasePath("temp-special_event.db").delete()

            preferencesManager.saveSEDatabaseVersion(3)
        }

        FlowManager.init(FlowConfig.Builder(applicationContext)
                .openDatabasesOnInit(true).build())
        FlowLog.setMinimumLoggingLevel(FlowLog.Level.W)
    }

    /**
     * Drops any live subscription first, so calling this again never leaves two listeners. Each
     * emitted language value is mapped to a locale with LanguageUtil.getLocale and passed to
     * setLocale. Then updateConfig runs with the base context's current configuration, and errors
     * go to Logger.e.
     */
    private fun setLanguageListener() {
        if (languageSubscription != null && !languageSubscription!!.isUnsubscribed) {
            languageSubscription!!.unsubscribe()
        }

        languageSubscription = PrefManager.getInstance(this)
                .language
                .asObservable()
                .subscribe({ language ->
                    LanguageUtil.setLocale(LanguageUtil.getLocale(language))
                    LanguageUtil.updateConfig(this, baseContext.resources.configuration)
                }, { throwable -> Logger.e(throwable.message)
                })
    }

    /**
     * The three payload keys are checked independently, so one notification can trigger several
     * actions. With no additional data nothing happens.
     */
    inner class MyNotificationOpenedHandler : OneSignal.NotificationOpenedHandler {
        override fun notificationOpened(result: OSNotificationOpenResult) {
            val data = result.notification.payload.additionalData

            if (data != null) {
                // optString with a null fallback returns null when the key is absent, and the null
                // checks below depend on that.
                val customKey = data.optString("id", null)
                val openURL = data.optString("openURL", null)
                val openApp = data.optString("openApp", null)

                if (customKey != null) {

                    Log.i("OneSignalExample", "customkey set with value: $customKey")

                    // Takes the first path that getBooksAddress returns for the epub. The id
                    // selects the chapter file, so id "12" gives the anchor "OEBPS/Text/12.xhtml".
                    val fileName: String = FileManager(applicationContext).getBooksAddress(arrayOf("mafatih.epub"))[0]
                    val anchor = "OEBPS/Text/" + customKey + ".xhtml"
                    // started from the application context, so the reader needs a new task too
                    BookHelper.openBook(object : ContextWrapper(applicationContext) {
                        // Every activity start that openBook makes through this wrapper gets the
                        // flag, without openBook having to add it itself.
                        override fun startActivity(intent: Intent) = super.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                    }, fileName, anchor)

                }

                if (openURL != null) {

                    Log.i("OneSignalExample", "openURL to webview with URL value: $openURL")

                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(openURL))
                    val bundle = Bundle()
                    bundle.putBoolean("new_window", true)
                    intent.putExtras(bundle)
                    // started from the application context, so a new task is required
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                }
                // Exact string match: a missing key gives null, which is not equal to "true", so
                // nothing opens.
                if (openApp == "true") {

                    val intent = Intent(applicationContext, MafatihHomeActivity::class.java)
                    // REORDER_TO_FRONT moves an existing home activity in the task to the top
                    // instead of stacking a second copy.
                    intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * Only logs: the notification ID every time, and the id key when the additional data carries
     * one.
     */
    inner class MyNotificationReceivedHandler : OneSignal.NotificationReceivedHandler {
        override fun notificationReceived(notification: OSNotification) {
            val data = notification.payload
            val customKey: String?

            val additionalData = data.additionalData
            val notificationID = data.notificationID
            val title = data.title
            val body = data.body
            val smallIcon = data.smallIcon
            val largeIcon = data.largeIcon
            val bigPicture = data.bigPicture
            val smallIconAccentColor = data.smallIconAccentColor
            val sound = data.sound
            val ledColor = data.ledColor
            val lockScreenVisibility = data.lockScreenVisibility
            val groupKey = data.groupKey
            val groupMessage = data.groupMessage
            val fromProjectNumber = data.fromProjectNumber
            val rawPayload = data.rawPayload

            Log.i("OneSignalExample", "NotificationID received: $notificationID")

            if (additionalData != null) {
                customKey = additionalData.optString("id", null)
                if (customKey != null) {
                    Log.i("OneSignalExample", "customkey set with value: $customKey")
                }
            }
        }
    }

}
