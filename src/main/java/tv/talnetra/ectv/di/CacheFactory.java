/*
 * Supplies the OkHttp response cache by passing the Context from contextProvider to
 * NetworkModule.provideCache and rejecting a null result.
 */
package tv.talnetra.ectv.di;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.Cache;

public final class CacheFactory implements Factory<Cache> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public CacheFactory(NetworkModule module, Provider<Context> contextProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  /**
   * No caching happens here: each call asks the module for a new Cache over context.getCacheDir().
   */
  @Override
  public Cache get() {  
    return Preconditions.checkNotNull(
        module.provideCache(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Cache> create(
      NetworkModule module, Provider<Context> contextProvider) {  
    return new CacheFactory(module, contextProvider);
  }
}
