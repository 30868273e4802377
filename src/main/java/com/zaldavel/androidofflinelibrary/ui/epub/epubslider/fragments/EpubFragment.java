/*
 * Shows one spine item of the book held in BookHolder inside an EpubWebView. newInstance puts the
 * ManifestItem into the arguments. onViewCreated reads it back, registers this fragment as the web
 * view's progress, script, tap and book listener, then loads the chapter, and onDestroyView
 * removes those listeners. onUrlRequest serves two named assets from the app and fetches
 * everything else from the book. StyleChangeListener calls change the text zoom or the theme
 * through page scripts and the root background.
 */
package com.zaldavel.androidofflinelibrary.ui.epub.epubslider.fragments;

import android.annotation.TargetApi;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.zaldavel.androidofflinelibrary.R;
import com.zaldavel.androidofflinelibrary.ui.base.BaseFragment;
import com.zaldavel.androidofflinelibrary.ui.epub.epubslider.holders.BookHolder;
import com.zaldavel.androidofflinelibrary.util.assets.AssetUtil;
import com.zaldavel.fineepublib.epubviewer.EpubWebView;
import com.zaldavel.fineepublib.epubviewer.ResourceResponse;
import com.zaldavel.fineepublib.epubviewer.epub.Book;
import com.zaldavel.fineepublib.epubviewer.epub.ManifestItem;
import com.zaldavel.fineepublib.interfaces.EpubListener;
import com.zaldavel.fineepublib.interfaces.EpubProgressListener;
import com.zaldavel.fineepublib.interfaces.EpubTapListener;
import com.zaldavel.fineepublib.interfaces.JavascriptListener;

