/*
 * Robolectric tests of the reciter list screen. setUp fetches the readers list from the
 * AudioSyncTest server and saves it as the local reader-list JSON. Tests that need other data edit
 * that JSON before the activity is built. tapThird builds the activity, filters the list down to
 * the third reciter, taps its row and hands the activity back. The tests then check the player,
 * the bottom sheet, the notification, the snackbar or the count of network callbacks. The row
 * helpers idle the main looper before reading a child view, so the adapter has laid out its rows
 * first.
 */
package com.zaldavel.androidofflinelibrary.ui.mafatih.Reader;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zaldavel.androidofflinelibrary.Audio.AudioConfig;
import com.zaldavel.androidofflinelibrary.Audio.PlayerPlayed;
import com.zaldavel.androidofflinelibrary.R;
import com.zaldavel.androidofflinelibrary.ui.mafatih.AudioSyncTest;
import com.zaldavel.androidofflinelibrary.util.TinyDB;
import com.zaldavel.domain.preferences.PrefManagerSync;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReaderListTest {
    /**
     * Set by setUp from the saved list's context and the AudioSyncTest server base URL, which the
     * expected media URLs are built on.
     */
    Context ctx;
    String server;

    /** The reciters list as the sync stores it: the stand-in's readers-list (reciters 1 and 3). */
    @Before
    public void setUp() throws Exception {
        server = AudioSyncTest.server();
        ctx = storeServerList();
    }

    /**
     * Resets the AudioSyncTest state and dismisses the AudioConfig before saving the list, so
     * audio state from an earlier test does not reach this one. It is static and returns the
     * context, so it can be called without a test instance.
     */
    static Context storeServerList() throws Exception {
        String server = AudioSyncTest.server();
        AudioSyncTest.reset();
        AudioConfig.Companion.dismissAudioConfig();
        Context ctx = RuntimeEnvironment.getApplication();
        // Reads the whole response body as UTF-8. If the server cannot be reached, openStream
        // throws and the test fails in setup.
        PrefManagerSync.getInstance(ctx).setLocalReaderListJson(
                new String(new URL(server + "/api/mafatih/readers-list").openStream().readAllBytes(), StandardCharsets.UTF_8));
        return ctx;
    }

    /**
     * Gives the reciter name shown in the i-th attached row.
     */
    static String row(RecyclerView list, int i) {
        return ReaderListTest.<TextView>rowView(list, i, R.id.mini_reader_name).getText().toString();
    }

    /**
     * Idles the main looper for 100 ms first, so pending layout and posted updates run. i indexes
     * attached child views, not adapter positions; past the last child, getChildAt returns null
     * and the findViewById call throws.
     */
    static <T extends View> T rowView(RecyclerView list, int i, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.getChildAt(i).findViewById(id);
    }

    static ReaderListActitvity tapThird() throws Exception {
        ReaderListActitvity a = Robolectric.buildActivity(ReaderListActitvity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.reader_list_recycler);
        // The query narrows the list to the reciter whose name contains it. waitFor polls until
        // exactly one row remains, because the filtered result may arrive later.
        a.onQueryTextChange("الثالث");
        AudioSyncTest.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("القارئ الثالث", row(list, 0));
        list.getChildAt(0).performClick();
        // Runs the work the click posted, so the player and the sheet are set before the caller
        // checks them.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    @Test
    public void filteredReciterPlaysTheServersFileWithPlayersAndNotification() throws Exception {
        ReaderListActitvity a = tapThird();
        // The picker lists the titles of the tapped reciter's audio files, two in this list.
        assertArrayEquals(new String[]{"دعاء يوم الاثنين", "دعاء يوم الخميس"}, ((NumberPicker) a.findViewById(R.id.list_of_readers)).getDisplayedValues());
        SimpleExoPlayer player = PlayerPlayed.Companion.getPlayer();
        // The current media item must be the file path from the saved list, resolved against the
        // same server.
        assertEquals(server + "/app/mafatih/sounds/uploads/mafatih/files/audio/35-3.m4a", player.getCurrentMediaItem().playbackProperties.uri.toString());
        // Both the mini and the main PlayerView must show the one shared player instance.
        assertSame(player, ((PlayerView) a.findViewById(R.id.mini_player)).getPlayer());
        assertSame(player, ((PlayerView) a.findViewById(R.id.main_player)).getPlayer());
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(a.findViewById(R.id.bottom_sheet_reader)).getState());
        // The notification posted under id 1234 carries the reciter as its title and the first
        // file's title as its text.
        Notification n = shadowOf(ctx.getSystemService(NotificationManager.class)).getNotification(1234);
        assertEquals("القارئ الثالث", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("دعاء يوم الاثنين", n.extras.getString(Notification.EXTRA_TEXT));
        // a second tap keeps one network callback
        int callbacks = shadowOf(ctx.getSystemService(ConnectivityManager.class)).getNetworkCallbacks().size();
        ((RecyclerView) a.findViewById(R.id.reader_list_recycler)).getChildAt(0).performClick();
        // Equal counts before and after the second tap mean that tap registered no further
        // callback.
        assertEquals(callbacks, shadowOf(ctx.getSystemService(ConnectivityManager.class)).getNetworkCallbacks().size());
    }

    @Test
    public void offlineTapShowsSnackbarWhoseActionClosesTheSheet() throws Exception {
        // Network is removed before the activity is built, so the tap sees no active network.
        shadowOf(ctx.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        ReaderListActitvity a = tapThird();
        assertEquals(ctx.getString(R.string.no_connect), ((TextView) a.findViewById(R.id.snackbar_text)).getText().toString());
        a.findViewById(R.id.snackbar_action).performClick();
        // A one-second idle lets the sheet finish hiding before its state is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, BottomSheetBehavior.from(a.findViewById(R.id.bottom_sheet_reader)).getState());
        // The player stays idle because no media was prepared while offline.
        assertEquals(Player.STATE_IDLE, PlayerPlayed.Companion.getPlayer().getPlaybackState());
    }

    @Test
    public void fileMissingOnTheServerShowsTheSourceError() throws Exception {
        PrefManagerSync prefs = PrefManagerSync.getInstance(ctx);
        // Renames the file in the saved JSON, so the player requests a path the server has no file
        // for.
        prefs.setLocalReaderListJson(prefs.getLocalReaderListJson().replace("35-3.m4a", "99-3.m4a"));
        ReaderListActitvity a = tapThird();
        // The source error appears only after the player's load fails, so the test waits for the
        // snackbar to exist.
        AudioSyncTest.waitFor(() -> a.findViewById(R.id.snackbar_text) != null);
        assertEquals(ctx.getString(R.string.error_in_source_audio), ((TextView) a.findViewById(R.id.snackbar_text)).getText().toString());
    }

    @Test
    public void reciterWithoutFilesOpensNoSheet() throws Exception {
        PrefManagerSync prefs = PrefManagerSync.getInstance(ctx);
        String json = prefs.getLocalReaderListJson();
        // Cuts the JSON at the first "[" after the third reciter's name and closes it with an
        // empty array and the object and array ends. This gives valid JSON only if that reciter is
        // the last element and the cut "[" opens its file array.
        prefs.setLocalReaderListJson(json.substring(0, json.indexOf("[", json.indexOf("القارئ الثالث"))) + "[]}]");
        ReaderListActitvity a = tapThird();
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, BottomSheetBehavior.from(a.findViewById(R.id.bottom_sheet_reader)).getState());
    }

    @Test
    public void blockedRecitersLeftOutAndAnEmptyListLeadsToTheManager() {
        TinyDB db = new TinyDB(ctx);
        // The list holds reciters 1 and 3, so blocking id 1 leaves one row.
        db.putListInt("PREF_BLACK_READER_LIST", new ArrayList<>(List.of(1)));
        ActivityController<ReaderListActitvity> c = Robolectric.buildActivity(ReaderListActitvity.class).setup();
        RecyclerView list = c.get().findViewById(R.id.reader_list_recycler);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("القارئ الثالث", row(list, 0));
        View empty = c.get().findViewById(R.id.empty_list_reader_layout);
        assertEquals(View.GONE, empty.getVisibility());
        db.putListInt("PREF_BLACK_READER_LIST", new ArrayList<>(List.of(1, 3)));
        // The pause and resume make the activity read the blocked list again. With both ids
        // blocked, nothing is left and the empty layout shows.
        c.pause().resume();
        assertEquals(View.VISIBLE, empty.getVisibility());
        c.get().findViewById(R.id.open_reader_setting).performClick();
        // The empty layout's settings button starts the reciter manager activity.
        assertEquals(ReaderListManagerActivity.class.getName(), shadowOf(c.get()).getNextStartedActivity().getComponent().getClassName());
    }
}
