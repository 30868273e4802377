package com.zaldavel.fineepublib.epubviewer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class Utility {

    /**
     * Posts to the main thread, so it may be called from the script bridge thread.
     */
    public static void showToast(final Context context, final int stringResId) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, stringResId, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
