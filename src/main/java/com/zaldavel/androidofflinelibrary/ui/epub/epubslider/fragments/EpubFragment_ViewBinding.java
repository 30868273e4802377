/*
 * Connects EpubFragment's root layout, web view and progress bar fields to views in a source, and
 * unbind clears them once.
 */
package com.zaldavel.androidofflinelibrary.ui.epub.epubslider.fragments;

import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zaldavel.androidofflinelibrary.R;
import com.zaldavel.fineepublib.epubviewer.EpubWebView;

public class EpubFragment_ViewBinding<T extends EpubFragment> implements Unbinder {
  protected T target;

  public EpubFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.rootLayout = finder.findRequiredViewAsType(source, R.id.epub_slider_main_layout, "field 'rootLayout'", FrameLayout.class);
    target.mEpubWebView = finder.findRequiredViewAsType(source, R.id.epub_slider_webview, "field 'mEpubWebView'", EpubWebView.class);
    target.loadProgressBar = finder.findRequiredViewAsType(source, R.id.load_progress_bar, "field 'loadProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // onDestroyView and showLoadProgress null-check these fields because unbind leaves them null.
    target.rootLayout = null;
    target.mEpubWebView = null;
    target.loadProgressBar = null;

    this.target = null;
  }
}
