package tv.talnetra.ectv.databinding;

import android.support.design.widget.FloatingActionButton;
import android.support.percent.PercentRelativeLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tv.talnetra.ectv.R;

/**
 * Holds final references to the views of the activity_product_layout layout; its root is a
 * RelativeLayout.
 */
public class ActivityProductLayoutBinding extends android.a.g {
    private static final android.a.g.b_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final PercentRelativeLayout imageContainer;
    public final TextView itemDescription;
    public final ImageView itemImage;
    public final TextView itemName;
    public final TextView itemSubTitle;
    private long mDirtyFlags;
    public final FloatingActionButton playFab;
    private final RelativeLayout rootLayout;

    static {
        // Slots 1 to 6 are keyed by id; only slot 0, the root, has no entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_container, 1);
        sViewsWithIds.put(R.id.item_image, 2);
        sViewsWithIds.put(R.id.item_name, 3);
        sViewsWithIds.put(R.id.item_sub_title, 4);
        sViewsWithIds.put(R.id.item_description, 5);
        sViewsWithIds.put(R.id.play_fab, 6);
    }

    public ActivityProductLayoutBinding(android.a.d_2 bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Overwritten with 1 by h() before the constructor returns.
        this.mDirtyFlags = -1;
        // Size 7 must exceed the largest slot, 6; a cast throws ClassCastException if the layout
        // changes a view's type.
        Object[] bindings = a(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.imageContainer = (PercentRelativeLayout) bindings[1];
        this.itemDescription = (TextView) bindings[5];
        this.itemImage = (ImageView) bindings[2];
        this.itemName = (TextView) bindings[3];
        this.itemSubTitle = (TextView) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Only the root's tag is cleared; bind() on it then throws.
        this.rootLayout.setTag(null);
        this.playFab = (FloatingActionButton) bindings[6];
        a(root);
        h();
    }

    /**
     * Sets flag 1 under the lock; e() is called after the lock is released.
     */
    public void h() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        e();
    }

    /**
     * Pending from construction until b() clears the flags.
     */
    @Override
    public boolean c() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void b() {
        // Nothing is bound; only the pending flags are cleared.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityProductLayoutBinding bind(View view, android.a.d_2 bindingComponent) {
        // Only a view tagged with exactly this string is accepted; otherwise it throws.
        if ("layout/activity_product_layout_0".equals(view.getTag())) {
            return new ActivityProductLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
