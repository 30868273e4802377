/*
 * Checks that FullScreenFrameLayout hides the navigation bar shortly after its window becomes
 * visible. The layout is made the content view of a plain activity, told by hand that the window
 * is visible, and the main looper is advanced ten milliseconds so delayed hide work can run.
 */
package com.zaldavel.commonlibraries.views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FullScreenFrameLayoutTest {

    @Test
    public void barsHideShortlyAfterTheWindowIsShown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FullScreenFrameLayout layout = new FullScreenFrameLayout(activity);
        activity.setContentView(layout);
        // What the window does as it is shown (the test window stays GONE).
        layout.dispatchWindowVisibilityChanged(View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        // Masking with the flag checks just the hide-navigation bit, whatever other system UI
        // flags are set.
        assertEquals(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION,
                layout.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }
}
