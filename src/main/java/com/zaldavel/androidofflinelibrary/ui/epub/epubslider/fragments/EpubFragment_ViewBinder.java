package com.zaldavel.androidofflinelibrary.ui.epub.epubslider.fragments;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife.bind finds this class by name and binds through EpubFragment_ViewBinding.
 */
public class EpubFragment_ViewBinder implements ViewBinder<EpubFragment> {
    @Override
    public Unbinder bind(Finder finder, EpubFragment target, Object source) {
        return new EpubFragment_ViewBinding<>(target, finder, source);
    }
}
