/*
 * Hands out Typeface objects loaded from the app's assets folder, so the custom text views and
 * buttons share font instances instead of loading each file again. A lazily created single
 * instance owns a small LRU cache keyed by asset path. The bold, normal and thin getters read the
 * language from PrefManagerSync, map it to an asset path and pass that path to getTypeFaceForName,
 * which loads the font only on a cache miss.
 */
package com.zaldavel.commonlibraries.util.assets;

import android.content.Context;
import android.graphics.Typeface;
import android.util.LruCache;

import com.zaldavel.domain.preferences.PrefManagerSync;

public class TypefaceUtil {

    /**
     * Holds at most three entries, because LruCache counts each entry as one by default; loading a
     * fourth path evicts the least recently used font.
     */
    LruCache<String, Typeface> typefaceCache = new LruCache<>(3);

    private static TypefaceUtil Instance = null;

    private TypefaceUtil() {
    }

    public static TypefaceUtil getInstance() {
        if (Instance == null)
            Instance = new TypefaceUtil();
        return Instance;
    }

    /**
     * Every language branch and the default return the same Roboto-Regular asset, so the stored
     * language does not change the result.
     */
    public Typeface getBoldTypeFace(Context c) {
        String lang = PrefManagerSync.getInstance(c).getLanguage();
        switch (lang) {
            case "en":
                return getTypeFaceForName(c, "uifonts/Roboto-Regular.ttf");
            case "fa":
                return getTypeFaceForName(c, "uifonts/Roboto-Regular.ttf");
            case "ar":
                return getTypeFaceForName(c, "uifonts/Roboto-Regular.ttf");
        }
        return getTypeFaceForName(c, "uifonts/Roboto-Regular.ttf");
    }

    /**
     * Each branch and the default load IRANSansMobile, so "en", "fa", "ar" and any other code all
     * get the same font.
     */
    public Typeface getNormalTypeFace(Context c) {
        String lang = PrefManagerSync.getInstance(c).getLanguage();
        switch (lang) {
            case "en":
                return getTypeFaceForName(c, "uifonts/IRANSansMobile.ttf");
            case "fa":
                return getTypeFaceForName(c, "uifonts/IRANSansMobile.ttf");
            case "ar":
                return getTypeFaceForName(c, "uifonts/IRANSansMobile.ttf");
        }
        return getTypeFaceForName(c, "uifonts/IRANSansMobile.ttf");
    }

    public Typeface getThinTypeFace(Context c) {
        String lang = PrefManagerSync.getInstance(c).getLanguage();
        switch (lang) {
            case "en":
                return getTypeFaceForName(c, "uifonts/Roboto-Regular.ttf");
            case "fa":
                return getTypeFaceForName(c, "uifonts/Roboto-Regular.ttf");
            case "ar":
                return getTypeFaceForName(c, "uifonts/Roboto-Regular.ttf");
        }
        return getTypeFaceForName(c, "uifonts/Roboto-Regular.ttf");
    }

    /**
     * Returns the cached Typeface for this asset path when present; otherwise loads it with
     * Typeface.createFromAsset and caches only a non-null result, so a null load is tried again on
     * the next call.
     */
    public Typeface getTypeFaceForName(Context context, String name) {
        if (typefaceCache.get(name) != null) {
            return typefaceCache.get(name);
        }
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), name);
        if (typeface != null)
            typefaceCache.put(name, typeface);
        return typeface;
    }
}
