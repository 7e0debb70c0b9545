/*
 * Supplies the app-wide Context by delegating to AppModule.provideContext, which returns the
 * Application given to that module.
 */
package tv.talnetra.ectv.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
  private final AppModule module;

  public ContextFactory(AppModule module) {  
    assert module != null;
    this.module = module;
  }

  /**
   * Throws NullPointerException with the message below if the module was built with a null
   * Application.
   */
  @Override
  public Context get() {  
    return Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(AppModule module) {  
    return new ContextFactory(module);
  }
}
