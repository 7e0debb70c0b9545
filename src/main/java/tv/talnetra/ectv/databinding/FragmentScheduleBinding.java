package tv.talnetra.ectv.databinding;

import android.view.View;

import tv.talnetra.ectv.R;

public class FragmentScheduleBinding extends android.a.g {

    private static final android.a.g.b_2 sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.main_content_view, 1);
        sViewsWithIds.put(R.id.viewpager, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
    }

    public final android.support.design.widget.CoordinatorLayout root;
    public final android.widget.LinearLayout mainContentView;
    public final android.widget.ProgressBar progressBar;
    public final android.support.v4.view.ViewPager viewPager;

    private long mDirtyFlags = -1;
    public FragmentScheduleBinding(android.a.d_2 bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 4 slots: the root at 0 plus ids 1 to 3 from sViewsWithIds.
        final Object[] bindings = a(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.root = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Clears the tag that bind() checked, so bind() on the same root now throws
        // RuntimeException.
        this.root.setTag(null);
        this.mainContentView = (android.widget.LinearLayout) bindings[1];
        this.progressBar = (android.widget.ProgressBar) bindings[3];
        this.viewPager = (android.support.v4.view.ViewPager) bindings[2];
        a(root);
        h();
    }
    @Override
    public boolean c() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
    /**
     * Sets the one dirty bit under the lock and calls e() only after releasing it.
     */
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
     * Only a view tagged exactly "layout/fragment_schedule_0" is accepted; a null tag throws too.
     */
    public static FragmentScheduleBinding bind(View view, android.a.d_2 bindingComponent) {
        if (!"layout/fragment_schedule_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentScheduleBinding(bindingComponent, view);
    }
}
