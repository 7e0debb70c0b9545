/*
 * Base for the app's fragments. setTitle writes to the host activity's support action bar, and the
 * message helpers show short toasts. showNetworkError uses the shared network_error string.
 */
package tv.talnetra.ectv.base;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import tv.talnetra.ectv.R;

/**
 * Title, message and subscription handling shared by the drawer screens and day pages.
 * Subscriptions added here end when the fragment is destroyed.
 */
public class BaseFragment extends Fragment {

    private final CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Needs the fragment attached to an AppCompatActivity that has a support action bar set, or
     * the cast or the title call fails.
     */
    protected void setTitle(int titleRes) {
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(titleRes);
    }

    protected void showNetworkError() {
        showToast(R.string.network_error);
    }

    /**
     * Uses getActivity as the context, so it must be called while the fragment is attached.
     */
    protected void showToast(int messageRes) {
        Toast.makeText(getActivity(), messageRes, Toast.LENGTH_SHORT).show();
    }

    protected void showMessage(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    protected void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    @Override
    public void onDestroy() {
        subscriptions.clear();
        super.onDestroy();
    }
}
