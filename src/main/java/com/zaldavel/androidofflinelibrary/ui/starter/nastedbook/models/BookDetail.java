/*
 * Immutable holder pairing a book's cover bytes with its name and address. The constructor stores
 * each value as given, and getters return the same references.
 */
package com.zaldavel.androidofflinelibrary.ui.starter.nastedbook.models;

public class BookDetail {
    private byte[] cover;
    private String bookName;
    private String bookAddress;

    /**
     * The cover array is kept by reference, so later changes to the caller's array show through
     * getCover().
     */
    public BookDetail(byte[] cover, String bookName, String bookAddress) {
        this.cover = cover;
        this.bookName = bookName;
        this.bookAddress = bookAddress;
    }

    public String getBookAddress() {
        return bookAddress;
    }

    public String getBookName() {
        return bookName;
    }

    public byte[] getCover() {
        return cover;
    }
}
