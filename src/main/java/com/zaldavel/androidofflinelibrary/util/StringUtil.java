/*
 * Swaps two specific characters for two others throughout the string and returns a new string.
 */
package com.zaldavel.androidofflinelibrary.util;

public class StringUtil {

    public static String replacePersianLetterWithArabic(String string) {
        return string.replace('\u06a9', '\u0643')
                .replace('\u06cc', '\u064a');
    }
}
