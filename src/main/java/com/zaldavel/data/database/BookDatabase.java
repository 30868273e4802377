/*
 * Holds the name and schema version constants for the book_list database.
 */
package com.zaldavel.data.database;

public class BookDatabase {
    public static final String NAME = "book_list";
    public static final int VERSION = 260;
}
