package com.zaldavel.androidofflinelibrary.ui.epub.epubvertical;

import android.content.Context;

import com.zaldavel.fineepublib.epubviewer.jsepub.webview.BaseWebView;

/**
 * Page web view of the vertical reader: links into the book and scrolling go to the reader.
 */
public class LocalWebView extends BaseWebView {

    public LocalWebView(Context context) {
        super(context);
    }

    @Override
    protected void onInternalLinkClicked(String url) {
        EpubVerticalDelegate.get().getActivity().onInternalLickClicked(url);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        EpubVerticalDelegate.get().getActivity().onPageScrolled();
    }
}
