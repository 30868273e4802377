/*
 * Maps DBSection objects to the SQLite table sections_list through DBFlow's ModelAdapter, turning
 * the model's camelCase fields into snake_case columns. The insert path leaves the key to SQLite
 * and writes the new id back into the model. Update, delete and existence checks all locate the
 * row by the int id, and a model whose id is not above zero is treated as not stored.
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

public final class DBSection_Table extends ModelAdapter<DBSection> {
  /**
   * Query handles named by column, so lookups use book_name rather than bookName.
   */
  public static final Property<Integer> _id = new Property<Integer>(DBSection.class, "_id");

  public static final Property<String> book_name = new Property<String>(DBSection.class, "book_name");

  public static final Property<String> book_file_name = new Property<String>(DBSection.class, "book_file_name");

  public static final Property<String> section_name = new Property<String>(DBSection.class, "section_name");

  public static final Property<String> section_uri = new Property<String>(DBSection.class, "section_uri");

  /**
   * Column order, key first, matches the creation SQL and the compiled insert.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{_id,book_name,book_file_name,section_name,section_uri};

  public DBSection_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<DBSection> getModelClass() {
    return DBSection.class;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final String getCreationQuery() {
    // AUTOINCREMENT makes SQLite hand out ever-increasing ids, never reusing one from a deleted
    // row.
    return "CREATE TABLE IF NOT EXISTS `sections_list`(`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `book_name` TEXT, `book_file_name` TEXT, `section_name` TEXT, `section_uri` TEXT)";
  }

  @Override
  public final String getTableName() {
    return "`sections_list`";
  }

  @Override
  public final DBSection newInstance() {
    return new DBSection();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "_id";
  }

  @Override
  public final Number getAutoIncrementingId(DBSection model) {
    // An unsaved section yields 0 here, since the int field starts at zero.
    return model.id;
  }

  @Override
  public final void updateAutoIncrement(DBSection model, Number id) {
    // Stores the database-assigned row id, narrowed to int, after an insert.
    model.id = id.intValue();
  }

  @Override
  public final ModelSaver<DBSection> createSingleModelSaver() {
    // Supports inserting without an id and then copying the assigned key back into the model.
    return new AutoIncrementModelSaver<DBSection>();
  }

  @Override
  public final Property getProperty(String name) {
    // Accepts a column name with or without backticks; a name outside the five columns, such as
    // the field name sectionUri, throws IllegalArgumentException.
    final String prop =  QueryBuilder.quoteIfNeeded(name);
    switch(prop) {
      case "`_id`": {
        return _id;
      }
      case "`book_name`": {
        return book_name;
      }
      case "`book_file_name`": {
        return book_file_name;
      }
      case "`section_name`": {
        return section_name;
      }
      case "`section_uri`": {
        return section_uri;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final String getInsertStatementQuery() {
    // Four placeholders for the non-key columns; SQLite fills _id.
    return "INSERT INTO `sections_list`(`book_name`,`book_file_name`,`section_name`,`section_uri`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Five placeholders, _id first, for a model that already has a key.
    return "INSERT INTO `sections_list`(`_id`,`book_name`,`book_file_name`,`section_name`,`section_uri`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // The id is bound both as the new value and as the row filter, keeping the key unchanged.
    return "UPDATE `sections_list` SET `_id`=?,`book_name`=?,`book_file_name`=?,`section_name`=?,`section_uri`=? WHERE `_id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `sections_list` WHERE `_id`=?";
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      DBSection model, int start) {
    // With start 0 the four fields take positions 1 to 4; bindToStatement passes 1 so they take 2
    // to 5.
    statement.bindStringOrNull(1 + start, model.bookName);
    statement.bindStringOrNull(2 + start, model.bookFileName);
    statement.bindStringOrNull(3 + start, model.sectionName);
    statement.bindStringOrNull(4 + start, model.sectionUri);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement,
      DBSection model) {
    // Six placeholders: id at 1 for SET, the four strings at 2 to 5, and id again at 6 for WHERE.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.bookName);
    statement.bindStringOrNull(3, model.bookFileName);
    statement.bindStringOrNull(4, model.sectionName);
    statement.bindStringOrNull(5, model.sectionUri);
    statement.bindLong(6, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement,
      DBSection model) {
    statement.bindLong(1, model.id);
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues,
      DBSection model) {
    // The id goes in alongside the four values written by bindToInsertValues.
    contentValues.put("`_id`", model.id);
    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues,
      DBSection model) {
    contentValues.put("`book_name`", model.bookName);
    contentValues.put("`book_file_name`", model.bookFileName);
    contentValues.put("`section_name`", model.sectionName);
    contentValues.put("`section_uri`", model.sectionUri);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, DBSection model) {
    // Id first, then an offset of one so the string fields follow at 2 to 5.
    statement.bindLong(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, DBSection model) {
    // A NULL or absent column gives 0 for id and null for strings instead of an exception.
    model.id = cursor.getIntOrDefault("_id");
    model.bookName = cursor.getStringOrDefault("book_name");
    model.bookFileName = cursor.getStringOrDefault("book_file_name");
    model.sectionName = cursor.getStringOrDefault("section_name");
    model.sectionUri = cursor.getStringOrDefault("section_uri");
  }

  @Override
  public final boolean exists(DBSection model, DatabaseWrapper wrapper) {
    // Skips the database entirely when id is 0 or negative; otherwise counts rows with this id.
    return model.id > 0 && SQLite.selectCountOf()
    .from(DBSection.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(DBSection model) {
    // Single equality on _id, shared by exists as the row match.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(_id.eq(model.id));
    return clause;
  }
}
