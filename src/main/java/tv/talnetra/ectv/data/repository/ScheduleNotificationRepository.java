/*
 * Tracks schedule notifications per type: highest stored id for a type, plus saving and deleting
 * single notifications.
 */
package tv.talnetra.ectv.data.repository;

import tv.talnetra.ectv.model.ScheduleNotification;

public interface ScheduleNotificationRepository {

    int getLatestNotificationId(String type);

    void saveNotification(ScheduleNotification scheduleNotification);

    void deleteNotification(ScheduleNotification scheduleNotification);
}
