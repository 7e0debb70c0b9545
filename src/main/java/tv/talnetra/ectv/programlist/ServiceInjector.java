package tv.talnetra.ectv.programlist;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.talnetra.ectv.data.repository.ProgramRepository;
import tv.talnetra.ectv.data.repository.ScheduleNotificationRepository;
import tv.talnetra.ectv.helper.AlarmScheduler;

/**
 * Fills DayOfWeekFragment's fields. The AlarmScheduler goes into alarmManager and the
 * ScheduleNotificationRepository goes into alarmDao.
 */
public final class ServiceInjector implements MembersInjector<DayOfWeekFragment> {
  private final Provider<AlarmScheduler> serviceProvider;

  private final Provider<ProgramRepository> scheduleDaoProvider;

  private final Provider<ScheduleNotificationRepository> notificationStoreProvider;

  private final Provider<SharedPreferences> prefsProvider;

  /**
   * The four providers have distinct types, so swapping arguments won't compile. Still keep create
   * and the constructor in the same order.
   */
  public ServiceInjector(Provider<AlarmScheduler> serviceProvider,
      Provider<ProgramRepository> scheduleDaoProvider,
      Provider<ScheduleNotificationRepository> notificationStoreProvider,
      Provider<SharedPreferences> prefsProvider) {
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert scheduleDaoProvider != null;
    this.scheduleDaoProvider = scheduleDaoProvider;
    assert notificationStoreProvider != null;
    this.notificationStoreProvider = notificationStoreProvider;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<DayOfWeekFragment> create(Provider<AlarmScheduler> serviceProvider,
      Provider<ProgramRepository> scheduleDaoProvider,
      Provider<ScheduleNotificationRepository> notificationStoreProvider,
      Provider<SharedPreferences> prefsProvider) {
    return new ServiceInjector(serviceProvider, scheduleDaoProvider, notificationStoreProvider, prefsProvider);
  }

  @Override
  public void injectMembers(DayOfWeekFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This is the AlarmScheduler from this app, not the platform AlarmManager. Cancelling through
    // it also deletes the stored notification.
    instance.alarmManager = serviceProvider.get();
    instance.programDao = scheduleDaoProvider.get();
    instance.alarmDao = notificationStoreProvider.get();
    instance.sharedPreferences = prefsProvider.get();
  }
}
