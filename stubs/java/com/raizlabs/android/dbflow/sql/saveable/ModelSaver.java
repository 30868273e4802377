// Stands in for the DBFlow 4 runtime (not served by any registry): only what this app calls.
package com.raizlabs.android.dbflow.sql.saveable;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public abstract class ModelSaver<T> {

    protected ModelAdapter<T> modelAdapter;

    public void setModelAdapter(ModelAdapter<T> modelAdapter) {
        this.modelAdapter = modelAdapter;
    }

    /**
     * Updates the row when it exists, else inserts it.
     */
    public boolean save(T model, DatabaseWrapper database) {
        if (modelAdapter.exists(model, database)) {
            try (DatabaseStatement statement = database.compileStatement(modelAdapter.getUpdateStatementQuery())) {
                modelAdapter.bindToUpdateStatement(statement, model);
                return statement.executeUpdateDelete() > 0;
            }
        }
        return insert(model, database) > -1;
    }

    /**
     * Returns the new row id, or -1.
     */
    public abstract long insert(T model, DatabaseWrapper database);
}
