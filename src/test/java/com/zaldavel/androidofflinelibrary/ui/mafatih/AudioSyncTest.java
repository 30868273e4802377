/*
 * Checks the home's sync of the audio and reader lists against the StubServer at app.server. The
 * test builds the home on freshly cleared singletons and fires onAvailable on every registered
 * network callback. It then waits for both success toasts and checks the stored date and audio
 * URL. A second start with the server's last-update unchanged must add no toast, and the reader
 * list must still hold the server's two reciters. server, reset and waitFor are public for other
 * tests.
 */
package com.zaldavel.androidofflinelibrary.ui.mafatih;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldavel.androidofflinelibrary.R;
import com.zaldavel.androidofflinelibrary.ui.mafatih.Reader.ReaderListActitvity;
import com.zaldavel.androidofflinelibrary.util.CheckConnectingStatus;
import com.zaldavel.domain.preferences.PrefManagerSync;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AudioSyncTest {

    /** One stand-in server per test JVM, at the address app.server (set by the pom) gives the app. */
    public static String server() throws IOException {
        // A system property marks the start for the whole JVM, so later calls from any test class
        // reuse the running server. The port is read from the app.server address; if that property
        // is unset, URI.create throws NullPointerException.
        if (System.getProperty("app.server.started") == null) {
            StubServer.start(java.net.URI.create(System.getProperty("app.server")).getPort());
            System.setProperty("app.server.started", "true");
        }
        return System.getProperty("app.server");
    }

    /** Drops the singletons that hold an earlier test's context. */
    public static void reset() throws Exception {
        for (Class<?> c : new Class<?>[]{PrefManagerSync.class, CheckConnectingStatus.class}) {
            // Nulling the static instance field makes the next getInstance build a fresh object on
            // the current test's context; a class without a field of that name makes this throw
            // NoSuchFieldException.
            Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 100 rounds of a real 50 ms sleep plus 50 ms of looper time, about five seconds. It
        // returns quietly on timeout, so callers assert the condition afterwards, as the test
        // below does.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    static void networkAvailable(Context ctx) {
        for (ConnectivityManager.NetworkCallback cb : shadowOf(ctx.getSystemService(ConnectivityManager.class)).getNetworkCallbacks()) {
            cb.onAvailable(ShadowNetwork.newInstance(1));
        }
    }

    @Test
    public void homeDownloadsChangedListsThatOutliveARestart() throws Exception {
        String server = server();
        // Cleared before any activity is built, so the singletons are created on this test's
        // context.
        reset();
        Context ctx = RuntimeEnvironment.getApplication();
        Intent home = new Intent(ctx, MafatihHomeActivity.class);
        Robolectric.buildActivity(MafatihHomeActivity.class, home).setup();
        networkAvailable(ctx);
        String audioDone = ctx.getString(R.string.get_json_successfully), readersDone = ctx.getString(R.string.get_json_reader_successfully);
        waitFor(() -> ShadowToast.showedToast(audioDone) && ShadowToast.showedToast(readersDone));
        assertTrue(ShadowToast.showedToast(audioDone) && ShadowToast.showedToast(readersDone));
        PrefManagerSync prefs = PrefManagerSync.getInstance(ctx);
        assertNotEquals("default", prefs.getLastDateUpdateJson());
        assertTrue(prefs.getLocalJson().contains(server + "/app/mafatih/sounds/uploads/mafatih/files/audio/38-1.m4a"));

        // After a restart the server's last-update is unchanged: nothing is fetched, and the reciters are still the server's.
        Robolectric.buildActivity(MafatihHomeActivity.class, home).setup();
        int toasts = ShadowToast.shownToastCount();
        networkAvailable(ctx);
        // A real second for any fetch to finish, then idle runs what it posted; an unchanged toast
        // count means nothing was fetched.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(toasts, ShadowToast.shownToastCount());
        RecyclerView list = Robolectric.buildActivity(ReaderListActitvity.class).setup().get().findViewById(R.id.reader_list_recycler);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("القارئ الثالث", ((TextView) list.getChildAt(1).findViewById(R.id.mini_reader_name)).getText().toString());
    }
}
