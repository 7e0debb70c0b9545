/*
 * Gives direct field access to an app bar, a content frame and a recycler view under a coordinator
 * root. mapBindings fills four slots, the two unlisted views lose their tags, setRootTag ties the
 * root to this binding, and invalidateAll() leaves it pending. The dirty flag is the only shared
 * state, guarded by the instance lock in every method but the constructor.
 */
package tv.talnetra.ectv.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import tv.talnetra.ectv.R;

public class ActivityProductBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The content frame goes to slot 2 and the item list to slot 3; the rest come from slots 0 and
     * 1.
     */
    private static final SparseIntArray sViewsWithIds;
    public final AppBarLayout appBarLayout;
    public final FrameLayout contentView;
    public final RecyclerView itemList;
    /**
     * 1 after construction or invalidateAll(), 0 after executeBindings().
     */
    private long mDirtyFlags;
    private final CoordinatorLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_view, 2);
        sViewsWithIds.put(R.id.item_list, 3);
    }

    public ActivityProductBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Size 4 covers slots 0 to 3; a slot mapBindings leaves unfilled stays null and so does
        // its field.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.appBarLayout = (AppBarLayout) bindings[1];
        // Slots 1 and 0 are the views not found through sViewsWithIds, so only their tags are
        // cleared.
        this.appBarLayout.setTag(null);
        this.contentView = (FrameLayout) bindings[2];
        this.itemList = (RecyclerView) bindings[3];
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Flags become 1 under the lock; requestRebind() runs after it is released.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings() sets the flags to 0.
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
        // Every variableId returns false; there is nothing to set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed objects, a change notification never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound; only the pending flags are cleared.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityProductBinding bind(View view, DataBindingComponent bindingComponent) {
        // Builds a binding only when the tag equals the layout string; otherwise the exception
        // below reports the tag found.
        if ("layout/activity_product_0".equals(view.getTag())) {
            return new ActivityProductBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
