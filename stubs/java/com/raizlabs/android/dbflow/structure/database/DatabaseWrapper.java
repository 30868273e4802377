// Stands in for the DBFlow 4 runtime (not served by any registry): only what this app calls.
package com.raizlabs.android.dbflow.structure.database;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteProgram;

/**
 * An open database. Query values are bound as typed parameters: Float and Double as REAL, other
 * numbers as INTEGER, the rest as TEXT.
 */
public class DatabaseWrapper {

    private final SQLiteDatabase database;

    public DatabaseWrapper(SQLiteDatabase database) {
        this.database = database;
    }

    public DatabaseStatement compileStatement(String sql, Object... args) {
        return new DatabaseStatement(bind(database.compileStatement(sql), args));
    }

    public FlowCursor rawQuery(String sql, Object... args) {
        return new FlowCursor(database.rawQueryWithFactory((db, driver, table, query) ->
                new SQLiteCursor(driver, table, bind(query, args)), sql, null, null));
    }

    private static <P extends SQLiteProgram> P bind(P program, Object[] args) {
        for (int i = 0; i < args.length; i++) {
            Object value = args[i];
            if (value == null) {
                program.bindNull(i + 1);
            } else if (value instanceof Float || value instanceof Double) {
                program.bindDouble(i + 1, ((Number) value).doubleValue());
            } else if (value instanceof Number) {
                program.bindLong(i + 1, ((Number) value).longValue());
            } else {
                program.bindString(i + 1, value.toString());
            }
        }
        return program;
    }
}
