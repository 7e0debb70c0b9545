/*
 * Injects ScheduleFragment with shared preferences, the schedule repository and the notification
 * repository. The three providers are held from construction. Each injectMembers call reads each
 * provider once and writes preferences, then scheduleDao, then alarmDao.
 */
package tv.talnetra.ectv.programlist;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.talnetra.ectv.data.repository.ScheduleNotificationRepository;
import tv.talnetra.ectv.data.repository.ScheduleRepository;

/**
 * Fills ScheduleFragment's fields.
 */
public final class ScheduleFragmentMembersInjector implements MembersInjector<ScheduleFragment> {
  private final Provider<SharedPreferences> prefsProvider;

  private final Provider<ScheduleRepository> scheduleDaoProvider;

  /**
   * Feeds the fragment field alarmDao; the same provider type also fills alarmDao in
   * DayOfWeekFragment.
   */
  private final Provider<ScheduleNotificationRepository> notificationStoreProvider;

  public ScheduleFragmentMembersInjector(Provider<SharedPreferences> prefsProvider,
      Provider<ScheduleRepository> scheduleDaoProvider,
      Provider<ScheduleNotificationRepository> notificationStoreProvider) {
    // These asserts are skipped entirely unless the JVM enables assertions.
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert scheduleDaoProvider != null;
    this.scheduleDaoProvider = scheduleDaoProvider;
    assert notificationStoreProvider != null;
    this.notificationStoreProvider = notificationStoreProvider;
  }

  /**
   * Preferences come first here, unlike the other injectors in this package. create must pass
   * arguments in the constructor's order.
   */
  public static MembersInjector<ScheduleFragment> create(
      Provider<SharedPreferences> prefsProvider, Provider<ScheduleRepository> scheduleDaoProvider,
      Provider<ScheduleNotificationRepository> notificationStoreProvider) {
    return new ScheduleFragmentMembersInjector(prefsProvider, scheduleDaoProvider, notificationStoreProvider);
  }

  @Override
  public void injectMembers(ScheduleFragment instance) {
    // A null fragment fails here with NullPointerException, before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A provider that throws leaves the fields after it unset.
    instance.sharedPreferences = prefsProvider.get();
    instance.scheduleDao = scheduleDaoProvider.get();
    instance.alarmDao = notificationStoreProvider.get();
  }
}
