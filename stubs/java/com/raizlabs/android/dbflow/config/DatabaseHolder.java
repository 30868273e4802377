// Stands in for the DBFlow 4 runtime (not served by any registry): only what this app calls.
package com.raizlabs.android.dbflow.config;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Finds the database of each model class.
 */
public class DatabaseHolder {

    final Map<Class<?>, DatabaseDefinition> definitions = new LinkedHashMap<>();
}
