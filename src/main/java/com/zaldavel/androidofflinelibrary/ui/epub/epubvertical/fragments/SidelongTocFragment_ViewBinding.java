/*
 * Finds the fragment's recycler, no-contents text and search field in the given source view and
 * assigns them to its bound fields. unbind nulls all three fields and can run only once.
 */
package com.zaldavel.androidofflinelibrary.ui.epub.epubvertical.fragments;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zaldavel.commonlibraries.views.TextViewBold;

import org.masaha.mafatih_a.R;

public class SidelongTocFragment_ViewBinding<T extends SidelongTocFragment> implements Unbinder {
  protected T target;

  public SidelongTocFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.sidelong_toc_recycler, "field 'recyclerView'", RecyclerView.class);
    target.noToc = finder.findRequiredViewAsType(source, R.id.no_toc_text, "field 'noToc'", TextViewBold.class);
    // This id comes from the library module's R class, while the other two come from the app's R
    // class.
    target.searchView = finder.findRequiredViewAsType(source, com.zaldavel.androidofflinelibrary.R.id.search, "field 'searchView'", SearchView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind the target is null, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.noToc = null;
    target.searchView = null;

    this.target = null;
  }
}
