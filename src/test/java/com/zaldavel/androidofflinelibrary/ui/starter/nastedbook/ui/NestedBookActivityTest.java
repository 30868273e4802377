/*
 * Covers the category home screen, the category detail grid, the language dialog and the crash
 * handler, reusing TabbedActivityTest's waitFor and opened helpers. These tests touch process-wide
 * state: the Rx computation hook, the default uncaught-exception handler and the app locale. All
 * three are put back after each test. start() builds the home screen and waits until its two
 * category rows are laid out. A one-book category opens the reader directly, while a three-book
 * one opens the detail grid.
 */
package com.zaldavel.androidofflinelibrary.ui.starter.nastedbook.ui;

import static com.zaldavel.androidofflinelibrary.ui.starter.tabbed.TabbedActivityTest.opened;
import static com.zaldavel.androidofflinelibrary.ui.starter.tabbed.TabbedActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.artifex.mupdflib.MuPDFReaderView;
import com.google.android.material.navigation.NavigationView;
import com.zaldavel.androidofflinelibrary.AndroidApplication;
import com.zaldavel.androidofflinelibrary.R;
import com.zaldavel.androidofflinelibrary.ui.about.AboutActivity;
import com.zaldavel.androidofflinelibrary.ui.crash.CrashReporterActivity;
import com.zaldavel.androidofflinelibrary.ui.starter.nastedbook.ui.adapters.BookDetailAdapter;
import com.zaldavel.androidofflinelibrary.ui.starter.nastedbook.ui.adapters.NestedBookAdapter;
import com.zaldavel.androidofflinelibrary.util.CustomExceptionHandler;
import com.zaldavel.androidofflinelibrary.util.LanguageUtil;
import com.zaldavel.domain.entity.CatBook;
import com.zaldavel.domain.entity.CategoryList;
import com.zaldavel.domain.preferences.PrefManager;
import com.zaldavel.domain.preferences.PrefManagerSync;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipFile;

@RunWith(RobolectricTestRunner.class)
public class NestedBookActivityTest {

    private final AndroidApplication app = (AndroidApplication) RuntimeEnvironment.getApplication();
    /**
     * Captured when the test instance is built, before any test installs another handler, so
     * restoreProcessState can put the original back.
     */
    private final Thread.UncaughtExceptionHandler platformHandler = Thread.getDefaultUncaughtExceptionHandler();

    @After
    public void restoreProcessState() {
        // null clears the hook, so later code gets the real computation scheduler again.
        RxJavaPlugins.setComputationSchedulerHandler(null);
        Thread.setDefaultUncaughtExceptionHandler(platformHandler);
        // The language test leaves its last choice applied; resetting keeps other tests on the
        // default locale.
        LanguageUtil.setLocale(LanguageUtil.getDefaultLang());
    }

    private NestedBookActivity start() {
        NestedBookActivity home = Robolectric.buildActivity(NestedBookActivity.class,
                new Intent(app, NestedBookActivity.class)).setup().get();
        RecyclerView list = home.findViewById(R.id.books_recycler);
        // Categories load on worker threads, so the test polls until the adapter is set and both
        // rows are laid out.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == 2);
        return home;
    }

    @Test
    public void categoryListOpensAGridOfBooksReadFromTheirFiles() {
        NestedBookActivity home = start();
        RecyclerView categories = home.findViewById(R.id.books_recycler);
        categories.getChildAt(0).performClick();
        // The first category holds one book, so its click opens the reader at place 0 instead of a
        // list.
        assertEquals("EpubVerticalActivity mafatih.epub 0", opened(home));
        categories.getChildAt(1).performClick();
        // The second category starts the detail screen; that Intent is fed into a freshly built
        // detail activity.
        Intent next = shadowOf(home).getNextStartedActivity();

        NestedDetailAvtivity detail = Robolectric.buildActivity(NestedDetailAvtivity.class, next).setup().get();
        RecyclerView grid = detail.findViewById(R.id.books_detail_recycler);
        // The grid fills only after the books' files are parsed, three cells here.
        waitFor(() -> grid.getAdapter() != null && grid.getChildCount() == 3);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            View cell = grid.getChildAt(i);
            shown.add(((TextView) cell.findViewById(R.id.book_name)).getText() + "/"
                    + ((TextView) cell.findViewById(R.id.author_name)).getText());
        }
        // Each cell reads name/author; the names and authors come from the book files, not from
        // the category data.
        assertEquals("[صحیفه سجادیه/امام زین\u200cالعابدین (ع), زیارات/شیخ عباس قمی, آداب الدعاء/مكتبة الأدعية]",
                shown.toString());
        grid.getChildAt(1).performClick();
        assertEquals("EpubVerticalActivity ziyarat.epub 0", opened(detail));
        grid.getChildAt(2).performClick();
        // A PDF book opens in a dialog rather than an activity, whose content view's first child
        // must be the MuPDF reader.
        ViewGroup pdf = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        assertTrue(pdf.getChildAt(0) instanceof MuPDFReaderView);

