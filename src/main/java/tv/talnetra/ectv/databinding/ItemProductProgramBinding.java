package tv.talnetra.ectv.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import tv.talnetra.ectv.R;

/**
 * View references for item_product_program; the root is a SquareRelativeLayout.
 */
public class ItemProductProgramBinding extends android.a.g {

    private static final android.a.g.b_2 sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.program_image, 1);
        sViewsWithIds.put(R.id.program_name, 2);
    }

    private final tv.talnetra.ectv.util.view.SquareRelativeLayout root;
    public final ImageView programImage;
    public final TextView programName;

    /**
     * Starts with every bit set; the constructor's h() then leaves only 0x1.
     */
    private long mDirtyFlags = -1;
    public ItemProductProgramBinding(android.a.d_2 bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 3 slots: the root at 0, program_image at 1 and program_name at 2.
        final Object[] bindings = a(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.root = (tv.talnetra.ectv.util.view.SquareRelativeLayout) bindings[0];
        this.root.setTag(null);
        this.programImage = (ImageView) bindings[1];
        this.programName = (TextView) bindings[2];
        a(root);
        h();
    }
    @Override
    public boolean c() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
    public void h() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        e();
    }
    @Override
    protected void b() {
        // The layout has no bound expressions; only the dirty flags are cleared.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Rejects with RuntimeException any view whose tag is not "layout/item_product_program_0".
     */
    public static ItemProductProgramBinding bind(View view, android.a.d_2 bindingComponent) {
        if (!"layout/item_product_program_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemProductProgramBinding(bindingComponent, view);
    }
}
