/*
 * Base for the app's activities. initToolbar makes R.id.toolbar the support action bar, and the
 * other toolbar helpers act on that bar. They therefore need initToolbar to have run on a layout
 * that has a toolbar. Subscriptions added here are gathered in one composite.
 */
package tv.talnetra.ectv.base;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import tv.talnetra.ectv.R;

/**
 * Toolbar and subscription handling shared by the activities. Subscriptions added here end when
 * the activity is destroyed.
 */
public class BaseActivity extends AppCompatActivity {

    private final CompositeSubscription subscriptions = new CompositeSubscription();

    private Toolbar toolbar;

    protected void initToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
    }

    protected void enableHomeUp() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    protected void setActionBarTitle(String title) {
        getSupportActionBar().setTitle(title);
    }

    protected void hideTitle() {
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    /**
     * Moves the toolbar below the status bar, for screens whose content is laid out under it.
     */
    protected void applyToolbarPadding() {
        // Looks up the platform's status_bar_height dimen by name. If it is not found, the id is 0
        // and the top padding becomes 0.
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = id > 0 ? getResources().getDimensionPixelSize(id) : 0;
        // Only the top padding changes; left, right and bottom keep their current values.
        toolbar.setPadding(toolbar.getPaddingLeft(), statusBarHeight, toolbar.getPaddingRight(),
                toolbar.getPaddingBottom());
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    protected void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    @Override
    protected void onDestroy() {
        // clear unsubscribes everything added so far but leaves the composite usable, so a later
        // addSubscription still works.
        subscriptions.clear();
        super.onDestroy();
    }
}
