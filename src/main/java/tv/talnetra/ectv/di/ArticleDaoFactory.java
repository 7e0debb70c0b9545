/*
 * A Dagger factory that calls RepositoryModule.provideArticleDao on every get() with no caching. A
 * null result is rejected with a NullPointerException that carries the @Provides message.
 */
package tv.talnetra.ectv.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import tv.talnetra.ectv.data.repository.ArticleRepository;

/**
 * Supplies ArticleRepository via provideArticleDao, so each get() returns a new
 * ArticleRepositoryImpl.
 */
public final class ArticleDaoFactory implements Factory<ArticleRepository> {
  private final RepositoryModule module;

  public ArticleDaoFactory(RepositoryModule module) {
    // The assert runs only when assertions are enabled; otherwise a null module fails later, in
    // get().
    assert module != null;
    this.module = module;
  }

  @Override
  public ArticleRepository get() {  
    return Preconditions.checkNotNull(
        module.provideArticleDao(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ArticleRepository> create(RepositoryModule module) {  
    return new ArticleDaoFactory(module);
  }
}
