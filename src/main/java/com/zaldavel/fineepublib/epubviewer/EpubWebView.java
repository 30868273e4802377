/*
 * Keeps the current chapter URI and the style state (theme code, font and line percents), and
 * replays that style into every page in pageFinished, so the style carries across chapter changes.
 * Navigation runs through loadChapter: internal links and changeChapter both call it, and it opens
 * each load with onProgressStart, which pageFinished pairs with onProgressStop. Touch handling
 * turns long drags into swipe callbacks, and turns over-scroll at the ends of the spine into
 * onPageStart or onPageEnd. A book must be set before loadChapter(null) or an edge check, because
 * both read it.
 */
package com.zaldavel.fineepublib.epubviewer;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;

import com.zaldavel.fineepublib.epubviewer.epub.Book;
import com.zaldavel.fineepublib.epubviewer.jsepub.webview.BaseWebView;
import com.zaldavel.fineepublib.interfaces.EpubListener;
import com.zaldavel.fineepublib.interfaces.EpubProgressListener;
import com.zaldavel.fineepublib.interfaces.EpubSwipeListener;
import com.zaldavel.fineepublib.interfaces.JavascriptListener;

import java.io.IOException;

/**
 * Web view that loads one chapter of a book at a time by its URL. Every request for the book goes
 * to EpubListener.onUrlRequest when a listener is set. After each load the page gets the theme
 * functions jsThemeOriginal and jsTheme_2 to jsTheme_4 and the current style, and the script
 * object webviewScriptAPI reports back to the JavascriptListener.
 */
public class EpubWebView extends BaseWebView {

    /**
     * A drag whose larger axis is below this distance is not a swipe.
     */
    private static final int SWIPE_MIN_DISTANCE = 120;

    /**
     * Injected by pageFinished. It first tells the bridge the script has started, then defines the
     * functions that pageFinished, increaseFontSize and increaseLineSpace call by name, so those
     * names must stay in step.
     */
    private static final String PAGE_SCRIPT = "webviewScriptAPI.onLoad();"
            + "function jsTheme(b,c){var s=document.body.style;s.backgroundColor=b;s.color=c;}"
            + "function jsThemeOriginal(){jsTheme('#ffffff','#000000');}"
            + "function jsTheme_2(){jsTheme('#f5ecd7','#3b2f1e');}"
            + "function jsTheme_3(){jsTheme('#1e1e1e','#e0e0e0');}"
            + "function jsTheme_4(){jsTheme('#d6d6d6','#202020');}"
            + "function jsFontSize(p){document.body.style.fontSize=p+'%';}"
            + "function jsLineSpace(p){document.body.style.lineHeight=p+'%';}";

    /**
     * The chapter that pageFinished reports through onPageUpdated and that onOverScrolled checks
     * against the spine; only loadChapter sets it here.
     */
    public Uri mCurrentResourceUri;
    public Uri lastLoadedPageUri;
    /**
     * Page theme: 40 and 41 white, 42, 43 (dark) and 44 the other themes.
     */
    public int visionMode = 40;
    public int fontChangeMode = 23;
    public int lineSpaceChangeMode = 33;
    /**
     * Font size and line space in percent; "" is the default, 100 and 150.
     */
    public String currFontSize = "";
    public String currLineSpace = "";
    public boolean imageClicked;
    public boolean resetScale;
    /**
     * Held so that imageTapped can switch the layout and zoom on this settings object.
     */
    public WebSettings settings;

    private EpubListener epubListener;
    private EpubProgressListener progressListener;
    private EpubSwipeListener swipeListener;
    private JavascriptListener javascriptListener;
    /**
     * Set on the first clamped over-scroll of a touch and cleared on ACTION_DOWN.
     */
    private boolean edgeReported;

    public EpubWebView(Context context) {
        this(context, null);
    }

