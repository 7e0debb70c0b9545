/*
 * Holds one schedule entry: a name, a type, a time in epoch milliseconds, its Program and
 * notification, and two boolean flags. Extending BaseModel ties it to ScheduleItem_Adapter for
 * storage. @Parcel links it to ScheduleItem$$Parcelable, which reads and writes it only through
 * these getters and setters.
 */
package tv.talnetra.ectv.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.parceler.Parcel;

@Parcel
public final class ScheduleItem extends BaseModel {
    private int id;

    /**
     * Defaults to an empty string, but loading a row whose name or type is NULL through the
     * adapter sets these fields to null.
     */
    private String name = "";

    private long date;

    private String type = "";

    private boolean isSelected;

    private Program program;

    private boolean isScheduledForAlert;

    private ScheduleNotification scheduleNotification;

    public final int getId() {
        return this.id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final long getDate() {
        return this.date;
    }

    public final void setDate(long date) {
        this.date = date;
    }

    public final String getDateString() {
        // Prints only hour and minute on a 24-hour clock in the default time zone, dropping the
        // day. For example, a value for 9:05 pm local time prints 21:05.
        return DateTimeFormat.forPattern("HH:mm").print(this.date);
    }

    public final DateTime getDateTime() {
        // Both conversions read date as milliseconds since the epoch, so 0 means the epoch start.
        return new DateTime(this.date);
    }

    public final Date getDateObject() {
        return new Date(this.date);
    }

    public final String getType() {
        return this.type;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    public final void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public final Program getProgram() {
        return this.program;
    }

    public final void setProgram(Program program) {
        this.program = program;
    }

    public final boolean isScheduledForAlert() {
        return this.isScheduledForAlert;
    }

    public final void setScheduledForAlert(boolean isScheduledForAlert) {
        this.isScheduledForAlert = isScheduledForAlert;
    }

    public final ScheduleNotification getScheduleNotification() {
        return this.scheduleNotification;
    }

    public final void setScheduleNotification(ScheduleNotification scheduleNotification) {
        this.scheduleNotification = scheduleNotification;
    }
}
