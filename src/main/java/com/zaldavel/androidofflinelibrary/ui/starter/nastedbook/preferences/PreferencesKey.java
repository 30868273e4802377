/*
 * String constants naming one shared-preferences file and three keys that can be stored in it.
 */
package com.zaldavel.androidofflinelibrary.ui.starter.nastedbook.preferences;

public class PreferencesKey {
    public final static String PREFERENCES_NAME = "zaldavel_pref";
    public final static String PREF_FIRST_RUN = "first_run";
    public final static String PREF_CURRENT_VERSION = "current_version";
    public final static String PREF_SPECIAL_EVENT_DATABASE_VERSION = "PREF_SPECIAL_EVENT_DATABASE_VERSION";
}
