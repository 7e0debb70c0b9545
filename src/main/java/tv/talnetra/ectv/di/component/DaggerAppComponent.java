package tv.talnetra.ectv.di.component;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import tv.talnetra.ectv.activity.MainActivity;
import tv.talnetra.ectv.activity.MainActivityMembersInjector;
import tv.talnetra.ectv.activity.PreloadProgramsActivity;
import tv.talnetra.ectv.activity.PreloadProgramsActivityMembersInjector;
import tv.talnetra.ectv.activity.ProductActivity;
import tv.talnetra.ectv.activity.ProductActivityMembersInjector;
import tv.talnetra.ectv.activity.ProductLiveStreamActivity;
import tv.talnetra.ectv.activity.ProductLiveStreamActivityMembersInjector;
import tv.talnetra.ectv.helper.AlarmScheduler;
import tv.talnetra.ectv.api.TalneTraApi;
import tv.talnetra.ectv.data.repository.ArticleRepository;
import tv.talnetra.ectv.data.repository.ProgramRepository;
import tv.talnetra.ectv.data.repository.ScheduleNotificationRepository;
import tv.talnetra.ectv.data.repository.ScheduleRepository;
import tv.talnetra.ectv.di.AlarmManagerFactory;
import tv.talnetra.ectv.di.AndroidServicesModule;
import tv.talnetra.ectv.di.AppModule;
import tv.talnetra.ectv.di.CacheDaoFactory;
import tv.talnetra.ectv.di.CacheFactory;
import tv.talnetra.ectv.di.ContentDaoFactory;
import tv.talnetra.ectv.di.ContextFactory;
import tv.talnetra.ectv.di.TalneTraApiFactory;
import tv.talnetra.ectv.di.GsonFactory;
import tv.talnetra.ectv.di.LoggingInterceptorFactory;
import tv.talnetra.ectv.di.NetworkModule;
import tv.talnetra.ectv.di.NotificationDaoFactory;
import tv.talnetra.ectv.di.NotificationManagerFactory;
import tv.talnetra.ectv.di.OkHttpClientFactory;
import tv.talnetra.ectv.di.RepositoryModule;
import tv.talnetra.ectv.di.RetrofitFactory;
import tv.talnetra.ectv.di.ScheduleModule;
import tv.talnetra.ectv.di.ScheduleNotificationDaoFactory;
import tv.talnetra.ectv.di.SchedulerFactory;
import tv.talnetra.ectv.di.SharedPreferencesFactory;
import tv.talnetra.ectv.programlist.ApiPrefsInjector;
import tv.talnetra.ectv.programlist.DayOfWeekFragment;
import tv.talnetra.ectv.programlist.HomeFragment;
import tv.talnetra.ectv.programlist.ProgramListFragment;
import tv.talnetra.ectv.programlist.ScheduleFragment;
import tv.talnetra.ectv.programlist.ServiceInjector;
import tv.talnetra.ectv.programlist.SettingsInjector;
import tv.talnetra.ectv.programlist.SyncInjector;
import tv.talnetra.ectv.service.ProgramNotificationInjector;
import tv.talnetra.ectv.service.ProgramNotificationService;

