/*
 * Gives typed access to the views of an article list item: a card root holding name, date, image
 * and description views. bind() rejects a root whose tag is not this layout's. The constructor
 * fills the fields from mapBindings, tags the root with the binding and leaves it dirty through
 * invalidateAll(). executeBindings() only clears that state, because nothing in the layout is
 * bound to data.
 */
package tv.talnetra.ectv.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import tv.talnetra.ectv.R;

public class ItemArticleBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view id its slot in the mapBindings array, starting at 1 because the root takes
     * slot 0. For example, R.id.article_image goes to slot 3 and is cast to ImageView.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.article_name, 1);
        sViewsWithIds.put(R.id.article_date, 2);
        sViewsWithIds.put(R.id.article_image, 3);
        sViewsWithIds.put(R.id.article_description, 4);
    }

    public final TextView articleDate;
    public final TextView articleDescription;
    public final ImageView articleImage;
    public final TextView articleName;
    private final android.support.v7.widget.CardView root;

    /**
     * -1 sets every bit. Any nonzero value counts as pending for hasPendingBindings().
     */
    private long mDirtyFlags = -1;
    public ItemArticleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 5 slots: the card root plus four views with ids. Each slot is cast below, and a type
        // mismatch throws in the constructor.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.articleDate = (TextView) bindings[2];
        this.articleDescription = (TextView) bindings[4];
        this.articleImage = (ImageView) bindings[3];
        this.articleName = (TextView) bindings[1];
        this.root = (android.support.v7.widget.CardView) bindings[0];
        // Clears the layout tag string. Afterwards bind() on this view no longer matches it and
        // throws.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * True until executeBindings() zeroes the flags; the constructor leaves them at 0x1 through
     * invalidateAll().
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object value) {
        // With no declared variables, every variableId is left unhandled.
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields were registered in the super call, so this never marks the binding
        // dirty.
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

    public static ItemArticleBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must equal this exact string. Otherwise RuntimeException reports the tag that
        // was found, including null.
        if (!"layout/item_article_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemArticleBinding(bindingComponent, view);
    }
}
