/*
 * Gives typed access to the views of the program-list fragment layout, so callers reach them
 * without looking each one up. bind() first checks the root's tag. The constructor then fills the
 * fields from the array mapBindings returns, stores the binding on the root and calls
 * invalidateAll(). executeBindings() only clears the dirty flags, because this layout binds no
 * variables and no observables. mDirtyFlags is the only mutable state, and after construction each
 * read or write of it happens while holding the lock on this binding.
 */
package tv.talnetra.ectv.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import tv.talnetra.ectv.R;

public class FragmentProgramListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings returns. Slot 0 holds the root, so
     * the ids start at 1; for example, R.id.program_list goes to slot 3 and becomes programList.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.main_content_view, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.program_list, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
    }

    public final android.widget.LinearLayout mainContentView;
    private final android.widget.RelativeLayout rootLayout;
    public final android.support.v7.widget.RecyclerView programList;
    public final android.widget.ProgressBar progressBar;
    public final android.support.v4.widget.SwipeRefreshLayout refreshLayout;

    /**
     * -1 sets every bit, so the binding counts as dirty until the first executeBindings().
     */
    private long mDirtyFlags = -1;
    public FragmentProgramListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 5 is the slot count: the root plus four views with ids. If a view's type differs from
        // its cast below, the constructor throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mainContentView = (android.widget.LinearLayout) bindings[1];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the plain tag string that bind() checks, so calling bind() again on this root
        // throws instead of building a second binding.
        this.rootLayout.setTag(null);
        this.programList = (android.support.v7.widget.RecyclerView) bindings[3];
        this.progressBar = (android.widget.ProgressBar) bindings[4];
        this.refreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[2];
        setRootTag(root);
        // Cuts the flags from -1 to 0x1 and asks for a rebind, so hasPendingBindings() returns
        // true until executeBindings() has run.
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
        // The layout declares no variables, so every id is reported as not handled.
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound (super receives 0 local fields), so no field change can mark
        // this binding dirty.
        return false;
    }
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

    public static FragmentProgramListBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag string. Any other tag, including null, throws
        // RuntimeException with the actual tag in the message.
        if (!"layout/fragment_program_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentProgramListBinding(bindingComponent, view);
    }
}
