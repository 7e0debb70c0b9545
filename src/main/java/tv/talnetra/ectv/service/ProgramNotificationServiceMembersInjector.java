/*
 * Sets up a ProgramNotificationService with the system NotificationManager and an AlarmScheduler.
 * Both providers are kept from construction. Each injectMembers call reads them once, the manager
 * first and then the scheduler.
 */
package tv.talnetra.ectv.service;

import android.app.NotificationManager;

import dagger.MembersInjector;
import javax.inject.Provider;

import tv.talnetra.ectv.helper.AlarmScheduler;

/**
 * Dagger members injector for ProgramNotificationService. It writes the package-private fields
 * notificationManager and notifier directly.
 */
public final class ProgramNotificationServiceMembersInjector implements MembersInjector<ProgramNotificationService> {
  private final Provider<NotificationManager> notificationManagerProvider;

  /**
   * Typed AlarmScheduler, although the field it fills is named notifier.
   */
  private final Provider<AlarmScheduler> notifierProvider;

  public ProgramNotificationServiceMembersInjector(
      Provider<NotificationManager> notificationManagerProvider,
      Provider<AlarmScheduler> notifierProvider) {
    // These checks run only when assertions are enabled. Otherwise null providers are stored
    // without complaint.
    assert notificationManagerProvider != null;
    this.notificationManagerProvider = notificationManagerProvider;
    assert notifierProvider != null;
    this.notifierProvider = notifierProvider;
  }

  /**
   * Takes the manager provider first, as the constructor does.
   */
  public static MembersInjector<ProgramNotificationService> create(
      Provider<NotificationManager> notificationManagerProvider,
      Provider<AlarmScheduler> notifierProvider) {
    return new ProgramNotificationServiceMembersInjector(notificationManagerProvider, notifierProvider);
  }

  @Override
  public void injectMembers(ProgramNotificationService instance) {
    // Null fails at once with NullPointerException, so the else branch only runs for a real
    // instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      // Each injection asks the providers again, so whether instances are shared depends on the
      // providers.
      instance.notificationManager = notificationManagerProvider.get();
      // If the manager provider throws, notifier is never set.
      instance.notifier = notifierProvider.get();
    }
  }
}
