/*
 * Checks that the home screen starts KillNotificationService and that the service, once its task
 * is removed, cancels a posted notification and stops itself. The service is built from the very
 * intent the home screen started, and a notification with id 1234 is posted through the system
 * NotificationManager before onTaskRemoved runs.
 */
package com.zaldavel.androidofflinelibrary.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.zaldavel.androidofflinelibrary.ui.mafatih.MafatihHomeActivity;
import com.zaldavel.androidofflinelibrary.ui.mafatih.Tab0.MafatihFragmentTab0Test;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KillNotificationServiceTest {

    @Test
    public void taskRemovedTakesDownPlayerNotification() {
        Context ctx = RuntimeEnvironment.getApplication();
        MafatihHomeActivity home = MafatihFragmentTab0Test.home();
        Intent started = shadowOf(home).getNextStartedService();
        assertEquals(KillNotificationService.class.getName(), started.getComponent().getClassName());
        // Built from the captured intent and taken through onCreate and onStartCommand (flags 0,
        // start id 1), as the system would do.
        KillNotificationService service = Robolectric.buildService(KillNotificationService.class, started).create().startCommand(0, 1).get();

        NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.notify(1234, new Notification.Builder(ctx, "player").build());
        service.onTaskRemoved(new Intent());
        // Robolectric's notification manager no longer holds id 1234 after onTaskRemoved.
        assertNull(shadowOf(nm).getNotification(1234));
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
