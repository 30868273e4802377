/*
 * Callbacks for page start, end and change, and for answering resource requests by URL.
 */
package com.zaldavel.fineepublib.interfaces;

import android.net.Uri;
import android.webkit.WebResourceResponse;

public interface EpubListener {

    void onPageStart();

    void onPageEnd();

    void onPageUpdated(Uri page);

    WebResourceResponse onUrlRequest(String epubUrl);

}
