/*
 * Fills three fields of a PreloadProgramsActivity: the API client, shared preferences and the
 * program repository. The providers are handed in once, through create or the constructor, and
 * kept. Each injectMembers call reads each provider once and assigns the result to the matching
 * field, and a null activity raises NullPointerException.
 */
package tv.talnetra.ectv.activity;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

import tv.talnetra.ectv.api.TalneTraApi;
import tv.talnetra.ectv.data.repository.ProgramRepository;

public final class PreloadProgramsActivityMembersInjector implements MembersInjector<PreloadProgramsActivity> {
    private final Provider<TalneTraApi> talneTraApiProvider;
    private final Provider<SharedPreferences> sharedPreferencesProvider;
    private final Provider<ProgramRepository> programRepositoryProvider;

    /**
     * The asserts reject null providers only when assertions are enabled; otherwise a null
     * provider fails with NullPointerException when injectMembers calls its get.
     */
    public PreloadProgramsActivityMembersInjector(Provider<TalneTraApi> talneTraApiProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<ProgramRepository> programRepositoryProvider) {
        assert talneTraApiProvider != null;
        this.talneTraApiProvider = talneTraApiProvider;
        assert sharedPreferencesProvider != null;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        assert programRepositoryProvider != null;
        this.programRepositoryProvider = programRepositoryProvider;
    }

    public static MembersInjector<PreloadProgramsActivity> create(Provider<TalneTraApi> talneTraApiProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<ProgramRepository> programRepositoryProvider) {
        return new PreloadProgramsActivityMembersInjector(talneTraApiProvider, sharedPreferencesProvider, programRepositoryProvider);
    }

    @Override
    public void injectMembers(PreloadProgramsActivity preloadProgramsActivity) {
        if (preloadProgramsActivity != null) {
            preloadProgramsActivity.talneTraApi = this.talneTraApiProvider.get();
            preloadProgramsActivity.sharedPreferences = this.sharedPreferencesProvider.get();
            // The ProgramRepository value is stored in the activity's programDao field.
            preloadProgramsActivity.programDao = this.programRepositoryProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}
