/*
 * Checks the audio feature of the vertical reader on chapter 38. The reader shows the audio menu
 * item, and tapping it lists the readers and plays that chapter's recording from the server that
 * AudioSyncTest provides. That server's list is downloaded and stored as the local JSON in
 * preferences before the reader starts. The server state and the audio config are reset first, so
 * nothing from earlier tests remains. The last steps check that opening the sheet a second time
 * leaves a single connectivity callback and that destroying the reader removes it.
 */
package com.zaldavel.androidofflinelibrary.ui.epub.epubvertical;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.NumberPicker;

import androidx.appcompat.widget.Toolbar;

import com.google.android.exoplayer2.ui.PlayerView;
import com.zaldavel.androidofflinelibrary.Audio.AudioConfig;
import com.zaldavel.androidofflinelibrary.Audio.PlayerPlayed;
import com.zaldavel.androidofflinelibrary.R;
import com.zaldavel.androidofflinelibrary.ui.mafatih.AudioSyncTest;
import com.zaldavel.androidofflinelibrary.ui.starter.CopyUtil;
import com.zaldavel.androidofflinelibrary.ui.starter.nastedbook.Utils.FileManager;
import com.zaldavel.domain.preferences.PrefManagerSync;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowConnectivityManager;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class EpubVerticalAudioTest {

    @Test
    public void audioButtonPlaysThePagesPrayerFromTheServer() throws Exception {
        String server = AudioSyncTest.server();
        AudioSyncTest.reset();
        AudioConfig.Companion.dismissAudioConfig();
        Context ctx = RuntimeEnvironment.getApplication();
        // Reads the list endpoint as UTF-8 text and saves it in preferences, where the reader
        // looks up the audio entries for each page.
        PrefManagerSync.getInstance(ctx).setLocalJson(new String(new URL(server + "/api/mafatih/list").openStream().readAllBytes(), StandardCharsets.UTF_8));
        FileManager fm = new FileManager(ctx);
        CopyUtil.copyBooksToDoc(ctx, fm);
        // getBooksAddress returns an array of paths; the first one is the copied book.
        Intent open = new Intent(ctx, EpubVerticalActivity.class).putExtra("book_address", fm.getBooksAddress("mafatih.epub")[0])
                .putExtra("last_page", "OEBPS/Text/38.xhtml");
        ActivityController<EpubVerticalActivity> reader = Robolectric.buildActivity(EpubVerticalActivity.class, open).setup();
        EpubVerticalActivity activity = reader.get();
        // One second of simulated time lets the reader load the page and update its menu.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(((Toolbar) activity.findViewById(R.id.epub_vertical_toolbar)).getMenu().findItem(R.id.action_play_audio).isVisible());
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_play_audio));
        // Only these two names are shown in the picker, out of whatever the stored list holds.
        assertArrayEquals(new String[]{"القارئ الأول", "القارئ الثالث"}, ((NumberPicker) activity.findViewById(R.id.list_of_readers)).getDisplayedValues());
        // The media URI is built on the same server base as the list that was downloaded, with a
        // path for chapter 38.
        assertEquals(server + "/app/mafatih/sounds/uploads/mafatih/files/audio/38-1.m4a",
                PlayerPlayed.Companion.getPlayer().getCurrentMediaItem().playbackProperties.uri.toString());
        // The sheet's player view is bound to the shared player object itself, not to a copy.
        assertSame(PlayerPlayed.Companion.getPlayer(), ((PlayerView) activity.findViewById(R.id.main_player)).getPlayer());
        // Opened again, the sheet keeps one network callback, and leaving the screen unregisters it.
        activity.findViewById(R.id.close_sheet).performClick();
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_play_audio));
        ShadowConnectivityManager network = shadowOf(activity.getSystemService(ConnectivityManager.class));
        assertEquals(1, network.getNetworkCallbacks().size());
        // Running the whole lifecycle to destroy is what unregisters the callback, so the list
        // ends up empty.
        reader.pause().stop().destroy();
        assertTrue(network.getNetworkCallbacks().isEmpty());
    }
}
