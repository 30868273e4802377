package com.zaldavel.fineepublib.epubviewer.jsepub.client;

import android.graphics.Picture;
import android.webkit.WebView;

/**
 * Tells its listener each time the web view has drawn new content.
 */
@SuppressWarnings("deprecation")
public class JsPictureListener implements WebView.PictureListener {

    public interface WebViewPictureListener {
        void onDrawingFinished();
    }

    private WebViewPictureListener listener;

    public JsPictureListener(WebViewPictureListener listener) {
        this.listener = listener;
    }

    /**
     * null detaches the listener.
     */
    public void setWebViewPictureListener(WebViewPictureListener listener) {
        this.listener = listener;
    }

    @Override
    public void onNewPicture(WebView view, Picture picture) {
        if (listener != null)
            listener.onDrawingFinished();
    }
}
