package com.zaldavel.pdf;

public final class R {

    private R() {

    }
}
