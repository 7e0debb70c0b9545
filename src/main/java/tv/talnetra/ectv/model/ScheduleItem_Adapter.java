/*
 * Maps ScheduleItem objects to and from the `ScheduleItem` table for DBFlow, by the same scheme as
 * the Program adapter: statement binding, ContentValues, and cursor loading. Column lookup goes
 * through ScheduleItem_Table. Only id, name, date and type are stored. program,
 * scheduleNotification and the two boolean flags are never written here, and loadFromCursor leaves
 * them untouched. All access goes through the model's getters and setters because its fields are
 * private.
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

public final class ScheduleItem_Adapter extends ModelAdapter<ScheduleItem> {

  public ScheduleItem_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<ScheduleItem> getModelClass() {
    return ScheduleItem.class;
  }

  @Override
  public final String getTableName() {
    return "`ScheduleItem`";
  }

  @Override
  public final BaseProperty getProperty(String name) {
    return ScheduleItem_Table.getProperty(name);
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ScheduleItem_Table.getAllColumnProperties();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final String getCreationQuery() {
    // date is INTEGER so the epoch-millisecond long is stored without loss.
    return "CREATE TABLE IF NOT EXISTS `ScheduleItem`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`name` TEXT,`date` INTEGER,`type` TEXT);";
  }

  @Override
  public final Number getAutoIncrementingId(ScheduleItem model) {
    return model.getId();
  }

  /**
   * Positions are start plus 1 to 3. Start 0 gives name 1, date 2 and type 3 for the insert query;
   * start 1 shifts them to 2 through 4, behind id. date is a primitive and is always bound, 0
   * included, while a null name or type binds SQL NULL.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ScheduleItem model,
      int start) {
    if (model.getName() != null) {
      statement.bindString(start + 1, model.getName());
    } else {
      statement.bindNull(start + 1);
    }
    statement.bindLong(start + 2, model.getDate());
    if (model.getType() != null) {
      statement.bindString(start + 3, model.getType());
    } else {
      statement.bindNull(start + 3);
    }
  }

  @Override
  public final boolean exists(ScheduleItem model, DatabaseWrapper wrapper) {
    // A model with id 0 or below counts as absent without touching the database. Otherwise the row
    // count for its id decides.
    return model.getId() > 0
        && new Select(Method.count()).from(ScheduleItem.class).where(getPrimaryConditionClause(model)).count(
            wrapper) > 0L;
  }

  @Override
  public final ScheduleItem newInstance() {
    return new ScheduleItem();
  }

  @Override
  public final void updateAutoIncrement(ScheduleItem model, Number id) {
    // intValue keeps only 32 bits, so the assigned key must fit in an int.
    model.setId(id.intValue());
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `ScheduleItem`(`name`,`date`,`type`) VALUES (?,?,?)";
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(ScheduleItem model) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(ScheduleItem_Table.id.eq(model.getId()));
    return clause;
  }

  @Override
  public final void bindToContentValues(ContentValues values, ScheduleItem model) {
    // Puts the key first, then the three insert columns, giving a full row.
    values.put(ScheduleItem_Table.id.getCursorKey(), model.getId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void loadFromCursor(Cursor cursor, ScheduleItem model) {
    // A column missing from the projection (index -1) or holding NULL resets the field, so a
    // reused model keeps nothing from an earlier row.
    final int idIndex = cursor.getColumnIndex("id");
    if (idIndex != -1 && !cursor.isNull(idIndex)) {
      model.setId(cursor.getInt(idIndex));
    } else {
      model.setId(0);
    }
    final int nameIndex = cursor.getColumnIndex("name");
    if (nameIndex != -1 && !cursor.isNull(nameIndex)) {
      model.setName(cursor.getString(nameIndex));
    } else {
      model.setName(null);
    }
    final int dateIndex = cursor.getColumnIndex("date");
    if (dateIndex != -1 && !cursor.isNull(dateIndex)) {
      model.setDate(cursor.getLong(dateIndex));
    } else {
      // A missing or NULL date becomes 0, which getDateTime and getDateObject turn into the epoch
      // start.
      model.setDate(0);
    }
    final int typeIndex = cursor.getColumnIndex("type");
    if (typeIndex != -1 && !cursor.isNull(typeIndex)) {
      model.setType(cursor.getString(typeIndex));
    } else {
      model.setType(null);
    }
  }

  @Override
  public final void bindToInsertValues(ContentValues values, ScheduleItem model) {
    if (model.getName() != null) {
      values.put(ScheduleItem_Table.name.getCursorKey(), model.getName());
    } else {
      values.putNull(ScheduleItem_Table.name.getCursorKey());
    }
    // date is put even when 0, since a long has no null state.
    values.put(ScheduleItem_Table.date.getCursorKey(), model.getDate());
    if (model.getType() != null) {
      values.put(ScheduleItem_Table.type.getCursorKey(), model.getType());
    } else {
      values.putNull(ScheduleItem_Table.type.getCursorKey());
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, ScheduleItem model) {
    // Binds id to placeholder 1, then fills 2 through 4 through start 1, matching the four
    // placeholders of getCompiledStatementQuery.
    statement.bindLong(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `ScheduleItem`(`id`,`name`,`date`,`type`) VALUES (?,?,?,?)";
  }
}
