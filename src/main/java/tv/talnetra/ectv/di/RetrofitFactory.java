/*
 * Supplies the Retrofit instance by fetching a Gson and an OkHttpClient from their providers and
 * passing them to NetworkModule.provideRetrofit.
 */
package tv.talnetra.ectv.di;

import javax.inject.Provider;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class RetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Holding the providers rather than values means each get() may build a new Gson and a new
   * OkHttpClient, and through it a new Cache.
   */
  public RetrofitFactory(
      NetworkModule module,
      Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {  
    assert module != null;
    this.module = module;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  /**
   * Gson is fetched before the client; a null Retrofit makes Preconditions.checkNotNull throw
   * NullPointerException.
   */
  @Override
  public Retrofit get() {  
    return Preconditions.checkNotNull(
        module.provideRetrofit(gsonProvider.get(), okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(
      NetworkModule module,
      Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {  
    return new RetrofitFactory(module, gsonProvider, okHttpClientProvider);
  }
}
