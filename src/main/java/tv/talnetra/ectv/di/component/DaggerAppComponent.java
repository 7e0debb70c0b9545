/*
 * Builds the app's dependency graph. initialize() creates one provider per dependency, in an order
 * where each is assigned before any line that uses it, and then wraps those providers in the
 * members injectors that each inject() method calls. Every Provider field is wrapped in
 * DoubleCheck, so each dependency is created on first use and then reused for the life of this
 * component. The members injectors are not wrapped and run again on every inject() call. Module
 * instances reach initialize() through the nested Builder, and build() is the only way to create
 * the component because the constructor is private.
 */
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
import tv.talnetra.ectv.di.ArticleDaoFactory;
import tv.talnetra.ectv.di.CacheFactory;
import tv.talnetra.ectv.di.ScheduleDaoFactory;
import tv.talnetra.ectv.di.ContextFactory;
import tv.talnetra.ectv.di.TalneTraApiFactory;
import tv.talnetra.ectv.di.GsonFactory;
import tv.talnetra.ectv.di.LoggingInterceptorFactory;
import tv.talnetra.ectv.di.NetworkModule;
import tv.talnetra.ectv.di.ProgramDaoFactory;
import tv.talnetra.ectv.di.NotificationManagerFactory;
import tv.talnetra.ectv.di.OkHttpClientFactory;
import tv.talnetra.ectv.di.RepositoryModule;
import tv.talnetra.ectv.di.RetrofitFactory;
import tv.talnetra.ectv.di.ScheduleModule;
import tv.talnetra.ectv.di.ScheduleNotificationDaoFactory;
import tv.talnetra.ectv.di.SchedulerFactory;
import tv.talnetra.ectv.di.SharedPreferencesFactory;
import tv.talnetra.ectv.programlist.HomeFragmentMembersInjector;
import tv.talnetra.ectv.programlist.DayOfWeekFragment;
import tv.talnetra.ectv.programlist.HomeFragment;
import tv.talnetra.ectv.programlist.ProgramListFragment;
import tv.talnetra.ectv.programlist.ScheduleFragment;
import tv.talnetra.ectv.programlist.DayOfWeekFragmentMembersInjector;
import tv.talnetra.ectv.programlist.ScheduleFragmentMembersInjector;
import tv.talnetra.ectv.programlist.ProgramListFragmentMembersInjector;
import tv.talnetra.ectv.service.ProgramNotificationServiceMembersInjector;
import tv.talnetra.ectv.service.ProgramNotificationService;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Most Android-side providers read this one, among them SharedPreferences, the notification and
   * alarm managers, the scheduler and the HTTP cache.
   */
  private Provider<Context> contextProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Holds providers rather than built objects, so nothing behind it is created until an inject()
   * call needs it.
   */
  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private Provider<NotificationManager> notificationManagerProvider;


  private Provider<AlarmManager> alarmManagerProvider;

  /**
   * Passed to the scheduler and to the day-of-week and schedule fragment injectors. Because it is
   * wrapped in DoubleCheck, all of them get the same repository instance.
   */
  private Provider<ScheduleNotificationRepository> scheduleNotificationDaoProvider;

  private Provider<AlarmScheduler> schedulerProvider;

  private MembersInjector<ProgramNotificationService> notificationServiceMembersInjector;

  private Provider<ProgramRepository> programDaoProvider;

  private MembersInjector<DayOfWeekFragment> dayOfWeekFragmentMembersInjector;

  private Provider<ScheduleRepository> scheduleDaoProvider;

  private MembersInjector<ScheduleFragment> scheduleFragmentMembersInjector;

  private Provider<Gson> gsonProvider;

  private Provider<okhttp3.Cache> cacheProvider;

  private Provider<okhttp3.logging.HttpLoggingInterceptor> interceptorProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<TalneTraApi> apiProvider;

  private Provider<ArticleRepository> articleDaoProvider;

  private MembersInjector<HomeFragment> homeFragmentMembersInjector;

  private MembersInjector<ProgramListFragment> programListFragmentMembersInjector;

  private MembersInjector<ProductActivity> productActivityMembersInjector;

  private MembersInjector<ProductLiveStreamActivity> productLiveStreamActivityMembersInjector;

  private MembersInjector<PreloadProgramsActivity> preloadProgramsActivityMembersInjector;

  /**
   * Private: instances come only from Builder.build(), which has already filled each module field
   * that initialize() reads.
   */
  private DaggerAppComponent(Builder builder) {
    // Checked only when the JVM runs with assertions enabled. Otherwise a null builder fails
    // inside initialize().
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory receives the Provider field values passed to it when it is created. A provider
   * must therefore be assigned above every line that passes it; moving a line up past its
   * dependency would hand that factory null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // DoubleCheck.provider memoizes: the first get() runs the wrapped factory under a lock, and
    // later calls return that same object.
    this.contextProvider =
        DoubleCheck.provider(ContextFactory.create(builder.applicationModule));

    this.sharedPreferencesProvider =
            DoubleCheck.provider(
                    SharedPreferencesFactory.create(
                            builder.androidServicesModule, contextProvider));

    // Not wrapped in DoubleCheck. The injector itself keeps no injected object and is invoked
    // afresh on each inject(MainActivity).
    this.mainActivityMembersInjector =
            MainActivityMembersInjector.create(this.sharedPreferencesProvider);

    this.notificationManagerProvider =
        DoubleCheck.provider(
            NotificationManagerFactory.create(builder.androidServicesModule, contextProvider));
    this.alarmManagerProvider =
        DoubleCheck.provider(
            AlarmManagerFactory.create(builder.androidServicesModule, contextProvider));
    // Built from the repository module alone, with no context or other provider.
    this.scheduleNotificationDaoProvider =
        DoubleCheck.provider(ScheduleNotificationDaoFactory.create(builder.repositoryModule));
    // Needs contextProvider, alarmManagerProvider and scheduleNotificationDaoProvider already
    // assigned.
    this.schedulerProvider =
        DoubleCheck.provider(
            SchedulerFactory.create(
                builder.scheduleModule,
                contextProvider,
                alarmManagerProvider,
                scheduleNotificationDaoProvider));
    // The service gets the same DoubleCheck-held scheduler that the day-of-week fragment receives.
    this.notificationServiceMembersInjector =
        ProgramNotificationServiceMembersInjector.create(
            notificationManagerProvider, schedulerProvider);
    this.programDaoProvider =
        DoubleCheck.provider(
            ProgramDaoFactory.create(builder.repositoryModule));
    this.dayOfWeekFragmentMembersInjector =
        DayOfWeekFragmentMembersInjector.create(
            schedulerProvider,
            programDaoProvider,
            scheduleNotificationDaoProvider,
            sharedPreferencesProvider);
    this.scheduleDaoProvider =
        DoubleCheck.provider(
            ScheduleDaoFactory.create(builder.repositoryModule));
    this.scheduleFragmentMembersInjector =
        ScheduleFragmentMembersInjector.create(
             sharedPreferencesProvider,
            scheduleDaoProvider,
            scheduleNotificationDaoProvider);
    // Start of the network chain. Gson, the cache and the logging interceptor do not depend on
    // each other, but all three must exist before the client and Retrofit lines below.
    this.gsonProvider =
        DoubleCheck.provider(GsonFactory.create(builder.networkModule));
    this.cacheProvider =
        DoubleCheck.provider(CacheFactory.create(builder.networkModule, contextProvider));
    this.interceptorProvider =
        DoubleCheck.provider(LoggingInterceptorFactory.create(builder.networkModule));
    // cacheProvider and interceptorProvider must be set above; RetrofitFactory in turn needs this
    // and gsonProvider.
    this.okHttpClientProvider =
        DoubleCheck.provider(
            OkHttpClientFactory.create(
                builder.networkModule, cacheProvider, interceptorProvider));
    this.retrofitProvider =
        DoubleCheck.provider(
            RetrofitFactory.create(
                builder.networkModule, gsonProvider, okHttpClientProvider));
    // The first get() here builds Retrofit, which builds OkHttpClient, Cache, the interceptor and
    // Gson as needed, each only once.
    this.apiProvider =
        DoubleCheck.provider(
            TalneTraApiFactory.create(builder.networkModule, retrofitProvider));
    this.articleDaoProvider =
        DoubleCheck.provider(ArticleDaoFactory.create(builder.repositoryModule));
    // This is the only injector that receives the article repository.
    this.homeFragmentMembersInjector =
        HomeFragmentMembersInjector.create(
            apiProvider,
            sharedPreferencesProvider,
            articleDaoProvider,
            programDaoProvider);
    this.programListFragmentMembersInjector =
        ProgramListFragmentMembersInjector.create(
            apiProvider, programDaoProvider, sharedPreferencesProvider
        );
    this.productActivityMembersInjector =
        ProductActivityMembersInjector.create(
            programDaoProvider, sharedPreferencesProvider, apiProvider);
    this.productLiveStreamActivityMembersInjector =
        ProductLiveStreamActivityMembersInjector.create(
            apiProvider, sharedPreferencesProvider);
    // Gets the same API, preferences and program repository instances as the other injectors,
    // because each is DoubleCheck-wrapped.
    this.preloadProgramsActivityMembersInjector =
        PreloadProgramsActivityMembersInjector.create(
            apiProvider,
            sharedPreferencesProvider,
            programDaoProvider);
  }


  @Override
  public void inject(MainActivity activity) {
    // Each inject() method forwards to its matching injector. Injecting the same object twice sets
    // its members again, from the same memoized dependencies.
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
    homeFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ProgramListFragment fragment) {
    programListFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(DayOfWeekFragment fragment) {
    dayOfWeekFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ScheduleFragment fragment) {
    scheduleFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ProgramNotificationService service) {
    notificationServiceMembersInjector.injectMembers(service);
  }

  /**
   * Collects module instances for build(). Each setter throws NullPointerException through
   * Preconditions.checkNotNull on null and returns this for chaining.
   */
  public static final class Builder {

    private AppModule applicationModule;

    private AndroidServicesModule androidServicesModule;

    private RepositoryModule repositoryModule;

    private ScheduleModule scheduleModule;

    private NetworkModule networkModule;

    /**
     * Private, so a Builder is obtained only through DaggerAppComponent.builder().
     */
    private Builder() {
    }

    /**
     * Only applicationModule is required; a missing one throws IllegalStateException naming
     * AppModule. The rest default to new instances, and networkModule has no setter, so it is
     * always a new NetworkModule.
     */
    public AppComponent build() {
      if (applicationModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (androidServicesModule == null) {
        this.androidServicesModule = new AndroidServicesModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (scheduleModule == null) {
        this.scheduleModule = new ScheduleModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      // At this point every module field is non-null, and initialize() reads them all.
      return new DaggerAppComponent(this);
    }

    public Builder setScheduleModule(ScheduleModule scheduleModule) {
      // A null argument throws here rather than in build(), and calling the setter again replaces
      // the earlier module.
      this.scheduleModule = Preconditions.checkNotNull(scheduleModule);
      return this;
    }

    public Builder setAndroidServicesModule(AndroidServicesModule androidServicesModule) {
      this.androidServicesModule = Preconditions.checkNotNull(androidServicesModule);
      return this;
    }

    /**
     * This is the one module build() cannot default, so skipping this call makes build() throw.
     */
    public Builder setApplicationModule(AppModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder setRepositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }
  }
}
