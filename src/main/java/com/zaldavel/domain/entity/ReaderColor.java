package com.zaldavel.domain.entity;

/**
 * Reader page colours; the name goes to the page script changeReaderColor. None keeps the book's
 * colours.
 */
public enum ReaderColor {
    None, Black, Cream, Grey;

    public boolean equalsName(String name) {
        return name().equals(name);
    }
}
