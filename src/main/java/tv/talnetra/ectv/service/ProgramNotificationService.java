/*
 * The app component fills the notifier and notification manager in onCreate, before any start
 * command arrives. Each start builds the notification from the unwrapped entry's name, with a tap
 * target of MainActivity. The alarm is cancelled only after the notification has been posted.
 */
package tv.talnetra.ectv.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import org.parceler.Parcels;

import tv.talnetra.ectv.TalneTraApp;
import tv.talnetra.ectv.R;
import tv.talnetra.ectv.activity.MainActivity;
import tv.talnetra.ectv.helper.AlarmScheduler;
import tv.talnetra.ectv.model.ScheduleNotification;

/**
 * Expects an intent with a Parceler-wrapped ScheduleNotification under "scheduleNotification". It
 * posts a notification for it, then cancels its alarm through the notifier.
 */
public class ProgramNotificationService extends Service {
    /**
     * Both fields are set by the inject call in onCreate and are null until then.
     */
    AlarmScheduler notifier;
    NotificationManager notificationManager;

    /**
     * Holds only the entry from the latest start command, because each start overwrites it.
     */
    ScheduleNotification scheduleNotification;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound and works only through start commands.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        TalneTraApp app = (TalneTraApp) getApplication();
        // This must run before onStartCommand uses notifier and notificationManager.
        app.getAppComponent().inject(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        scheduleNotification = Parcels.unwrap(intent.getExtras().getParcelable("scheduleNotification"));

        Intent oneTimeResultIntent = new Intent(this, MainActivity.class);
        oneTimeResultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The request code and flags are both 0 and the intent carries no extras, so repeated
        // starts get back the same PendingIntent.
        PendingIntent pendingNotificationIntent = PendingIntent.getActivity(this,
                0, oneTimeResultIntent, 0);

        com.orhanobut.logger.Logger.d("notification");
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this);

        // The entry's name is the title and "is on" the text. Auto-cancel removes the notification
        // when it is tapped.
        mBuilder.setContentTitle(scheduleNotification.getName())
                .setContentIntent(pendingNotificationIntent)
                .setSmallIcon(R.drawable.ic_star_border_black_24dp)
                .setContentText("is on")
                .setOngoing(false)
                .setAutoCancel(true)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        // The id is fixed at 0, so a new notification replaces any one still shown from an earlier
        // entry.
        notificationManager.notify(0, mBuilder.build());
        com.orhanobut.logger.Logger.d("Notification should be visible now");

        notifier.cancelAlarm(scheduleNotification);
        // stopSelf(startId) stops the service only if no later start command has arrived in the
        // meantime.
        stopSelf(startId);

        // A restart after the process was killed gets this same intent again, never a null one.
        return START_REDELIVER_INTENT;
    }
}
