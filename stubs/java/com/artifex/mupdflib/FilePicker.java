// Stand-in for MuPDF's FilePicker (com.artifex.mupdflib, not served by Maven Central): only the
// type and its support interface, which PdfHandlerImpl implements.
package com.artifex.mupdflib;

public class FilePicker {

    public interface FilePickerSupport {
        void performPickFor(FilePicker picker);
    }
}
