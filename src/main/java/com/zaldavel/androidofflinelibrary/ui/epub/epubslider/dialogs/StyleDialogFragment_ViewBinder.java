/*
 * Binds the views of a StyleDialogFragment by handing the finder, target and source to a new
 * binding object.
 */
package com.zaldavel.androidofflinelibrary.ui.epub.epubslider.dialogs;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife.bind finds this class by name and binds through StyleDialogFragment_ViewBinding.
 */
public class StyleDialogFragment_ViewBinder implements ViewBinder<StyleDialogFragment> {
    /**
     * Each call builds a fresh binding; the returned Unbinder is what releases those views later.
     */
    @Override
    public Unbinder bind(Finder finder, StyleDialogFragment target, Object source) {
        return new StyleDialogFragment_ViewBinding<>(target, finder, source);
    }
}
