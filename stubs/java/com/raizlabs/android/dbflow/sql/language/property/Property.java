// Stands in for the DBFlow 4 runtime (not served by any registry): only what this app calls.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Operator;

public class Property<T> implements IProperty {

    private final String column;

    public Property(Class<?> table, String columnName) {
        column = QueryBuilder.quoteIfNeeded(columnName);
    }

    public Operator<T> is(T value) {
        return new Operator<>(column, "=", value);
    }

    public Operator<T> eq(T value) {
        return is(value);
    }

    public Operator<T> like(String pattern) {
        return new Operator<>(column, " LIKE ", pattern);
    }

    @Override
    public String getQuery() {
        return column;
    }
}
