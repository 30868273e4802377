package com.zaldavel.androidofflinelibrary.ui.epub.epubvertical;

/**
 * Which part of the side screen the reader's result comes from.
 */
public enum SidelongResultType {
    Toc, Bookmark
}
