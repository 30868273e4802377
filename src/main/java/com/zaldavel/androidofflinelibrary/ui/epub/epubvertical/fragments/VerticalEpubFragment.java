/*
 * Shows one chapter of a book in a vertically scrolling web view and keeps reader settings and
 * position in step with it. onViewCreated reads the manifest item and its index from the
 * arguments, shows the progress bar and asks the presenter for the chapter's content. fillView,
 * called with that content, builds the web view and adds it to the root layout. When the first
 * drawing finishes, onDrawingFinished scrolls to a search hit or the saved reading position, hides
 * the progress bar and records the page height that volume-key scrolling uses. Font, size, line
 * height and color changes, header jumps and search scrolling all reach the page as JavaScript
 * calls.
 */
package com.zaldavel.androidofflinelibrary.ui.epub.epubvertical.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.zaldavel.androidofflinelibrary.R;
import com.zaldavel.androidofflinelibrary.search.models.SearchInfoHolder;
import com.zaldavel.androidofflinelibrary.ui.base.BaseFragment;
import com.zaldavel.androidofflinelibrary.ui.epub.epubslider.holders.BookHolder;
import com.zaldavel.androidofflinelibrary.ui.epub.epubvertical.EpubVerticalDelegate;
import com.zaldavel.androidofflinelibrary.ui.epub.epubvertical.LocalWebView;
import com.zaldavel.fineepublib.epubviewer.epub.Book;
import com.zaldavel.fineepublib.epubviewer.epub.ManifestItem;
import com.zaldavel.fineepublib.epubviewer.jsepub.client.JsPictureListener;
import com.zaldavel.fineepublib.epubviewer.jsepub.webview.BaseWebView;
import com.zaldavel.fineepublib.interfaces.EpubScrollListener;
import com.zaldavel.fineepublib.interfaces.EpubTapListener;
import com.orhanobut.logger.Logger;

import java.util.Locale;

/**
 * Also serves as the style listener that onDestroyView removes from the activity, and as the tap
 * and scroll listener of its web view.
 */
