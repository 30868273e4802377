/*
 * String keys for passing values between components, plus two file extensions. The string values,
 * not the constant names, are what match, so a sender and a receiver must use the same constant.
 */
package com.zaldavel.commonlibraries.constant;

public class ExtraKeys {

    public static final String LAST_PAGE = "last_page";

    /**
     * The extensions include the leading dot, so they fit an endsWith test or direct appending.
     */
    public static final String EPUB_EXTENSION = ".epub";
    public static final String PDF_EXTENSION = ".pdf";

    //SidelongBookView
    public static final String SIDELONG_BOOKMARK = "sidelong_bookmark";
    public static final String SIDELONG_BOOKMARK_PERCENT = "sidelong_bookmark_percent";
    public static final String SIDELONG_TOC = "sidelong_toc";
    public static final String SIDELONG_TOC_NAV = "sidelong_toc_nav";
    public static final String SIDELONG_RESULT_TYPE = "sidelong_result_type";

    //Epub parsing
    public static final String MANIFEST_ITEM = "manifest_item";
    public static final String POSITION_ITEM = "position_item";

    //toc
    public static final String NAV_POINT = "nav_point";

    //Last Read Intent
    public static final String BOOK_ADDRESS = "book_address";

    //Files search via query
    public static final String EXTRA_PDF_BOOK_ADDRESS = "ext_pdf_book_add";
    public static final String EXTRA_SEARCH_MODE = "EXTRA_SEARCH_MODE";
    public static final String EXTRA_SEARCH_WORD = "ext_search_word";
    public static final String EXTRA_SEARCH_INFO = "ext_search_info";


}