/**
 * Builds every provider and members injector once, in initialize(). Providers wrapped in
 * DoubleCheck return one shared instance per component, so two components built from the same
 * Builder still get separate instances.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> contextProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private Provider<NotificationManager> notificationManagerProvider;


  private Provider<AlarmManager> alarmManagerProvider;

  /**
   * Field names here do not match their types; go by the declared type, e.g. settingsProvider
   * supplies ScheduleNotificationRepository and okHttpClientProvider holds Gson.
   */
  private Provider<ScheduleNotificationRepository> settingsProvider;

  private Provider<AlarmScheduler> schedulerProvider;

  private MembersInjector<ProgramNotificationService> notificationServiceMembersInjector;

  private Provider<ProgramRepository> userStoreProvider;

  private MembersInjector<DayOfWeekFragment> programFetcherMembersInjector;

  private Provider<ScheduleRepository> prefsStoreProvider;

  private MembersInjector<ScheduleFragment> fetcherMembersInjector;

  private Provider<Gson> okHttpClientProvider;

  private Provider<okhttp3.Cache> cacheProvider;

  private Provider<okhttp3.logging.HttpLoggingInterceptor> interceptorProvider;

  private Provider<OkHttpClient> httpClientProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<TalneTraApi> apiProvider;

  private Provider<ArticleRepository> cacheStoreProvider;

  private MembersInjector<HomeFragment> productFetcherMembersInjector;

  private MembersInjector<ProgramListFragment> productListMembersInjector;

  private MembersInjector<ProductActivity> productActivityMembersInjector;

  private MembersInjector<ProductLiveStreamActivity> productLiveStreamActivityMembersInjector;

  private MembersInjector<PreloadProgramsActivity> preloadProgramsActivityMembersInjector;

  private DaggerAppComponent(Builder builder) {
    // The constructor is private, so only build() reaches it, never with null; the assert runs
    // only when assertions are enabled.
    assert builder != null;
    initialize(builder);
  }

  /**
   * Each call returns a new Builder; nothing is shared between builders.
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Order matters: each factory receives a provider field as it is at that moment, so a provider
    // used as an argument must be assigned above its user or null is passed.
    this.contextProvider =
        DoubleCheck.provider(ContextFactory.create(builder.applicationModule));

    this.sharedPreferencesProvider =
            DoubleCheck.provider(
                    SharedPreferencesFactory.create(builder.storageModule, contextProvider));

    this.mainActivityMembersInjector =
            MainActivityMembersInjector.create(this.sharedPreferencesProvider);

    this.notificationManagerProvider =
        DoubleCheck.provider(
            NotificationManagerFactory.create(builder.storageModule, contextProvider));
    this.alarmManagerProvider =
        DoubleCheck.provider(
            AlarmManagerFactory.create(builder.storageModule, contextProvider));
    this.settingsProvider =
        DoubleCheck.provider(ScheduleNotificationDaoFactory.create(builder.networkModule));
    // Needs contextProvider, alarmManagerProvider and settingsProvider already assigned.
    this.schedulerProvider =
        DoubleCheck.provider(
            SchedulerFactory.create(
                builder.alarmModule, contextProvider, alarmManagerProvider, settingsProvider));
    this.notificationServiceMembersInjector =
        ProgramNotificationInjector.create(notificationManagerProvider, schedulerProvider);
    // One ProgramRepository per component, shared by five injectors below.
    this.userStoreProvider =
        DoubleCheck.provider(
            NotificationDaoFactory.create(builder.networkModule));
    this.programFetcherMembersInjector =
        ServiceInjector.create(
            schedulerProvider, userStoreProvider, settingsProvider, sharedPreferencesProvider);
    this.prefsStoreProvider =
        DoubleCheck.provider(
            ContentDaoFactory.create(builder.networkModule));
    this.fetcherMembersInjector =
        SettingsInjector.create(
             sharedPreferencesProvider,
            prefsStoreProvider,
            settingsProvider);
    this.okHttpClientProvider =
        DoubleCheck.provider(GsonFactory.create(builder.okHttpModule));
    this.cacheProvider =
        DoubleCheck.provider(CacheFactory.create(builder.okHttpModule, contextProvider));
    this.interceptorProvider =
        DoubleCheck.provider(LoggingInterceptorFactory.create(builder.okHttpModule));
    // cacheProvider and interceptorProvider must be set above; RetrofitFactory in turn needs this
    // and okHttpClientProvider.
    this.httpClientProvider =
        DoubleCheck.provider(
            OkHttpClientFactory.create(
                builder.okHttpModule, cacheProvider, interceptorProvider));
    this.retrofitProvider =
        DoubleCheck.provider(
            RetrofitFactory.create(
                builder.okHttpModule, okHttpClientProvider, httpClientProvider));
    // apiProvider ends the network chain and is shared by five injectors, all created after it.
    this.apiProvider =
        DoubleCheck.provider(
            TalneTraApiFactory.create(builder.okHttpModule, retrofitProvider));
    this.cacheStoreProvider =
        DoubleCheck.provider(CacheDaoFactory.create(builder.networkModule));
    this.productFetcherMembersInjector =
        ApiPrefsInjector.create(
            apiProvider,
            sharedPreferencesProvider,
            cacheStoreProvider,
            userStoreProvider);
    this.productListMembersInjector =
        SyncInjector.create(
            apiProvider, userStoreProvider, sharedPreferencesProvider
        );
    this.productActivityMembersInjector =
        ProductActivityMembersInjector.create(
            userStoreProvider, sharedPreferencesProvider, apiProvider);
    this.productLiveStreamActivityMembersInjector =
        ProductLiveStreamActivityMembersInjector.create(
            apiProvider, sharedPreferencesProvider);
    this.preloadProgramsActivityMembersInjector =
        PreloadProgramsActivityMembersInjector.create(
            apiProvider,
            sharedPreferencesProvider,
            userStoreProvider);
  }


  /**
   * Each inject method only delegates to an injector built in initialize(), so all are ready once
   * build() returns.
   */
  @Override
  public void inject(MainActivity activity) {
    mainActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(PreloadProgramsActivity activity) {
    preloadProgramsActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ProductActivity activity) {
    productActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ProductLiveStreamActivity activity) {
    productLiveStreamActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(HomeFragment fragment) {
    productFetcherMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ProgramListFragment fragment) {
    productListMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(DayOfWeekFragment fragment) {
    programFetcherMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ScheduleFragment fragment) {
    fetcherMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ProgramNotificationService service) {
    notificationServiceMembersInjector.injectMembers(service);
  }

  /**
   * Collects modules before build(); fields left null get defaults there, except
   * applicationModule.
   */
  public static final class Builder {

    private AppModule applicationModule;

    private AndroidServicesModule storageModule;

    private RepositoryModule networkModule;

    private ScheduleModule alarmModule;

    private NetworkModule okHttpModule;

    private Builder() {
    }

    /**
     * Only applicationModule is required; a missing one throws IllegalStateException naming
     * AppModule. The rest default to new instances, and okHttpModule has no setter, so it is
     * always a new NetworkModule.
     */
    public AppComponent build() {
      if (applicationModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (storageModule == null) {
        this.storageModule = new AndroidServicesModule();
      }
      if (networkModule == null) {
        this.networkModule = new RepositoryModule();
      }
      if (alarmModule == null) {
        this.alarmModule = new ScheduleModule();
      }
      if (okHttpModule == null) {
        this.okHttpModule = new NetworkModule();
      }
      // Module instances stay in the Builder, so building twice reuses the same modules with fresh
      // providers.
      return new DaggerAppComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null; calling a setter again
     * replaces the earlier module.
     */
    public Builder setAlarmModule(ScheduleModule alarmModule) {
      this.alarmModule = Preconditions.checkNotNull(alarmModule);
      return this;
    }

    public Builder setStorageModule(AndroidServicesModule storageModule) {
      this.storageModule = Preconditions.checkNotNull(storageModule);
      return this;
    }

    public Builder setApplicationModule(AppModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * Takes a RepositoryModule despite the name; it feeds the DAO factories in initialize().
     */
    public Builder setNetworkModule(RepositoryModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }
  }
}