public class VerticalEpubFragment extends BaseFragment<VerticalEpubPresenter.View, VerticalEpubPresenter>
        implements VerticalEpubPresenter.View,
        JsPictureListener.WebViewPictureListener, StyleListener,
        EpubTapListener, EpubScrollListener {

    @BindView(R.id.load_progress_bar_vertical)
    ProgressBar loadProgressBar;

    @BindView(R.id.vertical_epub_root)
    FrameLayout rootLayout;

    /**
     * Kept so onDestroyView can detach this fragment from the web view's drawing notifications.
     */
    protected JsPictureListener pictureListener;
    private BaseWebView webView;

    private ManifestItem manifestItem;
    /**
     * True until the first drawing callback after a view is created, and guards the one-time
     * positioning.
     */
    private boolean firstTime = true;
    /**
     * Index of this chapter in the book, compared with the saved last-seen index to decide whether
     * this chapter restores a position.
     */
    private int position;
    /**
     * Pending anchor set by navigateToHeader and consumed by the next drawing callback.
     */
    private String header;
    /**
     * Pixels moved per volume-key press.
     */
    private int VOLUME_SCROLL_AMOUNT = 100;
    /**
     * Stays 0 until the first draw, so volumeDown does nothing before then, because 0 >= oldPos +
     * 100 fails for any scroll of zero or more.
     */
    private int currentPageHeight = 0;


    /**
     * The values go into the argument Bundle, and onViewCreated reads them back under the same
     * keys.
     */
    public static VerticalEpubFragment newInstance(ManifestItem manifestItem, int position) {
        Bundle args = new Bundle();
        args.putParcelable("manifest_item", manifestItem);
        args.putInt("position_item", position);
        VerticalEpubFragment fragment = new VerticalEpubFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void scrollToHashTag(String hashTag) {
        String js = String.format(Locale.US, "javascript:navigateToHashTag('%s');", hashTag);
        webView.exeJs(js);
    }

    private void scrollToSavedPosition() {
        int lastSeenIndex =
                EpubVerticalDelegate.get().getActivity().getBookPref().getLastSeenIndex();

        // Only the chapter the reader last saw restores its offset, and other chapters keep the
        // web view's starting scroll.
        if (lastSeenIndex == position) {

            // The web view converts the saved percent back into a pixel offset.
            int topOffset =
                    webView.getLastSeenOffset(EpubVerticalDelegate.get().getActivity().getBookPref()
                            .getLastSeenPercent());

            webView.scrollTo(0, topOffset);
            onPageScrolled(topOffset);
        }
    }

    private void scrollToSearchResult() {
        SearchInfoHolder searchInfo =
                EpubVerticalDelegate.get().getActivity().getSearchInfo();

        // With no search info or no web view built yet, there is nothing to scroll to.
        if (searchInfo == null || webView == null) {
            return;
        }

        int count = searchInfo.getSearchCount();
        // The element id comes from the search count, so a count of 3 targets 'search_3'.
        String js = String.format(Locale.US, "scrollToSearchResult('search_%d');", count);
        webView.exeJs(js);
    }

    /**
     * Manages loading progress-bar status
     *
     * @param showLoadProgress <code>true</code> means show the loading progress
     *                         otherwise <code>false</code>.
     */
    private void showLoadProgress(boolean showLoadProgress) {

        // The bound view is null before binding and after unbinding, so calls at those times are
        // ignored.
        if (loadProgressBar == null) {
            return;
        }

        if (showLoadProgress) {
            loadProgressBar.setVisibility(View.VISIBLE);
            loadProgressBar.animate()
                    .setDuration(200)
                    .alpha(1.0f).start();
        } else {
            loadProgressBar.animate()
                    .setDuration(200)
                    .alpha(0.0f).start();
            loadProgressBar.setVisibility(View.GONE);
        }
    }


    @Override
    public void changeFontName(String fontName) {
        String js = String.format(Locale.US, "javascript:changeTypeFace('%s');", fontName);
        webView.exeJs(js);
    }

    @Override
    public void changeFontSize(String fontSize) {
        String js = String.format(Locale.US, "javascript:setFontSize('%s');", fontSize);
        webView.exeJs(js);
    }

    @Override
    public void changeLineSpace(String lineSpace) {
        String js = String.format(Locale.US, "javascript:setLineHeight('%s');", lineSpace);
        webView.exeJs(js);
    }

    @Override
    public void changeReaderColor(String readerColor) {
        String js = String.format(Locale.US, "javascript:changeReaderColor('%s');",
                readerColor);
        webView.exeJs(js);
    }

    @Override
    public void fillView(String content) {
        // Each call creates another web view and adds it to the root layout.
        webView = new LocalWebView(getContext());
        FrameLayout.LayoutParams layoutParams =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT);

        // Drawing notifications from the web view reach this fragment through the picture
        // listener, which onDestroyView later detaches.
        pictureListener = new JsPictureListener(this);
        webView.setPictureListener(pictureListener);

        webView.setTapListener(this);
        webView.setScrollListener(this);

        webView.setBook(BookHolder.getInstance().getJsBook());
        webView.loadResourcePage(content);
        webView.setLayoutParams(layoutParams);
        // Index 0 places the web view beneath any child already in the root layout, so those
        // children are drawn over it.
        rootLayout.addView(webView, 0);
    }

    @Override
    public WebView.HitTestResult getHitTestResult() {
        return webView.getHitTestResult();
    }

    public ManifestItem getManifestItem() {
        return manifestItem;
    }

    /**
     * Gives the scroll position as a fraction of the content height; for example, scrollY 500 on a
     * 2000-pixel page gives 0.25.
     */
    public float getTopOffsetPercent() {
        if (webView == null) {
            return 0.0f;
        }

        return (float) webView.getScrollY() / (float) webView.getPageContentHeight();
    }

    /**
     * Only stores the anchor, and the scroll happens at the next drawing callback, once the
     * content is rendered.
     */
    public void navigateToHeader(String header) {
        this.header = header;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_epub_vertical, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching stops drawing notifications from reaching this fragment after its view is
        // gone.
        if (pictureListener != null) {
            pictureListener.setWebViewPictureListener(null);
        }

        // Any exception from the removal is printed and otherwise ignored.
        try {
            EpubVerticalDelegate.get().getActivity().removeStyleListeners(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDrawingFinished() {
        // Initial positioning runs on the first draw of each view only. Later redraws, such as
        // after style changes, keep the current scroll.
        if (firstTime) {
            firstTime = false;

            // A search result is used only when the reader came from search and this is the
            // chapter last seen; every other case goes to scrollToSavedPosition, which itself acts
            // only on that chapter.
            if (EpubVerticalDelegate.get().getActivity().isFromSearch()
                    && EpubVerticalDelegate.get().getActivity().getBookPref()
                    .getLastSeenIndex() == position) {
                scrollToSearchResult();
            } else {
                scrollToSavedPosition();
            }

            showLoadProgress(false);

            // Captured once after the initial layout, as the lower limit for volumeDown.
            currentPageHeight = webView.getPageContentHeight();

        }

        // This runs on every drawing callback, so a header set after the first draw is still
        // applied on the next one.
        if (header != null) {
            scrollToHashTag(header);
            header = null;
        }
    }

    @Override
    public void onEmailTapped(String mail) {

    }

    @Override
    public void onEmptySpaceTapped() {

    }

    @Override
    public void onExternalLinkCLicked(Uri link) {
        // A link that no installed app can open is only logged.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, link));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPageScrolled() {

    }

    @Override
    public void onPageScrolled(int y) {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() != null) {
            manifestItem =
                    getArguments().getParcelable("manifest_item");
            position = getArguments().getInt("position_item");
        }

        // The progress bar stays visible until the first drawing finishes, also in a view made
        // again for this same fragment.
        firstTime = true;
        // Pairs with the hide in onDrawingFinished.
        showLoadProgress(true);

        // Requests this chapter's content: the href goes through Book.resourceName2Url and is sent
        // with the class list from the book preferences and the chapter index.
        presenter.getResourceString(getContext(), Book.resourceName2Url(manifestItem.getHref()),
                EpubVerticalDelegate.get().getActivity().getBookPref().getClasses(), position);
    }

    @Override
    public void onWebTapped(String content) {
        // Tapped web content is treated as a URI and opened in another app, and if no app can
        // handle it the error is only printed.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(content)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void volumeDown() {
        int oldPos = webView.getScrollY();

        // Scrolls down only while the new offset stays within the recorded page height; for
        // example, height 2000 and scroll 1950 would give 2050, so that press is ignored.
        if (currentPageHeight >= oldPos + VOLUME_SCROLL_AMOUNT) {

            Logger.w("volumeDown height:%d -- curr:%d -- me: %d", currentPageHeight, oldPos,
                    oldPos + VOLUME_SCROLL_AMOUNT);
            webView.scrollTo(0, oldPos + VOLUME_SCROLL_AMOUNT);

        }
    }

    public void volumeUp() {
        int oldPos = webView.getScrollY();
        // Scrolls up only if the result stays at or below the top, so from scroll 60 the press
        // does nothing rather than stopping at 0.
        if (oldPos - VOLUME_SCROLL_AMOUNT >= 0) {
            Logger.w("volumeUp %d", oldPos - VOLUME_SCROLL_AMOUNT);

            webView.scrollTo(0, oldPos - VOLUME_SCROLL_AMOUNT);
        }
    }

    @Override
    public VerticalEpubPresenter createPresenter() {
        return new VerticalEpubPresenter();
    }
}
