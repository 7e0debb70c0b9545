package tv.talnetra.ectv.activity;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

import tv.talnetra.ectv.api.TalneTraApi;
import tv.talnetra.ectv.data.repository.ProgramRepository;

/**
 * Dagger members injector filling PreloadProgramsActivity's API, preferences and programDao
 * fields.
 */
public final class PreloadProgramsActivityMembersInjector implements MembersInjector<PreloadProgramsActivity> {
    private final Provider<TalneTraApi> talneTraApiProvider;
    private final Provider<SharedPreferences> sharedPreferencesProvider;
    private final Provider<ProgramRepository> programRepositoryProvider;

    /**
     * Each assert runs only with Java assertions enabled. Without them a null provider is stored
     * and fails on the first injection.
     */
    public PreloadProgramsActivityMembersInjector(Provider<TalneTraApi> provider, Provider<SharedPreferences> provider2, Provider<ProgramRepository> provider3) {
        assert provider != null;
        this.talneTraApiProvider = provider;
        assert provider2 != null;
        this.sharedPreferencesProvider = provider2;
        assert provider3 != null;
        this.programRepositoryProvider = provider3;
    }

    public static MembersInjector<PreloadProgramsActivity> create(Provider<TalneTraApi> provider, Provider<SharedPreferences> provider2, Provider<ProgramRepository> provider3) {
        return new PreloadProgramsActivityMembersInjector(provider, provider2, provider3);
    }

    @Override
    public void injectMembers(PreloadProgramsActivity preloadProgramsActivity) {
        // A null instance throws before any provider is asked. Every injection calls get() on all
        // three providers, in the order the fields are set.
        if (preloadProgramsActivity != null) {
            preloadProgramsActivity.talneTraApi = this.talneTraApiProvider.get();
            preloadProgramsActivity.sharedPreferences = this.sharedPreferencesProvider.get();
            // programDao receives the ProgramRepository instance.
            preloadProgramsActivity.programDao = this.programRepositoryProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}
