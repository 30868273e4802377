/*
 * Reads the system screen-brightness settings: whether automatic mode is on, and the manual level
 * scaled to a fraction of 255.
 */
package com.zaldavel.androidofflinelibrary.ui.epub.epubvertical.util;

import android.content.Context;
import android.provider.Settings;

public class BrightnessHandler {

    public static boolean getAutoBrightnessState(Context context) {
        // Stays -1 if the setting is missing, so the method then returns false.
        int brightModeControl = -1;

        try {
            brightModeControl =
                    Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }

        if (brightModeControl == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
            return true;
        }

        return false;
    }

    public static float getBrightnessValue(Context context) {
        int brightness =
                Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1);

        // The setting ranges from 0 to 255, so 128 gives about 0.50, and the fallback of -1 gives
        // about -0.004.
        return (float) brightness / 255;
    }
}
