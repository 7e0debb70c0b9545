/*
 * Gives typed access to the views of a program card: an image, a name and a level text. bind()
 * rejects roots tagged for other layouts. The constructor resolves the views through mapBindings,
 * tags the root with the binding and calls invalidateAll(). executeBindings() has no expressions
 * to evaluate and just zeroes mDirtyFlags.
 */
package tv.talnetra.ectv.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import tv.talnetra.ectv.R;

public class ItemProgramBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids to mapBindings slots from 1 upward, because slot 0 is the root. For example,
     * R.id.program_level goes to slot 3 and becomes programLevel.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.program_image, 1);
        sViewsWithIds.put(R.id.program_name, 2);
        sViewsWithIds.put(R.id.program_level, 3);
    }

    private final android.support.v7.widget.CardView root;
    public final ImageView programImage;
    public final TextView programLevel;
    public final TextView programName;

    /**
     * -1 means every bit is set, and invalidateAll() then leaves 0x1. Both values make
     * hasPendingBindings() true.
     */
    private long mDirtyFlags = -1;
    public ItemProgramBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 4 slots: the card root plus three views with ids. A view type differing from its cast
        // throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.root = (android.support.v7.widget.CardView) bindings[0];
        // Erases the tag string bind() checks, so a second bind() on the same view throws.
        this.root.setTag(null);
        this.programImage = (ImageView) bindings[1];
        this.programLevel = (TextView) bindings[3];
        this.programName = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Reads the flags under the lock shared with invalidateAll() and executeBindings().
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object value) {
        // No variables are declared, so no variableId is handled.
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables were registered (0 passed to super), so a field change never schedules a
        // rebind.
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

    public static ItemProgramBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any tag other than this exact string, including none, throws RuntimeException.
        if (!"layout/item_program_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemProgramBinding(bindingComponent, view);
    }
}
