/*
 * Declares one typed property per column of ScheduleNotification and resolves column names back to
 * those properties. The adapter uses them for ContentValues keys and for the id condition, and
 * PROPERTY_CONVERTER exposes the same lookup to a content provider.
 */
package tv.talnetra.ectv.model;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class ScheduleNotification_Table {
  public static final IntProperty id = new IntProperty(ScheduleNotification.class, "id");

  public static final Property<String> name = new Property<String>(ScheduleNotification.class, "name");

  public static final LongProperty date = new LongProperty(ScheduleNotification.class, "date");

  public static final Property<String> type = new Property<String>(ScheduleNotification.class, "type");

  public static final IProperty[] getAllColumnProperties(
      ) {
    // Returns a fresh array on each call, in the same order as the INSERT columns.
    return new IProperty[]{id,name,date,type};
  }

  public static BaseProperty getProperty(String columnName) {
    // Quoting first lets both "id" and "`id`" reach the same case label.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`name`": {
        return name;
      }
      case "`date`": {
        return date;
      }
      case "`type`": {
        return type;
      }
      default: {
        // Any name outside the four columns, including a differently cased one, throws here rather
        // than returning null.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String name) {
      // Delegates to getProperty, so unknown names throw here too.
      return getProperty(name);
    }
  };
}
