/*
 * Tests the older page-by-page epub viewer and its index screen. It covers opening a chapter from
 * last_page, from nav_point or from the saved state, swipes, hiding and showing the bars, the seek
 * bar, the page dialog, contents page numbers, the style dialog and apply-to-all, a missing book
 * and outside links. A custom WebView shadow lets setFrame reach View's real code, so a laid-out
 * web view keeps its size. The open helper adds the place extra as an int or a String, depending
 * on its type, and idles the main looper before returning the controller.
 */
package com.zaldavel.androidofflinelibrary.ui.epub.oldviewer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zaldavel.androidofflinelibrary.R;
import com.zaldavel.androidofflinelibrary.ui.starter.CopyUtil;
import com.zaldavel.androidofflinelibrary.ui.starter.nastedbook.Utils.FileManager;
import com.zaldavel.androidofflinelibrary.ui.epub.oldviewer.adapters.ChapterListAdapter;
import com.zaldavel.fineepublib.epubviewer.EpubWebView;
import com.zaldavel.fineepublib.epubviewer.epub.Book;
import com.zaldavel.fineepublib.epubviewer.epub.NavPoint;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = EpubViewerActivityTest.SizedWebView.class)
public class EpubViewerActivityTest {

    /**
     * Robolectric's WebView keeps a 0x0 frame, so a swipe's screenshot would have no bitmap.
     */
    @Implements(WebView.class)
    public static class SizedWebView extends ShadowWebView {
        /**
         * Robolectric injects the web view that this shadow belongs to.
         */
        @RealObject
        WebView view;

        @Implementation
        protected boolean setFrame(int l, int t, int r, int b) {
            // The reflector calls View's own setFrame directly, skipping the shadow chain, so the
            // bounds given by layout are stored.
            return reflector(Frame.class, view).setFrame(l, t, r, b);
        }
    }

    /**
     * Accessor through which the reflector reaches View's setFrame.
     */
    @ForType(View.class)
    interface Frame {
        @Direct
        boolean setFrame(int l, int t, int r, int b);
    }

    private String book;

    @Before
    public void copyBooks() {
        Context app = RuntimeEnvironment.getApplication();
        FileManager fileManager = new FileManager(app);
        CopyUtil.copyBooksToDoc(app, fileManager);
        book = fileManager.getBookAddress("mafatih.epub");
    }

