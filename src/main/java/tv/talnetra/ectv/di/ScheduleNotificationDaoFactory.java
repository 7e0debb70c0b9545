/*
 * Supplies the schedule notification repository by calling
 * RepositoryModule.provideScheduleNotificationDao, failing with NullPointerException if it returns
 * null.
 */
package tv.talnetra.ectv.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import tv.talnetra.ectv.data.repository.ScheduleNotificationRepository;

public final class ScheduleNotificationDaoFactory
    implements Factory<ScheduleNotificationRepository> {
  private final RepositoryModule module;

  public ScheduleNotificationDaoFactory(RepositoryModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * Each call creates a new ScheduleNotificationRepositoryImpl through the module, so two callers
   * never share an instance from this factory.
   */
  @Override
  public ScheduleNotificationRepository get() {  
    return Preconditions.checkNotNull(
        module.provideScheduleNotificationDao(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ScheduleNotificationRepository> create(RepositoryModule module) {  
    return new ScheduleNotificationDaoFactory(module);
  }
}
