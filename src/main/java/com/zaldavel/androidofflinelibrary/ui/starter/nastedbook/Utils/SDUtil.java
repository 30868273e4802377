/*
 * Gives the app's working directory path, preferring app-specific external storage, then internal
 * file storage, and null when neither is available.
 */
package com.zaldavel.androidofflinelibrary.ui.starter.nastedbook.Utils;

import android.content.Context;

import java.io.File;

public class SDUtil {
    public static String getWorkingDirectory(Context context) {
        final File externalFileDir = context.getExternalFilesDir(null);
        final File internalFileDir = context.getFilesDir();
        // getExternalFilesDir returns null when shared storage is not mounted.
        if (externalFileDir != null) {
            return externalFileDir.getAbsolutePath();
        }
        if (internalFileDir != null) {
            return internalFileDir.getAbsolutePath();
        }
        return null;
    }
}
