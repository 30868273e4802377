/*
 * Checks under Robolectric that openPdf, given a live activity and a PDF file path, leaves a
 * dialog showing whose content root has a MuPDFReaderView as its first child.
 */
package com.zaldavel.pdf;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;

import com.artifex.mupdflib.MuPDFReaderView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PdfHandlerImplTest {

    @Test
    public void openPdfShowsTheDocumentInAReaderView() {
        // setup() runs the activity through create, start and resume, so the activity can own and
        // show a dialog.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new PdfHandlerImpl().openPdf(activity, "src/test/resources/tiny.pdf");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ViewGroup content = dialog.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof MuPDFReaderView);
    }
}
