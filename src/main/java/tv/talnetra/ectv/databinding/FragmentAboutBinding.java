/*
 * Exposes an image container, an image, a title, three description text views and a contact button
 * held in a root scroll view. mapBindings fills eight slots, seven of them by id; only the root at
 * slot 0 is unlisted, so only its tag is cleared. The constructor then links the root to this
 * binding and calls invalidateAll(), and each later executeBindings() only clears the flag.
 */
package tv.talnetra.ectv.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.percent.PercentRelativeLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import tv.talnetra.ectv.R;

public class FragmentAboutBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids for slots 1 to 7, including contact_btn, which fills the contactButton field.
     */
    private static final SparseIntArray sViewsWithIds;
    public final Button contactButton;
    public final TextView contentDescription;
    public final TextView contentDescription2;
    public final TextView contentDescription3;
    public final ImageView contentImage;
    public final TextView contentTitle;
    public final PercentRelativeLayout imageContainer;
    /**
     * Pending while nonzero; guarded by synchronized(this) after the constructor.
     */
    private long mDirtyFlags;
    private final ScrollView rootScrollView;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_container, 1);
        sViewsWithIds.put(R.id.content_image, 2);
        sViewsWithIds.put(R.id.content_title, 3);
        sViewsWithIds.put(R.id.content_description, 4);
        sViewsWithIds.put(R.id.content_description2, 5);
        sViewsWithIds.put(R.id.content_description3, 6);
        sViewsWithIds.put(R.id.contact_btn, 7);
    }

    public FragmentAboutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A placeholder value; invalidateAll() sets 1 before the constructor returns.
        this.mDirtyFlags = -1;
        // Eight slots because the highest mapped index is 7.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.contactButton = (Button) bindings[7];
        this.contentDescription = (TextView) bindings[4];
        this.contentDescription2 = (TextView) bindings[5];
        this.contentDescription3 = (TextView) bindings[6];
        this.contentImage = (ImageView) bindings[2];
        this.contentTitle = (TextView) bindings[3];
        this.imageContainer = (PercentRelativeLayout) bindings[1];
        this.rootScrollView = (ScrollView) bindings[0];
        // The root is the only view not found by id, so it alone has its tag cleared.
        this.rootScrollView.setTag(null);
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
     * Pending until executeBindings() resets the flags to 0.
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
        // Refuses every variableId; nothing can be set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields: false for any id.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound; only the pending flags are cleared.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Cleared under the same lock that invalidateAll() uses, so no write is lost halfway.
            this.mDirtyFlags = 0;
        }
    }

    public static FragmentAboutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Builds the binding only when the tag equals this layout string; any other tag, or none,
        // is rejected.
        if ("layout/fragment_about_0".equals(view.getTag())) {
            return new FragmentAboutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
