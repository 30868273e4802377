// Stands in for the DBFlow 4 runtime (not served by any registry): only what this app calls.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

/**
 * The conditions (joined by AND) and order of a statement, and the calls that run it.
 */
public class Where<T> {

    private final From<T> from;
    private final OperatorGroup conditions = OperatorGroup.clause();
    private final StringBuilder orderBy = new StringBuilder();

    Where(From<T> from) {
        this.from = from;
    }

    public Where<T> and(SQLOperator condition) {
        conditions.and(condition);
        return this;
    }

    public Where<T> orderBy(IProperty property, boolean ascending) {
        orderBy.append(orderBy.length() == 0 ? " ORDER BY " : ", ")
                .append(property.getQuery()).append(ascending ? " ASC" : " DESC");
        return this;
    }

    public List<T> queryList() {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(from.table);
        List<Object> args = new ArrayList<>();
        String sql = query(args);
        List<T> models = new ArrayList<>();
        try (FlowCursor cursor = database().rawQuery(sql, args.toArray())) {
            while (cursor.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                models.add(model);
            }
        }
        return models;
    }

    /**
     * The first row, or null when there is none.
     */
    public T querySingle() {
        // In this stub, every matching row is read and the first is returned, unlike DBFlow, whose
        // Where adds LIMIT 1 before querying a single row.
        List<T> models = queryList();
        return models.isEmpty() ? null : models.get(0);
    }

    public boolean hasData(DatabaseWrapper database) {
        List<Object> args = new ArrayList<>();
        String sql = query(args);
        try (DatabaseStatement statement = database.compileStatement(sql, args.toArray())) {
            return statement.simpleQueryForLong() > 0;
        }
    }

    public void execute() {
        List<Object> args = new ArrayList<>();
        String sql = query(args);
        try (DatabaseStatement statement = database().compileStatement(sql, args.toArray())) {
            statement.executeUpdateDelete();
        }
    }

    private String query(List<Object> args) {
        StringBuilder sql = new StringBuilder(from.statement).append(" FROM ")
                .append(FlowManager.getModelAdapter(from.table).getTableName());
        if (!conditions.isEmpty()) {
            conditions.appendTo(sql.append(" WHERE "), args);
        }
        return sql.append(orderBy).toString();
    }

    private DatabaseWrapper database() {
        return FlowManager.getDatabaseForTable(from.table).getWritableDatabase();
    }
}
