/*
 * Tells DBFlow how to open the database tied to SectionDatabase. The constructor hands the one
 * DBSection table definition and the holder to the inherited a, and the overrides return fixed
 * settings the library reads.
 */
package com.raizlabs.android.dbflow.config;

import com.zaldavel.data.database.SectionDatabase;
import com.zaldavel.data.database.models.DBSection_Table;

/**
 * This is generated code. Please do not modify.
 */
public final class SectionDatabaseSectionDatabase_Database extends DatabaseDefinition {

    public SectionDatabaseSectionDatabase_Database(DatabaseHolder holder) {
        a(new DBSection_Table(this), holder);
    }

    @Override
    public final Class<?> getAssociatedDatabaseClassFile() {
                return SectionDatabase.class;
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
        // Version 1; raising it makes existing files go through the upgrade path on open.
        return 1;
    }

    @Override
    public final boolean backupEnabled() {
        return true;
    }

    @Override
    public final String getDatabaseName() {
        return "sections_list";
    }

}
