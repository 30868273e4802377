/*
 * Drives the reader manager on a reader list stored by ReaderListTest.storeServerList. The intro
 * panel closes and stays closed in a new instance. Each switch adds or removes its reciter's id in
 * PREF_BLACK_READER_LIST, and a search narrows the rows to one whose switch still works. The
 * second test clears the singletons and checks that a query typed before any list is stored
 * returns true in both list screens.
 */
package com.zaldavel.androidofflinelibrary.ui.mafatih.Reader;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldavel.androidofflinelibrary.R;
import com.zaldavel.androidofflinelibrary.ui.mafatih.AudioSyncTest;
import com.zaldavel.androidofflinelibrary.util.TinyDB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReaderListManagerTest {

    @Test
    public void introOnceSwitchesBlockAndUnblockFilteredRows() throws Exception {
        Context ctx = ReaderListTest.storeServerList();
        ReaderListManagerActivity a = Robolectric.buildActivity(ReaderListManagerActivity.class).setup().get();
        View intro = a.findViewById(R.id.layout_des);
        assertEquals(View.VISIBLE, intro.getVisibility());
        a.findViewById(R.id.close_des_reader_manager).performClick();
        // A second of looper time lets the close finish before the visibility check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, intro.getVisibility());

        RecyclerView list = a.findViewById(R.id.reader_manager_list_recycler);
        SwitchCompat first = ReaderListTest.rowView(list, 0, R.id.switch_item_reader_manager);
        // A checked switch marks a reciter that is not blocked: one click stores id 1, a second
        // click empties the list.
        assertTrue(first.isChecked());
        first.performClick();
        assertEquals(List.of(1), new TinyDB(ctx).getListInt("PREF_BLACK_READER_LIST"));
        first.performClick();
        assertEquals(List.of(), new TinyDB(ctx).getListInt("PREF_BLACK_READER_LIST"));

        a.onQueryTextChange("الثالث");
        // Polls until one row is left rather than asserting right after the query.
        AudioSyncTest.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("القارئ الثالث", ReaderListTest.<TextView>rowView(list, 0, R.id.mini_reader_manager_name).getText().toString());
        ReaderListTest.<SwitchCompat>rowView(list, 0, R.id.switch_item_reader_manager).performClick();
        assertEquals(List.of(3), new TinyDB(ctx).getListInt("PREF_BLACK_READER_LIST"));

        // A fresh instance starts with the intro gone, so the close is kept beyond the first
        // activity.
        assertEquals(View.GONE, Robolectric.buildActivity(ReaderListManagerActivity.class).setup().get().findViewById(R.id.layout_des).getVisibility());
    }

    @Test
    public void typingBeforeAnyListIsStoredFiltersNothing() throws Exception {
        AudioSyncTest.reset();
        assertTrue(Robolectric.buildActivity(ReaderListManagerActivity.class).setup().get().onQueryTextChange("الثالث"));
        assertTrue(Robolectric.buildActivity(ReaderListActitvity.class).setup().get().onQueryTextChange("الثالث"));
    }
}
