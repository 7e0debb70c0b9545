package tv.talnetra.ectv.activity;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

import tv.talnetra.ectv.api.TalneTraApi;
import tv.talnetra.ectv.data.repository.ProgramRepository;

/**
 * Dagger members injector filling ProductActivity's programDao, preferences and API fields.
 */
public final class ProductActivityMembersInjector implements MembersInjector<ProductActivity> {
    private final Provider<ProgramRepository> programRepositoryProvider;
    private final Provider<SharedPreferences> sharedPreferencesProvider;
    private final Provider<TalneTraApi> talneTraApiProvider;

    /**
     * Each assert runs only with Java assertions enabled. Without them a null provider is stored
     * and fails on the first injection.
     */
    public ProductActivityMembersInjector(Provider<ProgramRepository> provider, Provider<SharedPreferences> provider2, Provider<TalneTraApi> provider3) {
        assert provider != null;
        this.programRepositoryProvider = provider;
        assert provider2 != null;
        this.sharedPreferencesProvider = provider2;
        assert provider3 != null;
        this.talneTraApiProvider = provider3;
    }

    public static MembersInjector<ProductActivity> create(Provider<ProgramRepository> provider, Provider<SharedPreferences> provider2, Provider<TalneTraApi> provider3) {
        return new ProductActivityMembersInjector(provider, provider2, provider3);
    }

    @Override
    public void injectMembers(ProductActivity productActivity) {
        // A null instance throws before any provider is asked. Every injection calls get() on all
        // three providers, repository first.
        if (productActivity != null) {
            productActivity.programDao = this.programRepositoryProvider.get();
            productActivity.sharedPreferences = this.sharedPreferencesProvider.get();
            productActivity.talneTraApi = this.talneTraApiProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}
