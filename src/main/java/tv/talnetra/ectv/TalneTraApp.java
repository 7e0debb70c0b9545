/*
 * Prepares app-wide services in a fixed order inside onCreate: first the DBFlow database, then two
 * logging libraries, then the Dagger AppComponent. Activities later fetch that component with
 * getAppComponent to inject themselves. The static config holds fixed values: request logging is
 * always off and the link keys are constant strings.
 */
package tv.talnetra.ectv;

import android.app.Application;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.raizlabs.android.dbflow.config.FlowManager;

import timber.log.Timber;

import tv.talnetra.ectv.di.AppModule;
import tv.talnetra.ectv.di.component.AppComponent;
import tv.talnetra.ectv.di.component.DaggerAppComponent;

/**
 * Starts the database, the loggers and the Dagger component before any screen runs.
 */
public class TalneTraApp extends Application {

    /**
     * Request logging switch and the remote-config keys of the four stream links.
     */
    public static final Config config = new Config();

    private AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before the component is built, so anything the component creates finds the database
        // already set up.
        FlowManager.init(this);
        Logger.addLogAdapter(new AndroidLogAdapter());
        Timber.plant(new Timber.DebugTree());
        // Activities cast the application and inject from this component in their own onCreate.
        // The application's onCreate runs before theirs, so the component exists by then.
        appComponent = DaggerAppComponent.builder().setApplicationModule(new AppModule(this)).build();
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public static class Config {

        public boolean isEnabled() {
            return false;
        }

        public String getMainLinkKey() {
            return "main_link";
        }

        public String getHdLinkKey() {
            return "hd_link";
        }

        public String getKidsLinkKey() {
            return "kids_link";
        }

        public String getHarmonyLinkKey() {
            return "harmony_link";
        }
    }
}
