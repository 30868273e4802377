/*
 * Maps AmalMonth objects to the amal_month table for DBFlow. It names the columns as typed
 * properties and holds the SQL for create, insert, update and delete. It binds model fields to
 * statement parameters and reads rows back from a cursor. The library calls these methods when
 * queries such as DataRepositoryImpl.getMonthAction use the property constants, or when a model is
 * saved, loaded or deleted. Column _id is an autoincrementing primary key, and the Java field ampm
 * maps to column AMPM.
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

public final class AmalMonth_Table extends ModelAdapter<AmalMonth> {
  /**
   * Primary Key
   */
  public static final Property<Integer> _id = new Property<Integer>(AmalMonth.class, "_id");

  public static final Property<Integer> day = new Property<Integer>(AmalMonth.class, "day");

  public static final Property<Integer> month = new Property<Integer>(AmalMonth.class, "month");

  public static final Property<String> link = new Property<String>(AmalMonth.class, "link");

  public static final Property<String> title = new Property<String>(AmalMonth.class, "title");

  public static final Property<String> AMPM = new Property<String>(AmalMonth.class, "AMPM");

  /**
   * The order matches the table's columns and the compiled insert statement.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{_id,day,month,link,title,AMPM};

  public AmalMonth_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final ModelSaver<AmalMonth> createSingleModelSaver() {
    // Saves by inserting without _id, then writing the new row id back through
    // updateAutoIncrement.
    return new AutoIncrementModelSaver<AmalMonth>();
  }

  @Override
  public final Class<AmalMonth> getModelClass() {
    return AmalMonth.class;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "_id";
  }

  @Override
  public final Number getAutoIncrementingId(AmalMonth model) {
		return model.id;
		}

  @Override
  public final void updateAutoIncrement(AmalMonth model, Number id) {
		// Stores the id assigned on insert; intValue keeps only the low 32 bits of a larger id.
		model.id = id.intValue();
		}

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, AmalMonth model,
      int start) {
    // Parameters are offset by start. With start 0 they fill the five placeholders of the insert
    // query; with start 1 they fill places 2 to 6, after _id, in the compiled query.
    statement.bindLong(1 + start, model.day);
    statement.bindLong(2 + start, model.month);
    // A null string is bound as SQL NULL.
    statement.bindStringOrNull(3 + start, model.link);
    statement.bindStringOrNull(4 + start, model.title);
    statement.bindStringOrNull(5 + start, model.ampm);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, AmalMonth model) {
    values.put("`day`", model.day);
    values.put("`month`", model.month);
    values.put("`link`", model.link);
    values.put("`title`", model.title);
    values.put("`AMPM`", model.ampm);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, AmalMonth model) {
    // _id takes place 1, so the other columns are bound with start 1.
    statement.bindLong(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToContentValues(ContentValues values, AmalMonth model) {
    values.put("`_id`", model.id);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, AmalMonth model) {
    // Places 1 to 6 fill the SET list, including _id itself, and place 7 fills the WHERE _id
    // condition, so the id is bound twice.
    statement.bindLong(1, model.id);
    statement.bindLong(2, model.day);
    statement.bindLong(3, model.month);
    statement.bindStringOrNull(4, model.link);
    statement.bindStringOrNull(5, model.title);
    statement.bindStringOrNull(6, model.ampm);
    statement.bindLong(7, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, AmalMonth model) {
    statement.bindLong(1, model.id);
  }

  @Override
  public final boolean exists(AmalMonth model, DatabaseWrapper wrapper) {
    // An id of 0 or less skips the count query and returns false, so such a model is treated as
    // not stored.
    return model.id > 0 && SQLite.selectCountOf()
    .from(AmalMonth.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(AmalMonth model) {
    // A row is identified by _id alone.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(_id.eq(model.id));
    return clause;
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `amal_month`(`day`,`month`,`link`,`title`,`AMPM`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `amal_month`(`_id`,`day`,`month`,`link`,`title`,`AMPM`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `amal_month` SET `_id`=?,`day`=?,`month`=?,`link`=?,`title`=?,`AMPM`=? WHERE `_id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `amal_month` WHERE `_id`=?";
  }

  @Override
  public final String getTableName() {
    return "`amal_month`";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `amal_month`(`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `day` INTEGER, `month` INTEGER, `link` TEXT, `title` TEXT, `AMPM` TEXT)";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, AmalMonth model) {
    // The default-returning getters give 0 or null for NULL columns instead of failing.
    model.id = cursor.getIntOrDefault("_id");
    model.day = cursor.getIntOrDefault("day");
    model.month = cursor.getIntOrDefault("month");
    model.link = cursor.getStringOrDefault("link");
    model.title = cursor.getStringOrDefault("title");
    model.ampm = cursor.getStringOrDefault("AMPM");
  }

  @Override
  public final AmalMonth newInstance() {
    return new AmalMonth();
  }

  @Override
  public final Property getProperty(String name) {
    // Quoting first lets both day and `day` select the same property; any column name outside this
    // table throws.
    final String columnName = QueryBuilder.quoteIfNeeded(name);
    switch (columnName) {
      case "`_id`": {
        return _id;
      }
      case "`day`": {
        return day;
      }
      case "`month`": {
        return month;
      }
      case "`link`": {
        return link;
      }
      case "`title`": {
        return title;
      }
      case "`AMPM`": {
        return AMPM;
      }
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }
}