public class EpubFragment extends BaseFragment<SliderEpubPresenter.View, SliderEpubPresenter>
        implements EpubListener, EpubTapListener, EpubProgressListener, JavascriptListener,
        StyleChangeListener, SliderEpubPresenter.View {

    private final int MAX_ZOOM = 160;
    private final int MIN_ZOOM = 50;

    @BindView(R.id.epub_slider_main_layout)
    FrameLayout rootLayout;
    @BindView(R.id.epub_slider_webview)
    EpubWebView mEpubWebView;
    @BindView(R.id.load_progress_bar)
    ProgressBar loadProgressBar;

    /**
     * Set in onViewCreated from the "manifest_item" argument that newInstance stores.
     */
    private ManifestItem manifestItem;


    //region ::FEATURED METHODS::
    public static EpubFragment newInstance(ManifestItem manifestItem) {

        Bundle args = new Bundle();
        // This key must match the one onViewCreated reads.
        args.putParcelable("manifest_item", manifestItem);

        EpubFragment fragment = new EpubFragment();
        fragment.setArguments(args);

        return fragment;
    }
    //endregion

    //region ::LIFE CYCLE METHODS::
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the pager adds the fragment's view itself.
        return inflater.inflate(R.layout.fragment_epub, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Get the ManifestItem from arguments
        if (getArguments() != null) {
            manifestItem = getArguments().getParcelable("manifest_item");
        }

        // The spinner shows from the start; onProgressStop fades it out once the web view reports
        // loading has ended.
        showLoadProgress(true);

        // Configure the EpubWebView.
        setUpEpubWebView();

        // Load the given HREF.
        loadBook();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Removes all four listeners that setUpEpubWebView set, so the web view stops calling into
        // a fragment whose view is gone.
        if (mEpubWebView != null) {
            mEpubWebView.removeProgressListener();
            mEpubWebView.removeJavascriptListener();
            mEpubWebView.removeTapListener();
            mEpubWebView.removeEpubListener();
        }
    }
    //endregion

    //region ::OVERRIDDEN METHODS::
    @Override
    public SliderEpubPresenter createPresenter() {
        return new SliderEpubPresenter();
    }
    //endregion

    //region ::PRIVATE METHODS::
    private void applyZoom(String zoomLevel) {

        // An empty string means no change. Any other value must parse as an int, or parseInt
        // throws; for example "120" sets text zoom to 120 percent, where 100 is the default.
        if (!zoomLevel.equals("")) {
            mEpubWebView.getSettings().setTextZoom(Integer.parseInt(zoomLevel));
        }
    }

    private void setUpEpubWebView() {
        // Listeners are set before loadBook, so callbacks and resource requests caused by the load
        // reach this fragment.
        mEpubWebView.setProgressListener(this);
        mEpubWebView.setJavascriptListener(this);
        mEpubWebView.setTapListener(this);
        mEpubWebView.setEpubListener(this);
    }

    /**
     * Every page reads the same Book from the BookHolder singleton, so it must be set there before
     * any page loads.
     */
    private void loadBook() {
        //Initialize the EpubWebView with given book.
        mEpubWebView.setBook(BookHolder.getInstance().getBook());

        // Load the chapter browsing the given href.
        mEpubWebView.loadChapter(Book.resourceName2Url(manifestItem.getHref()));
    }

    private void showLoadProgress(boolean show) {
        if (loadProgressBar == null) {
            return;
        }
        // VISIBLE is set before the fade-in so the alpha animation from its current value to 1 can
        // be seen.
        if (show) {
            loadProgressBar.setVisibility(View.VISIBLE);
            loadProgressBar.animate().setDuration(200).alpha(1.0f).start();
        } else {
            // GONE is set once the fade-out ends, so it can be seen.
            loadProgressBar.animate().setDuration(200).alpha(0.0f).withEndAction(() -> {
                // The view may be unbound before the 200 ms fade ends, so the end action checks
                // for null.
                if (loadProgressBar != null)
                    loadProgressBar.setVisibility(View.GONE);
            }).start();
        }
    }

    private void changeBaseLayerBackground(int colorRes) {
        rootLayout.setBackgroundResource(colorRes);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void exeJS(String script) {
        // evaluateJavascript exists from KITKAT (API 19) on; older versions run the script as a
        // "javascript:" URL, which is why the scripts carry that prefix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mEpubWebView.evaluateJavascript(script, null);
        } else
            mEpubWebView.loadUrl(script);
    }

    private void setBackgroundColor(VisionMode mode) {

        // VISION_1 and null match no branch, so the page and background stay as they are.
        if (mode == VisionMode.VISION_0) {
            exeJS("javascript:jsThemeOriginal();");
            changeBaseLayerBackground(R.color.white);
        } else if (mode == VisionMode.VISION_2) {
            exeJS("javascript:jsTheme_2();");
            changeBaseLayerBackground(R.color.background_2);
        } else if (mode == VisionMode.VISION_3) {
            exeJS("javascript:jsTheme_3();");
            changeBaseLayerBackground(R.color.background_3);
        } else if (mode == VisionMode.VISION_4) {
            exeJS("javascript:jsTheme_4();");
            changeBaseLayerBackground(R.color.background_4);
        }
    }
    //endregion

    //region ::EVENT INTERFACES::
    @Override
    public void onProgressStart() {
        showLoadProgress(true);
    }

    @Override
    public void onProgressStop() {
        showLoadProgress(false);
    }

    /**
     * The tap, page and script callbacks below are left empty, so those events change nothing in
     * this fragment.
     */
    @Override
    public void onWebTapped(String url) {

    }

    @Override
    public void onEmptySpaceTapped() {

    }

    @Override
    public void onPageScrolled() {

    }

    @Override
    public void onPageStart() {

    }

    @Override
    public void onPageUpdated(Uri page) {

    }

    @Override
    public void onPageEnd() {

    }

    @Override
    public void onJSEndPage() {

    }

    @Override
    public void onJSStartPage() {

    }

    @Override
    public void onJSLoad() {

    }

    @Override
    public void onJSLoadCompleted() {

    }

    @Override
    public void onJSGetPageNumber(int pageOrChapter) {

    }

    @Override
    public void onJSUpdateCurrentPageNumber(int current, int maxPageNumber) {

    }

    @Override
    public WebView.HitTestResult getHitTestResult() {
        // Returns null, so no hit-test result is offered to the caller.
        return null;
    }

    @Override
    public void onEmailTapped(String emailAddress) {

    }

    @Override
    public void onExternalLinkCLicked(Uri uri) {

    }

    @Override
    public WebResourceResponse onUrlRequest(String url) {

        // Names are matched by substring, so any URL containing "Mosawi.ttf" or "Style0001.css"
        // gets the app's bundled asset instead of the book's file.
        if (url.contains("Mosawi.ttf")) {
            return AssetUtil.getInstance().getFontFroName(getContext(), "Mosawi.ttf", "application/x-font-ttf");
        } else if (url.contains("Style0001.css")) {
            return AssetUtil.getInstance().getCssForName(getContext(), "Style0001.css");
        } else {
            Uri uri = Uri.parse(url);
            // Starts with an empty MIME type and no data, so a resource missing from the book
            // yields this empty response instead of null.
            WebResourceResponse resourceResponse = new WebResourceResponse("", "UTF-8", null);
            ResourceResponse response = BookHolder.getInstance().getBook().fetch(uri);
            if (response != null) {
                // Data and MIME type are copied from the book's own response for the parsed URI.
                resourceResponse.setData(response.getData());
                resourceResponse.setMimeType(response.getMimeType());
            }
            return resourceResponse;
        }
    }
    //endregion

    //region ::INTERFACE IMPLEMENTATIONS::
    @Override
    public void fontSizeChanged(String newFontSize) {
        // The string goes through unchanged; applyZoom decides whether and how it is applied.
        applyZoom(newFontSize);
    }

    @Override
    public void backgroundColorChanged(VisionMode mode) {
        // Theme scripts and root colours are chosen in setBackgroundColor.
        setBackgroundColor(mode);
    }
    //endregion

}
