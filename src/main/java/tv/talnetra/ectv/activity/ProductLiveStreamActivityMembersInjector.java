/*
 * Gives a ProductLiveStreamActivity its API client and shared preferences, each taken from a
 * provider stored by create or the constructor. injectMembers calls both providers once per call
 * and writes the results into the activity's fields.
 */
package tv.talnetra.ectv.activity;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

import tv.talnetra.ectv.api.TalneTraApi;

public final class ProductLiveStreamActivityMembersInjector implements MembersInjector<ProductLiveStreamActivity> {
    private final Provider<TalneTraApi> talneTraApiProvider;
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public ProductLiveStreamActivityMembersInjector(Provider<TalneTraApi> talneTraApiProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
        assert talneTraApiProvider != null;
        this.talneTraApiProvider = talneTraApiProvider;
        assert sharedPreferencesProvider != null;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    public static MembersInjector<ProductLiveStreamActivity> create(Provider<TalneTraApi> talneTraApiProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
        return new ProductLiveStreamActivityMembersInjector(talneTraApiProvider, sharedPreferencesProvider);
    }

    @Override
    public void injectMembers(ProductLiveStreamActivity productLiveStreamActivity) {
        // A null activity skips both assignments and throws NullPointerException with a fixed
        // message.
        if (productLiveStreamActivity != null) {
            productLiveStreamActivity.talneTraApi = this.talneTraApiProvider.get();
            productLiveStreamActivity.sharedPreferences = this.sharedPreferencesProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}
