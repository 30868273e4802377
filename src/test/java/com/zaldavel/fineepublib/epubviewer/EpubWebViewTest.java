/*
 * Loads the test book into EpubWebView30 and records every listener callback, in order, into
 * events to check loading, resource serving and link routing. Robolectric's web view is told to
 * run the page-load client callbacks, so loading the first chapter produces progress events. The
 * test then calls the web view client directly: requests are offered to the listener first, and
 * the book answers them only once the listener is removed; link clicks are split by scheme among
 * the tap and listener callbacks, and in-book links change the current chapter.
 */
package com.zaldavel.fineepublib.epubviewer;

import android.net.Uri;
import android.os.Looper;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zaldavel.fineepublib.epubviewer.epub.Book;
import com.zaldavel.fineepublib.interfaces.EpubListener;
import com.zaldavel.fineepublib.interfaces.EpubProgressListener;
import com.zaldavel.fineepublib.interfaces.EpubTapListener;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EpubWebViewTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Shared by the recorder and the assertions; the indexes checked later count every event added
     * so far.
     */
    private final List<String> events = new ArrayList<>();

    /**
     * Implements all three listener interfaces at once; callbacks that add nothing leave the event
     * indexes unchanged.
     */
    private class Recorder implements EpubListener, EpubProgressListener, EpubTapListener {
        public void onPageStart() { events.add("start of book"); }
        public void onPageEnd() { events.add("end of book"); }
        public void onPageUpdated(Uri page) { events.add("updated " + page); }
        /**
         * Returning null lets the request fall through, which the first intercept check expects.
         */
        public WebResourceResponse onUrlRequest(String url) { events.add("request " + url); return null; }
        public void onProgressStart() { events.add("progress"); }
        public void onProgressStop() { events.add("done"); }
        public void onEmailTapped(String email) { events.add("mail " + email); }
        public void onWebTapped(String url) { events.add("web " + url); }
        public void onEmptySpaceTapped() { }
        public void onExternalLinkCLicked(Uri uri) { events.add("other " + uri); }
        public void onPageScrolled() { }
        public WebView.HitTestResult getHitTestResult() { return null; }
    }

    @Test
    public void loadsChapterServesBookAndRoutesLinks() throws IOException {
        EpubWebView view = new EpubWebView30(RuntimeEnvironment.getApplication());
        view.setBook(BookTest.makeEpub(tmp.getRoot()));
        Recorder recorder = new Recorder();
        view.setEpubListener(recorder);
        view.setProgressListener(recorder);
        view.setTapListener(recorder);
        // Makes Robolectric run the client's page started and finished callbacks on each load,
        // which produce the progress and done events.
        shadowOf(view).performSuccessfulPageLoadClientCallbacks();

        // A null chapter loads the first spine entry.
        view.loadChapter(null);
        shadowOf(Looper.getMainLooper()).idle();
        String first = Book.resourceName2Url("OEBPS/Text/1.xhtml").toString();
        assertEquals(first, shadowOf(view).getLastLoadedUrl());
        // Loading reports progress, then done, then the page update for chapter 1.
        assertEquals(Arrays.asList("progress", "done", "updated " + first), events);
        assertTrue(shadowOf(view).getLastEvaluatedJavascript().contains("function jsTheme_3(){"));

        WebViewClient client = shadowOf(view).getWebViewClient();
        // With the listener set, its null answer is returned and its request is logged as the
        // fourth event.
        assertNull(client.shouldInterceptRequest(view, first));
        assertEquals("request " + first, events.get(3));
        // A URL outside the book's host is not served.
        assertNull(client.shouldInterceptRequest(view, "https://example.org/a.png"));
        view.removeEpubListener();
        // Without a listener the book serves the chapter with its manifest mime type; an unknown
        // name still gets a response, but one with no data.
        assertEquals("application/xhtml+xml", client.shouldInterceptRequest(view, first).getMimeType());
        assertNull(client.shouldInterceptRequest(view, first + "x").getData());

        client.shouldOverrideUrlLoading(view, "mailto:a@b.org");
        client.shouldOverrideUrlLoading(view, "http://b.org/");
        client.shouldOverrideUrlLoading(view, "tel:123");
        // mailto goes to the email callback without its scheme, http to the web callback, and any
        // other scheme to onExternalLinkCLicked.
        assertEquals(Arrays.asList("mail a@b.org", "web http://b.org/", "other tel:123"), events.subList(4, 7));
        String second = Book.resourceName2Url("OEBPS/Text/2.xhtml#h2").toString();
        client.shouldOverrideUrlLoading(view, second);
        // A link inside the book becomes the current resource, fragment included.
        assertEquals(second, view.mCurrentResourceUri.toString());
        // Moving back to chapter 1 returns true; a null target returns false.
        assertTrue(view.changeChapter(view.getBook().previousResource(view.mCurrentResourceUri)));
        assertFalse(view.changeChapter(null));
    }
}
