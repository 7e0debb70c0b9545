/*
 * Supplies the Gson instance that NetworkModule builds, failing with NullPointerException if the
 * module returns null.
 */
package tv.talnetra.ectv.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonFactory implements Factory<Gson> {
  private final NetworkModule module;

  public GsonFactory(NetworkModule module) {  
    assert module != null;
    this.module = module;
  }

  /**
   * Every call asks the module again, and provideGson builds a new Gson each time.
   */
  @Override
  public Gson get() {  
    return Preconditions.checkNotNull(
        module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Gson> create(NetworkModule module) {  
    return new GsonFactory(module);
  }
}
