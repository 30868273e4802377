/*
 * Tells DBFlow how to open the database tied to LibraryDatabase. The constructor passes the
 * Bookmark and then the TreeBookmark table definitions, each with the holder, to the inherited a,
 * and the overrides return fixed settings the library reads.
 */
package com.raizlabs.android.dbflow.config;

import com.zaldavel.data.database.LibraryDatabase;
import com.zaldavel.data.database.models.Bookmark_Table;
import com.zaldavel.data.database.models.TreeBookmark_Table;

/**
 * This is generated code. Please do not modify.
 */
public final class LibraryDatabaseLibraryDatabase_Database extends DatabaseDefinition {

    public LibraryDatabaseLibraryDatabase_Database(DatabaseHolder holder) {
        a(new Bookmark_Table(this), holder);
        a(new TreeBookmark_Table(this), holder);
    }

    @Override
    public final Class<?> getAssociatedDatabaseClassFile() {
                return LibraryDatabase.class;
    }

    @Override
    public final boolean isForeignKeysSupported() {
        return false;
    }

    @Override
    public final boolean areConsistencyChecksEnabled() {
        return true;
    }

    @Override
    public final int getDatabaseVersion() {
        // Version 1; raising it sends existing files through the upgrade path on open.
        return 1;
    }

    @Override
    public final boolean backupEnabled() {
        return true;
    }

    @Override
    public final String getDatabaseName() {
        // Names the file opened, so changing it leaves stored data in the old file.
        return "library_db";
    }

}
