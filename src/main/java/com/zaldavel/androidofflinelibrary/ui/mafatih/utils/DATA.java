/*
 * Holds the app-wide constants for the mafatih screens: database and table names, preference keys,
 * intent extra keys, web service addresses, JSON tags for date data, integer mode codes and Arabic
 * calendar names, plus two mutable fields carrying the current outer search. Everything is static,
 * so any class reads these values directly without an instance. Only outerSearchMode and
 * outerSearchWord change at run time, and their values last only as long as the process.
 */
package com.zaldavel.androidofflinelibrary.ui.mafatih.utils;

/**
 * stores common application data
 *
 * all data settings used in this app must be set here
 */

public class DATA {

    //
    // application tags
    //
    public static final String CRASH = "crash";
    /**
     * These strings name stored data, so editing one makes anything already saved under the old
     * name unreachable through the new one.
     */
    public static final String FAVOURITE_TABLE_NAME = "favourites";
    public static final String MONTH_ACTION_TABLE_NAME = "month_action";
    public static final String DATES_URL = "http://library-app.example/app/webservice/date.php";
    /**
     * The value ends with a slash, so a file or path appended to it directly forms a complete
     * address under this base.
     */
    public static final String BASE_AUDIO_URL = "http://api.library-app.example/api/mafatih/";
    public static final String MAIN_DB_NAME = "app_mafatih_db";
    /**
     * Preference keys are looked up by their exact string value, not by the constant's name, so a
     * key's value must stay unchanged for saved settings to load.
     */
    public static final String PREFERENCES_NAME = "app_pref";
    public static final String FIRST_RUN_TAG = "first_run";
    public static final String PREF_FONT_SIZE = "font_size";
    public static final String PREF_IS_STYLE_SAVED = "style";
    public static final String PREF_LINE_SPACE_SIZE = "line_pace_size";
    public static final String PREF_FONT_CHANGE_MODE = "font_change_mode";
    public static final String PREF_LINE_SPACE_CHANGE_MODE = "line_space_change_mode";
    public static final String PREF_AUTO_BRIGHTNESS = "auto_brightness";
    public static final String PREF_BRIGHTNESS_VALUE = "brightness_value";
    public static final String PREF_SCREEN_LOCK = "screen_lock";
    public static final String PREF_VISION_MODE = "vision_mode";
    public static final String EXTRA_MONTH_NUMBER = "month_number";
    public static final String PREF_USER_ADDED_DAY = "user_added_day";
    public static final String SHAHR = "شهر";
    public static final String ALYOM = "\u0627\u0644\u06cc\u0648\u0645";
    public static final String AMAL_MAH = "اعمال شهر";
    /**
     * The value ends with a space, so text concatenated directly after it stays separated.
     */
    public static final String AMAL_YOM = "\u0627\u0639\u0645\u0627\u0644 \u06cc\u0648\u0645 ";
    public static final String EXTRA_BOOK_ADDRESS = "extra_book_address";
    public static final String EXTRA_BOOK_C_CHAPTER = "extra_book_c_chapter";
    public static final String EXTRA_BOOK_READEN_PAGE = "extra_book_readen_page";
    public static final String TAG_SAVED_DATE = "saved_date";
    /**
     * There is one *_DAYS tag per month, listed in the same order as ALL_AR_MOUNTH, from
     * TAG_MOHARAM_DAYS to TAG_ZIHAJE_DAYS.
     */
    public static final String TAG_DATES = "dates";
    public static final String TAG_MONTHS_DATE = "months_date";
    public static final String TAG_CURRENT_VERSION = "current_version";
    public static final String TAG_H_DATE = "h_date";
    public static final String TAG_G_DATE = "g_date";
    public static final String TAG_QAMARI_DAY = "q_day";
    public static final String TAG_QAMARI_MONTH = "q_month";
    public static final String TAG_QAMARI_YEAR = "q_year";
    public static final String TAG_MILADI_DAY = "m_day";
    public static final String TAG_MILADI_MONTH = "m_month";
    public static final String TAG_MILADI_YEAR = "m_year";
    public static final String TAG_MOHARAM_DAYS = "moharam_days";
    public static final String TAG_SAFAR_DAYS = "safar_days";
    public static final String TAG_RABI_AVAL_DAYS = "rabiaval_days";
    public static final String TAG_RABI_SANI_DAYS = "rabisani_days";
    public static final String TAG_JAMADI_AVAL_DAYS = "jamadiaval_days";
    public static final String TAG_JAMADISANI_DAYS = "jamadisani_days";
    public static final String TAG_RAJAB_DAYS = "rajab_days";
    public static final String TAG_SHABAN_DAYS = "shaban_days";
    public static final String TAG_RAMEZAN_DAYS = "ramezan_days";
    public static final String TAG_SHAVAL_DAYS = "shaval_days";
    public static final String TAG_ZIGHADE_DAYS = "zighade_days";
    public static final String TAG_ZIHAJE_DAYS = "zihaje_days";
    /**
     * Codes are grouped by their tens digit: 2x for search, 3x for book view, 4x for scroll
     * direction, 5x for scroll mode, 7x for search scope. Within a group, the values must differ
     * so they can be told apart.
     */
    public static final int USER_SCROLL = 51;
    public static final int ADMIN_SCROLL = 52;
    public static final int LISTING_SEARCH = 22;
    public static final int LISTING_BOOK_VIEW = 31;
    public static final int PAGING_BOOK_VIEW = 32;
    public static final int HORIZANTAL_SCROLL = 42;
    public static final int VERTICAL_SCROLL = 41;
    public static final int SELECTIVE_SEARCH = 21;
    public static final int SEARCH_FROM_VIEWER = 66;
    public static final int SEARCH_TYPE = 22;
    public static final int SEARCH_OUTER = 71;
    public static final int SEARCH_INNER = 72;
    public static final int SEARCH_NO = 73;
    /**
     * These reuse values from the groups above: SCROLL_MODE equals USER_SCROLL (51), SCROLL_TYPE
     * equals VERTICAL_SCROLL (41), BOOK_VIEW_TYPE equals PAGING_BOOK_VIEW (32), and SEARCH_TYPE
     * above equals LISTING_SEARCH (22). Any comparison by value treats each pair as the same code.
     */
    public static final int SCROLL_MODE = 51;
    public static final int SCROLL_TYPE = 41;
    public static final int BOOK_VIEW_TYPE = 32;
    //
    // calendar
    //
    private static final String JAMADI_AVAL_MOUNTH = "جمادي الاول";
    private static final String JAMADI_SANI_MOUNTH = "جمادي الثاني";
    private static final String MOHARAM_MOUNTH = "محرم";
    private static final String SAFAR_MOUNTH = "صفر";
    private static final String ZIGHAADE_MOUNTH = "ذي القعدة";
    private static final String ZIHAJE_MOUNTH = "ذي الحجة";
    private static final String RAJAB_MOUNTH = "رجب";
    private static final String RAMEZAN_MOUNTH = "رمضان";
    private static final String RABIE_AVAL_MOUNTH = "ربيع الاول";
    private static final String RABIE_SANI_MOUNTH = "ربيع الثاني";
    private static final String SHAABAN_MOUNTH = "شعبان";
    private static final String SHAVAL_MOUNTH = "شوال";
    private static final String CHARSHANBE = "الأربعاء";
    private static final String DOSHANBE = "الاثنين";
    private static final String JOME = "الجمعة";
    private static final String PANJSHANBE = "الخميس";
    private static final String SESHANBE = "الثلاثاء";
    private static final String SHANBE = "السبت";
    private static final String YEKSHANBE = "الأحد";
    /**
     * Names are looked up by zero-based position, so the order matters. Index 0 gives
     * MOHARAM_MOUNTH and index 11 gives ZIHAJE_MOUNTH; for example, index 8 gives RAMEZAN_MOUNTH.
     */
    public static final String[] ALL_AR_MOUNTH = new String[]{MOHARAM_MOUNTH, SAFAR_MOUNTH, RABIE_AVAL_MOUNTH, RABIE_SANI_MOUNTH,
            JAMADI_AVAL_MOUNTH, JAMADI_SANI_MOUNTH, RAJAB_MOUNTH, SHAABAN_MOUNTH, RAMEZAN_MOUNTH, SHAVAL_MOUNTH, ZIGHAADE_MOUNTH, ZIHAJE_MOUNTH};
    /**
     * Seven names in fixed order: index 0 is YEKSHANBE and index 6 is SHANBE.
     */
    public static final String[] ALL_DAYS = new String[]{YEKSHANBE, DOSHANBE, SESHANBE, CHARSHANBE, PANJSHANBE, JOME, SHANBE};
    /**
     * Starts as SEARCH_NO (73); it is meant to hold one of SEARCH_OUTER, SEARCH_INNER or
     * SEARCH_NO, and any class can read or set it.
     */
    public static int outerSearchMode = SEARCH_NO;
    /**
     * Read together with outerSearchMode. It starts empty, matching the initial SEARCH_NO mode.
     */
    public static String outerSearchWord = "";
}
