/*
 * Exposes the app settings in reactive form: each getter wraps a PrefKeys key in an
 * RxSharedPreferences Preference that can be read, written or observed, falling back to
 * PrefDefaults when unset. The store is the context's default SharedPreferences, the same one
 * PrefManagerSync wraps, so writes through either class are visible to both.
 */
package com.zaldavel.domain.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;
import com.zaldavel.domain.entity.Language;
import com.zaldavel.domain.entity.ThemeType;

public class PrefManager implements IPrefManager {

    private RxSharedPreferences rxPreferences;
    private SharedPreferences sharedPreferences;

    private static PrefManager instance;

    /**
     * Public, unlike PrefManagerSync's constructor, so callers may also build their own wrapper
     * over the same store.
     */
    public PrefManager(Context context) {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        rxPreferences = RxSharedPreferences.create(sharedPreferences);
    }

    /**
     * Keeps the first instance created; the context of any later call is not used.
     */
    public static PrefManager getInstance(Context context) {
        if (instance == null) {
            instance = new PrefManager(context);
        }
        return  instance;
    }

    @Override
    public Preference<String> getLanguage() {
        return rxPreferences.getString(PrefKeys.PREF_LANGUAGE, PrefDefaults.DEFAULT_LANG);
    }


    @Override
    public Preference<Language> getOnlineLanguage() {
        return rxPreferences.getEnum(PrefKeys.PREF_ONLINE_LANG, PrefDefaults.DEFAULT_ONLINE_LANG, Language.class);
    }

    @Override
    public Preference<ThemeType> getTheme() {
        return rxPreferences.getEnum(PrefKeys.PREF_THEME, PrefDefaults.DEFAULT_THEME, ThemeType.class);
    }

    @Override
    public void saveOnlineLanguage(Language language) {
        rxPreferences.getEnum(PrefKeys.PREF_ONLINE_LANG, Language.class).set(language);
    }

    @Override
    public void setTheme(ThemeType themeType) {
        rxPreferences.getEnum(PrefKeys.PREF_THEME, ThemeType.class).set(themeType);
    }
}