    public EpubWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        settings = getSettings();
        // The name must match the webviewScriptAPI calls in PAGE_SCRIPT; only the
        // @JavascriptInterface methods of ScriptApi can be reached from the page.
        addJavascriptInterface(new ScriptApi(), "webviewScriptAPI");
    }

    public Book getBook() {
        return book;
    }

    public void setBook(String path) throws IOException {
        setBook(new Book(path));
    }

    /**
     * Loads the chapter at uri; null loads the first spine item.
     */
    public void loadChapter(Uri uri) {
        // An empty spine throws here, since get(0) has no item.
        if (uri == null)
            uri = Book.resourceName2Url(book.getSpine().get(0).getHref());
        mCurrentResourceUri = uri;
        lastLoadedPageUri = uri;
        // Started before loadUrl and paired with onProgressStop in pageFinished.
        if (progressListener != null)
            progressListener.onProgressStart();
        loadUrl(uri.toString());
    }

    /**
     * Returning false on null stops a null neighbour, such as nextResource at the last chapter,
     * from reaching loadChapter(null), which would jump to the first chapter.
     */
    public boolean changeChapter(Uri uri) {
        if (uri == null)
            return false;
        loadChapter(uri);
        return true;
    }

    public void exeJS(String js) {
        exeJs(js);
    }

    public void increaseFontSize(int step) {
        // Starts from 100 when no size is set, so two calls of increaseFontSize(10) give "110" and
        // then "120"; pageFinished replays this stored string on the next chapter.
        currFontSize = String.valueOf(percent(currFontSize, 100) + step);
        exeJs("jsFontSize(" + currFontSize + ");");
    }

    public void decreaseFontSize(int step) {
        increaseFontSize(-step);
    }

    public void increaseLineSpace(int step) {
        // Same scheme with a default of 150: decreaseLineSpace(10) from "" gives "140".
        currLineSpace = String.valueOf(percent(currLineSpace, 150) + step);
        exeJs("jsLineSpace(" + currLineSpace + ");");
    }

    public void decreaseLineSpace(int step) {
        increaseLineSpace(-step);
    }

    private static int percent(String value, int fallback) {
        // null or "" selects the fallback; any other non-numeric text makes parseInt throw
        // NumberFormatException.
        return value == null || value.isEmpty() ? fallback : Integer.parseInt(value);
    }

    /**
     * Stops the page that is loading.
     */
    public void setLoadIntrupt() {
        stopLoading();
    }

    public void setEpubListener(EpubListener epubListener) {
        this.epubListener = epubListener;
    }

    public void removeEpubListener() {
        epubListener = null;
    }

    public void setProgressListener(EpubProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public void removeProgressListener() {
        progressListener = null;
    }

    public void setSwipeListener(EpubSwipeListener swipeListener) {
        this.swipeListener = swipeListener;
    }

    public void setJavascriptListener(JavascriptListener javascriptListener) {
        this.javascriptListener = javascriptListener;
    }

    public void removeJavascriptListener() {
        javascriptListener = null;
    }

    public void removeTapListener() {
        tapListener = null;
    }

    @Override
    protected WebResourceResponse serve(String url) {
        // When an EpubListener is set it answers every request; without one, the base serve
        // handles it.
        return epubListener != null ? epubListener.onUrlRequest(url) : super.serve(url);
    }

    @Override
    protected void onInternalLinkClicked(String url) {
        // Going through loadChapter keeps mCurrentResourceUri and the progress callbacks in step
        // with the page shown.
        loadChapter(Uri.parse(url));
    }

    @Override
    protected void pageFinished() {
        // WebView.zoomOut returns false once it can zoom out no further, so the loop stops at the
        // smallest scale; the flag is cleared first, so this runs once per request.
        if (resetScale) {
            resetScale = false;
            while (zoomOut()) ;
        }
        if (progressListener != null)
            progressListener.onProgressStop();
        // 42 to 44 each pick their own theme function; any other value, including the default 40,
        // uses jsThemeOriginal.
        String theme = visionMode == 42 ? "jsTheme_2" : visionMode == 43 ? "jsTheme_3"
                : visionMode == 44 ? "jsTheme_4" : "jsThemeOriginal";
        // Replays the style with the same defaults as percent, so a new chapter gets the current
        // size and line space; onLoadCompleted is called last, after the style is applied.
        exeJs(PAGE_SCRIPT + theme + "();jsFontSize(" + percent(currFontSize, 100) + ");jsLineSpace("
                + percent(currLineSpace, 150) + ");webviewScriptAPI.onLoadCompleted();");
        if (epubListener != null)
            epubListener.onPageUpdated(mCurrentResourceUri);
    }

    /**
     * An image is shown at full width and can be zoomed until back is pressed.
     */
    @Override
    protected void imageTapped() {
        imageClicked = true;
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        settings.setBuiltInZoomControls(true);
    }

    @Override
    protected boolean swiped(float dx, float dy) {
        // For dx -150 and dy 40, the larger axis passes 120 and is horizontal, so onSwipeLeft
        // runs. For dx 50 and dy -130, the drag is vertical, so onSwipeUp runs. When |dx| equals
        // |dy|, the vertical branch is taken, and the listener's answer is returned.
        if (swipeListener == null || Math.max(Math.abs(dx), Math.abs(dy)) < SWIPE_MIN_DISTANCE)
            return false;
        if (Math.abs(dx) > Math.abs(dy))
            return dx < 0 ? swipeListener.onSwipeLeft() : swipeListener.onSwipeRight();
        return dy < 0 ? swipeListener.onSwipeUp() : swipeListener.onSwipeDown();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Each new touch reopens edge reporting for onOverScrolled.
        if (event.getAction() == MotionEvent.ACTION_DOWN)
            edgeReported = false;
        return super.onTouchEvent(event);
    }

    /**
     * Dragging past the top of the first chapter or the bottom of the last one is reported once
     * per touch as onPageStart or onPageEnd.
     */
    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        // Only vertical clamping counts. The flag is set even when neither end is reached, so one
        // clamped scroll uses up the touch.
        if (!clampedY || edgeReported || epubListener == null || mCurrentResourceUri == null)
            return;
        edgeReported = true;
        // A URI outside the spine gives index -1 and so a null neighbour, which is also reported
        // as a start or an end.
        if (scrollY <= 0 && book.previousResource(mCurrentResourceUri) == null)
            epubListener.onPageStart();
        else if (scrollY > 0 && book.nextResource(mCurrentResourceUri) == null)
            epubListener.onPageEnd();
    }

    /**
     * Called by page scripts, off the UI thread.
     */
    private class ScriptApi {

        @JavascriptInterface
        public void onLoad() {
            // The listener callbacks therefore also run off the UI thread.
            if (javascriptListener != null)
                javascriptListener.onJSLoad();
        }

        @JavascriptInterface
        public void onLoadCompleted() {
            if (javascriptListener != null)
                javascriptListener.onJSLoadCompleted();
        }

        /**
         * The reader's highlight script reports how many words it marked.
         */
        @JavascriptInterface
        public void getModifiedText(int count, String word) {
            Log.d("EpubWebView", count + " x " + word);
        }
    }
}
