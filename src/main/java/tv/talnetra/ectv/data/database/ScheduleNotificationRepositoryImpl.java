/*
 * Stores schedule notifications through DBFlow, reporting the highest id recorded for a type and
 * saving or deleting single notifications.
 */
package tv.talnetra.ectv.data.database;

import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import tv.talnetra.ectv.data.repository.ScheduleNotificationRepository;
import tv.talnetra.ectv.model.ScheduleNotification;
import tv.talnetra.ectv.model.ScheduleNotification_Table;

public class ScheduleNotificationRepositoryImpl implements ScheduleNotificationRepository {

    @Override
    public int getLatestNotificationId(String type) {

        // Takes MAX(id) over rows whose type equals the lowercased argument, e.g. ids 3 and 7 of
        // type news give 7 for "News"; stored types must already be lowercase, as saveNotification
        // keeps them unchanged.
        ScheduleNotification scheduleNotification = SQLite.select(Method.max(ScheduleNotification_Table.id))
                .from(ScheduleNotification.class)
                .where(ScheduleNotification_Table.type.eq(type.toLowerCase()))
                .querySingle();

        // With no row returned the result is 0.
        return (scheduleNotification != null) ? scheduleNotification.getId() : 0;
    }


    @Override
    public void saveNotification(ScheduleNotification scheduleNotification) {
        scheduleNotification.save();
    }

    @Override
    public void deleteNotification(ScheduleNotification scheduleNotification) {
        scheduleNotification.delete();
    }
}
