/*
 * Tests the side screen that the vertical reader opens for a result: the filtered contents list,
 * the bookmark list and the tree of contents. openSide starts from a bare host activity. The
 * helper launches the reader at a given chapter, the contents button is tapped, and the side
 * screen is built from the intent the reader started with request code 12. backToReader checks
 * that the side screen finished and hands its result code and data back to the reader. Each test
 * can then read the reader's page counter. setUp copies the book and makes RxJava run in place
 * through the shared support, and tearDown removes those hooks.
 */
package com.zaldavel.androidofflinelibrary.ui.epub.epubvertical;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zaldavel.androidofflinelibrary.R;
import com.zaldavel.androidofflinelibrary.ui.epub.EpubHelper;
import com.zaldavel.androidofflinelibrary.ui.epub.epubvertical.fragments.SidelongTreeTocFragment;
import com.zaldavel.data.database.DataRepositoryImpl;
import com.zaldavel.data.database.models.Bookmark;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.plugins.RxJavaPlugins;

import static com.zaldavel.androidofflinelibrary.ui.epub.epubvertical.ReaderTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EpubSidelongActivityTest {
    private String book;
    /**
     * Set by openSide and read by backToReader, so openSide has to run first in each test.
     */
    private EpubVerticalActivity reader;
    private Intent sideIntent;
    private EpubSidelongActivity side;

    @Before
    public void setUp() throws Exception {
        book = prepare();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    private void openSide(String place) {
        // A plain Activity is enough as host, because only the intent it is asked to start is
        // used.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        EpubHelper.openEbupViewer(host, book, place);
        reader = reader(next(host)).get();
        reader.findViewById(R.id.toc_button).performClick();
        ShadowActivity.IntentForResult started = shadowOf(reader).getNextStartedActivityForResult();
        // The reader asks for its contents screen with request code 12; the result is later
        // delivered against that request.
        assertEquals(12, started.requestCode);
        sideIntent = started.intent;
        side = Robolectric.buildActivity(EpubSidelongActivity.class, sideIntent).setup().get();
        idle();
    }

    private void backToReader() {
        assertTrue(side.isFinishing());
        // Delivers onActivityResult to the reader with the side screen's own result code and data,
        // as the system does after the side screen finishes.
        shadowOf(reader).receiveResult(sideIntent, shadowOf(side).getResultCode(), shadowOf(side).getResultIntent());
        idle();
    }

    @Test
    public void filteredContentsChoiceShowsItsPageAndAnchor() throws Exception {
        openSide("OEBPS/Text/1.xhtml");
        RecyclerView rows = side.findViewById(R.id.sidelong_toc_recycler);
        // Unfiltered, the contents list has 504 rows.
        assertEquals(504, rows.getAdapter().getItemCount());
        ((SearchView) side.findViewById(R.id.search)).setQuery("الفصل الثاني", false);
        // The filtered list is not ready when setQuery returns. The loop polls up to 100 times,
        // sleeping 10 ms of real time and draining the main looper each round, until the count
        // drops to 42 or the rounds run out.
        for (int i = 0; i < 100 && rows.getAdapter().getItemCount() > 42; i++) {
            SystemClock.sleep(10);
            idle();
        }
        assertEquals(42, rows.getAdapter().getItemCount());
        // Without a measure and layout pass, the RecyclerView creates no row views, so getChildAt
        // would return null.
        layout(rows);
        rows.getChildAt(1).performClick();
        backToReader();
        // The chosen entry lands on chapter 20, and once that page finishes drawing its script
        // scrolls to the p2 anchor.
        assertEquals("20/420", counter(reader));
        assertEquals("javascript:navigateToHashTag('p2');", drawnPageScript(reader));
    }

    @Test
    public void bookmarkOfTheFirstPageTakesTheReaderThere() throws Exception {
        // Saves two bookmarks for this book, one at nav index 0 and one at nav index 4;
        // blockingFirst waits for each save to finish before the side screen reads them.
        DataRepositoryImpl.getInstance().saveBookmark(new Bookmark(book, "b", 0, -1f, "المقدمة")).blockingFirst();
        DataRepositoryImpl.getInstance().saveBookmark(new Bookmark(book, "b", 4, -1f, "x")).blockingFirst();
        openSide("OEBPS/Text/5.xhtml");
        ((TabLayout) side.findViewById(R.id.epub_sidelong_tabs)).getTabAt(0).select();
        idle();
        RecyclerView rows = side.findViewById(R.id.sidelong_bookmark_recycler);
        layout(rows);
        // A second tap on delete while the row leaves deletes nothing more.
        android.view.View delete = rows.getChildAt(1).findViewById(R.id.delete_bookmark);
        // The second tap reaches the same view while its row is being removed; the count check
        // below shows that only one bookmark was deleted.
        delete.performClick();
        delete.performClick();
        idle();
        assertEquals(side.getString(R.string.bookmark_deleted), ShadowToast.getTextOfLatestToast());
        assertEquals(1, DataRepositoryImpl.getInstance().getBookmarks(book).blockingFirst().size());
        // Tapping the remaining bookmark by its title returns nav index 0, which the counter shows
        // as page 1.
        tap(rows, "المقدمة");
        backToReader();
        assertEquals("1/420", counter(reader));
    }

    @Test
    public void treeContentsChoiceReturnsItsChapter() {
        openSide("OEBPS/Text/1.xhtml");
        // The tree fragment is attached by hand, with the side screen as its click listener, so a
        // tap goes through the same finish-with-result path as the lists.
        SidelongTreeTocFragment tree = new SidelongTreeTocFragment();
        tree.setTocClickListener(side);
        // commitNow attaches the fragment and creates its view at once, so tap can search that
        // view right away.
        side.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tree).commitNow();
        idle();
        tap(tree.getView(), "سورة عم");
        backToReader();
        assertEquals("11/420", counter(reader));
    }
}
