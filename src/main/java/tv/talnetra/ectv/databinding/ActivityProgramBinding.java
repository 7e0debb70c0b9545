/*
 * Exposes an app bar, an image container, an image, three text views and a play button under a
 * coordinator root. The constructor walks the tree once via mapBindings into eight slots, casts
 * each into its field, clears the tags on the unlisted root and app bar, and ends pending through
 * invalidateAll(). mDirtyFlags is the only mutable state, written by invalidateAll() and
 * executeBindings() and read by hasPendingBindings(), all under the instance lock.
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

public class ActivityProgramBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids for slots 2 to 7; slots 0 and 1 are filled without this table.
     */
    private static final SparseIntArray sViewsWithIds;
    public final AppBarLayout appBarLayout;
    public final PercentRelativeLayout imageContainer;
    /**
     * 1 means pending, 0 means executeBindings() has run since the last invalidation.
     */
    private long mDirtyFlags;
    private final CoordinatorLayout rootLayout;
    public final FloatingActionButton playButton;
    public final TextView programDescription;
    public final ImageView programImage;
    public final TextView programLevel;
    public final TextView programName;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_container, 2);
        sViewsWithIds.put(R.id.program_image, 3);
        sViewsWithIds.put(R.id.program_name, 4);
        sViewsWithIds.put(R.id.program_level, 5);
        sViewsWithIds.put(R.id.program_description, 6);
        sViewsWithIds.put(R.id.play_button, 7);
    }

    public ActivityProgramBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Replaced with 1 by invalidateAll() before the constructor returns.
        this.mDirtyFlags = -1;
        // Eight slots; the play button at index 7 sets the size.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.appBarLayout = (AppBarLayout) bindings[1];
        // Only the two views missing from sViewsWithIds have their tags cleared.
        this.appBarLayout.setTag(null);
        this.imageContainer = (PercentRelativeLayout) bindings[2];
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Fields are cast from fixed slots, so a change to the slot numbers in the static block
        // must be matched here.
        this.playButton = (FloatingActionButton) bindings[7];
        this.programDescription = (TextView) bindings[6];
        this.programImage = (ImageView) bindings[3];
        this.programLevel = (TextView) bindings[5];
        this.programName = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Flags become 1 under the lock; requestRebind() is called without holding it.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings() clears the flags to 0.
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
        // No variables are declared; false for every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field changes are never observed, so this always answers false.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound; only the pending flags are cleared.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Resetting inside the lock keeps hasPendingBindings() consistent with this pass.
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityProgramBinding bind(View view, DataBindingComponent bindingComponent) {
        // Checks the tag first, so a wrong or untagged view fails with an exception instead of a
        // bad binding.
        if ("layout/activity_program_0".equals(view.getTag())) {
            return new ActivityProgramBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
