package com.zaldavel.domain.Providers;

public class Cleaner {

    /**
     * Clears the shared Gson provider.
     */
    public static void clean() {
        // Only delegates; what clear() releases is decided by GsonProvider itself.
        GsonProvider.getInstance().clear();
    }
}
