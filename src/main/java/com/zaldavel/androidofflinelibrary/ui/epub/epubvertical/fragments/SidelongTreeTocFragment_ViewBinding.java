/*
 * Finds the fragment's no-contents text and base frame in the given source view and assigns them
 * to its bound fields. unbind nulls both and can run only once.
 */
package com.zaldavel.androidofflinelibrary.ui.epub.epubvertical.fragments;

import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zaldavel.commonlibraries.views.TextViewBold;

import org.masaha.mafatih_a.R;

public class SidelongTreeTocFragment_ViewBinding<T extends SidelongTreeTocFragment> implements Unbinder {
  protected T target;

  public SidelongTreeTocFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.noToc = finder.findRequiredViewAsType(source, R.id.no_toc_text, "field 'noToc'", TextViewBold.class);
    target.baseView = finder.findRequiredViewAsType(source, com.zaldavel.androidofflinelibrary.R.id.base, "field 'baseView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind the target is null, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.noToc = null;
    target.baseView = null;

    this.target = null;
  }
}
