/*
 * Declares a typed property for each of the four `ScheduleItem` columns. It maps column names to
 * them for ScheduleItem_Adapter and, through PROPERTY_CONVERTER, for a content provider.
 */
package tv.talnetra.ectv.model;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class ScheduleItem_Table {
    public static final IntProperty id = new IntProperty(ScheduleItem.class, "id");

    public static final Property<String> name = new Property<>(ScheduleItem.class, "name");

    /**
     * A LongProperty, so conditions compare date as the stored millisecond integer.
     */
    public static final LongProperty date = new LongProperty(ScheduleItem.class, "date");

    public static final Property<String> type = new Property<>(ScheduleItem.class, "type");

    public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
        @Override
        public IProperty fromName(String name) {
            return ScheduleItem_Table.getProperty(name);
        }
    };

    public static BaseProperty getProperty(String fieldName) {
        // Names are backtick-quoted first, so name and `name` both match. An unknown or
        // differently cased name throws IllegalArgumentException.
        switch (QueryBuilder.quoteIfNeeded(fieldName)) {
            case "`id`":
                return id;
            case "`name`":
                return name;
            case "`date`":
                return date;
            case "`type`":
                return type;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    public static final IProperty[] getAllColumnProperties() {
        // Returns a new array on each call, ordered like the creation query's columns.
        return new IProperty[]{id, name, date, type};
    }
}
