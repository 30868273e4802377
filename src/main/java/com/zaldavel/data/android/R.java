package com.zaldavel.data.android;

public final class R {
    private R() {
    }
}
