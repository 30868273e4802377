/*
 * Opens a decompressed EPUB in one of three reader activities, chosen by the global
 * Config.epubSwipeType. NORMAL gives the old viewer, SLIDE gives the slider, and any other value
 * gives the vertical reader. The two overloads differ only in the start position they pass: either
 * an int "nav_point" page, or a "last_page" chapter path that the reader resolves after parsing.
 */
package com.zaldavel.androidofflinelibrary.ui.epub;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.zaldavel.androidofflinelibrary.R;
import com.zaldavel.androidofflinelibrary.ui.epub.epubslider.EpubSliderActivity;
import com.zaldavel.androidofflinelibrary.ui.epub.epubvertical.EpubVerticalActivity;
import com.zaldavel.androidofflinelibrary.ui.epub.oldviewer.EpubViewerActivity;
import com.zaldavel.commonlibraries.constant.Config;

public class EpubHelper {

    public static void openEbupViewer(Context context, String decomPath, int navPoint) {

        Intent intent;

        switch (Config.epubSwipeType) {
            case NORMAL:
                intent = new Intent(context, EpubViewerActivity.class);
                break;

            case SLIDE:
                intent = new Intent(context, EpubSliderActivity.class);
                break;

            default:
                intent = new Intent(context, EpubVerticalActivity.class);
                break;
        }

        // These keys are shared with the readers; EpubSliderActivity reads "book_address" and
        // "nav_point", with 0 as the default.
        intent.putExtra("book_address", decomPath);
        intent.putExtra("nav_point", navPoint);
        // Unlike in the String overload, a failing start here is not caught and reaches the
        // caller.
        context.startActivity(intent);
    }

    public static void openEbupViewer(Context context, String decomPath, String lastPage) {

        Intent intent;

        switch (Config.epubSwipeType) {
            case NORMAL:
                intent = new Intent(context, EpubViewerActivity.class);
                break;

            case SLIDE:
                intent = new Intent(context, EpubSliderActivity.class);
                break;

            default:
                intent = new Intent(context, EpubVerticalActivity.class);
                break;
        }

        intent.putExtra("book_address", decomPath);
        intent.putExtra("last_page", lastPage);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            // Any exception from starting the reader is shown as a short no-book toast instead of
            // being thrown.
            Toast.makeText(context, R.string.no_book, Toast.LENGTH_SHORT).show();
        }
    }
}
