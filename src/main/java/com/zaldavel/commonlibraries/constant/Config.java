/*
 * Build-time settings: each enum lists the options for one feature, and the static final field
 * beside it fixes the choice. Changing a mode means editing that field and rebuilding.
 */
package com.zaldavel.commonlibraries.constant;

public class Config {

    public enum EpubSwipeType {
        NORMAL,
        SLIDE,
        VERTICAL
    }

    public static final EpubSwipeType epubSwipeType = EpubSwipeType.VERTICAL;

    public enum CounterType {
        Number,
        Percent
    }

    public static final CounterType counterType = CounterType.Number;

    public enum SearchMode {
        Normal,
        DiacriticInSensitive,
        WordByWordDiacriticInSensitive
    }

    public static final SearchMode searchMode = SearchMode.WordByWordDiacriticInSensitive;

    public enum SearchNormalizer {
        None,
        ReplacePersianWithArabic
    }

    public static final SearchNormalizer searchNormalizer = SearchNormalizer.ReplacePersianWithArabic;

    public enum AppStarterType {
        Normal,
        Tabbed,
        Mafatih
    }

    public static final AppStarterType appStarterType = AppStarterType.Mafatih;

    public enum BookmarkType {
        Page,
        Percent
    }

    public static final BookmarkType bookmarkType = BookmarkType.Page;

    public enum TocType {
        Normal,
        Tree
    }

    /**
     * Two selections share TocType: tocType picks Normal and tabTocType picks Tree, so each can be
     * changed on its own.
     */
    public static final TocType tocType = TocType.Normal;
    public static final TocType tabTocType = TocType.Tree;
}
