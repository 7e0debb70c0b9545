/*
 * Supplies the HTTP logging interceptor from NetworkModule, failing with NullPointerException on a
 * null result.
 */
package tv.talnetra.ectv.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.logging.HttpLoggingInterceptor;

public final class LoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final NetworkModule module;

  public LoggingInterceptorFactory(NetworkModule module) {  
    assert module != null;
    this.module = module;
  }

  /**
   * OkHttpClientFactory.get calls this on every build, even when the app config leaves logging
   * off, since the interceptor is an argument of provideOkHttpClient.
   */
  @Override
  public HttpLoggingInterceptor get() {  
    return Preconditions.checkNotNull(
        module.provideLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpLoggingInterceptor> create(NetworkModule module) {  
    return new LoggingInterceptorFactory(module);
  }
}
