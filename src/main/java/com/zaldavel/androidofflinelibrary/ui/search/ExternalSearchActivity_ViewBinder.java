package com.zaldavel.androidofflinelibrary.ui.search;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife.bind finds this class by name and binds through ExternalSearchActivity_ViewBinding.
 */
public class ExternalSearchActivity_ViewBinder implements ViewBinder<ExternalSearchActivity> {
    @Override
    public Unbinder bind(Finder finder, ExternalSearchActivity target, Object source) {
        return new ExternalSearchActivity_ViewBinding<>(target, finder, source);
    }
}
