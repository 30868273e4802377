/*
 * Contract for viewing PDFs with MuPDF: build a MuPDFCore from a file path, show a file directly,
 * or build a reader view over a core already opened.
 */
package com.zaldavel.pdf;

import android.content.Context;

import com.artifex.mupdflib.MuPDFCore;
import com.artifex.mupdflib.MuPDFReaderView;

public interface PdfHandler {

    MuPDFCore getPdfCore(final Context context, final String path);

    void openPdf(final Context context, final String path);

    MuPDFReaderView getMuPDFReaderView(final Context context, final MuPDFCore core,
                                       final PdfDocClickListener pdfDocClickListener,
                                       final boolean isDualPageVisible, final boolean dualPages,
                                       final boolean navigationIsShowing);
}
