/*
 * Gives ProgramListFragment its API client, program repository and shared preferences. create and
 * the constructor take the providers in that order. injectMembers writes the three fields in the
 * same order after rejecting a null fragment.
 */
package tv.talnetra.ectv.programlist;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.talnetra.ectv.api.TalneTraApi;
import tv.talnetra.ectv.data.repository.ProgramRepository;

/**
 * Fills ProgramListFragment's API, ProgramRepository and preferences fields. Each call takes a
 * fresh get() from every provider.
 */
public final class ProgramListFragmentMembersInjector implements MembersInjector<ProgramListFragment> {
  private final Provider<TalneTraApi> apiProvider;

  private final Provider<ProgramRepository> programDaoProvider;

  private final Provider<SharedPreferences> prefsProvider;

  public ProgramListFragmentMembersInjector(Provider<TalneTraApi> apiProvider,
      Provider<ProgramRepository> programDaoProvider,
      Provider<SharedPreferences> prefsProvider) {
    // Each assert only checks when assertions are enabled. With them off, a null provider is kept
    // and fails later at get().
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert programDaoProvider != null;
    this.programDaoProvider = programDaoProvider;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<ProgramListFragment> create(Provider<TalneTraApi> apiProvider,
      Provider<ProgramRepository> programDaoProvider,
      Provider<SharedPreferences> prefsProvider) {
    return new ProgramListFragmentMembersInjector(apiProvider, programDaoProvider, prefsProvider);
  }

  @Override
  public void injectMembers(ProgramListFragment instance) {
    // Throwing here stops injection before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set one after another. If a provider throws, the fields after it stay unset.
    instance.talneTraApi = apiProvider.get();
    // The repository goes into programDao, the same field name that HomeFragment and
    // DayOfWeekFragment use.
    instance.programDao = programDaoProvider.get();
    instance.sharedPreferences = prefsProvider.get();
  }
}
