/*
 * Binds the views of a VerticalEpubFragment by handing the finder, target and source to a new
 * binding object.
 */
package com.zaldavel.androidofflinelibrary.ui.epub.epubvertical.fragments;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife.bind finds this class by name and binds through VerticalEpubFragment_ViewBinding.
 */
public class VerticalEpubFragment_ViewBinder implements ViewBinder<VerticalEpubFragment> {
    /**
     * Each call builds a fresh binding; the returned Unbinder is what releases those views later.
     */
    @Override
    public Unbinder bind(Finder finder, VerticalEpubFragment target, Object source) {
        return new VerticalEpubFragment_ViewBinding<>(target, finder, source);
    }
}
