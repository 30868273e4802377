/*
 * Fills in a catalog book's missing author, title and cover bytes from its file, choosing the
 * reader by a .pdf or .epub path ending. The source, a MuPDF core or an EPUB Book, is opened
 * lazily and at most once, and only when some field needs it. Fields that are already set are
 * kept. A stored cover path is read through FileManager instead of taking the cover from the file.
 * Paths with any other ending come back unchanged.
 */
package com.zaldavel.androidofflinelibrary.ui.starter.nastedbook.Utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.artifex.mupdflib.MuPDFCore;
import com.zaldavel.domain.entity.CatBook;
import com.zaldavel.fineepublib.epubviewer.epub.Book;
import com.zaldavel.pdf.PdfHandler;
import com.zaldavel.pdf.PdfHandlerImpl;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class BookParser {

    public static CatBook getBookInfo(Context context, CatBook catBook, FileManager fileManager,
            int coverHeight, int coverWidth) throws IOException {

        // endsWith is case-sensitive, so a path ending in ".PDF" matches neither branch.
        if (catBook.getBookPath().endsWith(".pdf")) {
            PdfHandler pdfHandler = new PdfHandlerImpl();
            MuPDFCore pdfCore = null;
            // isNotNull treats an empty string as missing, so an empty author is also replaced.
            if (!Utility.isNotNull(catBook.getBookAuthor())) {
                pdfCore = pdfHandler.getPdfCore(context, catBook.getBookPath());
                catBook.setBookAuthor(pdfCore.getMetaAuthor());
            }
            if (!Utility.isNotNull(catBook.getBookName())) {
                if (pdfCore == null) {
                    pdfCore = pdfHandler.getPdfCore(context, catBook.getBookPath());
                }
                catBook.setBookName(pdfCore.getMetaTitle());
            }
            if (!Utility.isNotNull(catBook.getBookCover())) {
                if (pdfCore == null) {
                    pdfCore = pdfHandler.getPdfCore(context, catBook.getBookPath());
                }
                // Renders the first page (index 0) at coverWidth by coverHeight into a new ARGB
                // bitmap, which is then encoded to PNG bytes.
                Bitmap bitmap = Bitmap.createBitmap(coverWidth, coverHeight,
                        Bitmap.Config.ARGB_8888);
                pdfCore.updatePage(bitmap, 0, coverWidth, coverHeight, 0, 0, coverWidth,
                        coverHeight, pdfCore.new Cookie());

                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // PNG is lossless, so the quality value of 100 does not change the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                byte[] imageInByte = stream.toByteArray();
                catBook.setCover(imageInByte);
            } else {
                catBook.setCover(fileManager.getCoverByte(catBook.getBookCover()));
            }
            // Frees the core's native document and file handle once the book is read.
            if (pdfCore != null) {
                pdfCore.onDestroy();
            }
        } else if (catBook.getBookPath().endsWith(".epub")) {
            Book epubBook = null;
            if (!Utility.isNotNull(catBook.getBookAuthor())) {
                epubBook = new Book(catBook.getBookPath());
                catBook.setBookAuthor(epubBook.getBookAuthor());
            }
            if (!Utility.isNotNull(catBook.getBookName())) {
                if (epubBook == null) {
                    epubBook = new Book(catBook.getBookPath());
                }
                catBook.setBookName(epubBook.getBookName());
            }
            // Unlike the PDF branch, this tests for a stored cover path first, and the EPUB is
            // opened for its embedded cover only when no path is set.
            if (Utility.isNotNull(catBook.getBookCover())) {
                catBook.setCover(fileManager.getCoverByte(catBook.getBookCover()));
            } else {
                if (epubBook == null) {
                    epubBook = new Book(catBook.getBookPath());
                }
                // Gets an empty array when the EPUB has no cover image or the image can't be read.
                catBook.setCover(Utility.getBookCoverBytes(epubBook));
            }
        }
        // Returns the same object it was given, now with its fields filled in.
        return catBook;
    }
}