    private ActivityController<EpubViewerActivity> open(String extra, Object place) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EpubViewerActivity.class)
                .putExtra("book_address", book);
        // The Integer is unboxed so that putExtra(String, int) is chosen; a boxed Integer would
        // bind to the Serializable overload, and getIntExtra would not find it.
        if (place instanceof Integer) intent.putExtra(extra, (int) (Integer) place);
        else if (place != null) intent.putExtra(extra, (String) place);
        ActivityController<EpubViewerActivity> c = Robolectric.buildActivity(EpubViewerActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return c;
    }

    private static WebView web(EpubViewerActivity a) {
        // The viewer's web view is the first child of the mainViewer container.
        return (WebView) ((android.view.ViewGroup) a.findViewById(R.id.mainViewer)).getChildAt(0);
    }

    private static String chapter(int n) {
        // Builds the URL the viewer loads for chapter n, so tests compare loaded URLs by chapter
        // number.
        return Book.resourceName2Url("OEBPS/Text/" + n + ".xhtml").toString();
    }

    @Test
    public void opensAskedChapterPagesTogglesBarsAndRestoresSaved() {
        ActivityController<EpubViewerActivity> c = open("last_page", "OEBPS/Text/12.xhtml");
        EpubViewerActivity a = c.get();
        assertEquals(chapter(12), shadowOf(web(a)).getLastLoadedUrl());
        // The label shows the current chapter, then the total, around a fixed word.
        assertEquals("12 من 420", ((TextView) a.findViewById(R.id.chapterNumber)).getText().toString());
        // Gives the web view a 100 by 100 frame, which the shadow keeps, before any swipe takes
        // its screenshot.
        web(a).layout(0, 0, 100, 100);
        // A swipe right moves forward from 12 to 13, and two swipes left then move back to 11.
        assertTrue(a.onSwipeRight());
        assertEquals(chapter(13), shadowOf(web(a)).getLastLoadedUrl());
        assertTrue(a.onSwipeLeft());
        assertTrue(a.onSwipeLeft());
        assertEquals(chapter(11), shadowOf(web(a)).getLastLoadedUrl());

        // The first tap hides the bars and the second shows them again; each change is checked
        // after one second of simulated time.
        a.onEmptySpaceTapped();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, a.findViewById(R.id.book_viewer_top_bar).getVisibility());
        a.onEmptySpaceTapped();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, a.findViewById(R.id.book_viewer_bottom_bar).getVisibility());
        // Destroying the viewer saves chapter 11, and an intent with no place extra later restores
        // it.
        c.pause().stop().destroy();

        EpubViewerActivity again = open(null, null).get();
        assertEquals(chapter(11), shadowOf(web(again)).getLastLoadedUrl());
        // nav_point counts from 0, so 419 opens chapter 420. It is the last chapter, so a swipe
        // right returns false and shows a toast.
        EpubViewerActivity last = open("nav_point", 419).get();
        assertEquals(chapter(420), shadowOf(web(last)).getLastLoadedUrl());
        assertFalse(last.onSwipeRight());
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(ShadowToast.getLatestToast());
    }

    @Test
    public void seekBarAndPageDialogOpenThatChapter() {
        EpubViewerActivity a = open(null, null).get();
        SeekBar bar = a.findViewById(R.id.pageSeekBar);
        // Progress 7 opens chapter 7; the jump happens in onStopTrackingTouch, which the test
        // calls itself.
        bar.setProgress(7);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        assertEquals(chapter(7), shadowOf(web(a)).getLastLoadedUrl());

        a.findViewById(R.id.chapterNumber).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText box = dialog.findViewById(R.id.number_editBox);
        // 421 is past the last chapter: the dialog stays open and the toast ends with the limit "<
        // 420". "30" is then accepted and closes the dialog.
        box.setText("421");
        box.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertTrue(dialog.isShowing());
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("< 420"));
        box.setText("30");
        box.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertFalse(dialog.isShowing());
        assertEquals(chapter(30), shadowOf(web(a)).getLastLoadedUrl());
    }

    @Test
    public void contentsShowPagesAndOpenTheChosenChapter() {
        EpubViewerActivity a = open(null, null).get();
        a.findViewById(R.id.chapterButton).performClick();
        Intent toIndex = shadowOf(a).getNextStartedActivityForResult().intent;
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class, toIndex).setup().get();
        ListView list = index.findViewById(R.id.chapterListView);
        // The contents list has 504 entries, more than the 420 chapters.
        assertEquals(504, list.getAdapter().getCount());
        // Builds the row view straight from the adapter, without a layout pass; entry 502 is shown
        // on chapter 420.
        View row = list.getAdapter().getView(502, null, list);
        assertEquals("الفصل الأول", ((TextView) row.findViewById(R.id.chapter_name)).getText().toString());
        assertEquals("420", ((TextView) row.findViewById(R.id.chapter_order)).getText().toString());

        // Clicking entry 502 finishes the index with a result; that result is passed back to the
        // viewer, which opens chapter 420.
        list.performItemClick(null, 502, 502);
        assertTrue(index.isFinishing());
        shadowOf(a).receiveResult(toIndex, Activity.RESULT_OK, shadowOf(index).getResultIntent());
        assertEquals(chapter(420), shadowOf(web(a)).getLastLoadedUrl());
        assertEquals("420 من 420", ((TextView) a.findViewById(R.id.chapterNumber)).getText().toString());
    }

    @Test
    public void contentsEntryOutsideTheSpineKeepsLaterPagesInLine() {
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class,
                new Intent().putExtra("extra_book_address", book)).setup().get();
        ArrayList<NavPoint> navPoints = new ArrayList<>();
        // Three entries: chapter 3, a stylesheet that is not in the spine, and chapter 9 with an
        // anchor.
        for (String content : new String[]{"OEBPS/Text/3.xhtml", "OEBPS/css/none.css", "OEBPS/Text/9.xhtml#p1"}) {
            NavPoint navPoint = new NavPoint("7");
            navPoint.setContent(content);
            navPoints.add(navPoint);
        }
        // getChaptersPage works out each entry's page against the book's spine, and the adapter
        // shows those pages.
        ChapterListAdapter adapter = new ChapterListAdapter(index, navPoints, index.getChaptersPage(navPoints, index.book.getSpine()));
        String pages = "";
        for (int i = 0; i < 3; i++)
            pages += ((TextView) adapter.getView(i, null, null).findViewById(R.id.chapter_order)).getText() + " ";
        // The entry outside the spine shows 7, and the following entry still shows its own
        // chapter, 9.
        assertEquals("3 7 9 ", pages);
    }

    @Test
    public void styleDialogChangesPageAndApplyToAllKeepsIt() {
        EpubViewerActivity a = open(null, null).get();
        a.findViewById(R.id.styleButton).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.textSizeLeftLayout).performClick();
        dialog.findViewById(R.id.textSizeLeftLayout).performClick();
        dialog.findViewById(R.id.textSizeRightLayout).performClick();
        // The size buttons leave a zoom of 110, applied by a script call without the javascript:
        // prefix.
        assertEquals("jsFontSize(110);", shadowOf(web(a)).getLastEvaluatedJavascript());
        dialog.findViewById(R.id.backgroundIcon3).performClick();
        // Choosing a background closes the style dialog.
        assertFalse(dialog.isShowing());
        assertEquals("javascript:jsTheme_3();", shadowOf(web(a)).getLastEvaluatedJavascript());
        // Automatic brightness keeps the system's level.
        Settings.System.putInt(a.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255);
        a.findViewById(R.id.styleButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.auto_brightness_icon).performClick();
        assertEquals(255, Settings.System.getInt(a.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0));

        a.findViewById(R.id.styleButton).performClick();
        // Apply-to-all stores the current style, so the web view of a newly opened viewer starts
        // with font size 110 and vision mode 43.
        ShadowDialog.getLatestDialog().findViewById(R.id.applyToAll).performClick();
        EpubWebView again = (EpubWebView) web(open(null, null).get());
        assertEquals("110", again.currFontSize);
        assertEquals(43, again.visionMode);
    }

    @Test
    public void withoutABookItClosesWithAToast() {
        // The intent carries no book_address, so the viewer closes itself and shows a toast.
        EpubViewerActivity a = Robolectric.buildActivity(EpubViewerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EpubViewerActivity.class)).setup().get();
        assertTrue(a.isFinishing());
        assertNotNull(ShadowToast.getLatestToast());
    }

    @Test
    public void mailAndWebLinksLeaveTheApp() {
        EpubViewerActivity a = open(null, null).get();
        WebViewClient client = shadowOf(web(a)).getWebViewClient();
        // A mailto link opens a chooser that wraps a send intent addressed to the link's address.
        client.shouldOverrideUrlLoading(web(a), "mailto:a@b.org");
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{"a@b.org"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        // An http link is handed to a view intent with the same URL instead of loading in the
        // page.
        client.shouldOverrideUrlLoading(web(a), "http://b.org/");
        Intent view = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://b.org/", view.getDataString());
    }
}
