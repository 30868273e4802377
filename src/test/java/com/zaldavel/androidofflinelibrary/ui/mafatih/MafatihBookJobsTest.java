/*
 * Checks three routes from the Mafatih home into the vertical EPUB reader: a tree leaf, a
 * chapter-index entry and a bookmark, each judged by the reader's page counter. setUp prepares the
 * book with ReaderTestSupport, stores the current app version as the saved one, builds the home
 * and idles. The helpers next, reader, tap, layout, counter and idle also come from
 * ReaderTestSupport. tearDown resets RxJavaPlugins so hooks set during one test do not reach the
 * next.
 */
package com.zaldavel.androidofflinelibrary.ui.mafatih;

import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.zaldavel.androidofflinelibrary.R;
import com.zaldavel.androidofflinelibrary.ui.epub.epubvertical.EpubVerticalActivity;
import com.zaldavel.androidofflinelibrary.ui.starter.nastedbook.Utils.FileManager;
import com.zaldavel.androidofflinelibrary.ui.starter.nastedbook.preferences.PreferencesManager;
import com.zaldavel.data.database.DataRepositoryImpl;
import com.zaldavel.data.database.models.Bookmark;
import com.zaldavel.domain.entity.BookPref;
import com.zaldavel.domain.preferences.PrefManagerSync;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.plugins.RxJavaPlugins;

import static com.zaldavel.androidofflinelibrary.ui.epub.epubvertical.ReaderTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MafatihBookJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Book address returned by prepare; it keys both the book preferences and the bookmarks.
     */
    private String book;
    private MafatihHomeActivity home;

    @Before
    public void setUp() throws Exception {
        book = prepare();
        new PreferencesManager(app).saveAppVersion(new FileManager(app).getAppCurrentVersion(app));
        home = Robolectric.buildActivity(MafatihHomeActivity.class).setup().get();
        idle();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    /**
     * Takes the intent the screen started last, asserts it targets EpubVerticalActivity, and
     * builds the reader from it.
     */
    private EpubVerticalActivity readerFrom(android.app.Activity screen) {
        Intent intent = next(screen);
        assertEquals(EpubVerticalActivity.class.getName(), intent.getComponent().getClassName());
        return reader(intent).get();
    }

    @Test
    public void homeTreeLeafOpensItsPage() {
        tap(home.getWindow().getDecorView(), "سورة الروم");
        assertEquals("5/420", counter(readerFrom(home)));
    }

    @Test
    public void chapterIndexOpensTheChapterAtItsEntry() {
        ((NavigationView) home.findViewById(R.id.main_navigation)).getMenu().performIdentifierAction(R.id.action_index, 0);
        MafatihChapterActivity chapters = Robolectric.buildActivity(MafatihChapterActivity.class, next(home)).setup().get();
        idle();
        RecyclerView rows = chapters.findViewById(R.id.sidelong_toc_recycler);
        // Laid out first so the recycler has child views to click; child 11 is the entry expected
        // to open at 10/420 with anchor p2.
        layout(rows);
        rows.getChildAt(11).performClick();
        EpubVerticalActivity reader = readerFrom(chapters);
        assertEquals("10/420", counter(reader));
        assertEquals("javascript:navigateToHashTag('p2');", drawnPageScript(reader));
    }

    @Test
    public void bookmarksOpenTheFirstPageAndDelete() {
        BookPref pref = new BookPref();
        // A last-seen index of 7 is stored so it can be told apart from the bookmark's index 0,
        // which the counter shows as 1/420.
        pref.setLastSeenIndex(7);
        PrefManagerSync.getInstance(app).putBookPref(book, pref);
        DataRepositoryImpl.getInstance().saveBookmark(new Bookmark(book, "b", 0, -1f, "المقدمة")).blockingFirst();
        DataRepositoryImpl.getInstance().saveBookmark(new Bookmark(book, "b", 4, -1f, "سورة الدخان")).blockingFirst();
        shadowOf(home).clickMenuItem(R.id.action_favourite);
        MafatihBookmarkActivity bookmarks = Robolectric.buildActivity(MafatihBookmarkActivity.class, next(home)).setup().get();
        idle();
        RecyclerView rows = bookmarks.findViewById(R.id.sidelong_bookmark_recycler);
        layout(rows);
        assertEquals(2, rows.getAdapter().getItemCount());
        tap(rows, "المقدمة");
        assertEquals("1/420", counter(readerFrom(bookmarks)));

        // Deleting the second row must leave only the bookmark at index 0, in both the adapter and
        // the repository.
        rows.getChildAt(1).findViewById(R.id.delete_bookmark).performClick();
        idle();
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals(0, DataRepositoryImpl.getInstance().getBookmarks(book).blockingFirst().get(0).getNavIndex());
    }
}
