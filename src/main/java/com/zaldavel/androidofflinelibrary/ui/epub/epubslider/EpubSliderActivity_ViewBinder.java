package com.zaldavel.androidofflinelibrary.ui.epub.epubslider;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife.bind finds this class by name and binds through EpubSliderActivity_ViewBinding.
 */
public class EpubSliderActivity_ViewBinder implements ViewBinder<EpubSliderActivity> {
    @Override
    public Unbinder bind(Finder finder, EpubSliderActivity target, Object source) {
        return new EpubSliderActivity_ViewBinding<>(target, finder, source);
    }
}
