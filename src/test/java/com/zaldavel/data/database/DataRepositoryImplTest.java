/*
 * Runs DataRepositoryImpl against its prepackaged databases and checks month actions, the book
 * catalogue, bookmarks and tree bookmarks. A plain Application replaces the app's own, and DBFlow
 * is initialised before each test with its databases opened at once, so the singleton repository's
 * queries find their tables. Each repository call returns an Observable, and blockingFirst waits
 * for its first emission, so every check runs synchronously on the test thread. The bookmark tests
 * write rows and read them back, showing how keys, ordering and deletion behave.
 */
package com.zaldavel.data.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.zaldavel.data.database.models.AmalMonth;
import com.zaldavel.data.database.models.Bookmark;
import com.zaldavel.data.database.models.TreeBookmark;
import com.zaldavel.domain.entity.CategoryList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataRepositoryImplTest {

    /**
     * The repository is a singleton taken when the test object is made; its queries only work
     * after initDatabases has run.
     */
    private final DataRepositoryImpl repository = DataRepositoryImpl.getInstance();

    @Before
    public void initDatabases() {
        // openDatabasesOnInit opens each database at init time, before the first query.
        FlowManager.init(new FlowConfig.Builder(RuntimeEnvironment.getApplication())
                .openDatabasesOnInit(true).build());
    }

    @Test
    public void monthActionsMatchDayMonthAndAmPm() {
        List<AmalMonth> ashura = repository.getMonthAction(1, 10, "am").blockingFirst();
        assertEquals(2, ashura.size());
        assertEquals("OEBPS/Text/281.xhtml", ashura.get(0).getLink());
        assertEquals("OEBPS/Text/281.xhtml", ashura.get(0).getLink());
        // The same first two arguments with pm find nothing.
        assertTrue(repository.getMonthAction(1, 10, "pm").blockingFirst().isEmpty());
        // Swapping the first two arguments finds nothing, so their order matters.
        assertTrue(repository.getMonthAction(10, 1, "am").blockingFirst().isEmpty());
        List<AmalMonth> night = repository.getMonthAction(9, 23, "pm").blockingFirst();
        assertEquals(1, night.size());
        assertEquals("pm", night.get(0).getAMPM());
    }

    @Test
    public void prepackagedBooksAndSectionsAreRead() {
        ArrayList<CategoryList> categories = repository.getBooksList();
        assertEquals(2, categories.size());
        assertEquals("cat1.png", categories.get(0).getCatCover());
        assertEquals(1, categories.get(0).getBooks().size());
        assertEquals("mafatih.epub", categories.get(0).getBooks().get(0).getBookPath());
        // The second category's book at index 1 is ziyarat.epub.
        assertEquals("ziyarat.epub", categories.get(1).getBooks().get(1).getBookPath());

        // A null filter returns all four book-info rows; the pattern %at% narrows them to two.
        assertEquals(4, repository.getAllBookInfo(null).blockingFirst().size());
        assertEquals(2, repository.getAllBookInfo("%at%").blockingFirst().size());
        assertEquals(categories.get(1).getBooks().get(0).getBookName(),
                repository.getBookInfo("sahifa.epub").blockingFirst().getBookName());
        // No such book: querySingle gives null, which reaches the subscriber as an error.
        assertTrue(repository.getBookInfo("none.epub").materialize().blockingFirst().isOnError());

        assertEquals("OEBPS/Text/12.xhtml", repository.getDbSections().blockingFirst().get(0).getSectionUri());
    }

    @Test
    public void bookmarksAreStoredUnderTheHashedPathAndDeleted() {
        String path = "/books/mafatih.epub";
        Bookmark first = new Bookmark(path, "Book", 5, 0.3f, "first");
        repository.saveBookmark(first).blockingFirst();
        repository.saveBookmark(new Bookmark(path, "Book", 2, -1f, "second")).blockingFirst();
        assertTrue(first.save()); // saved again: the same row, still under its path
        // A bookmark for another book must stay out of getBookmarks(path) but counts in
        // getAllBookmarks.
        repository.saveBookmark(new Bookmark("/books/other.epub", "Another", 1, -1f, "x")).blockingFirst();

        List<Bookmark> bookmarks = repository.getBookmarks(path).blockingFirst();
        assertEquals(2, bookmarks.size());
        // The book path column holds the path's hash code as text, and the full path is kept as
        // the file name.
        assertEquals(String.valueOf(path.hashCode()), bookmarks.get(0).getBookPath());
        assertEquals(path, bookmarks.get(0).getFileName());
        // The first row is the page 5 bookmark with its 0.3 scroll. Across all books, Another page
        // 1 sorts before Book page 2 and Book page 5, so index 1 is second.
        assertEquals(0.3f, bookmarks.get(0).getScrollPercent(), 0f);
        // Sorted by book name, then page.
        assertEquals("second", repository.getAllBookmarks().blockingFirst().get(1).getFirstWord());

        // Deletion goes by the values of a new Bookmark with the same path, page and percent, not
        // by the saved object, and removes only the page 5 row.
        repository.deleteBookmark(new Bookmark(path, "Book", 5, 0.3f, null)).blockingFirst();
        bookmarks = repository.getBookmarks(path).blockingFirst();
        assertEquals(1, bookmarks.size());
        // The remaining row is then removed by its id, leaving only the other book's bookmark.
        repository.deleteBookmarkById(bookmarks.get(0)).blockingFirst();
        assertTrue(repository.getBookmarks(path).blockingFirst().isEmpty());
        assertEquals(1, repository.getAllBookmarks().blockingFirst().size());
    }

    @Test
    public void treeBookmarksAreSavedOnceAndDeletedById() {
        TreeBookmark first = new TreeBookmark("sahifa.epub", "B", "Dua 1", "OEBPS/Text/3.xhtml");
        // Saving the same TreeBookmark object twice leaves one row for it, so two rows in all.
        repository.saveTreeBookmark(first).blockingFirst();
        repository.saveTreeBookmark(new TreeBookmark("mafatih.epub", "A", "Kumayl", "OEBPS/Text/12.xhtml")).blockingFirst();
        repository.saveTreeBookmark(first).blockingFirst();

        List<TreeBookmark> bookmarks = repository.getAllTreeBookmarks().blockingFirst();
        assertEquals(2, bookmarks.size());
        // The Kumayl entry comes first in getAllTreeBookmarks.
        assertEquals("Kumayl", bookmarks.get(0).getNavLabel());

        // Deleting by the first row's id keeps first, whose id was set when it was saved.
        repository.deleteTreeBookmark(bookmarks.get(0)).blockingFirst();
        bookmarks = repository.getAllTreeBookmarks().blockingFirst();
        assertEquals(1, bookmarks.size());
        assertEquals(first.getId(), bookmarks.get(0).getId());
    }
}
