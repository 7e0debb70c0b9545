/*
 * Holds a recycler view and a scroll view, found by id under a linear-layout root. The constructor
 * maps three slots, clears the tag on the root (the only unlisted view), links the root to this
 * binding and calls invalidateAll(). mDirtyFlags, shared by the flag methods under the instance
 * lock, is the only state beyond the view fields.
 */
package tv.talnetra.ectv.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import tv.talnetra.ectv.R;

public class FragmentDayOfWeekBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The list takes slot 1 and the placeholder slot 2; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ScrollView placeholderEmpty;
    public final RecyclerView scheduleItemList;
    private long mDirtyFlags;
    private final LinearLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.schedule_item_list, 1);
        sViewsWithIds.put(R.id.placeholder_empty, 2);
    }

    public FragmentDayOfWeekBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Temporary; invalidateAll() at the end of the constructor replaces it with 1.
        this.mDirtyFlags = -1;
        // Three slots, 0 to 2.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root is missing from sViewsWithIds, so it alone has its tag cleared.
        this.rootLayout.setTag(null);
        this.placeholderEmpty = (ScrollView) bindings[2];
        this.scheduleItemList = (RecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets flag 1 under the lock and calls requestRebind() outside it.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings() clears the flags.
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
        // No variables; every id gives false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observed, so this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound; only the pending flags are cleared.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Reset under the lock, matching the locked write in invalidateAll().
            this.mDirtyFlags = 0;
        }
    }

    public static FragmentDayOfWeekBinding bind(View view, DataBindingComponent bindingComponent) {
        // An exact tag match is required; otherwise the exception below names the tag found.
        if ("layout/fragment_day_of_week_0".equals(view.getTag())) {
            return new FragmentDayOfWeekBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
