/*
 * Maps TreeBookmark objects to the SQLite table TreeBookmark through DBFlow's ModelAdapter. Unlike
 * the other adapters in this package, the table is named after the class, the key column is id
 * rather than _id, and every column keeps the model's field name. Inserts without a key let SQLite
 * assign one, which is then written back to the model. Updates, deletes and existence checks all
 * match on id, with a value of zero or less read as never stored.
 */
package com.zaldavel.data.database.models;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class TreeBookmark_Table extends ModelAdapter<TreeBookmark> {
  /**
   * Column and field names coincide here, so these handles share the model's field names.
   */
  public static final Property<Integer> id = new Property<Integer>(TreeBookmark.class, "id");

  public static final Property<String> bookPath = new Property<String>(TreeBookmark.class, "bookPath");

  public static final Property<String> bookName = new Property<String>(TreeBookmark.class, "bookName");

  public static final Property<String> navLabel = new Property<String>(TreeBookmark.class, "navLabel");

  public static final Property<String> navPath = new Property<String>(TreeBookmark.class, "navPath");

  /**
   * Key first, then the four text columns, in the order of the creation SQL.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,bookPath,bookName,navLabel,navPath};

  public TreeBookmark_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<TreeBookmark> getModelClass() {
    return TreeBookmark.class;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final String getCreationQuery() {
    // AUTOINCREMENT keeps deleted ids from being reused; IF NOT EXISTS lets the statement run
    // again harmlessly.
    return "CREATE TABLE IF NOT EXISTS `TreeBookmark`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `bookPath` TEXT, `bookName` TEXT, `navLabel` TEXT, `navPath` TEXT)";
  }

  @Override
  public final String getTableName() {
    return "`TreeBookmark`";
  }

  @Override
  public final TreeBookmark newInstance() {
    return new TreeBookmark();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    // The key column is id, not the _id used by the other tables in this package.
    return "id";
  }

  @Override
  public final Number getAutoIncrementingId(TreeBookmark model) {
    return model.id;
  }

  @Override
  public final void updateAutoIncrement(TreeBookmark model, Number id) {
    // Narrows the database row id to int and stores it on the model after insert.
    model.id = id.intValue();
  }

  @Override
  public final ModelSaver<TreeBookmark> createSingleModelSaver() {
    // The auto-increment saver inserts without the key when the model has none and copies the new
    // key back.
    return new AutoIncrementModelSaver<TreeBookmark>();
  }

  @Override
  public final Property getProperty(String name) {
    // Quoting first lets both navPath and `navPath` match; because columns share field names,
    // field names work here too, while anything else throws.
    final String prop =  QueryBuilder.quoteIfNeeded(name);
    switch(prop) {
      case "`id`": {
        return id;
      }
      case "`bookPath`": {
        return bookPath;
      }
      case "`bookName`": {
        return bookName;
      }
      case "`navLabel`": {
        return navLabel;
      }
      case "`navPath`": {
        return navPath;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final String getInsertStatementQuery() {
    // Omits id so SQLite generates it; four placeholders for the text columns.
    return "INSERT INTO `TreeBookmark`(`bookPath`,`bookName`,`navLabel`,`navPath`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Includes id for a bookmark that already has one; five placeholders.
    return "INSERT INTO `TreeBookmark`(`id`,`bookPath`,`bookName`,`navLabel`,`navPath`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // SET and WHERE both use id, bound to the same value, so the key stays fixed.
    return "UPDATE `TreeBookmark` SET `id`=?,`bookPath`=?,`bookName`=?,`navLabel`=?,`navPath`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `TreeBookmark` WHERE `id`=?";
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      TreeBookmark model, int start) {
    // start shifts every position: 0 gives 1 to 4, while 1, from bindToStatement, gives 2 to 5.
    statement.bindStringOrNull(1 + start, model.bookPath);
    statement.bindStringOrNull(2 + start, model.bookName);
    statement.bindStringOrNull(3 + start, model.navLabel);
    statement.bindStringOrNull(4 + start, model.navPath);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement,
      TreeBookmark model) {
    // Positions 1 and 6 both get id, the first for SET and the last for WHERE.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.bookPath);
    statement.bindStringOrNull(3, model.bookName);
    statement.bindStringOrNull(4, model.navLabel);
    statement.bindStringOrNull(5, model.navPath);
    statement.bindLong(6, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement,
      TreeBookmark model) {
    statement.bindLong(1, model.id);
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues,
      TreeBookmark model) {
    // id is added here; the other four columns come from bindToInsertValues.
    contentValues.put("`id`", model.id);
    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues,
      TreeBookmark model) {
    contentValues.put("`bookPath`", model.bookPath);
    contentValues.put("`bookName`", model.bookName);
    contentValues.put("`navLabel`", model.navLabel);
    contentValues.put("`navPath`", model.navPath);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement,
      TreeBookmark model) {
    // id at position 1, the string fields behind it at 2 to 5 via start 1.
    statement.bindLong(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, TreeBookmark model) {
    // Missing or NULL columns fall back to 0 for id and null for the strings.
    model.id = cursor.getIntOrDefault("id");
    model.bookPath = cursor.getStringOrDefault("bookPath");
    model.bookName = cursor.getStringOrDefault("bookName");
    model.navLabel = cursor.getStringOrDefault("navLabel");
    model.navPath = cursor.getStringOrDefault("navPath");
  }

  @Override
  public final boolean exists(TreeBookmark model, DatabaseWrapper wrapper) {
    // A bookmark with id 0 is reported absent without touching the database.
    return model.id > 0 && SQLite.selectCountOf()
    .from(TreeBookmark.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(TreeBookmark model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Matches exactly one row by id, the condition exists relies on.
    clause.and(id.eq(model.id));
    return clause;
  }
}
