package com.zaldavel.data.database;

public final class R {
    private R() {
    }
}
