package com.zaldavel.androidofflinelibrary.ui.starter.tabbed.indexes;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife.bind finds this class by name and binds through TabIndexFragment_ViewBinding.
 */
public class TabIndexFragment_ViewBinder implements ViewBinder<TabIndexFragment> {
    @Override
    public Unbinder bind(Finder finder, TabIndexFragment target, Object source) {
        return new TabIndexFragment_ViewBinding<>(target, finder, source);
    }
}
