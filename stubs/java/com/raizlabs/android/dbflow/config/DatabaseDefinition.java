// Stands in for the DBFlow 4 runtime (not served by any registry): only what this app calls.
package com.raizlabs.android.dbflow.config;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One database file, databases/&lt;name&gt;.db, and the adapters of its tables. The file is opened on
 * first use: a missing or broken file is copied from the temp-&lt;name&gt;.db backup when that is valid,
 * else from the prepackaged assets/&lt;name&gt;.db; then every table is created if it does not exist.
 */
public abstract class DatabaseDefinition {

    private final Map<Class<?>, ModelAdapter<?>> modelAdapters = new LinkedHashMap<>();
    private DatabaseWrapper database;

    /**
     * Registers the adapter of one table of this database.
     */
    protected <T> void a(ModelAdapter<T> modelAdapter, DatabaseHolder holder) {
        modelAdapters.put(modelAdapter.getModelClass(), modelAdapter);
        holder.definitions.put(modelAdapter.getModelClass(), this);
    }

    public abstract Class<?> getAssociatedDatabaseClassFile();

    public abstract boolean isForeignKeysSupported();

    public abstract boolean areConsistencyChecksEnabled();

    public abstract int getDatabaseVersion();

    public abstract boolean backupEnabled();

    public abstract String getDatabaseName();

    @SuppressWarnings("unchecked")
    public <T> ModelAdapter<T> getModelAdapter(Class<T> table) {
        return (ModelAdapter<T>) modelAdapters.get(table);
    }

    public synchronized DatabaseWrapper getWritableDatabase() {
        if (database == null) {
            Context context = FlowManager.getContext();
            String fileName = getDatabaseName() + ".db";
            File file = context.getDatabasePath(fileName);
            File backup = context.getDatabasePath("temp-" + fileName);
            try {
                if (!isValid(file)) {
                    copy(backupEnabled() && isValid(backup) ? new FileInputStream(backup)
                            : context.getAssets().open(fileName), file);
                }
                if (backupEnabled() && isValid(file)) {
                    copy(new FileInputStream(file), backup);
                }
            } catch (IOException e) {
                // No prepackaged file: the database starts empty.
                FlowLog.log(FlowLog.Level.I, fileName + ": " + e);
            }
            SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
            for (ModelAdapter<?> modelAdapter : modelAdapters.values()) {
                db.execSQL(modelAdapter.getCreationQuery());
            }
            db.setVersion(getDatabaseVersion());
            database = new DatabaseWrapper(db);
        }
        return database;
    }

    private boolean isValid(File file) {
        if (!file.exists()) {
            return false;
        }
        if (!areConsistencyChecksEnabled()) {
            return true;
        }
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY)) {
            return "ok".equalsIgnoreCase(DatabaseUtils.stringForQuery(db, "PRAGMA quick_check(1)", null));
        } catch (RuntimeException e) {
            FlowLog.log(FlowLog.Level.W, file + ": " + e);
            return false;
        }
    }

    private static void copy(InputStream in, File to) throws IOException {
        to.getParentFile().mkdirs();
        try (InputStream input = in; OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = input.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
    }
}
