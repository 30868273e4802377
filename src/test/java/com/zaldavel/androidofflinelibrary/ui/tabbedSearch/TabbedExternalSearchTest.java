/*
 * Opens the search screen the way a user reaches it: the home activity is built and idled, its
 * search card is clicked, and the intent that click started builds the TabbedExternalSearch
 * activity held in controller and search. Queries are typed into the SearchView and rows are
 * tapped through their view holders, and the tests check the counts, snippets and intents this
 * produces. A text hit is followed into a newly built reader, which must show page 10 with the hit
 * in a highlighted span and be told to scroll to it. Computation work runs on the calling thread,
 * and the hook is reset after each test.
 */
package com.zaldavel.androidofflinelibrary.ui.tabbedSearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zaldavel.androidofflinelibrary.R;
import com.zaldavel.androidofflinelibrary.ui.epub.epubvertical.EpubVerticalActivity;
import com.zaldavel.androidofflinelibrary.ui.epub.epubvertical.fragments.VerticalEpubFragment;
import com.zaldavel.androidofflinelibrary.ui.mafatih.MafatihHomeActivity;
import com.zaldavel.androidofflinelibrary.ui.view.EpubViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class TabbedExternalSearchTest {
    private ActivityController<TabbedExternalSearch> controller;
    private TabbedExternalSearch search;

    @Before
    public void openFromHome() {
        // Trampoline makes work scheduled on the computation scheduler run on the calling thread,
        // so search results exist as soon as the main looper is idled.
        RxJavaPlugins.setComputationSchedulerHandler(s -> Schedulers.trampoline());
        MafatihHomeActivity home = Robolectric.buildActivity(MafatihHomeActivity.class).setup().get();
        // Advancing the clock five seconds lets the home screen's posted and delayed work run
        // before its card is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        home.findViewById(R.id.card_view_search).performClick();
        // getNextStartedActivity hands back the intent the click started, so the search screen
        // opens with whatever the home screen put in it.
        controller = Robolectric.buildActivity(TabbedExternalSearch.class, shadowOf(home).getNextStartedActivity()).setup();
        search = controller.get();
    }

    @After
    public void tearDown() {
        // Removes the scheduler hook so later tests get RxJava's normal schedulers.
        RxJavaPlugins.reset();
    }

    /**
     * Sets the query without submitting it (the false flag) and idles so the screen's query
     * listeners react.
     */
    private void type(String text) {
        ((SearchView) search.findViewById(R.id.search_view)).setQuery(text, false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent tapRow(Activity activity, RecyclerView list, int row) {
        // A holder exists only for laid-out rows, so the row is scrolled into view and the looper
        // idled before findViewHolderForAdapterPosition is used; the intent started by the click
        // is returned.
        list.scrollToPosition(row);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void textTabListsHitsAndOpensReaderAtHighlightedHit() {
        ((ViewPager) search.findViewById(R.id.view_pager)).setCurrentItem(0);
        TextView count = search.findViewById(R.id.result_count);
        type("يا");
        // The result count is hidden for this query.
        assertEquals(View.GONE, count.getVisibility());
        // The hits in page order: pages 2, 5, 7, then twice on page 10.
        type("عَلَى");
        String withMarks = count.getText().toString();
        type("على");
        // Typing the word with and without its vowel marks must give the same count, so matching
        // ignores the marks.
        assertEquals(withMarks, count.getText().toString());
        RecyclerView list = search.findViewById(R.id.search_result_recycler);
        // One row per hit: the count shown equals the adapter's item count.
        assertEquals(Integer.parseInt(withMarks), list.getAdapter().getItemCount());
        TextView snippet = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.search_word);
        assertTrue(snippet.getText().toString().startsWith("...اللَّهُمَّ صَلِّ عَلَى مُحَمَّدٍ"));

        // Row 4 is the fifth hit, the second on page 10, which the reader marks with the span id
        // search_2.
        tapOpensPage10Highlighted(list, 4, "search_2", "عَلَى");

        // A word written with a shadda: every page opens with بِسْمِ اللَّهِ الرَّحْمَنِ الرَّحِيمِ.
        type("الرحيم");
        // Row 9 lands on page 10 as that page's first hit, so its span is search_1.
        assertEquals("420", count.getText().toString());
        tapOpensPage10Highlighted(list, 9, "search_1", "الرَّحِيمِ");
    }

    /**
     * Opens the reader from the tapped row's intent and checks that page 10 is shown with the word
     * inside the given highlighted span; the pager index is zero-based, so page 10 is item 9.
     */
    private void tapOpensPage10Highlighted(RecyclerView list, int row, String span, String word) {
        Intent open = tapRow(search, list, row);
        EpubVerticalActivity reader = Robolectric.buildActivity(EpubVerticalActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(9, ((EpubViewPager) reader.findViewById(R.id.epub_vertical_view_pager)).getCurrentItem());
        // Several page fragments can be attached at once, so the one for 10.xhtml is picked by its
        // manifest href.
        for (Fragment f : reader.getSupportFragmentManager().getFragments()) {
            if (f instanceof VerticalEpubFragment
                    && ((VerticalEpubFragment) f).getManifestItem().getHref().equals("OEBPS/Text/10.xhtml")) {
                // The page's WebView is the first child of the fragment's view, and its last
                // loaded HTML must wrap the word in a yellow span.
                WebView page = (WebView) ((ViewGroup) f.getView()).getChildAt(0);
                assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data
                        .contains("<span id=\"" + span + "\" style=\"background-color:yellow\">" + word + "</span>"));
                ((VerticalEpubFragment) f).onDrawingFinished();
                assertEquals("scrollToSearchResult('" + span + "');", shadowOf(page).getLastEvaluatedJavascript());
                return;
            }
        }
        // Reached only when no attached fragment shows 10.xhtml.
        throw new AssertionError("page 10 not shown");
    }

    @Test
    public void contentsTabFiltersAndOpensChapter() {
        RecyclerView toc = search.findViewById(R.id.sidelong_toc_recycler);
        type("سورة الر");
        // The filter leaves two contents entries; the second opens chapter file 7.xhtml, passed in
        // the last_page extra.
        assertEquals(2, toc.getAdapter().getItemCount());
        Intent open = tapRow(search, toc, 1);
        assertEquals(EpubVerticalActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("OEBPS/Text/7.xhtml", open.getStringExtra("last_page"));
    }

    @Test
    public void recreatedScreenFiltersAndOpensFromTheTabsItShows() {
        // recreate destroys and rebuilds the activity, so search is reassigned: type and tapRow
        // read that field, and the contents test then runs against the rebuilt screen.
        search = controller.recreate().get();
        contentsTabFiltersAndOpensChapter();
    }
}
