/*
 * Holds a tab layout, a content frame, an app bar and the root coordinator as fields filled once
 * from the inflated tree. The constructor maps four slots, clears the tags of the two unlisted
 * views, links the root to this object and marks the binding pending. Flag handling is the same
 * small cycle as the other bindings: set to 1, then cleared to 0 by executeBindings().
 */
package tv.talnetra.ectv.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import tv.talnetra.ectv.R;

public class ActivityMainBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists only the tab layout (slot 2) and content frame (slot 3); root and app bar take slots 0
     * and 1.
     */
    private static final SparseIntArray sViewsWithIds;
    public final AppBarLayout appBarLayout;
    public final FrameLayout contentFrame;
    private long mDirtyFlags;
    private final CoordinatorLayout rootLayout;
    public final TabLayout tabLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.content_frame, 3);
    }

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Temporary value; invalidateAll() at the end of the constructor stores 1.
        this.mDirtyFlags = -1;
        // Four slots because the highest mapped index is 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.appBarLayout = (AppBarLayout) bindings[1];
        this.appBarLayout.setTag(null);
        this.contentFrame = (FrameLayout) bindings[3];
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tabLayout = (TabLayout) bindings[2];
        // Runs after all fields are assigned and before invalidateAll(), so the root is linked to
        // a fully built binding.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks the binding pending with flag 1; requestRebind() is called outside the lock.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Reports true from construction until executeBindings() clears the flags to 0.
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
        // Always false: this binding accepts no variable of any id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can make this binding dirty.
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

    public static ActivityMainBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must match exactly; a tag for another layout or no tag at all falls through to
        // the exception.
        if ("layout/activity_main_0".equals(view.getTag())) {
            return new ActivityMainBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
