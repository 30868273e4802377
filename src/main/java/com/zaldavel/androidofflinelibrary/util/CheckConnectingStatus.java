/*
 * Keeps one shared connectivity checker: getInstance builds it on the first call from whatever
 * context is passed, and each isOnline call asks the system ConnectivityManager again for the
 * active network.
 */
package com.zaldavel.androidofflinelibrary.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * One instance per process, holding the application context.
 */
public class CheckConnectingStatus {
    private static CheckConnectingStatus instance;
    private Context context;

    private CheckConnectingStatus(Context context) {
        // Holding the application context rather than the caller's lets the static instance
        // outlive any Activity passed in.
        this.context = context.getApplicationContext();
    }

    /**
     * Only the first call's context is used; once instance is set, later arguments are ignored.
     */
    public static CheckConnectingStatus getInstance(Context context) {
        if (instance == null) {
            instance = new CheckConnectingStatus(context);
        }
        return instance;
    }

    /**
     * True when the active network is connected. Needs ACCESS_NETWORK_STATE.
     */
    public boolean isOnline() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network gives null, which reads as offline rather than throwing.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
