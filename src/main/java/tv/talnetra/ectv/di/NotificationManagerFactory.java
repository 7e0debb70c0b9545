/*
 * Supplies the NotificationManager by passing the Context from contextProvider to
 * AndroidServicesModule.provideNotificationManager and rejecting a null result.
 */
package tv.talnetra.ectv.di;

import android.app.NotificationManager;
import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationManagerFactory implements Factory<NotificationManager> {
  private final AndroidServicesModule module;

  private final Provider<Context> contextProvider;

  /**
   * The asserts only check when Java assertions are enabled; a null argument otherwise fails later
   * inside get().
   */
  public NotificationManagerFactory(
      AndroidServicesModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  /**
   * Looks the service up again on each call; nothing is held between calls.
   */
  @Override
  public NotificationManager get() {  
    return Preconditions.checkNotNull(
        module.provideNotificationManager(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotificationManager> create(
      AndroidServicesModule module, Provider<Context> contextProvider) {  
    return new NotificationManagerFactory(module, contextProvider);
  }
}
