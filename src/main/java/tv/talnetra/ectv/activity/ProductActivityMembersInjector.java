/*
 * Fills a ProductActivity's programDao field with a ProgramRepository, and also its shared
 * preferences and API client fields, each from its own provider. Constructor and create take the
 * providers in the order repository, preferences, API, so callers must pass them in that order. A
 * null activity passed to injectMembers raises NullPointerException.
 */
package tv.talnetra.ectv.activity;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

import tv.talnetra.ectv.api.TalneTraApi;
import tv.talnetra.ectv.data.repository.ProgramRepository;

public final class ProductActivityMembersInjector implements MembersInjector<ProductActivity> {
    private final Provider<ProgramRepository> programRepositoryProvider;
    private final Provider<SharedPreferences> sharedPreferencesProvider;
    private final Provider<TalneTraApi> talneTraApiProvider;

    public ProductActivityMembersInjector(Provider<ProgramRepository> programRepositoryProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<TalneTraApi> talneTraApiProvider) {
        // With assertions disabled, a null provider is stored as is and only fails when
        // injectMembers calls it.
        assert programRepositoryProvider != null;
        this.programRepositoryProvider = programRepositoryProvider;
        assert sharedPreferencesProvider != null;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        assert talneTraApiProvider != null;
        this.talneTraApiProvider = talneTraApiProvider;
    }

    public static MembersInjector<ProductActivity> create(Provider<ProgramRepository> programRepositoryProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<TalneTraApi> talneTraApiProvider) {
        return new ProductActivityMembersInjector(programRepositoryProvider, sharedPreferencesProvider, talneTraApiProvider);
    }

    @Override
    public void injectMembers(ProductActivity productActivity) {
        if (productActivity != null) {
            // Every provider's get runs once for each injection, in the same order as the
            // constructor parameters.
            productActivity.programDao = this.programRepositoryProvider.get();
            productActivity.sharedPreferences = this.sharedPreferencesProvider.get();
            productActivity.talneTraApi = this.talneTraApiProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}
