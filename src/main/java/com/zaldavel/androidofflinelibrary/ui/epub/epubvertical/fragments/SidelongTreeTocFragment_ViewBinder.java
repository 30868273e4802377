/*
 * Binds the views of a SidelongTreeTocFragment by handing the finder, target and source to a new
 * binding object.
 */
package com.zaldavel.androidofflinelibrary.ui.epub.epubvertical.fragments;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife.bind finds this class by name and binds through SidelongTreeTocFragment_ViewBinding.
 */
public class SidelongTreeTocFragment_ViewBinder implements ViewBinder<SidelongTreeTocFragment> {
    /**
     * Each call builds a fresh binding; the returned Unbinder is what releases those views later.
     */
    @Override
    public Unbinder bind(Finder finder, SidelongTreeTocFragment target, Object source) {
        return new SidelongTreeTocFragment_ViewBinding<>(target, finder, source);
    }
}
