/*
 * Wraps a small layout of an app bar and a progress bar inside a root coordinator. The constructor
 * fills three slots through mapBindings, clears the tags on the root and the app bar, and finishes
 * with invalidateAll(), so a new binding starts pending. With no variables, executeBindings() only
 * resets the flags.
 */
package tv.talnetra.ectv.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import tv.talnetra.ectv.R;

public class ActivityPreloadBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the progress bar is found by id, at slot 2; slots 0 and 1 are filled without this
     * table.
     */
    private static final SparseIntArray sViewsWithIds;
    public final AppBarLayout appBarLayout;
    /**
     * Read and written under synchronized(this) outside the constructor; any nonzero value means
     * pending.
     */
    private long mDirtyFlags;
    public final ProgressBar progressBar;
    private final CoordinatorLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 2);
    }

    public ActivityPreloadBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Three slots, 0 to 2, matching the single listed index 2.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.appBarLayout = (AppBarLayout) bindings[1];
        // Tags are cleared only on the two views absent from sViewsWithIds.
        this.appBarLayout.setTag(null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets flag 1 under the lock, then calls requestRebind() without holding it.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Pending until executeBindings() resets the flags to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No variables exist, so any id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound; only the pending flags are cleared.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Cleared inside the lock so that hasPendingBindings() never sees a half-finished
            // update.
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityPreloadBinding bind(View view, DataBindingComponent bindingComponent) {
        // Checks the tag before building anything, so a wrong view fails fast instead of producing
        // bad casts.
        if ("layout/activity_preload_0".equals(view.getTag())) {
            return new ActivityPreloadBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
