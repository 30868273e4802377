package com.zaldavel.domain.entity;

/**
 * Reader font face; the name goes to the page script changeTypeFace. None keeps the book's font.
 */
public enum FontName {
    None, Vazir, Nazanin, DroidKufi;

    public boolean equalsName(String name) {
        return name().equals(name);
    }
}
