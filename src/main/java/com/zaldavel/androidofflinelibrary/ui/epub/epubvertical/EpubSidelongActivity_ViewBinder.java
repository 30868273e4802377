package com.zaldavel.androidofflinelibrary.ui.epub.epubvertical;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife.bind finds this class by name and binds through EpubSidelongActivity_ViewBinding.
 */
public class EpubSidelongActivity_ViewBinder implements ViewBinder<EpubSidelongActivity> {
    @Override
    public Unbinder bind(Finder finder, EpubSidelongActivity target, Object source) {
        return new EpubSidelongActivity_ViewBinding<>(target, finder, source);
    }
}
