/*
 * Tells DBFlow how to open the database tied to AmalMonthDatabase. The constructor hands the one
 * AmalMonth table definition and the holder to the inherited a, and the overrides return fixed
 * settings the library reads.
 */
package com.raizlabs.android.dbflow.config;

import com.zaldavel.data.database.AmalMonthDatabase;
import com.zaldavel.data.database.models.AmalMonth_Table;

/**
 * This is generated code. Please do not modify.
 */
public final class AmalMonthDatabaseAmalMonthDatabase_Database extends DatabaseDefinition {

    public AmalMonthDatabaseAmalMonthDatabase_Database(DatabaseHolder holder) {
        a(new AmalMonth_Table(this), holder);
    }

    @Override
    public final Class<?> getAssociatedDatabaseClassFile() {
                return AmalMonthDatabase.class;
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
        // Version 3; raising it makes the open helper treat stored files as older and run its
        // upgrade path.
        return 3;
    }

    @Override
    public final boolean backupEnabled() {
        return true;
    }

    @Override
    public final String getDatabaseName() {
        return "special_event";
    }

}
