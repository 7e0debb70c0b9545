/*
 * Builds the networking stack in dependency order: Gson and a disk Cache feed an OkHttpClient,
 * which with Gson feeds a Retrofit, which creates the TalneTraApi. No method carries a scope
 * annotation, so each request through the factories reruns its chain.
 */
package tv.talnetra.ectv.di;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Module;
import dagger.Provides;
import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import tv.talnetra.ectv.TalneTraApp;
import tv.talnetra.ectv.api.TalneTraApi;
import tv.talnetra.ectv.api.converter.NullOnEmptyConverterFactory;

@Module
public class NetworkModule {

    @Provides
    Gson provideGson() {
        return new GsonBuilder()
                .create();
    }

    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes, stored under the app's cache directory.
     */
    @Provides
    Cache provideCache(Context context) {
        // 10 MiB HTTP response cache
        return new Cache(context.getCacheDir(), 10 * 1024 * 1024);
    }

    @Provides
    OkHttpClient provideOkHttpClient(Cache cache, HttpLoggingInterceptor httpLoggingInterceptor) {
        // The interceptor is built whether or not it is added, because Dagger resolves it as a
        // parameter before this method runs.
        OkHttpClient.Builder b = new OkHttpClient.Builder();
        b.cache(cache);
        // request logging only when enabled in the app config
        if(TalneTraApp.config.isEnabled()){
            b.addInterceptor(httpLoggingInterceptor);
        }
        return b.build();
    }

    @Provides
    Retrofit provideRetrofit(Gson gson, OkHttpClient okHttpClient) {
        // Retrofit asks converter factories in the order added, so NullOnEmptyConverterFactory
        // gets the first chance at each response body before Gson.
        return new Retrofit.Builder()
                .baseUrl("http://media-api.example/")
                .client(okHttpClient)
                .addConverterFactory(new NullOnEmptyConverterFactory())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    @Provides
    TalneTraApi provideTalneTraApi(Retrofit retrofit) {
        return retrofit.create(TalneTraApi.class);
    }

    @Provides
    HttpLoggingInterceptor provideLoggingInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // BODY logs request and response lines, headers and bodies.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return interceptor;
    }
}
