/*
 * Shows Program items as item_program rows and can change the list either wholesale through
 * setPrograms or step by step through updateItems. updateItems runs three passes in a fixed order:
 * it drops current items absent from the new list, inserts new items at their target indices, then
 * moves existing items into the new order. Every step goes through removeItem, addItem or
 * moveItem, which change the list and send a matching fine-grained notification so RecyclerView
 * can animate each change. Row taps go to the shared ClickListener with their layout position.
 */
package tv.talnetra.ectv.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import android.databinding.DataBindingUtil;
import com.common.view.ViewUtils;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntProgression;
import kotlin.ranges.RangesKt;
import tv.talnetra.ectv.R;
import tv.talnetra.ectv.databinding.ItemProgramBinding;
import tv.talnetra.ectv.model.Program;
import tv.talnetra.ectv.util.ImageLoader;

public final class ProgramListAdapter extends RecyclerView.Adapter<ProgramListAdapter.ProgramListViewHolder> {

    private Context context;
    private List<Program> programs;
    private ProgramListViewHolder.ClickListener listener;

    public ProgramListAdapter(@NonNull Context context, @NonNull ProgramListViewHolder.ClickListener mListener) {
        this.context = context;
        this.listener = mListener;
        this.programs = new ArrayList<Program>();
    }

    /**
     * Membership is tested with contains, so it relies on Program.equals; each current item that
     * no new item equals is removed with its own removal notice.
     */
    private final void removeMissing(List<? extends Program> newProducts) {
        // Walk the current items from the end so removals don't shift indices still to visit.
        IntProgression range = RangesKt.reversed(CollectionsKt.getIndices(programs));
        int first = range.getFirst();
        int last = range.getLast();
        int step = range.getStep();
        // For an empty list the indices are 0..-1, and reversing them gives first = -1, last = 0,
        // step = -1; since -1 >= 0 is false the loop is skipped. For three items it visits 2, 1,
        // 0.
        if (step > 0 ? first <= last : first >= last) {
            for (int index = first; ; index += step) {
                Program oldModel = programs.get(index);
                if (!newProducts.contains(oldModel)) {
                    removeItem(index);
                }

                if (index == last) {
                    break;
                }
            }
        }

    }

    /**
     * Runs after removeMissing, so the current list holds only items also in the new list. If the
     * new list has no duplicates, by index i the current list already holds all i earlier new
     * items, so inserting at i never exceeds its size.
     */
    private final void addNew(List<? extends Program> newProducts) {
        int size = newProducts.size();
        for (int index = 0; index < size; ++index) {
            Program item = newProducts.get(index);
            if (!programs.contains(item)) {
                addItem(index, item);
            }
        }
    }

    /**
     * Walks the new list from its end and puts each item at its final index. Example: current [A,
     * B, C], new [C, A, B]: index 2 moves B from 1 to 2 giving [A, C, B], index 1 moves A from 0
     * to 1 giving [C, A, B], and index 0 already holds C.
     */
    private final void moveExisting(List<? extends Program> newProducts) {
        IntProgression range = RangesKt.reversed(CollectionsKt.getIndices(newProducts));
        int first = range.getFirst();
        int last = range.getLast();
        int step = range.getStep();
        if (step > 0 ? first <= last : first >= last) {

            for (int index = first; ; index += step) {
                Program product = newProducts.get(index);
                int fromPosition = programs.indexOf(product);
                // indexOf returns -1 when the item is not present, and an item already in place
                // needs no move or notice.
                if (fromPosition >= 0 && fromPosition != index) {
                    moveItem(fromPosition, index);
                }

                if (index == last) {
                    break;
                }
            }
        }

    }

    @Override
    public ProgramListAdapter.ProgramListViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ItemProgramBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(viewGroup.getContext()), R.layout.item_program, viewGroup, false);
        return new ProgramListViewHolder(binding, listener);
    }

    public final Program getProgram(int position) {
        return programs.get(position);
    }

    /**
     * Removing first and then inserting at toPosition matches what notifyItemMoved(from, to)
     * describes, so the adapter and the RecyclerView agree on the resulting order.
     */
    public final void moveItem(int fromPosition, int toPosition) {
        Program product = programs.remove(fromPosition);
        programs.add(toPosition, product);
        this.notifyItemMoved(fromPosition, toPosition);
    }

    public final void addItem(int position, @NonNull Program model) {
        programs.add(position, model);
        notifyItemInserted(position);
    }

    /**
     * The list is kept, not copied, and the add, remove and move methods later change it in place,
     * so it must support those operations.
     */
    public final void setPrograms(@NonNull List<Program> programs) {
        this.programs = programs;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ProgramListAdapter.ProgramListViewHolder holder, int i) {
        Program program = programs.get(i);

        holder.getBinding().programName.setText(program.getTitle());
        holder.getBinding().programLevel.setText(program.getLevels());

        if (!TextUtils.isEmpty(program.getImage())) {
            holder.getBinding().programImage.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(context, program.getImage(), holder.getBinding().programImage);
        } else {
            ViewUtils.hideView(holder.getBinding().programImage);

        }
    }

    /**
     * Returns the removed program so a caller can put it back with addItem.
     */
    public final Program removeItem(int position) {
        Program product = programs.remove(position);
        notifyItemRemoved(position);
        return product;
    }

    /**
     * The order matters: removing first lets addNew insert at target indices without stale items
     * in the way, and moving last works on a list holding exactly the new items.
     */
    public final void updateItems(List<? extends Program> newProducts) {
        this.removeMissing(newProducts);
        this.addNew(newProducts);
        this.moveExisting(newProducts);
    }

    @Override
    public int getItemCount() {
        return programs.size();
    }

    /**
     * Holds one item_program binding and sends taps on its root view to the shared listener.
     */
    public static final class ProgramListViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener {

        public interface ClickListener {
            void onItemClick(View v, int position, ProgramListViewHolder holder);
        }

        private final ClickListener listener;
        private final ItemProgramBinding binding;

        public ProgramListViewHolder(@NonNull ItemProgramBinding binding, @NonNull ClickListener mListener) {
            super(binding.getRoot());
            this.binding = binding;
            this.listener = mListener;

            binding.getRoot().setOnClickListener(this);
        }

        public final ItemProgramBinding getBinding() {
            return binding;
        }

        @Override
        public void onClick(View v) {
            listener.onItemClick(v, getLayoutPosition(), this);
        }
    }
}
