/*
 * Binds the views of a SidelongBookmarkFragment by handing the finder, target and source to a new
 * binding object.
 */
package com.zaldavel.androidofflinelibrary.ui.epub.epubvertical.fragments;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife.bind finds this class by name and binds through SidelongBookmarkFragment_ViewBinding.
 */
public class SidelongBookmarkFragment_ViewBinder implements ViewBinder<SidelongBookmarkFragment> {
    /**
     * Each call builds a fresh binding; the returned Unbinder is what releases those views later.
     */
    @Override
    public Unbinder bind(Finder finder, SidelongBookmarkFragment target, Object source) {
        return new SidelongBookmarkFragment_ViewBinding<>(target, finder, source);
    }
}
