/*
 * Runs EpubSearchManager over the bundled mafatih.epub under Robolectric. It checks hit counts
 * with and without regard to diacritics, ranking within a page, the fields each hit carries,
 * stopping a search, and numbered highlighting of a page.
 */
package com.zaldavel.androidofflinelibrary.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zaldavel.androidofflinelibrary.search.models.SearchInfoHolder;
import com.zaldavel.commonlibraries.constant.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class EpubSearchManagerTest {

    private static final String BOOK = "src/main/assets/books/mafatih.epub";

    private static ArrayList<SearchInfoHolder> search(EpubSearchManager manager, String word) {
        ArrayList<SearchInfoHolder> hits = new ArrayList<>();
        // blockingIterable blocks the test thread until the search completes and yields every
        // emitted batch, so the helper returns all hits flattened in emission order.
        for (ArrayList<SearchInfoHolder> batch : manager.searchThisBook(BOOK, word).blockingIterable()) {
            hits.addAll(batch);
        }
        return hits;
    }

    @Test
    public void findsWordsWithAndWithoutDiacritics() {
        // Each of the 420 pages opens with the basmala, written with its diacritics.
        assertEquals(420, search(new EpubSearchManager(true, null), "بسم").size());
        assertEquals(0, search(new EpubSearchManager(false, null), "بسم").size());
        assertEquals(420, search(new EpubSearchManager(false, null), "بِسْمِ").size());
    }

    @Test
    public void ranksHitsWithinTheirPageAndStopsWhenTold() {
        ArrayList<SearchInfoHolder> hits = search(new EpubSearchManager(true, null), "يا");
        // Page 1 has the word three times; the next page with it is 4, where ranks start again.
        int[] ranks = {1, 2, 3, 1};
        String[] pages = {"1", "1", "1", "4"};
        for (int i = 0; i < ranks.length; i++) {
            assertEquals(ranks[i], hits.get(i).getSearchCount());
            assertEquals("OEBPS/Text/" + pages[i] + ".xhtml", hits.get(i).getPageId());
        }
        // Each hit carries the book's path, the title from its metadata, and a snippet that begins
        // with "..." followed by the matched text.
        assertEquals(BOOK, hits.get(0).getBookAddress());
        assertEquals("كتاب الأدعية والزيارات", hits.get(0).getBookTitle());
        assertTrue(hits.get(0).getSpanna().toString().startsWith("...يَا اللَّهُ"));

        EpubSearchManager stopped = new EpubSearchManager(true, null);
        // Stopping before the search starts yields no batches at all.
        stopped.onStopSearch(true);
        assertEquals(0, search(stopped, "يا").size());
    }

    @Test
    public void highlightNumbersHitsAsTheyAreRanked() {
        String page = "<html><head><title>يا</title></head><body><p>يَا اللَّهُ يَا رَحْمَنُ</p>\n<p>يَا رَحِيمُ</p></body></html>";
        String html = new EpubSearchManager(Config.SearchMode.WordByWordDiacriticInSensitive)
                .searchAndHighlight(page, "يا").blockingFirst();
        // The occurrence in the title is not wrapped, so numbering starts at search_1 inside the
        // body.
        assertTrue(html.startsWith("<html><head><title>يا</title></head><body><p><span id=\"search_1\""));
        assertTrue(html.contains("<p><span id=\"search_3\" style=\"background-color:yellow\">يَا</span> رَحِيمُ</p>"));
        // Only three occurrences exist in the body, so numbering ends at search_3 and runs across
        // paragraph boundaries.
        assertFalse(html.contains("search_4"));
    }
}
