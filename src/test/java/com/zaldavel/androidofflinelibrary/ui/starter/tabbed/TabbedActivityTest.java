/*
 * Drives the five-tab main screen: home categories, the index tree with its flat search list, two
 * bookmark tabs, a sections tab, the drawer menu and the toolbar theme switch. Bookmark records
 * are written to and read back from the DataRepositoryImpl singleton so each UI action can be
 * checked against storage. Loads run on worker threads, so each wait goes through waitFor. page()
 * selects a tab, lets it settle and waits until its list shows every item.
 */
package com.zaldavel.androidofflinelibrary.ui.starter.tabbed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.zaldavel.androidofflinelibrary.R;
import com.zaldavel.androidofflinelibrary.ui.about.AboutActivity;
import com.zaldavel.androidofflinelibrary.ui.about.AboutDeveloperActivity;
import com.zaldavel.androidofflinelibrary.ui.search.ExternalSearchActivity;
import com.zaldavel.androidofflinelibrary.ui.starter.nastedbook.ui.NestedDetailAvtivity;
import com.zaldavel.androidofflinelibrary.ui.starter.tabbed.indexes.TabIndexFragment;
import com.zaldavel.data.database.DataRepositoryImpl;
import com.zaldavel.data.database.models.Bookmark;
import com.zaldavel.data.database.models.TreeBookmark;
import com.zaldavel.domain.entity.ThemeType;
import com.zaldavel.domain.preferences.PrefManagerSync;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class TabbedActivityTest {

    private final DataRepositoryImpl repository = DataRepositoryImpl.getInstance();
    private TabbedActivity activity;

    /** Runs the main looper while worker threads (copy, Rx schedulers) finish, until cond holds. */
    public static void waitFor(BooleanSupplier cond) {
        // The i == 0 clause forces at least one round even when cond already holds, so waitFor(()
        // -> true) is one 100 ms idle and a 20 ms sleep. Otherwise it polls up to 200 rounds: 20 s
        // of looper time and 4 s of real sleep.
        for (int i = 0; i == 0 || i < 200 && !cond.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException ignored) {
            }
        }
        // Fails the test if cond still does not hold after the last round.
        assertTrue(cond.getAsBoolean());
    }

    /** Extras of the reader Intent the click started: book file name and place. */
    public static String opened(Activity from) {
        // A click must have started an Intent; with none, getNextStartedActivity returns null and
        // the calls below fail.
        Intent next = shadowOf(from).getNextStartedActivity();
        // Readers get either a last_page string holding a page path or an int nav_point; -1 marks
        // a missing nav_point.
        String place = next.hasExtra("last_page") ? next.getStringExtra("last_page")
                : String.valueOf(next.getIntExtra("nav_point", -1));
        // Keeps the class name after the last dot and the path after /books/, e.g. nav_point 0
        // into .../books/mafatih.epub gives "EpubVerticalActivity mafatih.epub 0".
        return next.getComponent().getShortClassName().replaceAll(".*\\.", "") + " "
                + next.getStringExtra("book_address").replaceAll(".*/books/", "") + " " + place;
    }

    private RecyclerView page(int position, int listId) {
        ViewPager pager = activity.findViewById(R.id.viewpager);
        pager.setCurrentItem(position);
        for (int i = 0; i < 10; i++) waitFor(() -> true); // lets the loads the page starts settle
        // instantiateItem fetches the fragment behind the position so its list can be found in its
        // view.
        RecyclerView list = ((Fragment) pager.getAdapter().instantiateItem(pager, position)).requireView().findViewById(listId);
        // A list hidden with GONE counts as settled; otherwise every item must have a laid-out
        // child, which holds only while all rows fit on screen.
        waitFor(() -> list.getAdapter() != null && (list.getVisibility() == View.GONE
                || list.getChildCount() == list.getAdapter().getItemCount()));
        return list;
    }

    /**
     * i counts the laid-out children from the top of what is shown, not adapter positions.
     */
    private static String row(RecyclerView list, int i, int textId) {
        return ((TextView) list.getChildAt(i).findViewById(textId)).getText().toString();
    }

    private void start() {
        activity = Robolectric.buildActivity(TabbedActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TabbedActivity.class)).setup().get();
        // The pager's adapter is set only after setup's background work, so start waits for it.
        waitFor(() -> ((ViewPager) activity.findViewById(R.id.viewpager)).getAdapter() != null);
    }

    @Test
    public void tabsAreLabelledAndCategoriesOpenTheirBookOrList() {
        start();
        ViewGroup strip = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.tabs)).getChildAt(0);
        // Titles in strip order; pager positions 0 to 4 used below follow this order.
        int[] titles = {R.string.home_tab, R.string.generalToc_tab, R.string.tab_tree_bookmark,
                R.string.fav_tab, R.string.tab_database_sections};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(activity.getString(titles[i]),
                    ((TextView) strip.getChildAt(i).findViewById(R.id.tab_name)).getText().toString());
        }
        // The first home category holds one book and opens the reader at place 0; the second opens
        // the detail screen with its three books.
        RecyclerView books = page(0, R.id.books_recycler);
        assertEquals("مفاتیح الجنان", row(books, 0, R.id.book_name));
        books.getChildAt(0).performClick();
        assertEquals("EpubVerticalActivity mafatih.epub 0", opened(activity));
        books.getChildAt(1).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(NestedDetailAvtivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("صحیفه و زیارات", detail.getStringExtra("cat_name"));
        assertEquals(3, detail.getParcelableArrayListExtra("book_list").size());
    }

    /**
     * The flat list starts hidden while the query is empty. The first tree row is starred and
     * unstarred, with the repository checked each time. A query then shows a single match in the
     * flat list.
     */
    @Test
    public void indexTreeStarsRowsAndSearchFiltersTheFlatList() {
        start();
        RecyclerView flat = page(1, R.id.indexes_recycler);
        assertEquals(View.GONE, flat.getVisibility());
        // The tree is built after the tree bookmarks load in the background.
        waitFor(() -> ((ViewGroup) activity.findViewById(R.id.tree_root)).findViewById(R.id.node_header) != null);
        View treeRow = ((ViewGroup) activity.findViewById(R.id.tree_root)).findViewById(R.id.node_header);
        TextView label = treeRow.findViewById(R.id.row_text);
        treeRow.findViewById(R.id.bookmark_icon).performClick();
        // Waits until the fragment's static bookmarks list holds the new record.
        waitFor(() -> TabIndexFragment.bookmarks.size() == 1);
        // blockingFirst takes the repository's first emission, the full current list.
        TreeBookmark saved = repository.getAllTreeBookmarks().blockingFirst().get(0);
        assertEquals(label.getText().toString(), saved.getNavLabel());
        assertEquals("mafatih.epub", saved.getBookPath());
        // A second click on the same icon removes the bookmark.
        treeRow.findViewById(R.id.bookmark_icon).performClick();
        waitFor(() -> TabIndexFragment.bookmarks.isEmpty());
        assertTrue(repository.getAllTreeBookmarks().blockingFirst().isEmpty());
        label.performClick();
        // The label opens the reader at the saved nav path.
        assertEquals("EpubVerticalActivity mafatih.epub " + saved.getNavPath(), opened(activity));

        ((SearchView) activity.findViewById(R.id.search)).setQuery("كميل", false);
        waitFor(() -> flat.getVisibility() == View.VISIBLE && flat.getAdapter().getItemCount() == 1);
        // The item count can change before the row is laid out, so the row is waited for
        // separately.
        waitFor(() -> flat.getChildCount() == 1);
        assertEquals("دعاء كميل بن زياد (رضي الله عنه)", row(flat, 0, R.id.index_title));
        flat.getChildAt(0).performClick();
        // Only the form of the page path is fixed here: an xhtml page under OEBPS/Text.
        assertTrue(opened(activity).matches("EpubVerticalActivity mafatih.epub OEBPS/Text/\\d+\\.xhtml"));
    }

    /**
     * Records are saved before start() so the tabs load them on first display. Each row opens the
     * reader at its stored place, and its delete button empties both the list and the repository.
     */
    @Test
    public void bookmarkTabsOpenAndDeleteTheirRecords() {
        repository.saveTreeBookmark(new TreeBookmark("sahifa.epub", "صحیفه", "دعای اول", "OEBPS/Text/3.xhtml")).blockingFirst();
        // The page is stored zero-based: 4 is shown as "5" in the row while the reader gets 4.
        repository.saveBookmark(new Bookmark("/x/books/mafatih.epub", "مفاتیح", 4, -1f, "بسم الله")).blockingFirst();
        start();
        RecyclerView trees = page(2, R.id.recycler_view);
        assertEquals("دعای اول", row(trees, 0, R.id.bookmark_label));
        trees.getChildAt(0).performClick();
        assertEquals("EpubVerticalActivity sahifa.epub OEBPS/Text/3.xhtml", opened(activity));
        trees.getChildAt(0).findViewById(R.id.delete_bookmark).performClick();
        waitFor(() -> trees.getAdapter().getItemCount() == 0);
        assertTrue(repository.getAllTreeBookmarks().blockingFirst().isEmpty());

        RecyclerView marks = page(3, R.id.recycler_view);
        assertEquals("بسم الله 5", row(marks, 0, R.id.favourite_text) + " " + row(marks, 0, R.id.favourite_page_number));
        marks.getChildAt(0).performClick();
        assertEquals("EpubVerticalActivity mafatih.epub 4", opened(activity));
        marks.getChildAt(0).findViewById(R.id.delete_favourite).performClick();
        waitFor(() -> marks.getAdapter().getItemCount() == 0);
        assertTrue(repository.getAllBookmarks().blockingFirst().isEmpty());

        // The sections tab reuses the recycler id, but its row is not one the test saved.
        RecyclerView sections = page(4, R.id.recycler_view);
        assertEquals("دعای کمیل", row(sections, 0, R.id.bookmark_label));
        sections.getChildAt(0).performClick();
        assertEquals("EpubVerticalActivity mafatih.epub OEBPS/Text/12.xhtml", opened(activity));
    }

    /**
     * Thirty records per bookmark tab; the count must drop from 30 to exactly 29 even though row
     * 0's holder is rebound to another record before the delete ends.
     */
    @Test
    public void deleteEndsOnItsOwnRowAfterTheListScrolled() {
        for (int i = 0; i < 30; i++) {
            repository.saveTreeBookmark(new TreeBookmark("sahifa.epub", "صحیفه", "دعای " + i, "OEBPS/Text/3.xhtml")).blockingFirst();
            repository.saveBookmark(new Bookmark("/x/books/mafatih.epub", "مفاتیح", i, -1f, "w")).blockingFirst();
        }
        start();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // Each pair is a pager position and the delete button id of that tab's rows.
        for (int[] tab : new int[][]{{2, R.id.delete_bookmark}, {3, R.id.delete_favourite}}) {
            pager.setCurrentItem(tab[0]);
            for (int i = 0; i < 10; i++) waitFor(() -> true);
            RecyclerView list = ((Fragment) pager.getAdapter().instantiateItem(pager, tab[0])).requireView().findViewById(R.id.recycler_view);
            // All 30 records are loaded even though only some rows are laid out.
            assertEquals(30, list.getAdapter().getItemCount());
            list.getChildAt(0).findViewById(tab[1]).performClick();
            // Scrolled to the end before the delete completes: the deleted row's holder is recycled.
            list.scrollToPosition(29);
            // measure and layout at the current size make the scroll take effect at once,
            // rebinding holders before the delete completes.
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            waitFor(() -> list.getAdapter().getItemCount() == 29);
        }
    }

    /**
     * Share and mail are wrapped Intents whose EXTRA_INTENT holds the real request; the other
     * drawer items start screens or open the language dialog.
     */
    @Test
    public void drawerMenuAndThemeSwitch() {
        start();
        NavigationView nav = activity.findViewById(R.id.main_navigation);
        nav.getMenu().performIdentifierAction(R.id.nav_share, 0);
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(activity.getString(R.string.share_link)));
        nav.getMenu().performIdentifierAction(R.id.nav_send, 0);
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // Uri.decode undoes the percent-encoding so the mailto parts compare as plain text.
        assertEquals(activity.getString(R.string.mail_id) + "?subject=" + activity.getString(R.string.some_text_mail)
                + "&body=" + activity.getString(R.string.some_text_body_mail), Uri.decode(mail.getData().toString()));
        nav.getMenu().performIdentifierAction(R.id.nav_about, 0);
        assertEquals(AboutActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        nav.getMenu().performIdentifierAction(R.id.developer_name, 0);
        assertEquals(AboutDeveloperActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        nav.getMenu().performIdentifierAction(R.id.nav_langs, 0);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.persian_lang).isShown());

        // clickMenuItem goes through the options menu; the search action starts
        // ExternalSearchActivity.
        shadowOf(activity).clickMenuItem(R.id.action_search);
        assertEquals(ExternalSearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Advances the looper clock 1100 ms so delayed main-thread work runs before the toolbar
        // menu is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        Toolbar toolbar = activity.findViewById(R.id.nested_book_toolbar);
        Switch theme = (Switch) toolbar.getMenu().findItem(R.id.show_secure).getActionView();
        // Each switch change gets 400 ms of looper time before the stored theme is checked: on
        // gives DARK, off gives LIGHT.
        theme.setChecked(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(ThemeType.DARK, PrefManagerSync.getInstance(activity).getTheme());
        theme.setChecked(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(ThemeType.LIGHT, PrefManagerSync.getInstance(activity).getTheme());
    }
}
