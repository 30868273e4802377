package com.zaldavel.fineepublib.epubviewer.jsepub.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zaldavel.fineepublib.epubviewer.ResourceResponse;
import com.zaldavel.fineepublib.epubviewer.epub.Book;
import com.zaldavel.fineepublib.epubviewer.jsepub.client.JsPictureListener;
import com.zaldavel.fineepublib.interfaces.EpubScrollListener;
import com.zaldavel.fineepublib.interfaces.EpubTapListener;

import java.io.IOException;

/**
 * Web view that shows pages of a book. Requests under Book.BASE_URL are served from the book, or
 * from the app's assets at the same path when the book lacks them (the reader fonts). Taps on
 * links and on empty space, and scrolling, go to the listeners.
 */
public class BaseWebView extends WebView {

    protected Book book;
    protected EpubTapListener tapListener;
    private EpubScrollListener scrollListener;
    private JsPictureListener pictureListener;
    private final GestureDetector gestureDetector;

    public BaseWebView(Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                tapped();
                return false;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return e1 != null && swiped(e2.getX() - e1.getX(), e2.getY() - e1.getY());
            }
        });
        setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return url.startsWith(Book.BASE_URL) ? serve(url) : null;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                linkTapped(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                pageFinished();
            }

            @Override
            public void onPageCommitVisible(WebView view, String url) {
                if (pictureListener != null)
                    pictureListener.onNewPicture(view, null);
            }
        });
    }

    public void setBook(Book book) {
        this.book = book;
    }

    public void setTapListener(EpubTapListener tapListener) {
        this.tapListener = tapListener;
    }

    public void setScrollListener(EpubScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @SuppressWarnings("deprecation")
    public void setPictureListener(JsPictureListener pictureListener) {
        this.pictureListener = pictureListener;
        super.setPictureListener(pictureListener);
    }

    public void exeJs(String js) {
        evaluateJavascript(js, null);
    }

    /**
     * Shows html, e.g. from JSBook.getResourceString, whose base tag names its chapter URL.
     */
    public void loadResourcePage(String html) {
        loadDataWithBaseURL(Book.BASE_URL, html, "text/html", "UTF-8", null);
    }

    /**
     * Height of the content in pixels.
     */
    public int getPageContentHeight() {
        return (int) (getContentHeight() * getResources().getDisplayMetrics().density);
    }

    /**
     * Pixel offset of a fraction (0..1) of the content height.
     */
    public int getLastSeenOffset(float fraction) {
        return (int) (fraction * getPageContentHeight());
    }

    protected WebResourceResponse serve(String url) {
        Uri uri = Uri.parse(url);
        ResourceResponse response = book == null ? null : book.fetch(uri);
        if (response != null)
            return new WebResourceResponse(response.getMimeType(), "UTF-8", response.getData());
        try {
            return new WebResourceResponse(null, null, getContext().getAssets().open(Book.url2ResourceName(uri)));
        } catch (IOException e) {
            return new WebResourceResponse(null, null, null);
        }
    }

    /**
     * A link into the book; this view stays on its page.
     */
    protected void onInternalLinkClicked(String url) {
    }

    /**
     * A swipe by (dx, dy) pixels; true when it was handled.
     */
    protected boolean swiped(float dx, float dy) {
        return false;
    }

    protected void imageTapped() {
    }

    protected void pageFinished() {
    }

    private void linkTapped(String url) {
        Uri uri = Uri.parse(url);
        if (url.startsWith(Book.BASE_URL))
            onInternalLinkClicked(url);
        else if (tapListener == null)
            return;
        else if ("mailto".equals(uri.getScheme()))
            tapListener.onEmailTapped(uri.getSchemeSpecificPart());
        else if (url.startsWith("http"))
            tapListener.onWebTapped(url);
        else
            tapListener.onExternalLinkCLicked(uri);
    }

    /**
     * Links come through shouldOverrideUrlLoading; a tap on nothing in particular is reported
     * here. The listener may supply the hit test result, else the view's own is used.
     */
    private void tapped() {
        if (tapListener == null)
            return;
        HitTestResult result = tapListener.getHitTestResult();
        if (result == null)
            result = getHitTestResult();
        if (result == null || result.getType() == HitTestResult.UNKNOWN_TYPE)
            tapListener.onEmptySpaceTapped();
        else if (result.getType() == HitTestResult.IMAGE_TYPE)
            imageTapped();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    /**
     * Reports the new position, as a percentage of the scrollable height, to the scroll listener.
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (tapListener != null)
            tapListener.onPageScrolled();
        int range = getPageContentHeight() - getHeight();
        if (scrollListener != null)
            scrollListener.onPageScrolled(range > 0 ? t * 100 / range : 0);
    }
}
