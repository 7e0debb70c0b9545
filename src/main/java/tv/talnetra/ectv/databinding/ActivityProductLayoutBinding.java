/*
 * Exposes an image container, an image, three text views and a floating action button held under a
 * relative-layout root, with no app bar. The constructor maps seven slots; only slot 0, the root,
 * is filled outside sViewsWithIds, so it is the only view whose tag is cleared. After linking the
 * root to this binding it calls invalidateAll(), and executeBindings() later just clears the flag.
 */
package tv.talnetra.ectv.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.FloatingActionButton;
import android.support.percent.PercentRelativeLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tv.talnetra.ectv.R;

public class ActivityProductLayoutBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Covers slots 1 to 6 by id, leaving only slot 0 for the root.
     */
    private static final SparseIntArray sViewsWithIds;
    public final PercentRelativeLayout imageContainer;
    public final TextView itemDescription;
    public final ImageView itemImage;
    public final TextView itemName;
    public final TextView itemSubTitle;
    /**
     * Nonzero means pending; guarded by synchronized(this) after the constructor.
     */
    private long mDirtyFlags;
    public final FloatingActionButton playFab;
    private final RelativeLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_container, 1);
        sViewsWithIds.put(R.id.item_image, 2);
        sViewsWithIds.put(R.id.item_name, 3);
        sViewsWithIds.put(R.id.item_sub_title, 4);
        sViewsWithIds.put(R.id.item_description, 5);
        sViewsWithIds.put(R.id.play_fab, 6);
    }

    public ActivityProductLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Overwritten with 1 by invalidateAll() before the constructor returns.
        this.mDirtyFlags = -1;
        // Seven slots because the highest mapped index is 6.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.imageContainer = (PercentRelativeLayout) bindings[1];
        this.itemDescription = (TextView) bindings[5];
        this.itemImage = (ImageView) bindings[2];
        this.itemName = (TextView) bindings[3];
        this.itemSubTitle = (TextView) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        // No app bar exists in this layout, so the root is the only view that needs its tag
        // cleared.
        this.rootLayout.setTag(null);
        this.playFab = (FloatingActionButton) bindings[6];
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
     * Pending from construction until executeBindings() clears the flags.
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
        // No variables: false for every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field id; there are no observed fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound; only the pending flags are cleared.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Runs under the lock, so a concurrent invalidateAll() either writes 1 before this
            // reset or after it, never mid-update.
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityProductLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag makes equals return false, so a view without a tag is rejected here as well.
        if ("layout/activity_product_layout_0".equals(view.getTag())) {
            return new ActivityProductLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
