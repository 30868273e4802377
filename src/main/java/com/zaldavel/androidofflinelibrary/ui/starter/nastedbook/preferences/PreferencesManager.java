package com.zaldavel.androidofflinelibrary.ui.starter.nastedbook.preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the PreferencesKey.PREFERENCES_NAME file.
 */
public class PreferencesManager {
    private SharedPreferences preferences;

    public PreferencesManager(Context context) {
        preferences = context.getSharedPreferences(PreferencesKey.PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * FileManager.isNewVersion compares the installed version with the one saved here.
     */
    public void saveAppVersion(int version) {
        preferences.edit().putInt(PreferencesKey.PREF_CURRENT_VERSION, version).apply();
    }

    /**
     * 0 until a version is saved.
     */
    public int getSeDatabaseVersion() {
        return preferences.getInt(PreferencesKey.PREF_SPECIAL_EVENT_DATABASE_VERSION, 0);
    }

    public void saveSEDatabaseVersion(int version) {
        preferences.edit().putInt(PreferencesKey.PREF_SPECIAL_EVENT_DATABASE_VERSION, version).apply();
    }
}
