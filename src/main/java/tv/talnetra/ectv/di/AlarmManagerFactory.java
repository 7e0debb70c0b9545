/*
 * Hands the AlarmManager to the Dagger graph: get() fetches a Context from contextProvider, passes
 * it to AndroidServicesModule.provideAlarmManager and refuses a null result.
 */
package tv.talnetra.ectv.di;

import android.app.AlarmManager;
import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AlarmManagerFactory implements Factory<AlarmManager> {
  private final AndroidServicesModule module;

  private final Provider<Context> contextProvider;

  /**
   * The asserts run only when Java assertions are enabled, so a null argument may otherwise
   * surface later as a NullPointerException in get().
   */
  public AlarmManagerFactory(AndroidServicesModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public AlarmManager get() {  
    return Preconditions.checkNotNull(
        module.provideAlarmManager(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AlarmManager> create(
      AndroidServicesModule module, Provider<Context> contextProvider) {  
    return new AlarmManagerFactory(module, contextProvider);
  }
}
