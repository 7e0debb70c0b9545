/*
 * A Dagger factory that calls RepositoryModule.provideProgramDao afresh on each get(), with no
 * caching. Preconditions turns a null result into a NullPointerException with the @Provides
 * message.
 */
package tv.talnetra.ectv.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import tv.talnetra.ectv.data.repository.ProgramRepository;

/**
 * Supplies ProgramRepository through provideProgramDao, building a new ProgramRepositoryImpl per
 * get().
 */
public final class ProgramDaoFactory implements Factory<ProgramRepository> {
  private final RepositoryModule module;

  public ProgramDaoFactory(RepositoryModule module) {
    // Checked only when assertions are enabled; otherwise a null module shows up first in get().
    assert module != null;
    this.module = module;
  }

  @Override
  public ProgramRepository get() {  
    return Preconditions.checkNotNull(
        module.provideProgramDao(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProgramRepository> create(RepositoryModule module) {  
    return new ProgramDaoFactory(module);
  }
}
