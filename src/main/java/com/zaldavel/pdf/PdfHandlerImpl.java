package com.zaldavel.pdf;

import android.content.Context;

import com.artifex.mupdflib.FilePicker;
import com.artifex.mupdflib.MuPDFCore;
import com.artifex.mupdflib.MuPDFReaderView;

/**
 * Serves as both the PDF handler and the file picker support callback for MuPDF.
 */
public class PdfHandlerImpl implements PdfHandler, FilePicker.FilePickerSupport {

    public MuPDFCore getPdfCore(final Context cx, final String key) {
        return null;
    }

    public void openPdf(final Context context, final String path) {
    }

    public MuPDFReaderView getMuPDFReaderView(final Context context, final MuPDFCore core,
                                              final PdfDocClickListener pdfDocClickListener,
                                              final boolean isDualPageVisible, final boolean dualPages,
                                              final boolean navigationIsShowing) {
        return null;
    }

    @Override
    public void performPickFor(FilePicker picker) {

    }
}
