package com.zaldavel.domain.preferences;

import com.f2prateek.rx.preferences.Preference;
import com.zaldavel.domain.entity.Language;
import com.zaldavel.domain.entity.ThemeType;

/**
 * The interface Pref manager.
 */
public interface IPrefManager {

    /**
     * Gets language.
     *
     * @return the language
     */
    Preference<String> getLanguage();


    /**
     * Gets online language.
     *
     * @return the online language
     */
    Preference<Language> getOnlineLanguage();


    /**
     * Gets theme.
     *
     * @return the theme
     */
    Preference<ThemeType> getTheme();


    /**
     * Save online language.
     *
     * @param language the language
     */
    void saveOnlineLanguage(Language language);


    /**
     * Sets theme.
     *
     * @param themeType the theme type
     */
    void setTheme(ThemeType themeType);
}
