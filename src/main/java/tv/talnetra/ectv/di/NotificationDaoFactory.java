package tv.talnetra.ectv.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import tv.talnetra.ectv.data.repository.ProgramRepository;

/**
 * Supplies ProgramRepository, since the binding is by type, through provideNotificationDao,
 * building a new ProgramRepositoryImpl per get().
 */
public final class NotificationDaoFactory implements Factory<ProgramRepository> {
  private final RepositoryModule module;

  public NotificationDaoFactory(RepositoryModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ProgramRepository get() {  
    return Preconditions.checkNotNull(
        module.provideNotificationDao(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProgramRepository> create(RepositoryModule module) {  
    return new NotificationDaoFactory(module);
  }
}
