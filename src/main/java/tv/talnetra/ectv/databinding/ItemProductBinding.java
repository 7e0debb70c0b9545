/*
 * Gives typed access to the views of a product list item: a card root with an image, a name and a
 * subtitle. bind() checks the root's tag before constructing. The constructor resolves the views
 * through mapBindings, stores the binding on the root and calls invalidateAll(). No variables or
 * observables exist, so the later executeBindings() pass only resets mDirtyFlags.
 */
package tv.talnetra.ectv.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import tv.talnetra.ectv.R;

public class ItemProductBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot map for mapBindings, with slot 0 left for the root. For example,
     * R.id.item_subtitle goes to slot 3 and becomes itemSubtitle.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.item_image, 1);
        sViewsWithIds.put(R.id.item_name, 2);
        sViewsWithIds.put(R.id.item_subtitle, 3);
    }

    public final ImageView itemImage;
    public final TextView itemName;
    public final TextView itemSubtitle;
    private final android.support.v7.widget.CardView root;

    /**
     * All bits are set at first, then invalidateAll() in the constructor narrows the value to 0x1.
     * Both values count as pending.
     */
    private long mDirtyFlags = -1;
    public ItemProductBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 4 slots: the root plus three views with ids. A view of another type than its cast throws
        // ClassCastException here.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.itemImage = (ImageView) bindings[1];
        this.itemName = (TextView) bindings[2];
        this.itemSubtitle = (TextView) bindings[3];
        this.root = (android.support.v7.widget.CardView) bindings[0];
        // Drops the layout tag string, so calling bind() a second time on this root throws.
        this.root.setTag(null);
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
        // The layout has no variables, so no id is accepted.
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables were registered (0 local fields), so this always reports no change.
        return false;
    }
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Called after the lock is released. executeBindings() runs only when the rebind requested
        // here is carried out.
        requestRebind();
    }
    /**
     * Clears the flags under the same lock as hasPendingBindings() and invalidateAll(), so
     * hasPendingBindings() reads false until invalidateAll() runs again.
     */
    @Override
    protected void executeBindings() {
        // The layout has no bound expressions; only the dirty flags are cleared.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ItemProductBinding bind(View view, DataBindingComponent bindingComponent) {
        // An untagged view, or one tagged for a different layout, throws RuntimeException here.
        if (!"layout/item_product_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemProductBinding(bindingComponent, view);
    }
}
