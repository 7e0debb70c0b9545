// Stand-in for the composite.recycler.adapter joiner: a small working replacement of the members
// this app calls; not the library. AdapterDelegate puts a RecyclerView.Adapter's items into the
// joined list and passes its data changes on to the joined adapter.
package composite.recycler.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public class AdapterDelegate extends Delegate {

    private final RecyclerView.Adapter adapter;

    public AdapterDelegate(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                if (owner != null) {
                    owner.notifyDataSetChanged();
                }
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                onChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                onChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                onChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                onChanged();
            }
        });
    }

    @Override
    int getItemCount() {
        return adapter.getItemCount();
    }

    @Override
    int getItemViewType(int position) {
        return adapter.getItemViewType(position);
    }

    @Override
    RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        adapter.onBindViewHolder(holder, position);
    }
}
