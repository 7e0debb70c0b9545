package tv.talnetra.ectv.programlist;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.talnetra.ectv.data.repository.ScheduleNotificationRepository;
import tv.talnetra.ectv.data.repository.ScheduleRepository;

/**
 * Fills ScheduleFragment's fields. The ScheduleRepository goes into scheduleDao and the
 * ScheduleNotificationRepository goes into cacheDao.
 */
public final class SettingsInjector implements MembersInjector<ScheduleFragment> {
  private final Provider<SharedPreferences> prefsProvider;

  private final Provider<ScheduleRepository> settingsDaoProvider;

  private final Provider<ScheduleNotificationRepository> notificationStoreProvider;

  public SettingsInjector(Provider<SharedPreferences> prefsProvider,
      Provider<ScheduleRepository> settingsDaoProvider,
      Provider<ScheduleNotificationRepository> notificationStoreProvider) {
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert settingsDaoProvider != null;
    this.settingsDaoProvider = settingsDaoProvider;
    assert notificationStoreProvider != null;
    this.notificationStoreProvider = notificationStoreProvider;
  }

  /**
   * Preferences come first here, unlike the other injectors in this package. create must pass
   * arguments in the constructor's order.
   */
  public static MembersInjector<ScheduleFragment> create(
      Provider<SharedPreferences> prefsProvider, Provider<ScheduleRepository> settingsDaoProvider,
      Provider<ScheduleNotificationRepository> notificationStoreProvider) {
    return new SettingsInjector(prefsProvider, settingsDaoProvider, notificationStoreProvider);
  }

  @Override
  public void injectMembers(ScheduleFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A provider that throws leaves the fields after it unset.
    instance.sharedPreferences = prefsProvider.get();
    instance.scheduleDao = settingsDaoProvider.get();
    instance.cacheDao = notificationStoreProvider.get();
  }
}
