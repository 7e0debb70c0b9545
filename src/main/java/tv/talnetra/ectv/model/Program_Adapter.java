/*
 * Maps Program objects to and from rows of the `Program` SQLite table for DBFlow. The table shape
 * comes from getCreationQuery, and column lookup is passed on to Program_Table. Values travel
 * three ways: bound to statement placeholders, copied into ContentValues, or read back from a
 * Cursor. The eight text columns are handled in one fixed order, title through squareImg, and that
 * order must match both INSERT strings because placeholders are bound by position. The integer id
 * is the autoincrement key: the insert path leaves it to SQLite, while the compiled path supplies
 * it.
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

public final class Program_Adapter extends ModelAdapter<Program> {

  public Program_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Program> getModelClass() {
    return Program.class;
  }

  @Override
  public final String getTableName() {
    return "`Program`";
  }

  @Override
  public final BaseProperty getProperty(String name) {
    return Program_Table.getProperty(name);
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return Program_Table.getAllColumnProperties();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    // Naming id here tells the base adapter which column SQLite fills on insert. It pairs with
    // getAutoIncrementingId and updateAutoIncrement below.
    return "id";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes this a no-op when the table is already present, so it can run on every
    // open without failing or dropping rows. It also means a changed column list does not alter an
    // existing table.
    return "CREATE TABLE IF NOT EXISTS `Program`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`title` TEXT,`description` TEXT,`levels` TEXT,`image` TEXT,`videoId` TEXT,`type` TEXT,`packages` TEXT,`squareImg` TEXT);";
  }

  @Override
  public final Number getAutoIncrementingId(Program model) {
    return model.id;
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Program model, int start) {
    if (model.title != null) {
      statement.bindString(start + 1, model.title);
    } else {
      statement.bindNull(start + 1 );
    }
    if (model.description != null) {
      statement.bindString(start + 2, model.description);
    } else {
      statement.bindNull(start + 2 );
    }
    if (model.levels != null) {
      statement.bindString(start + 3, model.levels);
    } else {
      statement.bindNull(start + 3 );
    }
    if (model.image != null) {
      statement.bindString(start + 4, model.image);
    } else {
      statement.bindNull(start + 4 );
    }
    if (model.videoId != null) {
      statement.bindString(start + 5, model.videoId);
    } else {
      statement.bindNull(start + 5 );
    }
    if (model.type != null) {
      statement.bindString(start + 6, model.type);
    } else {
      statement.bindNull(start + 6 );
    }
    if (model.packages != null) {
      statement.bindString(start + 7, model.packages);
    } else {
      statement.bindNull(start + 7 );
    }
    if (model.squareImg != null) {
      statement.bindString(start + 8, model.squareImg);
    } else {
      statement.bindNull(start + 8 );
    }
  }

  @Override
  public final boolean exists(Program model, DatabaseWrapper wrapper) {
    // The id > 0 test short-circuits, so a model still holding the default 0 is reported absent
    // without any query. Otherwise a COUNT over the primary-key clause decides: for example, id 7
    // with a matching row gives 1, and so true.
    return model.id > 0 &&
    new Select(Method.count())
    .from(Program.class).where(getPrimaryConditionClause(model))
    .count(wrapper) > 0L;
  }

  @Override
  public final Program newInstance() {
    return new Program();
  }

  @Override
  public final void updateAutoIncrement(Program model, Number id) {
    // intValue keeps only 32 bits, so the key handed back must fit in an int.
    model.id = id.intValue();
  }

  @Override
  public final String getInsertStatementQuery() {
    // Leaves out id so SQLite assigns the next key. Its eight placeholders line up with
    // bindToInsertStatement at start 0.
    return "INSERT INTO `Program`(`title`,`description`,`levels`,`image`,`videoId`,`type`,`packages`,`squareImg`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(Program model) {
    ConditionGroup clause = ConditionGroup.clause();
    // Matches on id alone, so two Program objects with the same id address the same row whatever
    // their other fields hold.
    clause.and(Program_Table.id.eq(model.id));
    return clause;
  }

  @Override
  public final void bindToContentValues(ContentValues values, Program model) {
    // Puts id first, then the same eight columns as the insert path, so the ContentValues
    // describes a full row including its key.
    values.put(Program_Table.id.getCursorKey(), model.id);
    bindToInsertValues(values, model);
  }

  @Override
  public final void loadFromCursor(Cursor cursor, Program model) {
    // getColumnIndex returns -1 when the cursor's projection lacks the column. That case and a
    // NULL value both reset the field (0 for id, null for text), so a reused model never keeps
    // values from an earlier row.
    final int idIndex = cursor.getColumnIndex("id");
    if(idIndex != -1 && !cursor.isNull(idIndex)) {
      model.id = cursor.getInt(idIndex);
    } else {
      model.id = 0;
    }
    final int titleIndex = cursor.getColumnIndex("title");
    if(titleIndex != -1 && !cursor.isNull(titleIndex)) {
      model.title = cursor.getString(titleIndex);
    } else {
      model.title = null;
    }
    final int descriptionIndex = cursor.getColumnIndex("description");
    if(descriptionIndex != -1 && !cursor.isNull(descriptionIndex)) {
      model.description = cursor.getString(descriptionIndex);
    } else {
      model.description = null;
    }
    final int levelsIndex = cursor.getColumnIndex("levels");
    if(levelsIndex != -1 && !cursor.isNull(levelsIndex)) {
      model.levels = cursor.getString(levelsIndex);
    } else {
      model.levels = null;
    }
    final int imageIndex = cursor.getColumnIndex("image");
    if(imageIndex != -1 && !cursor.isNull(imageIndex)) {
      model.image = cursor.getString(imageIndex);
    } else {
      model.image = null;
    }
    final int videoIdIndex = cursor.getColumnIndex("videoId");
    if(videoIdIndex != -1 && !cursor.isNull(videoIdIndex)) {
      model.videoId = cursor.getString(videoIdIndex);
    } else {
      model.videoId = null;
    }
    final int typeIndex = cursor.getColumnIndex("type");
    if(typeIndex != -1 && !cursor.isNull(typeIndex)) {
      model.type = cursor.getString(typeIndex);
    } else {
      model.type = null;
    }
    final int packagesIndex = cursor.getColumnIndex("packages");
    if(packagesIndex != -1 && !cursor.isNull(packagesIndex)) {
      model.packages = cursor.getString(packagesIndex);
    } else {
      model.packages = null;
    }
    final int squareImgIndex = cursor.getColumnIndex("squareImg");
    if(squareImgIndex != -1 && !cursor.isNull(squareImgIndex)) {
      model.squareImg = cursor.getString(squareImgIndex);
    } else {
      model.squareImg = null;
    }
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Program model) {
    // Mirrors bindToInsertStatement but keys each value by its property's cursor key. putNull
    // keeps the column present as an explicit NULL instead of leaving it out.
    if (model.title != null) {
      values.put(Program_Table.title.getCursorKey(), model.title);
    } else {
      values.putNull(Program_Table.title.getCursorKey());
    }
    if (model.description != null) {
      values.put(Program_Table.description.getCursorKey(), model.description);
    } else {
      values.putNull(Program_Table.description.getCursorKey());
    }
    if (model.levels != null) {
      values.put(Program_Table.levels.getCursorKey(), model.levels);
    } else {
      values.putNull(Program_Table.levels.getCursorKey());
    }
    if (model.image != null) {
      values.put(Program_Table.image.getCursorKey(), model.image);
    } else {
      values.putNull(Program_Table.image.getCursorKey());
    }
    if (model.videoId != null) {
      values.put(Program_Table.videoId.getCursorKey(), model.videoId);
    } else {
      values.putNull(Program_Table.videoId.getCursorKey());
    }
    if (model.type != null) {
      values.put(Program_Table.type.getCursorKey(), model.type);
    } else {
      values.putNull(Program_Table.type.getCursorKey());
    }
    if (model.packages != null) {
      values.put(Program_Table.packages.getCursorKey(), model.packages);
    } else {
      values.putNull(Program_Table.packages.getCursorKey());
    }
    if (model.squareImg != null) {
      values.put(Program_Table.squareImg.getCursorKey(), model.squareImg);
    } else {
      values.putNull(Program_Table.squareImg.getCursorKey());
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, Program model) {
    // id takes placeholder 1, so the rest are bound with start 1, matching the nine-column order
    // of getCompiledStatementQuery.
    statement.bindLong(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Unlike getInsertStatementQuery, this names id, so the row is written with the model's own
    // key.
    return "INSERT INTO `Program`(`id`,`title`,`description`,`levels`,`image`,`videoId`,`type`,`packages`,`squareImg`) VALUES (?,?,?,?,?,?,?,?,?)";
  }
}
