/*
 * Maps Article objects to and from the Article SQLite table for DBFlow. It supplies the create and
 * insert SQL, binds model fields to statements and ContentValues, reads rows back from a Cursor
 * and checks whether a row exists. The column order id, title, content, image, date, link is
 * shared by the creation query, both insert queries and the bind offsets, so a column change must
 * be made in all of them together with Article_Table. Property lookup and the column list are
 * delegated to Article_Table.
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

public final class Article_Adapter extends ModelAdapter<Article> {
  public Article_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Article> getModelClass() {
    return Article.class;
  }

  @Override
  public final String getTableName() {
    return "`Article`";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return Article_Table.getAllColumnProperties();
  }

  /**
   * id is AUTOINCREMENT, so SQLite hands out new ids above any used before and does not reuse a
   * deleted row's id.
   */
  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `Article`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`title` TEXT,`content` TEXT,`image` TEXT,`date` INTEGER,`link` TEXT);";
  }

  /**
   * Unlike the insert query below, this one lists id, which bindToStatement fills from the model
   * at position 1.
   */
  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Article`(`id`,`title`,`content`,`image`,`date`,`link`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getInsertStatementQuery() {
    // Leaves id out so SQLite assigns it; the new key is then written back through
    // updateAutoIncrement.
    return "INSERT INTO `Article`(`title`,`content`,`image`,`date`,`link`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final BaseProperty getProperty(String columnName) {
    return Article_Table.getProperty(columnName);
  }

  @Override
  public final void updateAutoIncrement(Article model, Number id) {
    // intValue narrows the Number to the int field.
    model.id = id.intValue();
  }

  @Override
  public final Number getAutoIncrementingId(Article model) {
    return model.id;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(Article article) {
    // The primary key alone identifies a row, so the clause is a single id equality.
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(Article_Table.id.eq(article.id));
    return clause;
  }

  @Override
  public final void bindToContentValues(ContentValues values, Article model) {
    values.put(Article_Table.id.getCursorKey(), model.id);
    // Puts id first, then reuses the insert binding for the other five columns.
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, Article model) {
    statement.bindLong(1, model.id);
    // Passing start 1 shifts title to position 2 and link to 6, after the id at 1; with start 0
    // the same method fills positions 1 to 5 of the insert query.
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Article model, int start) {
    if (model.title != null) {
      statement.bindString(start + 1, model.title);
    } else {
      statement.bindNull(start + 1);
    }
    if (model.content != null) {
      statement.bindString(start + 2, model.content);
    } else {
      statement.bindNull(start + 2);
    }
    if (model.image != null) {
      statement.bindString(start + 3, model.image);
    } else {
      statement.bindNull(start + 3);
    }
    // date is a primitive long, so it is bound directly with no null branch.
    statement.bindLong(start + 4, model.date);
    if (model.link != null) {
      statement.bindString(start + 5, model.link);
    } else {
      statement.bindNull(start + 5);
    }
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Article model) {
    if (model.title != null) {
      values.put(Article_Table.title.getCursorKey(), model.title);
    } else {
      values.putNull(Article_Table.title.getCursorKey());
    }
    if (model.content != null) {
      values.put(Article_Table.content.getCursorKey(), model.content);
    } else {
      values.putNull(Article_Table.content.getCursorKey());
    }
    if (model.image != null) {
      values.put(Article_Table.image.getCursorKey(), model.image);
    } else {
      values.putNull(Article_Table.image.getCursorKey());
    }
    values.put(Article_Table.date.getCursorKey(), model.date);
    if (model.link != null) {
      values.put(Article_Table.link.getCursorKey(), model.link);
    } else {
      values.putNull(Article_Table.link.getCursorKey());
    }
  }

  @Override
  public final void loadFromCursor(Cursor cursor, Article model) {
    // Each column is looked up by name; a missing column (-1) or SQL NULL resets the field to 0 or
    // null, so a reused model keeps nothing from an earlier row.
    int index_id = cursor.getColumnIndex("id");
    if (index_id != -1  && !cursor.isNull(index_id)) {
      model.id = cursor.getInt(index_id);
    } else {
      model.id = 0;
    }
    int index_title = cursor.getColumnIndex("title");
    if (index_title != -1  && !cursor.isNull(index_title)) {
      model.title = cursor.getString(index_title);
    } else {
      model.title = null;
    }
    int index_content = cursor.getColumnIndex("content");
    if (index_content != -1  && !cursor.isNull(index_content)) {
      model.content = cursor.getString(index_content);
    } else {
      model.content = null;
    }
    int index_image = cursor.getColumnIndex("image");
    if (index_image != -1  && !cursor.isNull(index_image)) {
      model.image = cursor.getString(index_image);
    } else {
      model.image = null;
    }
    int index_date = cursor.getColumnIndex("date");
    if (index_date != -1  && !cursor.isNull(index_date)) {
      model.date = cursor.getLong(index_date);
    } else {
      model.date = 0;
    }
    int index_link = cursor.getColumnIndex("link");
    if (index_link != -1  && !cursor.isNull(index_link)) {
      model.link = cursor.getString(index_link);
    } else {
      model.link = null;
    }
  }

  @Override
  public final boolean exists(Article model, DatabaseWrapper wrapper) {
    // An id of 0 or less means the model was never stored, so the count query is skipped;
    // otherwise a row exists when one matches its id.
    return model.id > 0 && new Select(Method.count()).from(Article.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final Article newInstance() {
    return new Article();
  }
}
