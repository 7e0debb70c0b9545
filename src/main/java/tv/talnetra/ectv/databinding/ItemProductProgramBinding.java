/*
 * Gives typed access to the views of a product program tile: the root layout, an image and a name.
 * bind() checks the root's tag. The constructor then fills the fields via mapBindings, stores the
 * binding on the root and marks it dirty. executeBindings() only zeroes the flags that
 * hasPendingBindings() reads, because nothing in the layout is bound to data.
 */
package tv.talnetra.ectv.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import tv.talnetra.ectv.R;

public class ItemProductProgramBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot indices for mapBindings, with 0 taken by the root. For example, R.id.program_name lands
     * in slot 2.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.program_image, 1);
        sViewsWithIds.put(R.id.program_name, 2);
    }

    private final tv.talnetra.ectv.util.view.SquareRelativeLayout root;
    public final ImageView programImage;
    public final TextView programName;

    /**
     * Starts with every bit set; the constructor's invalidateAll() then leaves only 0x1.
     */
    private long mDirtyFlags = -1;
    public ItemProductProgramBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 3 slots: the root plus two views with ids. Each is cast below, and a mismatch throws in
        // the constructor.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.root = (tv.talnetra.ectv.util.view.SquareRelativeLayout) bindings[0];
        // Clears the tag string bind() matches on, so this root cannot be bound a second time.
        this.root.setTag(null);
        this.programImage = (ImageView) bindings[1];
        this.programName = (TextView) bindings[2];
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
        // The layout declares no variables, so false comes back for every id.
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 observed fields passed to super, no change notification ever dirties this
        // binding.
        return false;
    }
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Outside the lock. The flag is already 0x1 by the time a rebind is requested.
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

    public static ItemProductProgramBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with exactly this string is accepted. Any other tag throws
        // RuntimeException naming that tag.
        if (!"layout/item_product_program_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemProductProgramBinding(bindingComponent, view);
    }
}
