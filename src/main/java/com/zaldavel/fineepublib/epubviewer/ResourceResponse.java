package com.zaldavel.fineepublib.epubviewer;

import java.io.InputStream;

/**
 * One resource read from the book: its bytes and MIME type.
 */
public class ResourceResponse {

    private final String mimeType;
    private final InputStream data;

    public ResourceResponse(String mimeType, InputStream data) {
        this.mimeType = mimeType;
        this.data = data;
    }

    public InputStream getData() {
        return data;
    }

    public String getMimeType() {
        return mimeType;
    }
}
