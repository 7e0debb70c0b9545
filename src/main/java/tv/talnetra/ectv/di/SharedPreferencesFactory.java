/*
 * Supplies the default SharedPreferences by passing the Context from contextProvider to
 * AndroidServicesModule.provideSharedPreferences and rejecting a null result.
 */
package tv.talnetra.ectv.di;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SharedPreferencesFactory implements Factory<SharedPreferences> {
  private final AndroidServicesModule module;

  private final Provider<Context> contextProvider;

  /**
   * The asserts act only with Java assertions enabled; a null argument otherwise fails later in
   * get().
   */
  public SharedPreferencesFactory(AndroidServicesModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  /**
   * Each call fetches the Context again and asks the module anew.
   */
  @Override
  public SharedPreferences get() {  
    return Preconditions.checkNotNull(
        module.provideSharedPreferences(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(
      AndroidServicesModule module, Provider<Context> contextProvider) {  
    return new SharedPreferencesFactory(module, contextProvider);
  }
}
