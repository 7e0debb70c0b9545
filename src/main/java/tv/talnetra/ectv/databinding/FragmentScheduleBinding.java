/*
 * Gives typed access to the views of the schedule fragment layout: the coordinator root, the
 * content container, the progress bar and the pager. bind() accepts only a root tagged for this
 * layout. The constructor resolves the views through mapBindings, stores the binding on the root
 * and marks it dirty with invalidateAll(). executeBindings() later just zeroes mDirtyFlags, which
 * hasPendingBindings() reads under the same lock.
 */
package tv.talnetra.ectv.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import tv.talnetra.ectv.R;

public class FragmentScheduleBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers for mapBindings, with 0 reserved for the root. R.id.viewpager lands in slot 2,
     * which the constructor casts to ViewPager for the viewPager field.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.main_content_view, 1);
        sViewsWithIds.put(R.id.viewpager, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
    }

    public final android.support.design.widget.CoordinatorLayout root;
    public final android.widget.LinearLayout mainContentView;
    public final android.widget.ProgressBar progressBar;
    public final android.support.v4.view.ViewPager viewPager;

    /**
     * Starts at -1, with every bit set, and the constructor's invalidateAll() then cuts it to 0x1.
     * Only whether it is nonzero matters to hasPendingBindings().
     */
    private long mDirtyFlags = -1;
    public FragmentScheduleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 4 slots: the root in slot 0 and three views with ids. A layout whose view types differ
        // from these casts makes the constructor throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.root = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Removes the tag string that bind() compares against, so a later bind() on the same view
        // throws RuntimeException.
        this.root.setTag(null);
        this.mainContentView = (android.widget.LinearLayout) bindings[1];
        this.progressBar = (android.widget.ProgressBar) bindings[3];
        this.viewPager = (android.support.v4.view.ViewPager) bindings[2];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object value) {
        // No variables exist in this layout, so false is returned for every id.
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields (0 was passed to super), so this never requests a rebind.
        return false;
    }
    /**
     * Sets the one dirty bit under the lock and calls requestRebind() only after releasing it.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        // The layout has no bound expressions; only the dirty flags are cleared.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentScheduleBinding bind(View view, DataBindingComponent bindingComponent) {
        // A missing or different tag throws RuntimeException, and no binding is built.
        if (!"layout/fragment_schedule_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentScheduleBinding(bindingComponent, view);
    }
}
