/*
 * Reads a whole asset file into a String, as text or as Base64. Each openAssetAsString call opens,
 * reads fully and closes one asset through the AssetManager kept at construction.
 */
package com.zaldavel.fineepublib.epubviewer.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Base64;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * This class manages a connection with Assets folder
 */
public class LocalAssetManager {

    private AssetManager assetManager;

    public LocalAssetManager(Context context) {
        this.assetManager = context.getAssets();
    }

    public String openAssetAsString(String fileName, boolean encode) {
        try {
            InputStream fileStream = this.assetManager.open(fileName);

            // The buffer is sized from available(), taken here as the asset's full length.
            int size = fileStream.available();
            byte[] buffer = new byte[size];

            // One read may return fewer bytes than available() reported.
            new DataInputStream(fileStream).readFully(buffer);
            fileStream.close();

            // With encode, bytes become Base64 on a single line, e.g. 3 bytes give 4 characters.
            if (encode)
                return Base64.encodeToString(buffer, Base64.NO_WRAP);
            else
                return new String(buffer);

        } catch (IOException e) {
            e.printStackTrace();
        }
        // Any IOException ends here, so a missing file and an empty one both yield "".
        return "";
    }

}
