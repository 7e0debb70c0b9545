/*
 * Exposes a linear layout, a swipe-refresh layout, a recycler view and a progress bar under a
 * relative-layout root. mapBindings fills five slots, four of them by id, and the root at slot 0,
 * the one unlisted view, has its tag cleared. The constructor then links the root to this binding
 * and marks it pending; as there are no variables, executeBindings() only clears mDirtyFlags.
 */
package tv.talnetra.ectv.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import tv.talnetra.ectv.R;

public class FragmentHomeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids for slots 1 to 4: content view, refresh layout, list and progress bar.
     */
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout mainContentView;
    public final RecyclerView newsList;
    /**
     * Nonzero means a rebind is pending; guarded by synchronized(this) after the constructor.
     */
    private long mDirtyFlags;
    public final ProgressBar progressBar;
    public final SwipeRefreshLayout refreshLayout;
    private final RelativeLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_content_view, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.news_list, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
    }

    public FragmentHomeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A placeholder; invalidateAll() sets 1 before the constructor returns.
        this.mDirtyFlags = -1;
        // Five slots because progressBar sits at index 4.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mainContentView = (LinearLayout) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root is the only view not listed by id, so only its tag is cleared.
        this.rootLayout.setTag(null);
        this.newsList = (RecyclerView) bindings[3];
        this.progressBar = (ProgressBar) bindings[4];
        this.refreshLayout = (SwipeRefreshLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Flags become 1 under the lock; requestRebind() runs only after the lock is released.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Pending from construction until executeBindings() sets the flags to 0.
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
        // No variables are declared; false for every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no change request is ever raised.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound; only the pending flags are cleared.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Done under the lock so a concurrent invalidateAll() is not half-applied.
            this.mDirtyFlags = 0;
        }
    }

    public static FragmentHomeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a view tagged with this layout string; a null tag also fails the check.
        if ("layout/fragment_home_0".equals(view.getTag())) {
            return new FragmentHomeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
