/*
 * Runs the slider reader on a real copy of the bundled epub and checks page order, resource
 * serving, the missing-book path and the style dialog. Before each test the bundled books are
 * copied into storage, and RxJava's computation scheduler is replaced by the trampoline so
 * background loading finishes on the calling thread. After each test that hook is removed. The
 * open helper starts the activity with the book path and an optional last page, then advances the
 * main looper 500 ms so the pager and its current fragment exist before any test reads them.
 */
package com.zaldavel.androidofflinelibrary.ui.epub.epubslider;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zaldavel.androidofflinelibrary.R;
import com.zaldavel.androidofflinelibrary.ui.epub.epubslider.adapters.EpubSliderAdapter;
import com.zaldavel.androidofflinelibrary.ui.starter.CopyUtil;
import com.zaldavel.androidofflinelibrary.ui.starter.nastedbook.Utils.FileManager;
import com.zaldavel.fineepublib.epubviewer.epub.Book;
import com.zaldavel.fineepublib.epubviewer.epub.ManifestItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EpubSliderActivityTest {

    /**
     * Path of the working copy of the book; one test appends a suffix so that it names no file.
     */
    private String book;

    @Before
    public void copyBooks() {
        Context app = RuntimeEnvironment.getApplication();
        FileManager fileManager = new FileManager(app);
        CopyUtil.copyBooksToDoc(app, fileManager);
        book = fileManager.getBookAddress("mafatih.epub");
        // The handler is consulted whenever the computation scheduler is requested, so it has to
        // be in place before the activity starts any work.
        RxJavaPlugins.setComputationSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void resetRx() {
        // Clears every RxJava hook so the trampoline does not carry over into other test classes
        // that run in the same JVM.
        RxJavaPlugins.reset();
    }

    /**
     * A null lastPage still puts the extra, but getStringExtra then yields null, the same as if no
     * extra had been given.
     */
    private EpubSliderActivity open(String lastPage) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EpubSliderActivity.class)
                .putExtra("book_address", book).putExtra("last_page", lastPage);
        EpubSliderActivity a = Robolectric.buildActivity(EpubSliderActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return a;
    }

    private static WebView page(EpubSliderActivity a) {
        ViewPager pager = a.findViewById(R.id.epub_slider_view_pager);
        // The adapter's current fragment is the page on screen; its web view is found by id inside
        // that fragment's root view.
        return ((EpubSliderAdapter) pager.getAdapter()).getCurrentFragment().getView().findViewById(R.id.epub_slider_webview);
    }

    @Test
    public void opensAtAskedPageRightToLeftWithBookAndAppResources() {
        EpubSliderActivity a = open("OEBPS/Text/12.xhtml#p1");
        ViewPager pager = a.findViewById(R.id.epub_slider_view_pager);
        // Pages run right to left: item 0 holds the last chapter, so chapter n sits at 420 - n.
        // For chapter 12 that is item 408.
        assertEquals(420 - 12, pager.getCurrentItem());
        Fragment first = ((EpubSliderAdapter) pager.getAdapter()).getItem(0);
        assertEquals("OEBPS/Text/420.xhtml", ((ManifestItem) first.getArguments().getParcelable("manifest_item")).getHref());

        WebView web = page(a);
        // The loaded URL is built from the resource name without the "#p1" anchor, so the anchor
        // must be applied by other means.
        String chapter = Book.resourceName2Url("OEBPS/Text/12.xhtml").toString();
        assertEquals(chapter, shadowOf(web).getLastLoadedUrl());
        WebViewClient client = shadowOf(web).getWebViewClient();
        // The client serves book files itself and sets the mime type from the file kind: xhtml for
        // the chapter, a font type for the ttf.
        assertEquals("application/xhtml+xml", client.shouldInterceptRequest(web, chapter).getMimeType());
        assertEquals("application/x-font-ttf", client.shouldInterceptRequest(web, Book.BASE_URL + "OEBPS/Fonts/Mosawi.ttf").getMimeType());
        // A file that is not in the book still gets a response object, but its data stream is
        // null.
        assertNull(client.shouldInterceptRequest(web, Book.BASE_URL + "OEBPS/none.png").getData());
    }

    @Test
    public void missingBookClosesWithAToast() {
        // The suffix makes the stored path point at no file, so loading the book fails.
        book += ".none";
        assertTrue(open(null).isFinishing());
        assertNotNull(ShadowToast.getLatestToast());
    }

    @Test
    public void styleMenuItemChangesThePages() {
        EpubSliderActivity a = open(null);
        WebView web = page(a);
        assertEquals(Book.resourceName2Url("OEBPS/Text/1.xhtml").toString(), shadowOf(web).getLastLoadedUrl());
        // Idling after the menu click lets the dialog be shown, so the latest dialog is the style
        // dialog.
        shadowOf(a).clickMenuItem(R.id.action_style);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Two taps on the left size control and one on the right leave the zoom at 110; the change
        // is written straight into the web view's settings.
        dialog.findViewById(R.id.textSizeLeftLayout).performClick();
        dialog.findViewById(R.id.textSizeLeftLayout).performClick();
        dialog.findViewById(R.id.textSizeRightLayout).performClick();
        assertEquals(110, web.getSettings().getTextZoom());
        dialog.findViewById(R.id.backgroundIcon3).performClick();
        // Picking background 3 runs the page's theme function and also paints the web view's
        // parent with the matching color resource.
        assertEquals("javascript:jsTheme_3();", shadowOf(web).getLastEvaluatedJavascript());
        assertEquals(a.getResources().getColor(R.color.background_3),
                ((android.graphics.drawable.ColorDrawable) ((android.view.View) web.getParent()).getBackground()).getColor());
    }
}
