/*
 * Implements PdfHandler with MuPDF: openPdf opens a core from the path, wraps it in a reader view
 * and shows that view in a full-screen dialog.
 */
package com.zaldavel.pdf;

import android.app.Dialog;
import android.content.Context;

import com.artifex.mupdflib.FilePicker;
import com.artifex.mupdflib.MuPDFCore;
import com.artifex.mupdflib.MuPDFReaderView;

import java.io.IOException;

public class PdfHandlerImpl implements PdfHandler, FilePicker.FilePickerSupport {

    /**
     * Opens the file at path; null when it cannot be read as a PDF.
     */
    public MuPDFCore getPdfCore(final Context context, final String path) {
        try {
            // MuPDFCore throws IOException when the file can't be opened; the context argument is
            // not used.
            return new MuPDFCore(path);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Shows the document full screen over the current screen, in a dialog.
     */
    public void openPdf(final Context context, final String path) {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        // Whatever getPdfCore returned goes straight to the view, with no click listener and all
        // three flags false.
        dialog.setContentView(getMuPDFReaderView(context, getPdfCore(context, path), null,
                false, false, false));
        dialog.show();
    }

    public MuPDFReaderView getMuPDFReaderView(final Context context, final MuPDFCore core,
                                              final PdfDocClickListener pdfDocClickListener,
                                              final boolean isDualPageVisible, final boolean dualPages,
                                              final boolean navigationIsShowing) {
        // Only context and core reach the view; the listener and the three flags are not used.
        return new MuPDFReaderView(context, core);
    }

    /**
     * Left empty, so a pick request does nothing.
     */
    @Override
    public void performPickFor(FilePicker picker) {

    }
}
