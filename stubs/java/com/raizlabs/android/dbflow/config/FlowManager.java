// Stands in for the DBFlow 4 runtime (not served by any registry): only what this app calls.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.LinkedHashSet;

/**
 * Builds the app's four database holders (DBFlow would generate the class that does this).
 */
public class FlowManager {

    private static FlowConfig config;
    private static DatabaseHolder holder;

    public static void init(FlowConfig flowConfig) {
        config = flowConfig;
        holder = new DatabaseHolder();
        new BookDatabaseBookDatabase_Database(holder);
        new LibraryDatabaseLibraryDatabase_Database(holder);
        new SectionDatabaseSectionDatabase_Database(holder);
        new AmalMonthDatabaseAmalMonthDatabase_Database(holder);
        if (flowConfig.openDatabasesOnInit) {
            for (DatabaseDefinition definition : new LinkedHashSet<>(holder.definitions.values())) {
                definition.getWritableDatabase();
            }
        }
    }

    public static Context getContext() {
        return config.context;
    }

    public static DatabaseDefinition getDatabaseForTable(Class<?> table) {
        return holder.definitions.get(table);
    }

    public static <T> ModelAdapter<T> getModelAdapter(Class<T> table) {
        return getDatabaseForTable(table).getModelAdapter(table);
    }
}
