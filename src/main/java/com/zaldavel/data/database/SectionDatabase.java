package com.zaldavel.data.database;

/**
 * Name and schema version constants for the sections_list database.
 */
public class SectionDatabase {

    public static final String NAME = "sections_list";

    public static final int VERSION = 1;

}
