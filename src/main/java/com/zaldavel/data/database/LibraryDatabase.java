package com.zaldavel.data.database;

/**
 * Name and schema version constants for the library_db database.
 */
public class LibraryDatabase {

    public static final String NAME = "library_db";

    public static final int VERSION = 1;

}
