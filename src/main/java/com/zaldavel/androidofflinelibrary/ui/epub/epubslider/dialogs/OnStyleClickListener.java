/*
 * Callbacks for the reading-style controls; StyleDialogFragment fires one per tapped control, and
 * onBrightnessSlider takes a level.
 */
package com.zaldavel.androidofflinelibrary.ui.epub.epubslider.dialogs;

public interface OnStyleClickListener {
    void onFontIncrease();
    void onFontDecreased();
    void onTheme1();
    void onTheme2();
    void onTheme3();
    void onTheme4();
    void onApplyToAll();
    void onAutoBrightness();
    void onLockOrientation();
    void onBrightnessSlider(int level);
}
