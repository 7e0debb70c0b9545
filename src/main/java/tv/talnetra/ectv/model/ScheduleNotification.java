/*
 * Records an alert set for a schedule item. It is persisted through DBFlow's BaseModel and passed
 * in Parcels by ScheduleNotification$$Parcelable, which needs the empty constructor.
 */
package tv.talnetra.ectv.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

import org.parceler.Parcel;

/**
 * An alert set for a schedule item, stored in the `ScheduleNotification` table. Its id is also
 * the request code of the alarm's PendingIntent.
 */
@Parcel
public class ScheduleNotification extends BaseModel {
    int id;

    String name;

    /**
     * Epoch milliseconds.
     */
    long date;

    String type;

    public ScheduleNotification() {
    }

    /**
     * Copies name, date and type from the item once, so later changes to the item do not reach
     * this record.
     */
    public ScheduleNotification(int id, ScheduleItem item) {
        this.id = id;
        this.name = item.getName();
        this.date = item.getDate();
        this.type = item.getType();
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public long getDate() {
        return date;
    }
}
