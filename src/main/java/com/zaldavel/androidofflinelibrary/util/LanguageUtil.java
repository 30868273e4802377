/*
 * Keeps one process-wide locale in a static field and applies it to app resources. setLocale
 * stores the locale and also makes it the JVM default. The updateConfig overloads push it into an
 * activity context or the application's resources. The query methods read that field, so they need
 * setLocale with a non-null locale first. The set* methods only store a language code in
 * preferences and leave the field untouched. getLocale(String) turns such a code into a Locale.
 */
package com.zaldavel.androidofflinelibrary.util;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;

import androidx.core.text.TextUtilsCompat;
import androidx.core.view.ViewCompat;

import com.zaldavel.domain.preferences.PrefManagerSync;
import com.orhanobut.logger.Logger;

import java.util.Locale;

public class LanguageUtil {

    /**
     * Null until setLocale is given a locale; every query below depends on it.
     */
    private static Locale sLocale;
    /**
     * Holds the configuration most recently built by either updateConfig overload.
     */
    public static Configuration sConfiguration;



    /**
     * Changes the context's current configuration in place and pushes it back with the same
     * display metrics.
     */
    public static void changeLang(Context context, Locale locale) {
        Resources res = context.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = locale;
        res.updateConfiguration(conf, dm);

    }

    @TargetApi(Build.VERSION_CODES.N)
    public static Locale getDefaultLang() {
        Locale locale = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = Resources.getSystem().getConfiguration().getLocales().get(0);
        } else {
            locale = Resources.getSystem().getConfiguration().locale;
        }

        return locale;
    }

    public static Locale getLocale(String lang) {

        // A null or empty code means "follow the system"; for example, setDefault's "" leads here.
        if (lang == null || TextUtils.isEmpty(lang)) {
            return getDefaultLang();
        }

        switch (lang) {
            // Resource-qualifier codes map to the fixed Chinese locales; any other code, e.g.
            // "fa", becomes a language-only Locale.
            case "zh-rTW":
                return Locale.TRADITIONAL_CHINESE;
            case "zh-rCN":
                return Locale.SIMPLIFIED_CHINESE;
            default:
                return new Locale(lang);
        }
    }

    public static boolean isEnglish() {
        return sLocale.getLanguage().equals("en");
    }

    public static boolean isFarsi() {
        return sLocale.getLanguage().equals("fa");
    }

    public static boolean isRTL() {
        // True for right-to-left languages such as "ar" or "fa".
        return TextUtilsCompat.getLayoutDirectionFromLocale(sLocale) == ViewCompat.LAYOUT_DIRECTION_RTL;
    }

    public static void setArabic(Context context) {
        Logger.d("setArabic");
        PrefManagerSync.getInstance(context).setLanguage("ar");
    }

    public static void setDefault(Context context) {
        Logger.d("setDefault");
        PrefManagerSync.getInstance(context).setLanguage("");
    }

    public static void setEnglish(Context context) {
        Logger.d("setEnglish");
        PrefManagerSync.getInstance(context).setLanguage("en");

    }

    public static void setFarsi(Context context) {
        Logger.d("setFarsi");
        PrefManagerSync.getInstance(context).setLanguage("fa");
    }

    /**
     * A null locale is stored but leaves the JVM default unchanged.
     */
    public static void setLocale(Locale locale) {
        sLocale = locale;
        if (sLocale != null) {
            Locale.setDefault(sLocale);
        }
    }

    /**
     * Set locale to current activity Context (Like AppCompatActivity)
     *
     * @param context The activity context
     */
    public static void updateConfig(ContextThemeWrapper context) {
        // Applying an override configuration only works before the context first uses its
        // resources, so this must run early, e.g. from attachBaseContext.
        if ((sLocale != null) && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)) {
            sConfiguration = new Configuration();
            sConfiguration.setLocale(sLocale);
            context.applyOverrideConfiguration(sConfiguration);
        }
    }

    public static void updateConfig(Application app, Configuration configuration) {
        if (sLocale != null) {
            // Copy the given configuration and apply the stored locale app-wide
            sConfiguration = new Configuration(configuration);
            sConfiguration.locale = sLocale;
            Resources res = app.getBaseContext().getResources();
            res.updateConfiguration(sConfiguration, res.getDisplayMetrics());
        }
    }

    /**
     * Returns only the language part, e.g. "zh" for the traditional Chinese locale.
     */
    public static String getLocale() {
        return sLocale.getLanguage();
    }


}
