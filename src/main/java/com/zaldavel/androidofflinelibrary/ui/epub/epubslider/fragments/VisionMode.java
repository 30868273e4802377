/*
 * Reading themes; VISION_1 has no matching branch in EpubFragment.
 */
package com.zaldavel.androidofflinelibrary.ui.epub.epubslider.fragments;

public enum VisionMode {
    VISION_0, VISION_1, VISION_2, VISION_3, VISION_4;
}
