/*
 * Shows ScheduleItem entries as item_schedule_program rows, each with a name and a time, and
 * highlights one chosen position in colorSelected. Other rows use the theme's secondary text
 * color, read once in the constructor. The list is replaced through setItems or changed step by
 * step through updateItems, using the same remove, insert and move passes as ProgramListAdapter.
 * Each row reports taps on its body and on its alert button to separate listener methods.
 */
package tv.talnetra.ectv.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import android.databinding.DataBindingUtil;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntProgression;
import kotlin.ranges.RangesKt;
import tv.talnetra.ectv.R;
import tv.talnetra.ectv.databinding.ItemScheduleProgramBinding;
import tv.talnetra.ectv.model.ScheduleItem;

public final class ScheduleAdapter extends RecyclerView.Adapter<ScheduleAdapter.ScheduleViewHolder> {

    private Context context;
    private List<ScheduleItem> items;
    private ScheduleViewHolder.ClickListener listener;
    /**
     * Theme's secondary text color, the color every row uses unless it is the selected one.
     */
    private int defaultColor;
    /**
     * An index into the current list, not an item, so the highlight stays at this position when
     * items are added, removed or moved.
     */
    private int selectedPosition;
    /**
     * Stays false until the first selectPosition call, so no row is highlighted even though
     * selectedPosition starts at 0.
     */
    private boolean hasSelection;

    public ScheduleAdapter(@NonNull Context context, @NonNull ScheduleViewHolder.ClickListener mListener) {
        this.context = context;
        this.listener = mListener;
        this.items = new ArrayList<ScheduleItem>();
        // Must run after context is assigned, since it reads the theme from that context.
        resolveDefaultColor();
    }

    private final void resolveDefaultColor() {
        TypedArray array = context.getTheme().obtainStyledAttributes(R.style.AppTheme,
                new int[]{ android.R.attr.textColorSecondary });
        // Falls back to Color.RED when the style does not resolve textColorSecondary; the
        // TypedArray is recycled right after the single read.
        defaultColor = array.getColor(0, Color.RED);
        array.recycle();
    }

    /**
     * Same pass as in ProgramListAdapter: from the last index down to 0, each current item that no
     * new item equals is removed.
     */
    private final void removeMissing(List<? extends ScheduleItem> newProducts) {
        // Walk the current items from the end so removals don't shift indices still to visit.
        IntProgression range = RangesKt.reversed(CollectionsKt.getIndices(items));
        int first = range.getFirst();
        int last = range.getLast();
        int step = range.getStep();
        if (step > 0 ? first <= last : first >= last) {
            for (int index = first; ; index += step) {
                ScheduleItem oldModel = items.get(index);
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
     * Inserts each missing item at its index in the new list; with no duplicates the index never
     * exceeds the current size, because every earlier new item is already present.
     */
    private final void addNew(List<? extends ScheduleItem> newProducts) {
        int size = newProducts.size();
        for (int index = 0; index < size; ++index) {
            ScheduleItem item = newProducts.get(index);
            if (!items.contains(item)) {
                addItem(index, item);
            }
        }
    }

    /**
     * Puts each item in its final place starting from the end, so places already filled further
     * back are never disturbed by later moves.
     */
    private final void moveExisting(List<? extends ScheduleItem> newProducts) {
        IntProgression range = RangesKt.reversed(CollectionsKt.getIndices(newProducts));
        int first = range.getFirst();
        int last = range.getLast();
        int step = range.getStep();
        if (step > 0 ? first <= last : first >= last) {

            for (int index = first; ; index += step) {
                ScheduleItem product = newProducts.get(index);
                int fromPosition = items.indexOf(product);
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
    public ScheduleViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ItemScheduleProgramBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(viewGroup.getContext()), R.layout.item_schedule_program, viewGroup, false);
        return new ScheduleViewHolder(binding, listener);
    }

    public final ScheduleItem getItem(int position) {
        return items.get(position);
    }

    public final void moveItem(int fromPosition, int toPosition) {
        ScheduleItem product = items.remove(fromPosition);
        items.add(toPosition, product);
        this.notifyItemMoved(fromPosition, toPosition);
    }

    public final void addItem(int position, @NonNull ScheduleItem model) {
        items.add(position, model);
        notifyItemInserted(position);
    }

    public final void setItems(@NonNull List<ScheduleItem> scheduleItems) {
        this.items = scheduleItems;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ScheduleViewHolder holder, int i) {
        ScheduleItem scheduleItem = items.get(i);

        holder.getBinding().programName.setText(scheduleItem.getName());
        holder.getBinding().programTime.setText(scheduleItem.getDateString());

        // Every bind sets the color explicitly, so a reused holder that was highlighted before
        // goes back to the default.
        int textColor = defaultColor;
        if (hasSelection && selectedPosition == i) {
            textColor = ContextCompat.getColor(context, R.color.colorSelected);
        }

        holder.getBinding().programName.setTextColor(textColor);
        holder.getBinding().programTime.setTextColor(textColor);
    }

    public final ScheduleItem removeItem(int position) {
        ScheduleItem product = items.remove(position);
        notifyItemRemoved(position);
        return product;
    }

    /**
     * Removes, inserts, then moves, so insertions land at their target indices and the move pass
     * works on exactly the new items.
     */
    public final void updateItems(List<ScheduleItem> models) {
        this.removeMissing(models);
        this.addNew(models);
        this.moveExisting(models);
    }

    /**
     * The old and the new position are both rebound, so the old row loses the highlight. Example:
     * selecting 3 and then 5 rebinds row 3 in the default color and row 5 in colorSelected. On the
     * first call the old position is the initial 0.
     */
    public final void selectPosition(int position) {
        hasSelection = true;
        notifyItemChanged(selectedPosition);
        selectedPosition = position;
        notifyItemChanged(selectedPosition);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class ScheduleViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener {

        public interface ClickListener {
            void onItemClick(View v, int position, ScheduleViewHolder holder);

            void onItemButtonClick(View v, int position, ScheduleViewHolder holder);
        }

        private final ClickListener listener;
        private final ItemScheduleProgramBinding binding;

        public ScheduleViewHolder(@NonNull ItemScheduleProgramBinding binding, @NonNull ClickListener mListener) {
            super(binding.getRoot());
            this.binding = binding;
            this.listener = mListener;

            binding.getRoot().setOnClickListener(this);
            // The alert button and the row share one onClick; the view id tells the two apart.
            binding.actionAlert.setOnClickListener(this);
        }

        public final ItemScheduleProgramBinding getBinding() {
            return binding;
        }

        @Override
        public void onClick(View v) {
            // A tap on actionAlert goes to onItemButtonClick and a tap anywhere else on the row
            // goes to onItemClick, both with the current layout position.
            if (v.getId() == binding.actionAlert.getId()) {
                listener.onItemButtonClick(v, getLayoutPosition(), this);
            } else {
                listener.onItemClick(v, getLayoutPosition(), this);
            }
        }
    }
}
