package com.zaldavel.androidofflinelibrary.ui.search.dialogs;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife.bind finds this class by name and binds through SearchResultDialog_ViewBinding.
 */
public class SearchResultDialog_ViewBinder implements ViewBinder<SearchResultDialog> {
    @Override
    public Unbinder bind(Finder finder, SearchResultDialog target, Object source) {
        return new SearchResultDialog_ViewBinding<>(target, finder, source);
    }
}
