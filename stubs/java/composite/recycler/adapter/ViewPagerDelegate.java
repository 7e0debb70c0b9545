// Stand-in for the composite.recycler.adapter joiner: a small working replacement of the members
// this app calls; not the library. ViewPagerDelegate is one row inflated from a layout.
package composite.recycler.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewPagerDelegate extends Delegate {

    public interface Callback {
        /** Called each time the row's view is inflated. */
        void onInflate(View view, ViewGroup parent);
    }

    private final int layoutRes;
    private final Callback callback;

    public ViewPagerDelegate(int layoutRes) {
        this(layoutRes, null);
    }

    public ViewPagerDelegate(int layoutRes, Callback callback) {
        this.layoutRes = layoutRes;
        this.callback = callback;
    }

    @Override
    int getItemCount() {
        return 1;
    }

    @Override
    int getItemViewType(int position) {
        return 0;
    }

    @Override
    RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        if (callback != null) {
            callback.onInflate(view, parent);
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }
}
