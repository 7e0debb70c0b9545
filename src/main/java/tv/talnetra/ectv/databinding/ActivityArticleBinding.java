/*
 * Exposes the views of one inflated screen (an app bar, a scroll view, an image container, an
 * image and three text views) as public final fields, so callers do not look them up again. The
 * constructor has mapBindings walk the view tree once into an eight-slot array and casts each slot
 * into its field. No variables or observed fields exist, so the only mutable state is mDirtyFlags:
 * invalidateAll() sets it, executeBindings() clears it and hasPendingBindings() reads it.
 */
package tv.talnetra.ectv.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.percent.PercentRelativeLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import tv.talnetra.ectv.R;

public class ActivityArticleBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the array from mapBindings; slots 0 and 1 are not listed here.
     */
    private static final SparseIntArray sViewsWithIds;
    public final AppBarLayout appBarLayout;
    public final TextView articleDate;
    public final TextView articleDescription;
    public final ImageView articleImage;
    public final TextView articleName;
    public final ScrollView contentView;
    public final PercentRelativeLayout imageContainer;
    /**
     * Nonzero means a rebind is pending; after construction only 0 or 1 is stored, always inside
     * synchronized(this).
     */
    private long mDirtyFlags;
    private final CoordinatorLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_view, 2);
        sViewsWithIds.put(R.id.image_container, 3);
        sViewsWithIds.put(R.id.article_image, 4);
        sViewsWithIds.put(R.id.article_name, 5);
        sViewsWithIds.put(R.id.article_date, 6);
        sViewsWithIds.put(R.id.article_description, 7);
    }

    public ActivityArticleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Starts with every bit set, but invalidateAll() at the end of the constructor replaces it
        // with 1.
        this.mDirtyFlags = -1;
        // Eight slots, 0 to 7, because 7 is the highest index in sViewsWithIds; a view of another
        // type in the layout makes a cast below throw ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.appBarLayout = (AppBarLayout) bindings[1];
        // Only slots 0 and 1, the views missing from sViewsWithIds, get their tags cleared; the
        // id-mapped views keep theirs.
        this.appBarLayout.setTag(null);
        this.articleDate = (TextView) bindings[6];
        this.articleDescription = (TextView) bindings[7];
        this.articleImage = (ImageView) bindings[4];
        this.articleName = (TextView) bindings[5];
        this.contentView = (ScrollView) bindings[2];
        this.imageContainer = (PercentRelativeLayout) bindings[3];
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flags to 1 under the lock; requestRebind() runs only after the lock is released.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * True while any flag bit is set; after executeBindings() it stays false until invalidateAll()
     * runs again.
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

    /**
     * No variables are declared, so every variableId is refused with false and the value, null or
     * not, is ignored.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound; only the pending flags are cleared.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Reset under the same lock as the write in invalidateAll(), so an invalidation racing
            // this pass is either cleared here or leaves 1 for the next pass.
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityArticleBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_article_0".equals(view.getTag())) {
            return new ActivityArticleBinding(bindingComponent, view);
        }
        // A view with no tag also lands here, since equals(null) is false, and the message then
        // ends in null.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
