/*
 * Builds the notification extender service, feeds it one push shaped like the Intent OneSignal
 * delivers, and checks the notification it posts. The push goes through the base class's
 * onHandleWork. The result is read back as the first notification held by the shadow
 * NotificationManager, and its accent colour and small icon are checked.
 */
package com.zaldavel.androidofflinelibrary.ui.pushNotification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.onesignal.NotificationExtenderService;
import com.zaldavel.androidofflinelibrary.R;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationExtenderExampleTest {

    @Test
    public void pushShownWithAppColourAndIcon() throws Exception {
        NotificationExtenderExample service = Robolectric.buildService(NotificationExtenderExample.class).create().get();
        // the push as OneSignal hands it to the extender service
        Intent push = new Intent("com.onesignal.NotificationExtender")
                .putExtra("json_payload", "{\"alert\":\"Body\",\"title\":\"Title\",\"custom\":\"{\\\"i\\\":\\\"n-1\\\",\\\"a\\\":{\\\"id\\\":\\\"12\\\"}}\"}");
        // onHandleWork is looked up on the OneSignal base class and opened with setAccessible
        // because it is not callable from here. Invoking it on the subclass instance still runs
        // any overrides in that subclass.
        Method handle = NotificationExtenderService.class.getDeclaredMethod("onHandleWork", Intent.class);
        handle.setAccessible(true);
        handle.invoke(service, push);

        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // get(0) requires the push to have produced at least one notification; with none it throws
        // IndexOutOfBoundsException.
        Notification shown = shadowOf(nm).getAllNotifications().get(0);
        // color is ARGB, so masking with 0xffffff drops the alpha byte before comparing, e.g.
        // 0xff21975e & 0xffffff gives 0x21975e.
        assertEquals(0x21975e, shown.color & 0xffffff);
        assertEquals(R.drawable.masaha, shown.getSmallIcon().getResId());
    }
}
