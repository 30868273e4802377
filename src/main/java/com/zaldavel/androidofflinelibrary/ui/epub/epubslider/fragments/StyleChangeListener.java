/*
 * Receives font size and theme changes; EpubFragment applies them to its page.
 */
package com.zaldavel.androidofflinelibrary.ui.epub.epubslider.fragments;

public interface StyleChangeListener {
    void fontSizeChanged(String newFontSize);
    void backgroundColorChanged(VisionMode mode);
}
