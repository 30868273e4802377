/*
 * Reads a whole asset file into a string, as plain text or as Base64.
 */
package com.zaldavel.androidofflinelibrary.ui.starter.nastedbook.Utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Base64;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class LocalAssetManager {
    private AssetManager assetManager;

    public LocalAssetManager(Context context) {
        this.assetManager = context.getAssets();
    }

    public String openAssetAsString(String file, boolean base64Encode) {
        String data = "";
        InputStream is;
        try {
            is = assetManager.open(file);
            int size = is.available();
            byte[] buffer = new byte[size];
            // One read may return fewer bytes than available() reported.
            new DataInputStream(is).readFully(buffer);
            is.close();
            if (base64Encode) {
                // NO_WRAP produces one line, with no line breaks inserted into the Base64 output.
                data = Base64.encodeToString(buffer, Base64.NO_WRAP);
            } else {
                // Decodes using the platform default charset, which is UTF-8 on Android.
                data = new String(buffer);
            }
        } catch (IOException e) {
            // Any read failure prints the trace and returns the empty string, so callers can't
            // tell a failure from an empty asset.
            e.printStackTrace();
        }
        return data;
    }

}
