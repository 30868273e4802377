package com.zaldavel.androidofflinelibrary.ui.starter.tabbed;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife.bind finds this class by name and binds through TabbedActivity_ViewBinding.
 */
public class TabbedActivity_ViewBinder implements ViewBinder<TabbedActivity> {
    @Override
    public Unbinder bind(Finder finder, TabbedActivity target, Object source) {
        return new TabbedActivity_ViewBinding<>(target, finder, source);
    }
}
