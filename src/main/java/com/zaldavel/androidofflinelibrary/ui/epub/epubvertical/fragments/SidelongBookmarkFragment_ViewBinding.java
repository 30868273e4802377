/*
 * Finds the fragment's recycler and no-bookmark text in the given source view and assigns them to
 * its bound fields. unbind nulls both fields and can run only once per binding.
 */
package com.zaldavel.androidofflinelibrary.ui.epub.epubvertical.fragments;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zaldavel.androidofflinelibrary.R;
import com.zaldavel.commonlibraries.views.TextViewBold;

public class SidelongBookmarkFragment_ViewBinding<T extends SidelongBookmarkFragment> implements Unbinder {
  protected T target;

  public SidelongBookmarkFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.sidelong_bookmark_recycler, "field 'recyclerView'", RecyclerView.class);
    target.noBookmark = finder.findRequiredViewAsType(source, R.id.no_bookmark_text, "field 'noBookmark'", TextViewBold.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind the target is null, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.noBookmark = null;

    this.target = null;
  }
}
