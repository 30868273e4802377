package com.zaldavel.androidofflinelibrary.ui.epub.epubvertical.dialogs;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife.bind finds this class by name and binds through StyleDialog_ViewBinding.
 */
public class StyleDialog_ViewBinder implements ViewBinder<StyleDialog> {
    @Override
    public Unbinder bind(Finder finder, StyleDialog target, Object source) {
        return new StyleDialog_ViewBinding<>(target, finder, source);
    }
}
