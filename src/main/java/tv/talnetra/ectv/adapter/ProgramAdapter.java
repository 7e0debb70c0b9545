/*
 * Shows Program items as item_product_program rows, each with a title and an optional picture.
 * setPrograms swaps in the caller's list and rebinds everything. Binding shows the image only when
 * getCorrectImageUrl returns a well-formed URL and hides it otherwise. Taps on a row reach the
 * shared ClickListener with its layout position, and getProgram maps that position back to its
 * program.
 */
package tv.talnetra.ectv.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;

import java.util.ArrayList;
import java.util.List;

import android.databinding.DataBindingUtil;
import com.common.view.ViewUtils;
import tv.talnetra.ectv.R;
import tv.talnetra.ectv.databinding.ItemProductProgramBinding;
import tv.talnetra.ectv.model.Program;
import tv.talnetra.ectv.util.ImageLoader;

public final class ProgramAdapter extends RecyclerView.Adapter<ProgramAdapter.ProgramViewHolder> {

    /**
     * Needed by ImageLoader in onBindViewHolder; holders are inflated from the parent's context.
     */
    private Context context;
    private List<Program> programs;
    private ProgramViewHolder.ClickListener listener;

    public ProgramAdapter(@NonNull Context context, @NonNull ProgramViewHolder.ClickListener mListener) {
        this.context = context;
        this.listener = mListener;
        // Starts empty so the adapter reports zero items until setPrograms is called.
        this.programs = new ArrayList<Program>();
    }

    @Override
    public ProgramViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ItemProductProgramBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(viewGroup.getContext()), R.layout.item_product_program, viewGroup, false);
        return new ProgramViewHolder(binding, listener);
    }

    public final Program getProgram(int position) {
        return programs.get(position);
    }

    public final void setPrograms(@NonNull List<Program> programs) {
        this.programs = programs;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ProgramViewHolder holder, int i) {
        Program program = programs.get(i);

        holder.getBinding().programName.setText(program.getTitle());

        String imageUrl = program.getCorrectImageUrl();
        // URLUtil.isValidUrl is stricter than an empty-string check: it returns false for null or
        // empty input and for any string without a known scheme prefix, so a bare path hides the
        // image just as a missing URL does.
        if (URLUtil.isValidUrl(imageUrl)) {
            // Reused holders may have been hidden for an earlier program, so visibility is set
            // back on before the load starts.
            holder.getBinding().programImage.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(context, imageUrl, holder.getBinding().programImage);
        } else {
            ViewUtils.hideView(holder.getBinding().programImage);
        }
    }

    @Override
    public int getItemCount() {
        return programs.size();
    }

    public static final class ProgramViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener {

        public interface ClickListener {
            void onItemClick(View v, int position, ProgramViewHolder holder);
        }

        private final ClickListener listener;
        private final ItemProductProgramBinding binding;

        public ProgramViewHolder(@NonNull ItemProductProgramBinding binding, @NonNull ClickListener mListener) {
            super(binding.getRoot());
            this.binding = binding;
            this.listener = mListener;

            binding.getRoot().setOnClickListener(this);
        }

        public final ItemProductProgramBinding getBinding() {
            return binding;
        }

        @Override
        public void onClick(View v) {
            // Both this holder and the row view are passed on, so the listener can read the tapped
            // row's binding.
            listener.onItemClick(v, getLayoutPosition(), this);
        }
    }
}
