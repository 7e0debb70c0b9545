/*
 * Schedules and cancels wake-up alarms for schedule items and keeps the notification store in step
 * with them. schedule draws the next id for the item's type, attaches a new ScheduleNotification
 * to the item and hands it to scheduleAlarm. cancel passes the notification already on the item to
 * cancelAlarm. Both paths rebuild the PendingIntent from the notification id, so an alarm can only
 * be replaced or cancelled by a notification carrying the id it was scheduled with.
 */
package tv.talnetra.ectv.helper;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import org.parceler.Parcels;

import tv.talnetra.ectv.data.repository.ScheduleNotificationRepository;
import tv.talnetra.ectv.model.ScheduleItem;
import tv.talnetra.ectv.model.ScheduleNotification;
import tv.talnetra.ectv.service.ProgramNotificationService;

public class AlarmScheduler {
    Context context;
    AlarmManager alarmManager;
    ScheduleNotificationRepository notificationStore;

    public AlarmScheduler(Context context, AlarmManager alarmManager, ScheduleNotificationRepository notificationStore) {
        this.context = context;
        this.alarmManager = alarmManager;
        this.notificationStore = notificationStore;
    }

    /**
     * Example: a harmony store whose latest id is 0 yields 1000000, and one at 1000004 yields
     * 1000005; any other type at 0 yields 1.
     */
    private int nextNotificationId(String type) {
        int id = notificationStore.getLatestNotificationId(type);
        // harmony notification ids start from their own range
        return TextUtils.equals("harmony", type) && id == 0 ? 1000000 : id + 1;
    }

    public PendingIntent buildPendingIntent(ScheduleNotification notification) {
        Intent notificationIntent = new Intent(context.getApplicationContext(), ProgramNotificationService.class);
        notificationIntent.putExtra("scheduleNotification", Parcels.wrap(notification));
        // The notification id is the request code, so each id gets its own PendingIntent, and
        // FLAG_UPDATE_CURRENT refreshes the wrapped extra when an id repeats.
        return PendingIntent.getService(context.getApplicationContext(), notification.getId(), notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public void schedule(ScheduleItem item) {
        int id = nextNotificationId(item.getType());
        ScheduleNotification notification = new ScheduleNotification(id, item);
        item.setScheduleNotification(notification);
        scheduleAlarm(notification);
    }

    /**
     * Expects the item to already carry a notification, as set by schedule.
     */
    public void cancel(ScheduleItem item) {
        ScheduleNotification notification = item.getScheduleNotification();
        cancelAlarm(notification);
    }

    public void scheduleAlarm(ScheduleNotification notification) {
        PendingIntent pendingIntent = buildPendingIntent(notification);
        alarmManager.cancel(pendingIntent);
        alarmManager.set(AlarmManager.RTC_WAKEUP, notification.getDate(), pendingIntent);
        notificationStore.saveNotification(notification);
    }

    public void cancelAlarm(ScheduleNotification notification) {
        PendingIntent pendingIntent = buildPendingIntent(notification);
        alarmManager.cancel(pendingIntent);
        notificationStore.deleteNotification(notification);
    }
}
