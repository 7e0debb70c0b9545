/*
 * Gives typed access to the views of a schedule row: a time text, a name text and an alert image
 * inside a linear root. bind() checks the root's tag first. The constructor resolves the views
 * through mapBindings, stores the binding on the root and calls invalidateAll(). executeBindings()
 * only clears the dirty flags, because the layout binds no data.
 */
package tv.talnetra.ectv.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import tv.talnetra.ectv.R;

public class ItemScheduleProgramBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot map for mapBindings, with the root in slot 0. For example, R.id.action_alert goes to
     * slot 3 and is cast to ImageView as actionAlert.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.program_time, 1);
        sViewsWithIds.put(R.id.program_name, 2);
        sViewsWithIds.put(R.id.action_alert, 3);
    }

    public final ImageView actionAlert;
    private final android.widget.LinearLayout root;
    public final TextView programName;
    public final TextView programTime;

    /**
     * -1 marks everything dirty before invalidateAll() narrows it to 0x1.
     */
    private long mDirtyFlags = -1;
    public ItemScheduleProgramBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 4 slots: the root plus three views with ids. A type mismatch with any cast below throws
        // in the constructor.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.actionAlert = (ImageView) bindings[3];
        this.root = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag string, so bind() on this root afterwards throws instead of
        // creating a second binding.
        this.root.setTag(null);
        this.programName = (TextView) bindings[2];
        this.programTime = (TextView) bindings[1];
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
        // No variables exist, so false is returned for every id.
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields were registered in the super call, so this never dirties the
        // binding.
        return false;
    }
    /**
     * requestRebind() is called outside the synchronized block, after the flag is set.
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

    public static ItemScheduleProgramBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without exactly this tag throws RuntimeException that shows the tag actually
        // found.
        if (!"layout/item_schedule_program_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemScheduleProgramBinding(bindingComponent, view);
    }
}
