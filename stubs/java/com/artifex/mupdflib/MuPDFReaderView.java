// Stand-in for MuPDF's reader view (com.artifex.mupdflib, not served by Maven Central): a plain
// view that shows one page of the core at a time, as the core renders it; a tap turns the page.
package com.artifex.mupdflib;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

public class MuPDFReaderView extends ImageView {

    private final MuPDFCore core;
    private int page = 0;

    public MuPDFReaderView(Context context, MuPDFCore core) {
        super(context);
        this.core = core;
        setOnClickListener(v -> {
            page = (page + 1) % Math.max(core.countPages(), 1);
            showPage();
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        showPage();
    }

    private void showPage() {
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        core.updatePage(bitmap, page, w, h, 0, 0, w, h, core.new Cookie());
        setImageBitmap(bitmap);
    }
}
