/*
 * Reads and writes the app settings as plain values for callers that need an answer at once rather
 * than a stream. Each method builds an RxSharedPreferences Preference for a PrefKeys key over the
 * context's default SharedPreferences and immediately calls get or set on it. Per-book settings
 * are stored as Gson JSON under a key derived from the book's address. PrefManager wraps the same
 * store, so each class sees the other's writes.
 */
package com.zaldavel.domain.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.f2prateek.rx.preferences.RxSharedPreferences;
import com.google.gson.Gson;
import com.zaldavel.domain.Providers.GsonProvider;
import com.zaldavel.domain.entity.BookPref;
import com.zaldavel.domain.entity.Language;
import com.zaldavel.domain.entity.ThemeType;

public class PrefManagerSync implements IPrefManagerSync {

    private RxSharedPreferences rxPreferences;
    private SharedPreferences sharedPreferences;

    private static PrefManagerSync instance;

    /**
     * Private, so every caller goes through getInstance and shares one object.
     */
    private PrefManagerSync(Context context) {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        rxPreferences = RxSharedPreferences.create(sharedPreferences);
    }

    /**
     * Creates the instance on the first call only; the context passed on later calls is ignored.
     */
    public static PrefManagerSync getInstance(Context context) {
        if (instance == null) {
            instance = new PrefManagerSync(context);
        }
        return instance;
    }

    @Override
    public BookPref getBookPref(String bookXmlAddress) {
        // The key is the prefix plus the address's String hash code, e.g. an address of "a" (hash
        // 97) gives "BOOK_97"; putBookPref builds it the same way, so changing either derivation
        // leaves stored entries unreachable.
        String key = PrefKeys.BOOK_PREF + bookXmlAddress.hashCode();
        // A key that was never written reads as null, so a fresh BookPref is returned instead of
        // parsing.
        if (rxPreferences.getString(key).get() == null) {
            return new BookPref();
        } else {
            Gson gson = GsonProvider.getInstance().getGson();
            return gson.fromJson(rxPreferences.getString(key).get(), BookPref.class);
        }
    }


    @Override
    public boolean getFirstRun() {
        // Reports true until setFirstRun stores a value.
        return rxPreferences.getBoolean(PrefKeys.PREF_FIRST_RUN, Boolean.TRUE).get();
    }

    @Override
    public String getLanguage() {
        return rxPreferences.getString(PrefKeys.PREF_LANGUAGE, PrefDefaults.DEFAULT_LANG).get();
    }



    @Override
    public String getLastDateUpdateJson() {
        // Returns the literal "default" when no date has been saved.
        return rxPreferences.getString(PrefKeys.PREF_LAST_UPDTE_JSON, "default").get();
    }

    @Override
    public String getLocalJson() {
        // No default is given, so this yields null until setLocalJson has run.
        return rxPreferences.getString(PrefKeys.PREF_LOCAL_JSON).get();
    }

    @Override
    public String getLocalReaderListJson() {
        // Likewise null until setLocalReaderListJson has stored a value.
        return rxPreferences.getString(PrefKeys.PREF_LOCAL_READER_LIST_JSON).get();
    }



    @Override
    public Language getOnlineLanguage() {
        return rxPreferences.getEnum(PrefKeys.PREF_ONLINE_LANG, PrefDefaults.DEFAULT_ONLINE_LANG, Language.class).get();
    }


    @Override
    public ThemeType getTheme() {
        return rxPreferences.getEnum(PrefKeys.PREF_THEME, PrefDefaults.DEFAULT_THEME, ThemeType.class).get();
    }


    @Override
    public int getUserAddedDay() {
        // Zero when never set.
        return rxPreferences.getInteger(PrefKeys.PREF_USER_ADDED_DAY, 0).get();
    }

    @Override
    public void putBookPref(String bookXmlAddress, BookPref bookPref) {
        String key = PrefKeys.BOOK_PREF + bookXmlAddress.hashCode();
        Gson gson = GsonProvider.getInstance().getGson();
        // Serializes the whole BookPref to JSON through the same GsonProvider lookup that
        // getBookPref parses with, and stores it as a string.
        rxPreferences.getString(key).set(gson.toJson(bookPref, BookPref.class));
    }

    @Override
    public void saveOnlineLanguage(Language language) {
        rxPreferences.getEnum(PrefKeys.PREF_ONLINE_LANG, Language.class).set(language);
    }


    @Override
    public void setFirstRun(boolean isFirstRun) {
        rxPreferences.getBoolean(PrefKeys.PREF_FIRST_RUN).set(isFirstRun);
    }


    @Override
    public void setLanguage(String language) {
        rxPreferences.getString(PrefKeys.PREF_LANGUAGE).set(language);
    }

    @Override
    public void setLastDateUpdateJson(String lastDateUpdateJson) {
        rxPreferences.getString(PrefKeys.PREF_LAST_UPDTE_JSON).set(lastDateUpdateJson);
    }

    @Override
    public void setLocalJson(String localJson) {
        rxPreferences.getString(PrefKeys.PREF_LOCAL_JSON).set(localJson);
    }

    @Override
    public void setLocalReaderListJson(String localReaderListJson) {
        rxPreferences.getString(PrefKeys.PREF_LOCAL_READER_LIST_JSON).set(localReaderListJson);
    }



    @Override
    public void setTheme(ThemeType themeType) {
        rxPreferences.getEnum(PrefKeys.PREF_THEME, ThemeType.class).set(themeType);
    }


    @Override
    public void setUserAddedDay(int userAddedDay) {
        rxPreferences.getInteger(PrefKeys.PREF_USER_ADDED_DAY).set(userAddedDay);
    }
}
