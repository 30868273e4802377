/*
 * Exercises the cross-book search screen: the book list, the warnings for an empty query and for
 * no chosen book, the result dialog, and opening the reader at a hit. It also covers matching with
 * and without diacritics, how results are cached, background loading and a damaged book file.
 * Before each test the Rx computation and IO schedulers are swapped for trampoline, the bundled
 * books are copied to the documents folder, and the activity is set up with its main looper
 * drained; the Rx hooks are reset afterwards.
 */
package com.zaldavel.androidofflinelibrary.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldavel.androidofflinelibrary.R;
import com.zaldavel.androidofflinelibrary.search.models.SearchInfoHolder;
import com.zaldavel.androidofflinelibrary.ui.search.dialogs.SearchResultDialog;
import com.zaldavel.androidofflinelibrary.ui.search.holders.SearchResultHolder;
import com.zaldavel.androidofflinelibrary.ui.epub.epubvertical.EpubVerticalActivity;
import com.zaldavel.androidofflinelibrary.ui.starter.CopyUtil;
import com.zaldavel.androidofflinelibrary.ui.starter.nastedbook.Utils.FileManager;
import com.zaldavel.commonlibraries.constant.Config;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class ExternalSearchActivityTest {
    private ExternalSearchActivity activity;

    @Before
    public void open() {
        // Trampoline runs scheduled work on the calling thread, so book loading and searching
        // finish inline; tearDown's reset is needed or later tests keep these hooks.
        RxJavaPlugins.setComputationSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // The screen lists and searches the copied books, so the copy must happen before the
        // activity is built.
        CopyUtil.copyBooksToDoc(RuntimeEnvironment.getApplication(), new FileManager(RuntimeEnvironment.getApplication()));
        activity = Robolectric.buildActivity(ExternalSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ExternalSearchActivity.class)).setup().get();
        // Runs whatever setup posted to the main looper so the book list is bound before a test
        // reads its rows.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    /**
     * setQuery with submit false only fills the box; the search itself starts through
     * searchButton.
     */
    private void type(String word) {
        Toolbar toolbar = activity.findViewById(R.id.nested_book_toolbar);
        ((SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView()).setQuery(word, false);
    }

    /**
     * Needs a query and at least one chosen book; otherwise no dialog is registered under the tag
     * and the cast result is null.
     */
    private RecyclerView search() {
        activity.searchButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("EpubExternalSearchDialog");
        return dialog.getDialog().findViewById(R.id.search_result_recycler);
    }

    @Test
    public void searchesChosenBooksAfterWarningsAndOpensReaderAtHit() {
        // One book offered: the five-book warning cannot be reached.
        RecyclerView books = activity.findViewById(R.id.recycler);
        // The first row is the single bundled book, named from its file.
        assertEquals("كتاب الأدعية والزيارات", ((TextView) books.getChildAt(0).findViewById(R.id.book_name)).getText().toString());
        // With an empty query the click only shows the word warning.
        activity.searchButton.performClick();
        assertEquals(activity.getString(R.string.search_word_warn), ShadowToast.getTextOfLatestToast());
        type("على");
        // A query without any chosen book gives the minimum-book warning instead.
        activity.searchButton.performClick();
        assertEquals(activity.getString(R.string.search_min_book_warn), ShadowToast.getTextOfLatestToast());

        // The row click chooses the book and the ignoreDiacritics click switches to
        // mark-insensitive matching, the mode used for the 238 hits.
        books.getChildAt(0).performClick();
        activity.ignoreDiacritics.performClick();
        RecyclerView hits = search();
        assertEquals(238, hits.getAdapter().getItemCount());
        // The count label sits beside the list under the same parent and must agree with the
        // adapter count.
        assertEquals("238", ((TextView) ((android.view.View) hits.getParent()).findViewById(R.id.result_count)).getText().toString());
        // Clicking the second hit starts the reader with that hit's page id and the current search
        // mode as extras.
        hits.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(EpubVerticalActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("OEBPS/Text/5.xhtml", ((SearchInfoHolder) open.getParcelableExtra("ext_search_info")).getPageId());
        assertEquals(Config.SearchMode.WordByWordDiacriticInSensitive, open.getSerializableExtra("EXTRA_SEARCH_MODE"));

        // A word written with a shadda: every page opens with بِسْمِ اللَّهِ الرَّحْمَنِ الرَّحِيمِ.
        type("الرحيم");
        // The diacritics toggle from above is still on, so marks in the text do not block the
        // match.
        assertEquals(420, search().getAdapter().getItemCount());
    }

    @Test
    public void keepingDiacriticsMatchesExactText() {
        ((RecyclerView) activity.findViewById(R.id.recycler)).getChildAt(0).performClick();
        // ignoreDiacritics is left untouched here, so the default matching applies.
        type("على");
        // Only the 16 headings that spell it without marks; ignoring marks finds 238.
        assertEquals(16, search().getAdapter().getItemCount());
    }

    /**
     * The cross-book search and the in-book dialog for the same word and file must be stored apart
     * in the shared SearchResultHolder: 238 external hits and 16 internal ones under the book's
     * path.
     */
    @Test
    public void bookSearchIsCachedApartFromTheCrossBookSearch() {
        ((RecyclerView) activity.findViewById(R.id.recycler)).getChildAt(0).performClick();
        activity.ignoreDiacritics.performClick();
        type("على");
        search();
        // The in-book result is keyed by this resolved copy path, so the same path is used for the
        // lookup below.
        String book = new FileManager(RuntimeEnvironment.getApplication()).getBookAddress("mafatih.epub");
        SearchResultDialog inBook = SearchResultDialog.newInstance(book);
        inBook.show(activity.getSupportFragmentManager(), "inBook");
        shadowOf(Looper.getMainLooper()).idle();
        ((SearchView) inBook.getDialog().findViewById(R.id.search_view)).setQuery("على", true);
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is dismissed after its search ran; its result must stay readable from the
        // holder afterwards.
        inBook.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(238, SearchResultHolder.getInstance().getExternalResult().getSearchInfoHolders().size());
        assertEquals(16, SearchResultHolder.getInstance().getInternalResult(book).getSearchInfoHolders().size());
    }

    @Test
    public void booksAreReadOffTheMainThread() {
        // With a TestScheduler, IO work waits until triggerActions, so the missing adapter right
        // after setup shows the book read is scheduled rather than done during setup.
        TestScheduler io = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(s -> io);
        RecyclerView books = Robolectric.buildActivity(ExternalSearchActivity.class).setup().get().findViewById(R.id.recycler);
        assertNull(books.getAdapter());
        io.triggerActions();
        shadowOf(Looper.getMainLooper()).idle();
        // Once the queued work and the main looper have run, the list shows the one bundled book.
        assertEquals(1, books.getAdapter().getItemCount());
    }

    /**
     * The book copy is overwritten with a zip holding only a stub container.xml;
     * try-with-resources closes it so the file is complete before the screen reads it.
     */
    @Test
    public void damagedBookDoesNotCrashTheScreen() throws IOException {
        ArrayList<Throwable> crashes = new ArrayList<>();
        // Errors that reach RxJavaPlugins' global handler are collected instead of being rethrown.
        RxJavaPlugins.setErrorHandler(crashes::add);
        String book = new FileManager(RuntimeEnvironment.getApplication()).getBookAddress("mafatih.epub");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(book))) {
            zip.putNextEntry(new ZipEntry("META-INF/container.xml"));
            zip.write("<container/>".getBytes());
        }
        Robolectric.buildActivity(ExternalSearchActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Comparing against an empty list puts any collected errors into the failure message.
        assertEquals(new ArrayList<Throwable>(), crashes);
    }
}
