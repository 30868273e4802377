// Stands in for the DBFlow 4 runtime (not served by any registry): only what this app calls.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/**
 * A condition: appends its SQL with ? placeholders, and its values in the same order.
 */
public interface SQLOperator {

    void appendTo(StringBuilder sql, List<Object> args);
}
