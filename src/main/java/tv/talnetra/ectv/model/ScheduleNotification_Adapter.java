/*
 * Maps ScheduleNotification objects to and from rows of the ScheduleNotification table for DBFlow.
 * Writes go through bindToInsertStatement or bindToInsertValues, which set the four columns in the
 * fixed order id, name, date, type. Reads go through loadFromCursor, which finds each column by
 * name. A row is identified by id alone, and exists builds its count query from that same id
 * clause. Column property objects come from ScheduleNotification_Table, so the column names here
 * must match the ones declared there.
 */
package tv.talnetra.ectv.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public final class ScheduleNotification_Adapter
    extends ModelAdapter<ScheduleNotification> {
  public ScheduleNotification_Adapter(DatabaseHolder holder, DatabaseDefinition dbDefinition) {
    super(dbDefinition);
  }

  @Override
  public final Class<ScheduleNotification> getModelClass() {
    return ScheduleNotification.class;
  }

  @Override
  public final String getTableName() {
    return "`ScheduleNotification`";
  }

  @Override
  public final IProperty[] getAllColumnProperties(
     ) {
    return ScheduleNotification_Table.getAllColumnProperties();
  }

  @Override
  public final BaseProperty getProperty(String columnName) {
    return ScheduleNotification_Table.getProperty(columnName);
  }

  @Override
  public final String getCreationQuery() {
    // id is the only key column; name and type are nullable TEXT, and the int id and long date are
    // both stored as INTEGER.
    return "CREATE TABLE IF NOT EXISTS `ScheduleNotification`(`id` INTEGER,`name` TEXT,`date` INTEGER,`type` TEXT, PRIMARY KEY(`id`));";
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      ScheduleNotification model, int start) {
    // Placeholders are 1-based and shifted by start: with start 0, id binds to 1 and type to 4;
    // with start 4 they go to 5 through 8. A null string is bound as SQL NULL instead of being
    // passed to bindString.
    statement.bindLong(1 + start, model.id);
    if (model.name != null) { statement.bindString(2 + start, model.name); } else { statement.bindNull(2 + start);
    }
    statement.bindLong(3 + start, model.date);
    if (model.type != null) { statement.bindString(4 + start, model.type); } else { statement.bindNull(4 + start); }
  }

  @Override
  public final void bindToContentValues(ContentValues values,
      ScheduleNotification model) {
    // Update content carries the same four columns as an insert, id included, so this reuses the
    // insert mapping.
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertValues(ContentValues values,
      ScheduleNotification model) {
    // Keys come from the table properties' cursor keys, so they match the column names the
    // statements use.
    values.put(ScheduleNotification_Table.id.getCursorKey(), model.id);
    if (model.name != null) { values.put(ScheduleNotification_Table.name.getCursorKey(), model.name); } else { values.putNull(ScheduleNotification_Table.name.getCursorKey()); }
    values.put(ScheduleNotification_Table.date.getCursorKey(), model.date);
    if (model.type != null) { values.put(ScheduleNotification_Table.type.getCursorKey(), model.type); } else { values.putNull(ScheduleNotification_Table.type.getCursorKey()); }
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement,
      ScheduleNotification model) {
    // An offset of 0 binds placeholders 1 to 4, matching the four ? in the compiled query.
    bindToInsertStatement(statement, model, 0);
  }

  @Override
  public final boolean exists(ScheduleNotification model, DatabaseWrapper wrapper) {
    // Counts rows with the model's id, and any count above zero means the row exists; a model
    // whose id was never set is checked against id 0.
    return new Select(Method.count()).from(ScheduleNotification.class).where(getPrimaryConditionClause(model  )).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(
      ScheduleNotification model) {
    ConditionGroup clause = ConditionGroup.clause();
    // Only id takes part, so two models with equal id but different name, date or type address the
    // same row.
    clause.and(ScheduleNotification_Table.id.eq(model.id));
    return clause;
  }

  @Override
  public final String getInsertStatementQuery() {
    // Plain INSERT with no conflict clause, so inserting an id that is already stored breaks the
    // primary key and SQLite rejects the row.
    return "INSERT INTO `ScheduleNotification`(`id`,`name`,`date`,`type`) VALUES (?,?,?,?)";
  }

  @Override
  public final void loadFromCursor(Cursor cursor,
      ScheduleNotification model) {
    int index_id = cursor.getColumnIndex("id");
    // A column missing from the cursor gives index -1. Both that case and SQL NULL fall back to 0
    // for numbers and null for strings, so a partial projection still loads without throwing.
    if (index_id != -1 && !cursor.isNull(index_id)) {
      model.id = cursor.getInt(index_id);
    } else {
      model.id = 0;
    }
    int index_name = cursor.getColumnIndex("name");
    if (index_name != -1 && !cursor.isNull(index_name)) {
      model.name = cursor.getString(index_name);
    } else {
      model.name = null;
    }
    int index_date = cursor.getColumnIndex("date");
    if (index_date != -1 && !cursor.isNull(index_date)) {
      model.date = cursor.getLong(index_date);
    } else {
      model.date = 0;
    }
    int index_type = cursor.getColumnIndex("type");
    if (index_type != -1 && !cursor.isNull(index_type)) {
      model.type = cursor.getString(index_type);
    } else {
      model.type = null;
    }
  }

  @Override
  public final ScheduleNotification newInstance() {
    return new ScheduleNotification();
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Same text as the insert query, so the compiled statement also fails on a duplicate id rather
    // than replacing the row.
    return "INSERT INTO `ScheduleNotification`(`id`,`name`,`date`,`type`) VALUES (?,?,?,?)";
  }
}
