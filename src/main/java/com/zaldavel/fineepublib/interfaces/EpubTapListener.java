/*
 * Callbacks for taps on emails, web links, empty space and external links, plus scrolling and
 * hit-test lookup.
 */
package com.zaldavel.fineepublib.interfaces;

import android.net.Uri;
import android.webkit.WebView;

public interface EpubTapListener {

    void onEmailTapped(String email);

    void onWebTapped(String url);

    void onEmptySpaceTapped();

    void onExternalLinkCLicked(Uri uri);

    void onPageScrolled();

    WebView.HitTestResult getHitTestResult();

}
