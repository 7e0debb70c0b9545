/*
 * A Dagger factory that calls RepositoryModule.provideScheduleDao on each get() and caches
 * nothing. It rejects a null result with a NullPointerException naming the non-@Nullable @Provides
 * rule.
 */
package tv.talnetra.ectv.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import tv.talnetra.ectv.data.repository.ScheduleRepository;

/**
 * Supplies ScheduleRepository through provideScheduleDao, building a new ScheduleRepositoryImpl on
 * each get().
 */
public final class ScheduleDaoFactory implements Factory<ScheduleRepository> {
  private final RepositoryModule module;

  public ScheduleDaoFactory(RepositoryModule module) {
    // Active only when assertions are enabled; otherwise a null module fails at the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public ScheduleRepository get() {  
    return Preconditions.checkNotNull(
        module.provideScheduleDao(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ScheduleRepository> create(RepositoryModule module) {  
    return new ScheduleDaoFactory(module);
  }
}
