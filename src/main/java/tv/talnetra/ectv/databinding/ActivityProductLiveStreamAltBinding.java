/*
 * Holds an app bar, a toolbar, an image container, an image, three text views and a floating
 * action button under a coordinator root. Unlike the other bindings with an app bar, this one
 * finds it by id through sViewsWithIds, so only the root, at slot 0, has its tag cleared. The
 * constructor fills nine slots, links the root to this binding and leaves it pending;
 * invalidateAll(), executeBindings() and hasPendingBindings() share mDirtyFlags under the instance
 * lock.
 */
package tv.talnetra.ectv.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.percent.PercentRelativeLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import tv.talnetra.ectv.R;

public class ActivityProductLiveStreamAltBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Eight ids, slots 1 to 8, including the app bar at 1 and the toolbar at 4.
     */
    private static final SparseIntArray sViewsWithIds;
    public final AppBarLayout appBarLayout;
    public final PercentRelativeLayout imageContainer;
    public final TextView itemDescription;
    public final ImageView itemImage;
    public final TextView itemName;
    public final TextView itemSubTitle;
    /**
     * Pending while nonzero; outside the constructor it only holds 1 or 0.
     */
    private long mDirtyFlags;
    public final FloatingActionButton playFab;
    private final CoordinatorLayout rootLayout;
    public final Toolbar toolbar;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar_layout, 1);
        sViewsWithIds.put(R.id.image_container, 2);
        sViewsWithIds.put(R.id.item_image, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.item_name, 5);
        sViewsWithIds.put(R.id.item_sub_title, 6);
        sViewsWithIds.put(R.id.item_description, 7);
        sViewsWithIds.put(R.id.play_fab, 8);
    }

    public ActivityProductLiveStreamAltBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A placeholder; invalidateAll() replaces it with 1 before the constructor returns.
        this.mDirtyFlags = -1;
        // Nine slots because play_fab sits at index 8.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // The app bar comes from an id mapping here, so no setTag(null) follows it.
        this.appBarLayout = (AppBarLayout) bindings[1];
        this.imageContainer = (PercentRelativeLayout) bindings[2];
        this.itemDescription = (TextView) bindings[7];
        this.itemImage = (ImageView) bindings[3];
        this.itemName = (TextView) bindings[5];
        this.itemSubTitle = (TextView) bindings[6];
        this.rootLayout = (CoordinatorLayout) bindings[0];
        // Slot 0 is the only view not listed in sViewsWithIds, so it alone has its tag cleared.
        this.rootLayout.setTag(null);
        this.playFab = (FloatingActionButton) bindings[8];
        // The toolbar is slot 4, between the image (3) and the name (5).
        this.toolbar = (Toolbar) bindings[4];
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
     * True until executeBindings() resets the flags to 0; invalidateAll() makes it true again.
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
        // No variable ids are recognised; the value is never stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this reports no change for any field.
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

    public static ActivityProductLiveStreamAltBinding bind(View view, DataBindingComponent bindingComponent) {
        // An exact match on the layout tag is needed; any other tag, including none, reaches the
        // exception.
        if ("layout/activity_product_live_stream_alt_0".equals(view.getTag())) {
            return new ActivityProductLiveStreamAltBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
