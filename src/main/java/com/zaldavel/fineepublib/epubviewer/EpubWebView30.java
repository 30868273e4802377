package com.zaldavel.fineepublib.epubviewer;

import android.content.Context;

/**
 * The EpubWebView the old reader creates in code.
 */
public class EpubWebView30 extends EpubWebView {

    public EpubWebView30(Context context) {
        super(context);
    }
}
