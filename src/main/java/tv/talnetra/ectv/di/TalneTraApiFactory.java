/*
 * Connects the Retrofit provider to NetworkModule.provideTalneTraApi and rejects a null result
 * with NullPointerException.
 */
package tv.talnetra.ectv.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;
import tv.talnetra.ectv.api.TalneTraApi;

/**
 * Supplies the TalneTraApi implementation that Retrofit.create builds from the provided
 * Retrofit.
 */
public final class TalneTraApiFactory implements Factory<TalneTraApi> {
  private final NetworkModule module;

  /**
   * Kept as a provider so each get() fetches Retrofit again, which through RetrofitFactory can
   * rebuild the whole chain from Gson and OkHttpClient down to the Cache.
   */
  private final Provider<Retrofit> retrofitProvider;

  public TalneTraApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {  
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Nothing is cached between calls.
   */
  @Override
  public TalneTraApi get() {  
    return Preconditions.checkNotNull(
        module.provideTalneTraApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TalneTraApi> create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {  
    return new TalneTraApiFactory(module, retrofitProvider);
  }
}
