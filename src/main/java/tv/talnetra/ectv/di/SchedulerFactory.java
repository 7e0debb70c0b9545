/*
 * Supplies the AlarmScheduler: get() pulls a Context, an AlarmManager and a
 * ScheduleNotificationRepository from three providers, in that order, and hands them to
 * ScheduleModule.provideScheduler. The providers are resolved per call, so each scheduler may
 * receive its own repository object.
 */
package tv.talnetra.ectv.di;

import android.app.AlarmManager;
import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import tv.talnetra.ectv.data.repository.ScheduleNotificationRepository;
import tv.talnetra.ectv.helper.AlarmScheduler;

public final class SchedulerFactory implements Factory<AlarmScheduler> {
  private final ScheduleModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AlarmManager> alarmManagerProvider;

  private final Provider<ScheduleNotificationRepository> scheduleNotificationDaoProvider;

  /**
   * Assertions check the four arguments only when the JVM runs with assertions enabled; otherwise
   * a null provider fails on the first get().
   */
  public SchedulerFactory(
      ScheduleModule module,
      Provider<Context> contextProvider,
      Provider<AlarmManager> alarmManagerProvider,
      Provider<ScheduleNotificationRepository> scheduleNotificationDaoProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert alarmManagerProvider != null;
    this.alarmManagerProvider = alarmManagerProvider;
    assert scheduleNotificationDaoProvider != null;
    this.scheduleNotificationDaoProvider = scheduleNotificationDaoProvider;
  }

  /**
   * With ScheduleNotificationDaoFactory behind the third provider, each call here yields a
   * scheduler with a fresh ScheduleNotificationRepositoryImpl; a null result from the module
   * throws NullPointerException.
   */
  @Override
  public AlarmScheduler get() {  
    return Preconditions.checkNotNull(
        module.provideScheduler(
            contextProvider.get(),
            alarmManagerProvider.get(),
            scheduleNotificationDaoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AlarmScheduler> create(
      ScheduleModule module,
      Provider<Context> contextProvider,
      Provider<AlarmManager> alarmManagerProvider,
      Provider<ScheduleNotificationRepository> scheduleNotificationDaoProvider) {  
    return new SchedulerFactory(
        module,
        contextProvider,
        alarmManagerProvider,
        scheduleNotificationDaoProvider);
  }
}
