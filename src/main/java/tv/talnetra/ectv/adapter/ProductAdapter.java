/*
 * Shows Product items in a RecyclerView as item_product rows, each with a name, a subtitle and a
 * picture. The caller supplies the data through setProducts, which swaps in the list and rebinds
 * all rows. Row taps go through each holder to the one ClickListener given to the adapter,
 * together with the tapped position, and getProduct maps that position back to its product.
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
import tv.talnetra.ectv.R;
import tv.talnetra.ectv.databinding.ItemProductBinding;
import tv.talnetra.ectv.model.Product;
import tv.talnetra.ectv.util.ImageLoader;

public final class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ProductViewHolder> {

    private Context context;
    /**
     * Empty until setProducts runs, so the list shows no rows before the first data arrives.
     */
    private List<Product> products;
    private ProductViewHolder.ClickListener listener;

    public ProductAdapter(@NonNull Context context, @NonNull ProductViewHolder.ClickListener mListener) {
        this.context = context;
        this.listener = mListener;
        this.products = new ArrayList<Product>();
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ItemProductBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(viewGroup.getContext()), R.layout.item_product, viewGroup, false);
        return new ProductViewHolder(binding, listener);
    }

    public final Product getProduct(int position) {
        return products.get(position);
    }

    public final void setProducts(@NonNull List<Product> products) {
        // The caller's list object is kept as is, with no copy, and notifyDataSetChanged makes
        // every visible row rebind from it.
        this.products = products;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int i) {
        Product product = products.get(i);

        holder.getBinding().itemName.setText(product.getName());
        holder.getBinding().itemSubtitle.setText(product.getSubTitle());

        if (!TextUtils.isEmpty(product.getImageUrl())) {
            // The image view always stays visible here; unlike the other adapters, a missing URL
            // does not hide it.
            ImageLoader.loadImage(context, product.getImageUrl(), holder.getBinding().itemImage);
        } else {
            // Resource id 0 clears the picture, so a reused holder never keeps the previous
            // product's image when this product has no URL.
            holder.getBinding().itemImage.setImageResource(0);
        }
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    public static final class ProductViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener {

        public interface ClickListener {
            void onItemClick(View v, int position, ProductViewHolder holder);
        }

        private final ClickListener listener;
        private final ItemProductBinding binding;

        public ProductViewHolder(@NonNull ItemProductBinding binding, @NonNull ClickListener mListener) {
            super(binding.getRoot());
            this.binding = binding;
            this.listener = mListener;

            binding.getRoot().setOnClickListener(this);
        }

        public final ItemProductBinding getBinding() {
            return binding;
        }

        @Override
        public void onClick(View v) {
            // The listener receives the holder as well, so it can reach the bound views of the
            // tapped row directly.
            listener.onItemClick(v, getLayoutPosition(), this);
        }
    }
}
