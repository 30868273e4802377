// Stands in for the DBFlow 4 runtime (not served by any registry): only what this app calls.
package com.raizlabs.android.dbflow.sql.language.property;

public interface IProperty {

    /**
     * The back-quoted column name.
     */
    String getQuery();
}
