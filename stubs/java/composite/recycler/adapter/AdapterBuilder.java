// Stand-in for the composite.recycler.adapter joiner: a small working replacement of the members
// this app calls; not the library. AdapterBuilder joins its parts, in the order added, into one
// RecyclerView.Adapter; each view type of the joined adapter stands for one (part, part's view type).
package composite.recycler.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class AdapterBuilder {

    private final List<Delegate> parts = new ArrayList<>();
    private final List<Delegate> typeParts = new ArrayList<>();
    private final List<Integer> typeInner = new ArrayList<>();

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter =
            new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @Override
        public int getItemCount() {
            int count = 0;
            for (Delegate part : parts) {
                count += part.getItemCount();
            }
            return count;
        }

        @Override
        public int getItemViewType(int position) {
            Delegate part = partAt(position);
            int inner = part.getItemViewType(position - offsetOf(part));
            for (int type = 0; type < typeParts.size(); type++) {
                if (typeParts.get(type) == part && typeInner.get(type) == inner) {
                    return type;
                }
            }
            typeParts.add(part);
            typeInner.add(inner);
            return typeParts.size() - 1;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return typeParts.get(viewType).onCreateViewHolder(parent, typeInner.get(viewType));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Delegate part = partAt(position);
            part.onBindViewHolder(holder, position - offsetOf(part));
        }
    };

    public void add(Delegate part) {
        parts.add(part);
        part.owner = adapter;
        adapter.notifyDataSetChanged();
    }

    public void remove(Delegate part) {
        parts.remove(part);
        part.owner = null;
        adapter.notifyDataSetChanged();
    }

    public RecyclerView.Adapter<RecyclerView.ViewHolder> build() {
        return adapter;
    }

    private Delegate partAt(int position) {
        for (Delegate part : parts) {
            if (position < part.getItemCount()) {
                return part;
            }
            position -= part.getItemCount();
        }
        throw new IndexOutOfBoundsException();
    }

    private int offsetOf(Delegate part) {
        int offset = 0;
        for (Delegate p : parts) {
            if (p == part) {
                break;
            }
            offset += p.getItemCount();
        }
        return offset;
    }

    /** Converts a position in the joined adapter into the position inside the part holding it. */
    public static class Builder {
        private final AdapterBuilder builder;

        public Builder(AdapterBuilder builder) {
            this.builder = builder;
        }

        public int convertPosition(int position) {
            return position - builder.offsetOf(builder.partAt(position));
        }
    }
}