        // A row bound again to an item without the optional fields hides the earlier item's values.
        BookDetailAdapter books = new BookDetailAdapter(new ArrayList<>(Arrays.asList(
                new CatBook(0, 0, "a.epub", "A", "Author", "", "", "", "", "", "", ""),
                new CatBook(0, 0, "b.epub", "B", "", "", "", "", "", "", "", ""))));
        // The grid serves only as parent; one holder is bound to position 0 and then to 1, as a
        // recycled row would be.
        BookDetailAdapter.ItemViewHolder book = books.onCreateViewHolder(grid, 0);
        books.onBindViewHolder(book, 0);
        books.onBindViewHolder(book, 1);
        assertEquals(View.GONE, book.authorName.getVisibility());
        // Same check for category rows: the first has bookField1 "Field", the second an empty
        // string, so the field must end GONE.
        NestedBookAdapter cats = new NestedBookAdapter(detail, new ArrayList<>(Arrays.asList(
                new CategoryList(0, "A", "cat1.png", "Field", "", "", "", "", new ArrayList<>()),
                new CategoryList(0, "B", "cat1.png", "", "", "", "", "", new ArrayList<>()))));
        NestedBookAdapter.ItemViewHolder cat = cats.onCreateViewHolder(grid, 0);
        cats.onBindViewHolder(cat, 0);
        cats.onBindViewHolder(cat, 1);
        assertEquals(View.GONE, cat.bookField1.getVisibility());
    }

    /**
     * The category is built by hand. sahifa.epub has blank fields to be filled from its file, and
     * missing.pdf has no file but must still give a row, so the grid settles at two children.
     */
    @Test
    public void detailScreenShowsACategoryWithAMissingBookAndStopsWhenLeft() {
        ArrayList<CatBook> list = new ArrayList<>(Arrays.asList(
                new CatBook(0, 0, "sahifa.epub", "", "", "", "", "", "", "", "", ""),
                new CatBook(0, 0, "missing.pdf", "Lost", "", "", "", "", "", "", "", "")));
        Intent open = new Intent(app, NestedDetailAvtivity.class).putExtra("cat_name", "C")
                .putParcelableArrayListExtra("book_list", list);
        RecyclerView grid = Robolectric.buildActivity(NestedDetailAvtivity.class, open).setup().get()
                .findViewById(R.id.books_detail_recycler);
        waitFor(() -> grid.getAdapter() != null && grid.getChildCount() == 2);

        // Left at once, before the parsed books are shown: they no longer reach the screen.
        RxJavaPlugins.setComputationSchedulerHandler(s -> Schedulers.trampoline());
        // Only create() runs before destroy(), so the screen is torn down while its book parsing
        // may still be pending.
        ActivityController<NestedDetailAvtivity> left = Robolectric.buildActivity(NestedDetailAvtivity.class, open).create();
        left.destroy();
        // An always-true condition makes waitFor one 100 ms looper idle plus a 20 ms sleep, giving
        // pending work a chance to land.
        waitFor(() -> true);
        // No adapter means nothing reached the destroyed screen.
        assertNull(((RecyclerView) left.get().findViewById(R.id.books_detail_recycler)).getAdapter());
    }

    /**
     * Picks each language from the drawer dialog in turn, then checks the stored value and the
     * locale of both the application and a newly built AboutActivity.
     */
    @Test
    public void chosenLanguageIsStoredAndAppliedToTheNextScreens() throws Exception {
        // Both preference singletons keep the first test's Context: renew them and the app's subscription.
        for (Class<?> c : new Class<?>[]{PrefManager.class, PrefManagerSync.class}) {
            // Clearing the static instance field makes the next getInstance build a fresh
            // singleton on this test's application.
            java.lang.reflect.Field instance = c.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // setLanguageListener is private on the application class, so it is called reflectively to
        // subscribe again through the renewed preferences.
        Method listen = AndroidApplication.class.getDeclaredMethod("setLanguageListener");
        listen.setAccessible(true);
        listen.invoke(app);

        NestedBookActivity home = start();
        int[] buttons = {R.id.en_lang, R.id.ar_lang, R.id.persian_lang, R.id.lang_device};
        // stored[i] pairs with buttons[i]; the device button stores an empty string, which the
        // check maps to LanguageUtil's default locale.
        String[] stored = {"en", "ar", "fa", ""};
        for (int i = 0; i < buttons.length; i++) {
            ((NavigationView) home.findViewById(R.id.main_navigation)).getMenu().performIdentifierAction(R.id.nav_langs, 0);
            // The drawer item opens the language dialog each round, so the latest dialog is the
            // one just opened.
            ShadowDialog.getLatestDialog().findViewById(buttons[i]).performClick();
            // One looper pass lets the choice be stored and applied before the checks.
            waitFor(() -> true);
            assertEquals(stored[i], PrefManagerSync.getInstance(app).getLanguage());
            Locale expected = stored[i].isEmpty() ? LanguageUtil.getDefaultLang() : new Locale(stored[i]);
            // A screen built after the change must already carry the new locale.
            AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
            assertEquals(expected, about.getResources().getConfiguration().getLocales().get(0));
            assertEquals(expected, app.getResources().getConfiguration().getLocales().get(0));
        }
    }

    /**
     * The app's handler must write a report and pass the exception on to the previous default
     * handler. The reporter screen then zips the logs and hands a mail Intent to a chooser.
     */
    @Test
    public void uncaughtExceptionWritesAReportThatTheReporterZipsAndMails() throws Exception {
        List<Throwable> passedOn = new ArrayList<>();
        // Installed before start(), so the handler the app installs during startup chains to this
        // recorder instead of the platform one.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> passedOn.add(e));
        NestedBookActivity home = start();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        assertTrue(handler instanceof CustomExceptionHandler);
        IllegalStateException crash = new IllegalStateException("page lost");
        // Called directly on the test thread; no real crash happens.
        handler.uncaughtException(Thread.currentThread(), crash);
        assertEquals(crash, passedOn.get(0));
        // Reports land in private/Logs under the external files dir; one crash gives exactly one
        // file.
        File[] logs = new File(home.getExternalFilesDir(null), "private/Logs").listFiles();
        assertEquals(1, logs.length);
        // The name is 19 digits and dashes, then the app name, then -crash-report.log.
        assertTrue(logs[0].getName().matches("[0-9-]{19}-" + home.getString(R.string.app_name_main) + "-crash-report.log"));
        assertTrue(new String(Files.readAllBytes(logs[0].toPath())).contains("IllegalStateException: page lost"));

        // The reporter receives the log's path in the crash extra.
        CrashReporterActivity reporter = Robolectric.buildActivity(CrashReporterActivity.class,
                new Intent(app, CrashReporterActivity.class).putExtra("crash", logs[0].getPath())).setup().get();
        ViewGroup content = reporter.findViewById(android.R.id.content);
        ((ViewGroup) content.getChildAt(0)).getChildAt(1).performClick();
        // The started Intent is a wrapper; the mail request itself sits in EXTRA_INTENT.
        Intent mail = shadowOf(reporter).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", mail.getType());
        File zip = new File(logs[0].getParentFile().getParentFile(), "log.zip");
        assertEquals("file://" + zip.getPath(), mail.getParcelableExtra(Intent.EXTRA_STREAM).toString());
        try (ZipFile entries = new ZipFile(zip)) {
            assertTrue(entries.getEntry(logs[0].getName()) != null);
        }
        // After sending, the reporter finishes itself.
        assertTrue(reporter.isFinishing());
    }
}
