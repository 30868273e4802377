package com.zaldavel.domain.Providers;

import com.google.gson.Gson;

/**
 * Shares one Gson. clear() drops it; the next getGson() makes a new one.
 */
public class GsonProvider {

    private static GsonProvider instance;
    private Gson gson;

    public static GsonProvider getInstance() {
        if (instance == null) {
            instance = new GsonProvider();
        }
        return instance;
    }

    public Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    public void clear() {
        gson = null;
    }
}
