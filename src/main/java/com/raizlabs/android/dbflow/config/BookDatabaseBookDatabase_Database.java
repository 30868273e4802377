/*
 * Tells DBFlow how to open the database tied to BookDatabase. The constructor passes the DBCatBook
 * and then the DBCategoryList table definitions, each with the holder, to the inherited a, and the
 * overrides return fixed settings.
 */
package com.raizlabs.android.dbflow.config;

import com.zaldavel.data.database.BookDatabase;
import com.zaldavel.data.database.models.DBCatBook_Table;
import com.zaldavel.data.database.models.DBCategoryList_Table;

/**
 * This is generated code. Please do not modify.
 */
public final class BookDatabaseBookDatabase_Database extends DatabaseDefinition {

    public BookDatabaseBookDatabase_Database(DatabaseHolder holder) {
        a(new DBCatBook_Table(this), holder);
        a(new DBCategoryList_Table(this), holder);
    }

    @Override
    public final Class<?> getAssociatedDatabaseClassFile() {
                return BookDatabase.class;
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
        // At 260, a stored file with a lower version goes through the upgrade path when it is
        // opened.
        return 260;
    }

    @Override
    public final boolean backupEnabled() {
        return true;
    }

    @Override
    public final String getDatabaseName() {
        return "book_list";
    }

}
