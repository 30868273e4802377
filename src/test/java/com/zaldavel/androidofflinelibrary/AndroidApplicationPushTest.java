/*
 * Checks what the application's notification-opened handler does with a OneSignal notification's
 * additional data, under Robolectric against the real application object. Each test builds an open
 * result by hand and hands it to a fresh handler. It then pulls the activities started on the
 * application one by one from its shadow.
 */
package com.zaldavel.androidofflinelibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.onesignal.OSNotification;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OSNotificationPayload;
import com.zaldavel.androidofflinelibrary.ui.epub.epubvertical.EpubVerticalActivity;
import com.zaldavel.androidofflinelibrary.ui.mafatih.MafatihHomeActivity;
import com.zaldavel.androidofflinelibrary.ui.starter.nastedbook.Utils.FileManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AndroidApplicationPushTest {

    private final AndroidApplication app = (AndroidApplication) RuntimeEnvironment.getApplication();

    /** The opened notification as OneSignal hands it over, with the given additional data. */
    private void open(String data) throws Exception {
        // Only payload.additionalData is filled in; every other field of the result keeps its
        // default, so the handler must act on the additional data alone.
        OSNotificationOpenResult result = new OSNotificationOpenResult();
        result.notification = new OSNotification();
        result.notification.payload = new OSNotificationPayload();
        result.notification.payload.additionalData = new JSONObject(data);
        // The handler is an inner class, so it is created through the application instance it
        // belongs to.
        app.new MyNotificationOpenedHandler().notificationOpened(result);
    }

    @Test
    public void idOpensThatPageOfTheBook() throws Exception {
        // An id of "12" becomes the container path "OEBPS/Text/12.xhtml", which is passed as
        // last_page together with the address of mafatih.epub.
        open("{\"id\":\"12\"}");
        Intent intent = shadowOf(app).getNextStartedActivity();
        // This path must start the page without showing any toast.
        assertNull(ShadowToast.getLatestToast());
        assertEquals(EpubVerticalActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(new FileManager(app).getBookAddress("mafatih.epub"), intent.getStringExtra("book_address"));
        assertEquals("OEBPS/Text/12.xhtml", intent.getStringExtra("last_page"));
        // The start comes from an application context rather than an activity, and Android
        // requires FLAG_ACTIVITY_NEW_TASK for that.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void openUrlOpensBrowserAndOpenAppTheHome() throws Exception {
        open("{\"openURL\":\"http://example.org/a\",\"openApp\":\"true\"}");
        // the latest start comes first
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(MafatihHomeActivity.class.getName(), home.getComponent().getClassName());
        // Exact equality, so any extra flag on the home intent fails the test.
        assertEquals(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_NEW_TASK, home.getFlags());
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://example.org/a", browser.getDataString());
        assertTrue(browser.getBooleanExtra("new_window", false));

        // Without openURL and with openApp "false", nothing may start. The null also shows that
        // the two starts above were the only ones queued.
        open("{\"openApp\":\"false\"}");
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
