/*
 * Maps DBCatBook objects to the `book_list` SQLite table for DBFlow, translating model field names
 * to snake_case column names, for example catId to category_id and bookCover to cover_path. It
 * supplies a Property handle for each column, the create, insert, update and delete SQL, and
 * binders that move the twelve mapped fields between the model, prepared statements, ContentValues
 * and cursors. Binders fill placeholders by position, so each must list columns in the same order
 * as its SQL string. SQLite generates the `_id` key, which is then written back into the model's
 * id field after an insert.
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

public final class DBCatBook_Table extends ModelAdapter<DBCatBook> {

  /**
   * Primary Key
   */
  public static final Property<Integer> _id = new Property<>(DBCatBook.class, "_id");

  public static final Property<Integer> category_id = new Property<>(DBCatBook.class, "category_id");

  public static final Property<String> book_file_path = new Property<>(DBCatBook.class, "book_file_path");

  public static final Property<String> book_name = new Property<>(DBCatBook.class, "book_name");

  public static final Property<String> author_name = new Property<>(DBCatBook.class, "author_name");

  public static final Property<String> cover_path = new Property<>(DBCatBook.class, "cover_path");

  public static final Property<String> style_path = new Property<>(DBCatBook.class, "style_path");

  public static final Property<String> book_field1 = new Property<>(DBCatBook.class, "book_field1");

  public static final Property<String> book_field2 = new Property<>(DBCatBook.class, "book_field2");

  public static final Property<String> book_field3 = new Property<>(DBCatBook.class, "book_field3");

  public static final Property<String> book_field4 = new Property<>(DBCatBook.class, "book_field4");

  public static final Property<String> book_field5 = new Property<>(DBCatBook.class, "book_field5");

  /**
   * Same order as getCreationQuery, with the key first.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{_id, category_id, book_file_path, book_name, author_name, cover_path, style_path, book_field1, book_field2, book_field3, book_field4, book_field5};

  public DBCatBook_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<DBCatBook> getModelClass() {
    return DBCatBook.class;
  }

  @Override
  public final String getTableName() {
    return "`book_list`";
  }

  @Override
  public final Property getProperty(String columnName) {
    // Names are backticked first, so "book_name" and "`book_name`" both match. The lookup is by
    // column name, not by model field name, so "bookName" reaches the default and throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`_id`": {
        return _id;
      }
      case "`category_id`": {
        return category_id;
      }
      case "`book_file_path`": {
        return book_file_path;
      }
      case "`book_name`": {
        return book_name;
      }
      case "`author_name`": {
        return author_name;
      }
      case "`cover_path`": {
        return cover_path;
      }
      case "`style_path`": {
        return style_path;
      }
      case "`book_field1`": {
        return book_field1;
      }
      case "`book_field2`": {
        return book_field2;
      }
      case "`book_field3`": {
        return book_field3;
      }
      case "`book_field4`": {
        return book_field4;
      }
      case "`book_field5`": {
        return book_field5;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void updateAutoIncrement(DBCatBook model, Number id) {
    // Stores the generated `_id` in the model's id field, narrowed to int.
    model.id = id.intValue();
  }

  @Override
  public final Number getAutoIncrementingId(DBCatBook model) {
    return model.id;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    // This is the column name, not the Java field name id.
    return "_id";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, DBCatBook model, int start) {
    // With start 0 these fill the eleven placeholders of getInsertStatementQuery; bindToStatement
    // passes start 1, so they shift to 2-12 behind _id. Null strings bind as SQL NULL.
    statement.bindLong(1 + start, model.catId);
    statement.bindStringOrNull(2 + start, model.bookPath);
    statement.bindStringOrNull(3 + start, model.bookName);
    statement.bindStringOrNull(4 + start, model.bookAuthor);
    statement.bindStringOrNull(5 + start, model.bookCover);
    statement.bindStringOrNull(6 + start, model.bookStyle);
    statement.bindStringOrNull(7 + start, model.bookField1);
    statement.bindStringOrNull(8 + start, model.bookField2);
    statement.bindStringOrNull(9 + start, model.bookField3);
    statement.bindStringOrNull(10 + start, model.bookField4);
    statement.bindStringOrNull(11 + start, model.bookField5);
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, DBCatBook model) {
    // Adds the key column, then reuses bindToInsertValues for the remaining eleven.
    contentValues.put("`_id`", model.id);
    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, DBCatBook model) {
    // Keys are backticked column names; _id is omitted so SQLite assigns it.
    contentValues.put("`category_id`", model.catId);
    contentValues.put("`book_file_path`", model.bookPath);
    contentValues.put("`book_name`", model.bookName);
    contentValues.put("`author_name`", model.bookAuthor);
    contentValues.put("`cover_path`", model.bookCover);
    contentValues.put("`style_path`", model.bookStyle);
    contentValues.put("`book_field1`", model.bookField1);
    contentValues.put("`book_field2`", model.bookField2);
    contentValues.put("`book_field3`", model.bookField3);
    contentValues.put("`book_field4`", model.bookField4);
    contentValues.put("`book_field5`", model.bookField5);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, DBCatBook model) {
    // Placeholder 1 is _id in getCompiledStatementQuery, followed by the eleven shared columns.
    statement.bindLong(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, DBCatBook model) {
    // Fills thirteen placeholders: 1-12 follow the SET list, with _id set to its own value, and 13
    // is the WHERE key. For example, id 7 binds 7 at both 1 and 13.
    statement.bindLong(1, model.id);
    statement.bindLong(2, model.catId);
    statement.bindStringOrNull(3, model.bookPath);
    statement.bindStringOrNull(4, model.bookName);
    statement.bindStringOrNull(5, model.bookAuthor);
    statement.bindStringOrNull(6, model.bookCover);
    statement.bindStringOrNull(7, model.bookStyle);
    statement.bindStringOrNull(8, model.bookField1);
    statement.bindStringOrNull(9, model.bookField2);
    statement.bindStringOrNull(10, model.bookField3);
    statement.bindStringOrNull(11, model.bookField4);
    statement.bindStringOrNull(12, model.bookField5);
    statement.bindLong(13, model.id);
  }

  @Override
  public final boolean exists(DBCatBook model, DatabaseWrapper wrapper) {
    // An id of 0 or below means the model was never inserted, so false is returned without a
    // query; otherwise the result is true only when a row with that _id is counted.
    return model.id > 0 && SQLite.selectCountOf()
    .from(DBCatBook.class).where(getPrimaryConditionClause(model))
    .hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(DBCatBook model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Only _id identifies a row.
    clause.and(_id.eq(model.id));
    return clause;
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, DBCatBook model) {
    // Columns are read by name; an absent or NULL column yields the FlowCursor default instead of
    // an exception.
    model.id = cursor.getIntOrDefault("_id");
    model.catId = cursor.getIntOrDefault("category_id");
    model.bookPath = cursor.getStringOrDefault("book_file_path");
    model.bookName = cursor.getStringOrDefault("book_name");
    model.bookAuthor = cursor.getStringOrDefault("author_name");
    model.bookCover = cursor.getStringOrDefault("cover_path");
    model.bookStyle = cursor.getStringOrDefault("style_path");
    model.bookField1 = cursor.getStringOrDefault("book_field1");
    model.bookField2 = cursor.getStringOrDefault("book_field2");
    model.bookField3 = cursor.getStringOrDefault("book_field3");
    model.bookField4 = cursor.getStringOrDefault("book_field4");
    model.bookField5 = cursor.getStringOrDefault("book_field5");
  }

  @Override
  public final DBCatBook newInstance() {
    return new DBCatBook();
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes repeated creation harmless; AUTOINCREMENT stops SQLite from reusing the
    // ids of deleted rows.
    return "CREATE TABLE IF NOT EXISTS `book_list`(`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `category_id` INTEGER, `book_file_path` TEXT, `book_name` TEXT, `author_name` TEXT, `cover_path` TEXT, `style_path` TEXT, `book_field1` TEXT, `book_field2` TEXT, `book_field3` TEXT, `book_field4` TEXT, `book_field5` TEXT)";
  }

  @Override
  public final String getInsertStatementQuery() {
    // Lists the eleven columns without _id, matching bindToInsertStatement with start 0.
    return "INSERT INTO `book_list`(`category_id`,`book_file_path`,`book_name`,`author_name`,`cover_path`,`style_path`,`book_field1`,`book_field2`,`book_field3`,`book_field4`,`book_field5`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `book_list`(`_id`,`category_id`,`book_file_path`,`book_name`,`author_name`,`cover_path`,`style_path`,`book_field1`,`book_field2`,`book_field3`,`book_field4`,`book_field5`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // bindToUpdateStatement fills this in the same column order.
    return "UPDATE `book_list` SET `_id`=?,`category_id`=?,`book_file_path`=?,`book_name`=?,`author_name`=?,`cover_path`=?,`style_path`=?,`book_field1`=?,`book_field2`=?,`book_field3`=?,`book_field4`=?,`book_field5`=? WHERE `_id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    // The placeholder takes the model's id.
    return "DELETE FROM `book_list` WHERE `_id`=?";
  }

  @Override
  public final ModelSaver<DBCatBook> createSingleModelSaver() {
    // Pairs each insert with updateAutoIncrement, so the model holds its new _id after saving.
    return new AutoIncrementModelSaver<>();
  }
}
