/*
 * Connects HomeFragment to the API client, shared preferences and the article and program
 * repositories. The four values are written in the order the fields are declared. ApiTest relies
 * on this path: it injects a new HomeFragment through the app component and reads talneTraApi from
 * it.
 */
package tv.talnetra.ectv.programlist;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.talnetra.ectv.api.TalneTraApi;
import tv.talnetra.ectv.data.repository.ArticleRepository;
import tv.talnetra.ectv.data.repository.ProgramRepository;

/**
 * Fills HomeFragment's injected fields from Dagger providers. Every injectMembers call asks each
 * provider again, so whether instances are shared depends on how the providers are scoped.
 */
public final class HomeFragmentMembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<TalneTraApi> apiProvider;

  private final Provider<SharedPreferences> prefsProvider;

  private final Provider<ArticleRepository> articleDaoProvider;

  private final Provider<ProgramRepository> programDaoProvider;

  public HomeFragmentMembersInjector(Provider<TalneTraApi> apiProvider,
      Provider<SharedPreferences> prefsProvider,
      Provider<ArticleRepository> articleDaoProvider,
      Provider<ProgramRepository> programDaoProvider) {
    // These asserts run only with assertions enabled. Otherwise a null provider shows up at its
    // first get() in injectMembers.
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert articleDaoProvider != null;
    this.articleDaoProvider = articleDaoProvider;
    assert programDaoProvider != null;
    this.programDaoProvider = programDaoProvider;
  }

  /**
   * Arguments come as api, preferences, articles, programs, the same order as the constructor.
   * Because each provider type is distinct, a different order would not compile.
   */
  public static MembersInjector<HomeFragment> create(Provider<TalneTraApi> apiProvider,
      Provider<SharedPreferences> prefsProvider,
      Provider<ArticleRepository> articleDaoProvider,
      Provider<ProgramRepository> programDaoProvider) {
        return new HomeFragmentMembersInjector(apiProvider, prefsProvider, articleDaoProvider, programDaoProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // Rejecting null first means no provider is asked for a value with nowhere to put it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // talneTraApi is the field ApiTest reads after injection, so renaming it also means changing
    // that test.
    instance.talneTraApi = apiProvider.get();
    // HomeTest reads this same SharedPreferences instance back from the fragment to rewind the
    // news timestamp.
    instance.sharedPreferences = prefsProvider.get();
    instance.articleDao = articleDaoProvider.get();
    instance.programDao = programDaoProvider.get();
  }
}
