package com.zaldavel.androidofflinelibrary.ui.launcher;

import android.content.Intent;
import android.os.Looper;

import com.zaldavel.androidofflinelibrary.AndroidApplication;
import com.zaldavel.androidofflinelibrary.ui.mafatih.MafatihHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)

public class LaunchTest {
    @Test
    public void splashEndsInMafatihHome() {
        ActivityController<LauncherActivity> launcher = Robolectric.buildActivity(LauncherActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(launcher.get()).getNextStartedActivity();
        assertEquals(MafatihHomeActivity.class.getName(), next.getComponent().getClassName());
        MafatihHomeActivity home = Robolectric.buildActivity(MafatihHomeActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNotNull(home);
    }
}
