/*
 * Turns the injected Context into Android platform services: default shared preferences, the alarm
 * manager and the notification manager.
 */
package tv.talnetra.ectv.di;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.preference.PreferenceManager;

import dagger.Module;
import dagger.Provides;

@Module
public class AndroidServicesModule {
    @Provides
    SharedPreferences provideSharedPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Provides
    AlarmManager provideAlarmManager(Context context) {
        // Asks the application context rather than the given one; the notification manager below
        // uses the given context directly.
        return ((AlarmManager) context.getApplicationContext().getSystemService(Context.ALARM_SERVICE));
    }

    @Provides
    NotificationManager provideNotificationManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
