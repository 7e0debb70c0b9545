/*
 * Exposes the views of a layout with an app bar, image container, image, three text views and a
 * floating action button under a coordinator root. mapBindings fills eight slots; the root and the
 * app bar occupy slots 0 and 1 without being listed in sViewsWithIds, and only those two lose
 * their tags. The binding has no variables, so after the constructor's invalidateAll() the flags
 * just cycle between 1 and 0.
 */
package tv.talnetra.ectv.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.percent.PercentRelativeLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import tv.talnetra.ectv.R;

public class ActivityProductLiveStreamBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists slots 2 to 7; the root and the app bar at 0 and 1 are not listed.
     */
    private static final SparseIntArray sViewsWithIds;
    public final AppBarLayout appBarLayout;
    public final PercentRelativeLayout imageContainer;
    public final TextView itemDescription;
    public final ImageView itemImage;
    public final TextView itemName;
    public final TextView itemSubTitle;
    /**
     * Guarded by synchronized(this) outside the constructor; nonzero means pending.
     */
    private long mDirtyFlags;
    public final FloatingActionButton playFab;
    private final CoordinatorLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_container, 2);
        sViewsWithIds.put(R.id.item_image, 3);
        sViewsWithIds.put(R.id.item_name, 4);
        sViewsWithIds.put(R.id.item_sub_title, 5);
        sViewsWithIds.put(R.id.item_description, 6);
        sViewsWithIds.put(R.id.play_fab, 7);
    }

    public ActivityProductLiveStreamBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Eight slots for indices 0 to 7; a view whose type differs from its field makes the cast
        // fail with ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.appBarLayout = (AppBarLayout) bindings[1];
        // Tags are cleared for the app bar and, below, the root, the two views found without an id
        // mapping.
        this.appBarLayout.setTag(null);
        this.imageContainer = (PercentRelativeLayout) bindings[2];
        this.itemDescription = (TextView) bindings[6];
        this.itemImage = (ImageView) bindings[3];
        this.itemName = (TextView) bindings[4];
        this.itemSubTitle = (TextView) bindings[5];
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.playFab = (FloatingActionButton) bindings[7];
        // Links the root view to this binding only after every field is assigned.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets flag 1 under the lock; requestRebind() runs after the lock is released.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Pending from construction until executeBindings() sets the flags to 0.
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
        // Every variableId is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so nothing here triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound; only the pending flags are cleared.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Cleared under the lock so a racing invalidateAll() is either undone here or kept for
            // the next pass.
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityProductLiveStreamBinding bind(View view, DataBindingComponent bindingComponent) {
        // Returns a new binding per call, but only for a view tagged with this exact layout
        // string.
        if ("layout/activity_product_live_stream_0".equals(view.getTag())) {
            return new ActivityProductLiveStreamBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
