/*
 * Binds the views of a SidelongTocFragment by handing the finder, target and source to a new
 * binding object.
 */
package com.zaldavel.androidofflinelibrary.ui.epub.epubvertical.fragments;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife.bind finds this class by name and binds through SidelongTocFragment_ViewBinding.
 */
public class SidelongTocFragment_ViewBinder implements ViewBinder<SidelongTocFragment> {
    /**
     * Each call builds a fresh binding; the returned Unbinder is what releases those views later.
     */
    @Override
    public Unbinder bind(Finder finder, SidelongTocFragment target, Object source) {
        return new SidelongTocFragment_ViewBinding<>(target, finder, source);
    }
}
