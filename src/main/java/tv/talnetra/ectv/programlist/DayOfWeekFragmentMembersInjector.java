/*
 * Supplies a DayOfWeekFragment with its alarm scheduler, program repository, notification
 * repository and shared preferences. create wraps four Dagger providers in this injector. Each
 * injectMembers call then takes one value from every provider and writes it straight into the
 * fragment's fields, so those fields must be reachable from this package.
 */
package tv.talnetra.ectv.programlist;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.talnetra.ectv.data.repository.ProgramRepository;
import tv.talnetra.ectv.data.repository.ScheduleNotificationRepository;
import tv.talnetra.ectv.helper.AlarmScheduler;

/**
 * Fills DayOfWeekFragment's fields.
 */
public final class DayOfWeekFragmentMembersInjector implements MembersInjector<DayOfWeekFragment> {
  private final Provider<AlarmScheduler> alarmSchedulerProvider;

  private final Provider<ProgramRepository> programDaoProvider;

  /**
   * Its value goes into the fragment field alarmDao, not a field named after the repository.
   */
  private final Provider<ScheduleNotificationRepository> notificationStoreProvider;

  private final Provider<SharedPreferences> prefsProvider;

  /**
   * The four providers have distinct types, so swapping arguments won't compile. Still keep create
   * and the constructor in the same order.
   */
  public DayOfWeekFragmentMembersInjector(Provider<AlarmScheduler> alarmSchedulerProvider,
      Provider<ProgramRepository> programDaoProvider,
      Provider<ScheduleNotificationRepository> notificationStoreProvider,
      Provider<SharedPreferences> prefsProvider) {
    // These are plain Java asserts, so they only check when the JVM runs with assertions enabled.
    assert alarmSchedulerProvider != null;
    this.alarmSchedulerProvider = alarmSchedulerProvider;
    assert programDaoProvider != null;
    this.programDaoProvider = programDaoProvider;
    assert notificationStoreProvider != null;
    this.notificationStoreProvider = notificationStoreProvider;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<DayOfWeekFragment> create(
      Provider<AlarmScheduler> alarmSchedulerProvider,
      Provider<ProgramRepository> programDaoProvider,
      Provider<ScheduleNotificationRepository> notificationStoreProvider,
      Provider<SharedPreferences> prefsProvider) {
    return new DayOfWeekFragmentMembersInjector(
        alarmSchedulerProvider, programDaoProvider, notificationStoreProvider, prefsProvider);
  }

  @Override
  public void injectMembers(DayOfWeekFragment instance) {
    // A null fragment throws NullPointerException with this message before any provider is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Cancelling through the AlarmScheduler also deletes the stored notification.
    instance.alarmScheduler = alarmSchedulerProvider.get();
    instance.programDao = programDaoProvider.get();
    instance.alarmDao = notificationStoreProvider.get();
    // Preferences come last, matching the constructor and create.
    instance.sharedPreferences = prefsProvider.get();
  }
}
