/*
 * Sets the preferences field of a MainActivity from a SharedPreferences provider. create and the
 * constructor only store the provider. Each injectMembers call asks the provider for a value and
 * writes it into the given activity, and a null activity raises NullPointerException instead.
 */
package tv.talnetra.ectv.activity;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public MainActivityMembersInjector(Provider<SharedPreferences> sharedPreferencesProvider) {
        assert sharedPreferencesProvider != null;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    public static MembersInjector<MainActivity> create(Provider<SharedPreferences> sharedPreferencesProvider) {
        return new MainActivityMembersInjector(sharedPreferencesProvider);
    }

    @Override
    public void injectMembers(MainActivity instance) {
        if (instance != null) {
            // The provider is queried on every injection rather than once at construction.
            instance.preferences = this.sharedPreferencesProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}
