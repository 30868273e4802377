package com.zaldavel.androidofflinelibrary.ui;

import android.content.Context;

import com.zaldavel.androidofflinelibrary.ui.epub.EpubHelper;
import com.zaldavel.pdf.PdfHandlerImpl;

public class BookHelper {

    /**
     * Picks a viewer by suffix; endsWith is case-sensitive, so ".EPUB" or any other suffix opens
     * nothing. Only EPUB gets the page; the PDF viewer receives just the path.
     */
    public static void openBook(Context mContext, String bookPath, int page) {

        // Check if book is epub
        if (bookPath.endsWith(".epub")) {

            // Open book in epub viewer
            EpubHelper.openEbupViewer(mContext, bookPath, page);

        } else if (bookPath.endsWith(".pdf")) {

            // Open book in pdf viewer
            new PdfHandlerImpl().openPdf(mContext, bookPath);
        }
    }

    /**
     * Same dispatch, but the EPUB viewer gets a location string instead of a page.
     */
    public static void openBook(Context mContext, String bookPath, String location) {

        // Check if book is epub
        if (bookPath.endsWith(".epub")) {

            // Open book in epub viewer
            EpubHelper.openEbupViewer(mContext, bookPath, location);

        } else if (bookPath.endsWith(".pdf")) {

            // Open book in pdf viewer
            new PdfHandlerImpl().openPdf(mContext, bookPath);
        }
    }
}
