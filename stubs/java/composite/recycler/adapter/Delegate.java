// Stand-in for the composite.recycler.adapter joiner: a small working replacement of the members
// this app calls; not the library. Delegate is the common supertype of the parts AdapterBuilder joins.
package composite.recycler.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public abstract class Delegate {
    /** The joined adapter while this part is added, else null. */
    RecyclerView.Adapter<?> owner;

    abstract int getItemCount();

    abstract int getItemViewType(int position);

    abstract RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    abstract void onBindViewHolder(RecyclerView.ViewHolder holder, int position);
}
