/*
 * Callback for reader style changes; each setting arrives as a string value.
 */
package com.zaldavel.androidofflinelibrary.ui.epub.epubvertical.fragments;

public interface StyleListener {

    void changeFontSize(String fontSize);

    void changeFontName(String fontName);

    void changeLineSpace(String lineSpace);

    void changeReaderColor(String readerColor);
}
