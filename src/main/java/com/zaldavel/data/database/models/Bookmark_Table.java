/*
 * Maps Bookmark objects to the `Bookmark` SQLite table for the DBFlow ModelAdapter framework. It
 * holds a Property handle for each column, the SQL for create, insert, update and delete, and the
 * binders that copy fields into prepared statements or ContentValues and read them back from
 * cursors. Binders fill placeholders by position, so each binder must list columns in the same
 * order as the SQL string it pairs with. SQLite assigns the id column; after an insert the saver
 * writes it back through updateAutoIncrement, and exists and the primary clause find rows by that
 * id.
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

public final class Bookmark_Table extends ModelAdapter<Bookmark> {

  /**
   * Primary Key
   */
  public static final Property<Integer> id = new Property<>(Bookmark.class, "id");

  public static final Property<String> fileName = new Property<>(Bookmark.class, "fileName");

  public static final Property<String> bookPath = new Property<>(Bookmark.class, "bookPath");

  public static final Property<String> bookName = new Property<>(Bookmark.class, "bookName");

  public static final Property<Integer> navIndex = new Property<>(Bookmark.class, "navIndex");

  public static final Property<Float> scrollPercent = new Property<>(Bookmark.class, "scrollPercent");

  public static final Property<String> firstWord = new Property<>(Bookmark.class, "firstWord");

  /**
   * Same order as the columns in getCreationQuery, with id first, so code that walks all columns
   * sees them in table order.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, fileName, bookPath,bookName,navIndex,scrollPercent, firstWord};

  public Bookmark_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Bookmark> getModelClass() {
    return Bookmark.class;
  }

  @Override
  public final String getTableName() {
    return "`Bookmark`";
  }

  @Override
  public final Property getProperty(String columnName) {
    // quoteIfNeeded adds backticks when they are missing, so both "navIndex" and "`navIndex`"
    // reach the same case; any other name, including a column of another table, falls to the
    // default and throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`fileName`": {
        return fileName;
      }
      case "`bookPath`": {
        return bookPath;
      }
      case "`bookName`": {
        return bookName;
      }
      case "`navIndex`": {
        return navIndex;
      }
      case "`scrollPercent`": {
        return scrollPercent;
      }
      case "`firstWord`": {
        return firstWord;
      }
      case "`id`": {
        return id;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void updateAutoIncrement(Bookmark model, Number id) {
    // Receives the row id SQLite generated for an insert; intValue narrows that long id to the int
    // field.
    model.id = id.intValue();
  }

  @Override
  public final Number getAutoIncrementingId(Bookmark model) {
    return model.id;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Bookmark model, int start) {
    // start shifts every index. With start 0 these fill placeholders 1-6 of
    // getInsertStatementQuery; bindToStatement passes 1, so they land on 2-7 after id. Null
    // strings bind as SQL NULL, navIndex is widened to long and scrollPercent to double.
    statement.bindStringOrNull(1 + start, model.fileName);
    statement.bindStringOrNull(2 + start, model.bookPath);
    statement.bindStringOrNull(3 + start, model.bookName);
    statement.bindLong(4 + start, model.navIndex);
    statement.bindDouble(5 + start, model.scrollPercent);
    statement.bindStringOrNull(6 + start, model.firstWord);
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, Bookmark model) {
    // Writes the full row including the key; the remaining columns come from the shared
    // bindToInsertValues.
    contentValues.put("`id`", model.id);
    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, Bookmark model) {
    // id is left out so the database picks it through AUTOINCREMENT.
    contentValues.put("`fileName`", model.fileName);
    contentValues.put("`bookPath`", model.bookPath);
    contentValues.put("`bookName`", model.bookName);
    contentValues.put("`navIndex`", model.navIndex);
    contentValues.put("`scrollPercent`", model.scrollPercent);
    contentValues.put("`firstWord`", model.firstWord);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, Bookmark model) {
    // Matches getCompiledStatementQuery: id goes in placeholder 1, then the other six columns go
    // in 2-7 through the shared insert binder with start 1.
    statement.bindLong(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Bookmark model) {
    // Fills the eight placeholders of getUpdateStatementQuery: 1-7 are the SET list, with id
    // rewritten to its own value, and 8 is the WHERE key. For example, id 5 binds 5 at both 1 and
    // 8.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.fileName);
    statement.bindStringOrNull(3, model.bookPath);
    statement.bindStringOrNull(4, model.bookName);
    statement.bindLong(5, model.navIndex);
    statement.bindDouble(6, model.scrollPercent);
    statement.bindStringOrNull(7, model.firstWord);
    statement.bindLong(8, model.id);
  }

  @Override
  public final boolean exists(Bookmark model, DatabaseWrapper wrapper) {
    // An id of 0 or less marks a model that was never inserted, so the count query is skipped and
    // false is returned; otherwise a row must match getPrimaryConditionClause.
    return model.id > 0 && SQLite.selectCountOf()
    .from(Bookmark.class).where(getPrimaryConditionClause(model))
    .hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Bookmark model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Rows match on id alone; no other column takes part.
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Bookmark model) {
    // Columns are read by name, so their order in the cursor does not matter; a column that is
    // absent or NULL yields the FlowCursor default instead of throwing.
    model.id = cursor.getIntOrDefault("id");
    model.fileName = cursor.getStringOrDefault("fileName");
    model.bookPath = cursor.getStringOrDefault("bookPath");
    model.bookName = cursor.getStringOrDefault("bookName");
    model.navIndex = cursor.getIntOrDefault("navIndex");
    model.scrollPercent = cursor.getFloatOrDefault("scrollPercent");
    model.firstWord = cursor.getStringOrDefault("firstWord");
  }

  @Override
  public final Bookmark newInstance() {
    return new Bookmark();
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS lets the statement run again without failing once the table exists;
    // AUTOINCREMENT keeps SQLite from reusing the ids of deleted rows.
    return "CREATE TABLE IF NOT EXISTS `Bookmark`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `fileName` TEXT, `bookPath` TEXT, `bookName` TEXT, `navIndex` INTEGER, `scrollPercent` REAL, `firstWord` TEXT)";
  }

  @Override
  public final String getInsertStatementQuery() {
    // Has no id column; bindToInsertStatement fills it with start 0.
    return "INSERT INTO `Bookmark`(`fileName`,`bookPath`,`bookName`,`navIndex`,`scrollPercent`,`firstWord`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Bookmark`(`id`,`fileName`,`bookPath`,`bookName`,`navIndex`,`scrollPercent`,`firstWord`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // bindToUpdateStatement fills this in the same column order, with the key repeated at the end.
    return "UPDATE `Bookmark` SET `id`=?,`fileName`=?,`bookPath`=?,`bookName`=?,`navIndex`=?,`scrollPercent`=?,`firstWord`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    // The single placeholder takes the model's id.
    return "DELETE FROM `Bookmark` WHERE `id`=?";
  }

  @Override
  public final ModelSaver<Bookmark> createSingleModelSaver() {
    // AutoIncrementModelSaver ties each insert to updateAutoIncrement, so a saved model carries
    // its generated id afterward.
    return new AutoIncrementModelSaver<>();
  }
}
