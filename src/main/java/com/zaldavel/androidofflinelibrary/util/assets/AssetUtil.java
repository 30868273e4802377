package com.zaldavel.androidofflinelibrary.util.assets;

import android.content.Context;
import android.webkit.WebResourceResponse;

import java.io.IOException;

/**
 * Serves files from the app's assets to a WebView in place of the book's own.
 */
public class AssetUtil {

    private static AssetUtil Instance = null;

    private AssetUtil() {
    }

    public static AssetUtil getInstance() {
        if (Instance == null)
            Instance = new AssetUtil();
        return Instance;
    }

    public WebResourceResponse getFontFroName(Context c, String fileName, String mime) {
        return getAsset(c, fileName, mime);
    }

    public WebResourceResponse getCssForName(Context c, String fileName) {
        return getAsset(c, fileName, "text/css");
    }

    /**
     * Null when the asset is missing, so the WebView loads the URL itself.
     */
    private WebResourceResponse getAsset(Context c, String fileName, String mime) {
        try {
            return new WebResourceResponse(mime, "UTF-8", c.getAssets().open(fileName));
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
