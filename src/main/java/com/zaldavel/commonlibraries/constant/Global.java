/*
 * Integer codes for display modes, scroll styles and search origins, string keys for extras and
 * preferences, and two mutable static fields that hold the current outer search for the whole
 * process. Nothing here checks values, so readers of the codes compare them against these
 * constants.
 */
package com.zaldavel.commonlibraries.constant;

public class Global {

    public static final String EBOOK_NAME_TAG = "ebook_name_tag";
    public static final String EBOOK_CHAPTER_TAG = "ebbok_chapter_tag";

    //Display mode
    public static final int LISTING_SEARCH = 22;
    public static final int LISTING_BOOK_VIEW = 31;
    public static final int PAGING_BOOK_VIEW = 32;

    //Display Content mode or Content View Type
    public static final int SCROLL_TYPE = 41;
    /**
     * VERTICAL_SCROLL has the same value, 41, as SCROLL_TYPE, just as SCROLL_MODE below equals
     * USER_SCROLL at 51.
     */
    public static final int HORIZANTAL_SCROLL = 42;
    public static final int VERTICAL_SCROLL = 41;

    //Display Style
    public static final int USER_SCROLL = 51;
    public static final int ADMIN_SCROLL = 52;
    public static final int SCROLL_MODE = 51;

    //Book View Type
    public static final int SEARCH_TYPE = 22;
    public static final int BOOK_VIEW_TYPE = 31;
    public static final int SELECTIVE_SEARCH = 21;

    //Extra and Tag Stuff
    public static final int SEARCH_FROM_VIEWER = 66;

    //For Search while book is reading on Outer Activity
    public static final int SEARCH_OUTER = 71;
    public static final int SEARCH_INNER = 72;
    public static final int SEARCH_NO = 73;
    public static final String EXTRA_BOOK_C_CHAPTER = "extra_book_c_chapter";

    /**
     * Not final and shared process-wide. It starts at SEARCH_NO (73), while outerSearchWord starts
     * as an empty string.
     */
    public static int outerSearchMode = SEARCH_NO;

    public static String outerSearchWord = "";
    public static final String EXTRA_BOOK_READEN_PAGE = "extra_book_readen_page";
    public static final String EXTRA_BOOK_POSITION_IN_INFO = "extra_book_position";
    public static final String EXTRA_BOOK_ADDRESS = "extra_book_address";

    //App thinks it's first run
    public static final String FIRST_RUN_TAG = "first_run";
    //App's critical crash has been happened, Not important.
    public static final String CRASH = "crash";
    public static final String TAG_CURRENT_VERSION = "current_version";

    //App's Preferences file Name
    public static final String PREFERENCES_NAME = "zaldavel_pref";

    //preferences keys
    public static final String PREF_SCREEN_LOCK = "screen_lock";
    public static final String PREF_AUTO_BRIGHTNESS = "auto_brightness";
    public static final String PREF_BRIGHTNESS_VALUE = "brightness_value";
    public static final String PREF_FONT_CHANGE_MODE = "font_change_mode";
    public static final String PREF_IS_STYLE_SAVED = "is_style_saved";
    public static final String PREF_LINE_SPACE_CHANGE_MODE = "line_space_change_mode";
    public static final String PREF_FONT_SIZE = "font_size";
    public static final String PREF_LINE_SPACE_SIZE = "line_pace_size";
    public static final String PREF_VISION_MODE = "vision_mode";

    public static final String TAG_USER_SCROLL = "user_scroll_type";
    public static final String EXTRA_FILE_MANAGER_RESULT = "extra_file_manager_result";
    public static final String EXTRA_BOOK_DETAIL = "extra_book_detail";
}
