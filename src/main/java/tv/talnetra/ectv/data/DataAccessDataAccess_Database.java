/*
 * The constructor records, in the holder passed in, that each of the four model classes belongs to
 * this database. It also stores one model adapter per class in modelAdapters, and each adapter
 * receives the holder and this definition.
 */
package tv.talnetra.ectv.data;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;

import tv.talnetra.ectv.model.Article;
import tv.talnetra.ectv.model.Article_Adapter;
import tv.talnetra.ectv.model.Program;
import tv.talnetra.ectv.model.Program_Adapter;
import tv.talnetra.ectv.model.ScheduleItem;
import tv.talnetra.ectv.model.ScheduleItem_Adapter;
import tv.talnetra.ectv.model.ScheduleNotification;
import tv.talnetra.ectv.model.ScheduleNotification_Adapter;

/**
 * The database keyed by DataAccess: "DataAccess", version 1, with the tables of Article, Program,
 * ScheduleItem and ScheduleNotification.
 */
public final class DataAccessDataAccess_Database extends DatabaseDefinition {
  public DataAccessDataAccess_Database(DatabaseHolder holder) {
    // A model class left out here has no database and no adapter. Every table class needs both a
    // putDatabaseForTable call and a modelAdapters entry.
    holder.putDatabaseForTable(Article.class, this);
    holder.putDatabaseForTable(Program.class, this);
    holder.putDatabaseForTable(ScheduleItem.class, this);
    holder.putDatabaseForTable(ScheduleNotification.class, this);
    modelAdapters.put(Article.class, new Article_Adapter(holder, this));
    modelAdapters.put(Program.class, new Program_Adapter(holder, this));
    modelAdapters.put(ScheduleItem.class, new ScheduleItem_Adapter(holder, this));
    modelAdapters.put(ScheduleNotification.class, new ScheduleNotification_Adapter(holder, this));
  }

  @Override
  public final Class<?> getAssociatedDatabaseClassFile() {
    return DataAccess.class;
  }

  @Override
  public final String getDatabaseName() {
    return "DataAccess";
  }

  @Override
  public final int getDatabaseVersion() {
    // DBFlow compares this version with the stored one, so a schema change needs a higher number.
    return 1;
  }
}
