/*
 * Holds the name and schema version constants for the special_event database.
 */
package com.zaldavel.data.database;

public class AmalMonthDatabase {
    public static final String NAME = "special_event";
    public static final int VERSION = 3;
}
