/*
 * Checks whether strings are present and reads an EPUB's cover image into bytes.
 */
package com.zaldavel.androidofflinelibrary.ui.starter.nastedbook.Utils;

import android.net.Uri;
import android.text.TextUtils;

import com.zaldavel.fineepublib.epubviewer.ResourceResponse;
import com.zaldavel.fineepublib.epubviewer.epub.Book;

import java.io.IOException;

import org.apache.commons.io.IOUtils;

public class Utility {
    public static byte[] getBookCoverBytes(Book book) {
        Uri bookCoverImage = book.getCoverImage();
        // Both a missing cover and a failed read give an empty array rather than null, so callers
        // can store the result directly.
        if (bookCoverImage == null) {
            return new byte[]{};
        }
        ResourceResponse response = book.fetch(bookCoverImage);
        byte[] coverBytes = new byte[]{};
        try {
            coverBytes = IOUtils.toByteArray(response.getData());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return coverBytes;
    }

    public static boolean isNotNull(String item) {
        // Whitespace counts as present, so " " passes and only null or "" fails.
        return item != null && !TextUtils.isEmpty(item);
    }

    public static boolean isNull(String item) {
        return item == null || TextUtils.isEmpty(item);
    }

}
