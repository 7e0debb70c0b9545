/*
 * Holds a recycler view and a linear layout found by id under a relative-layout root. The
 * constructor maps three slots, clears the root's tag as the one unlisted view, links the root to
 * this binding and calls invalidateAll(). The flag methods share mDirtyFlags under the instance
 * lock, cycling it from 1 to 0.
 */
package tv.talnetra.ectv.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import tv.talnetra.ectv.R;

public class FragmentProductsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Content view at slot 1 and item list at slot 2; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    public final RecyclerView itemList;
    public final LinearLayout mainContentView;
    /**
     * Pending while nonzero; guarded by synchronized(this) outside the constructor.
     */
    private long mDirtyFlags;
    private final RelativeLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_content_view, 1);
        sViewsWithIds.put(R.id.item_list, 2);
    }

    public FragmentProductsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Three slots, 0 to 2; a slot mapBindings leaves unfilled stays null and so does its
        // field.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.itemList = (RecyclerView) bindings[2];
        this.mainContentView = (LinearLayout) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Only the root is outside sViewsWithIds, so it alone has its tag cleared.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets flag 1 under the lock; requestRebind() is called after the lock is released.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * True until executeBindings() resets the flags to 0.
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
        // Every variableId is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed; false for all ids.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound; only the pending flags are cleared.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Cleared under the lock that also guards invalidateAll() and hasPendingBindings().
            this.mDirtyFlags = 0;
        }
    }

    public static FragmentProductsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Builds a binding only for an exact tag match; any other view reaches the exception.
        if ("layout/fragment_products_0".equals(view.getTag())) {
            return new FragmentProductsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
