/*
 * Static pass-throughs that have the given FileManager copy books and covers into the user's
 * document storage, passing the context along.
 */
package com.zaldavel.androidofflinelibrary.ui.starter;

import android.content.Context;

import com.zaldavel.androidofflinelibrary.ui.starter.nastedbook.Utils.FileManager;

public class CopyUtil {

    public static void copyBooksToDoc(Context context, FileManager fileManager) {
        fileManager.copyBooksToUserDoc(context);
    }

    public static void copyCoverToDoc(Context context, FileManager fileManager) {
        fileManager.copyCoversToUSerDoc(context);
    }
}
