package com.zaldavel.domain.preferences;

import com.zaldavel.domain.entity.BookPref;
import com.zaldavel.domain.entity.Language;
import com.zaldavel.domain.entity.ThemeType;

/**
 * The interface Pref manager.
 */
public interface IPrefManagerSync {

    /**
     * Gets book pref.
     *
     * @param bookXmlAddress the book xml address
     * @return the book pref
     */
    BookPref getBookPref(String bookXmlAddress);


    /**
     * Gets first run.
     *
     * @return the first run
     */
    boolean getFirstRun();

    /**
     * Gets language.
     *
     * @return the language
     */
    String getLanguage();


    /**
     * Gets last date update json.
     *
     * @return the last date update json
     */
    String getLastDateUpdateJson();


    /**
     * Gets local json.
     *
     * @return the local json
     */
    String getLocalJson();


    /**
     * Returns the stored reader-list JSON as saved by setLocalReaderListJson. In PrefManagerSync
     * this key is read without a default, so it returns null when nothing has been saved yet.
     * Callers must handle that case before parsing.
     */
    String getLocalReaderListJson();


    /**
     * Gets online language.
     *
     * @return the online language
     */
    Language getOnlineLanguage();

    /**
     * Gets theme.
     *
     * @return the theme
     */
    ThemeType getTheme();

    /**
     * Gets user added day.
     *
     * @return the user added day
     */
    int getUserAddedDay();


    /**
     * Put book pref.
     *
     * @param bookXmlAddress the book xml address
     * @param bookPref       the book pref
     */
    void putBookPref(String bookXmlAddress, BookPref bookPref);


    /**
     * Save online language.
     *
     * @param language the language
     */
    void saveOnlineLanguage(Language language);


    /**
     * Sets first run.
     *
     * @param isFirstRun the is first run
     */
    void setFirstRun(boolean isFirstRun);

    /**
     * Set language.
     *
     * @param language the language
     */
    void setLanguage(String language);


    /**
     * Sets last date update json.
     *
     * @param lastDateUpdateJson the last date update json
     */
    void setLastDateUpdateJson(String lastDateUpdateJson);


    /**
     * Sets local json.
     *
     * @param localJson the local json
     */
    void setLocalJson(String localJson);


    /**
     * Sets local reader list json.
     *
     * @param localReaderListJson the local reader list json
     */
    void setLocalReaderListJson(String localReaderListJson);


    /**
     * Sets theme.
     *
     * @param themeType the theme type
     */
    void setTheme(ThemeType themeType);

    /**
     * Sets user added day.
     *
     * @param userAddedDay the user added day
     */
    void setUserAddedDay(int userAddedDay);
}
