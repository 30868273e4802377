/*
 * Maps DBCategoryList objects to and from the SQLite table category_list for DBFlow's ModelAdapter
 * base class. It supplies the table DDL and the SQL text for insert, update and delete, and it
 * binds model fields to statement placeholders, ContentValues or cursor columns. Columns are named
 * in snake_case while the model fields it reads are camelCase, and the pairing is spelled out in
 * each bind and load method. The int id is the auto-increment key: an id of zero or less counts as
 * unsaved in exists, and update, delete and exists all match rows on it.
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

public final class DBCategoryList_Table extends ModelAdapter<DBCategoryList> {
  /**
   * Typed column handles used to build queries; each names a column of category_list, not a field
   * of the model.
   */
  public static final Property<Integer> _id = new Property<Integer>(DBCategoryList.class, "_id");

  public static final Property<String> category_name = new Property<String>(DBCategoryList.class, "category_name");

  public static final Property<String> cat_cover = new Property<String>(DBCategoryList.class, "cat_cover");

  public static final Property<String> cat_field1 = new Property<String>(DBCategoryList.class, "cat_field1");

  public static final Property<String> cat_field2 = new Property<String>(DBCategoryList.class, "cat_field2");

  public static final Property<String> cat_field3 = new Property<String>(DBCategoryList.class, "cat_field3");

  public static final Property<String> cat_field4 = new Property<String>(DBCategoryList.class, "cat_field4");

  public static final Property<String> cat_field5 = new Property<String>(DBCategoryList.class, "cat_field5");

  /**
   * Lists the columns in the same order as the creation and compiled-insert SQL, key first.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{_id,category_name,cat_cover,cat_field1,cat_field2,cat_field3,cat_field4,cat_field5};

  public DBCategoryList_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<DBCategoryList> getModelClass() {
    return DBCategoryList.class;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes repeated creation a no-op, and AUTOINCREMENT stops SQLite from reusing
    // the ids of deleted rows.
    return "CREATE TABLE IF NOT EXISTS `category_list`(`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `category_name` TEXT, `cat_cover` TEXT, `cat_field1` TEXT, `cat_field2` TEXT, `cat_field3` TEXT, `cat_field4` TEXT, `cat_field5` TEXT)";
  }

  @Override
  public final String getTableName() {
    // Returned already backtick-quoted so it can be spliced into SQL as is.
    return "`category_list`";
  }

  @Override
  public final DBCategoryList newInstance() {
    return new DBCategoryList();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "_id";
  }

  @Override
  public final Number getAutoIncrementingId(DBCategoryList model) {
    // Boxes the int field, so this never returns null; a model that was never stored yields 0.
    return model.id;
  }

  @Override
  public final void updateAutoIncrement(DBCategoryList model, Number id) {
    // intValue keeps only the low 32 bits of the returned row id so it fits the int field.
    model.id = id.intValue();
  }

  @Override
  public final ModelSaver<DBCategoryList> createSingleModelSaver() {
    // The auto-increment saver lets an insert leave _id to the database and then store the new key
    // on the model through updateAutoIncrement.
    return new AutoIncrementModelSaver<DBCategoryList>();
  }

  @Override
  public final Property getProperty(String name) {
    // Wraps the name in backticks unless it is already quoted, so category_name and
    // `category_name` reach the same case; the field name categoryName matches nothing and throws.
    final String prop =  QueryBuilder.quoteIfNeeded(name);
    switch(prop) {
      case "`_id`": {
        return _id;
      }
      case "`category_name`": {
        return category_name;
      }
      case "`cat_cover`": {
        return cat_cover;
      }
      case "`cat_field1`": {
        return cat_field1;
      }
      case "`cat_field2`": {
        return cat_field2;
      }
      case "`cat_field3`": {
        return cat_field3;
      }
      case "`cat_field4`": {
        return cat_field4;
      }
      case "`cat_field5`": {
        return cat_field5;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final String getInsertStatementQuery() {
    // Leaves out _id so SQLite assigns it; its seven placeholders take positions 1 to 7 from
    // bindToInsertStatement when start is 0.
    return "INSERT INTO `category_list`(`category_name`,`cat_cover`,`cat_field1`,`cat_field2`,`cat_field3`,`cat_field4`,`cat_field5`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Same insert with _id included, for a model that already carries its key; bindToStatement
    // fills all eight placeholders.
    return "INSERT INTO `category_list`(`_id`,`category_name`,`cat_cover`,`cat_field1`,`cat_field2`,`cat_field3`,`cat_field4`,`cat_field5`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // _id appears in both SET and WHERE, and bindToUpdateStatement binds the same id to each, so
    // this statement never changes a row's key.
    return "UPDATE `category_list` SET `_id`=?,`category_name`=?,`cat_cover`=?,`cat_field1`=?,`cat_field2`=?,`cat_field3`=?,`cat_field4`=?,`cat_field5`=? WHERE `_id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `category_list` WHERE `_id`=?";
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      DBCategoryList model, int start) {
    // Positions are offset by start: with start 0 categoryName lands on 1 and catField5 on 7, with
    // start 1 they shift to 2 and 8, behind the id.
    statement.bindStringOrNull(1 + start, model.categoryName);
    statement.bindStringOrNull(2 + start, model.catCover);
    statement.bindStringOrNull(3 + start, model.catField1);
    statement.bindStringOrNull(4 + start, model.catField2);
    statement.bindStringOrNull(5 + start, model.catField3);
    statement.bindStringOrNull(6 + start, model.catField4);
    statement.bindStringOrNull(7 + start, model.catField5);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement,
      DBCategoryList model) {
    // Position 1 is the SET value and 9 the WHERE value, in the order of getUpdateStatementQuery.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.categoryName);
    statement.bindStringOrNull(3, model.catCover);
    statement.bindStringOrNull(4, model.catField1);
    statement.bindStringOrNull(5, model.catField2);
    statement.bindStringOrNull(6, model.catField3);
    statement.bindStringOrNull(7, model.catField4);
    statement.bindStringOrNull(8, model.catField5);
    statement.bindLong(9, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement,
      DBCategoryList model) {
    statement.bindLong(1, model.id);
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues,
      DBCategoryList model) {
    // Puts _id first, then reuses bindToInsertValues for the other seven columns; keys carry the
    // same backtick quoting as the SQL.
    contentValues.put("`_id`", model.id);
    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues,
      DBCategoryList model) {
    contentValues.put("`category_name`", model.categoryName);
    contentValues.put("`cat_cover`", model.catCover);
    contentValues.put("`cat_field1`", model.catField1);
    contentValues.put("`cat_field2`", model.catField2);
    contentValues.put("`cat_field3`", model.catField3);
    contentValues.put("`cat_field4`", model.catField4);
    contentValues.put("`cat_field5`", model.catField5);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement,
      DBCategoryList model) {
    // Binds _id at 1 and passes start 1 so the remaining fields take 2 to 8, matching the compiled
    // insert.
    statement.bindLong(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, DBCategoryList model) {
    // The OrDefault getters return a default instead of failing when a column is absent from the
    // cursor or NULL, so a partial projection still loads, leaving 0 for id and null for strings.
    model.id = cursor.getIntOrDefault("_id");
    model.categoryName = cursor.getStringOrDefault("category_name");
    model.catCover = cursor.getStringOrDefault("cat_cover");
    model.catField1 = cursor.getStringOrDefault("cat_field1");
    model.catField2 = cursor.getStringOrDefault("cat_field2");
    model.catField3 = cursor.getStringOrDefault("cat_field3");
    model.catField4 = cursor.getStringOrDefault("cat_field4");
    model.catField5 = cursor.getStringOrDefault("cat_field5");
  }

  @Override
  public final boolean exists(DBCategoryList model, DatabaseWrapper wrapper) {
    // The id check short-circuits: an id of 0 counts as absent without any query; otherwise a
    // COUNT filtered by primary key decides.
    return model.id > 0 && SQLite.selectCountOf()
    .from(DBCategoryList.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(DBCategoryList model) {
    // Builds the single condition _id = model.id that exists uses to find this model's row.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(_id.eq(model.id));
    return clause;
  }
}
