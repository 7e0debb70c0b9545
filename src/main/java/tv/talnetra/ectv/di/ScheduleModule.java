/*
 * Builds the AlarmScheduler from the Context, the AlarmManager and the schedule notification
 * repository, handing all three to its constructor without a scope, so each injection gets a new
 * scheduler.
 */
package tv.talnetra.ectv.di;

import android.app.AlarmManager;
import android.content.Context;

import dagger.Module;
import dagger.Provides;
import tv.talnetra.ectv.data.repository.ScheduleNotificationRepository;
import tv.talnetra.ectv.helper.AlarmScheduler;

@Module
public final class ScheduleModule {

    @Provides
    public final AlarmScheduler provideScheduler(Context context, AlarmManager alarmManager,
            ScheduleNotificationRepository scheduleNotificationDao
    ) {
        return new AlarmScheduler(context, alarmManager, scheduleNotificationDao);
    }
}
