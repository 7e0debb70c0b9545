package tv.talnetra.ectv.databinding;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.percent.PercentRelativeLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import tv.talnetra.ectv.R;

/**
 * Holds final references to the views of the activity_program layout.
 */
public class ActivityProgramBinding extends android.a.g {
    private static final android.a.g.b_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final AppBarLayout appBarLayout;
    public final PercentRelativeLayout imageContainer;
    private long mDirtyFlags;
    private final CoordinatorLayout rootLayout;
    public final FloatingActionButton playButton;
    public final TextView programDescription;
    public final ImageView programImage;
    public final TextView programLevel;
    public final TextView programName;

    static {
        // Slots 2 to 7 are keyed by id; slots 0 and 1 have no entry but are read below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_container, 2);
        sViewsWithIds.put(R.id.program_image, 3);
        sViewsWithIds.put(R.id.program_name, 4);
        sViewsWithIds.put(R.id.program_level, 5);
        sViewsWithIds.put(R.id.program_description, 6);
        sViewsWithIds.put(R.id.play_button, 7);
    }

    public ActivityProgramBinding(android.a.d_2 bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Replaced with 1 by h() before the constructor returns.
        this.mDirtyFlags = -1;
        // Size 8 must stay above the largest slot, 7, which holds playButton.
        Object[] bindings = a(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.appBarLayout = (AppBarLayout) bindings[1];
        this.appBarLayout.setTag(null);
        this.imageContainer = (PercentRelativeLayout) bindings[2];
        this.rootLayout = (CoordinatorLayout) bindings[0];
        // A cleared tag makes bind() on this view throw.
        this.rootLayout.setTag(null);
        this.playButton = (FloatingActionButton) bindings[7];
        this.programDescription = (TextView) bindings[6];
        this.programImage = (ImageView) bindings[3];
        this.programLevel = (TextView) bindings[5];
        this.programName = (TextView) bindings[4];
        a(root);
        h();
    }

    /**
     * Flags become 1 under the lock; e() is called without holding it.
     */
    public void h() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        e();
    }

    /**
     * True from construction until b() clears the flags to 0.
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

    public static ActivityProgramBinding bind(View view, android.a.d_2 bindingComponent) {
        // Accepts only this exact tag; a null or different tag throws.
        if ("layout/activity_program_0".equals(view.getTag())) {
            return new ActivityProgramBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
