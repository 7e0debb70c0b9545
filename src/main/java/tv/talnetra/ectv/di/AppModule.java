/*
 * Exposes the Application passed to the constructor as the Context that the other modules and
 * factories receive.
 */
package tv.talnetra.ectv.di;

import android.app.Application;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module
public class AppModule {

    Application application;

    public AppModule(Application app){
        application = app;
    }

    @Provides
    Context provideContext(){
        return application;
    }
}
