/*
 * Names the SharedPreferences keys used by both preference managers, so reads and writes of the
 * same setting meet under one string.
 */
package com.zaldavel.domain.preferences;

/**
 * The type Pref keys.
 */
public class PrefKeys {

    public static final String PREF_FIRST_RUN = "pref_first_run";
    public static final String PREF_LANGUAGE = "pref_language";
    public static final String PREF_ONLINE_LANG = "pref_online_lang";
    public static final String PREF_THEME = "pref_theme";
    /**
     * Only a prefix: PrefManagerSync appends the hash code of a book's XML address, so addresses
     * with equal hash codes map to one key.
     */
    public static final String BOOK_PREF = "BOOK_";
    public static final String PREF_SHOW_DES_READER_LIST_MANAGE = "PREF_SHOW_READER_LIST_MANAGE";
    public static final String PREF_LOCAL_READER_LIST_JSON = "PREF_LOCAL_READER_LIST_JSON";
    public static final String PREF_BLACK_READER_LIST = "PREF_BLACK_READER_LIST";
    public static final String PREF_LOCAL_JSON = "PREF_LOCAL_JSON";
    public static final String PREF_LAST_UPDTE_JSON = "PREF_LAST_UPDTE_JSON";
    public static final String PREF_USER_ADDED_DAY = "PREF_USER_ADDED_DAY";

}
