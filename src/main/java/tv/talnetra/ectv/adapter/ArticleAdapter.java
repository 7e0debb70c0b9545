/*
 * Shows Article items in a RecyclerView, one data-bound item_article row per article. setArticles
 * replaces the whole list and redraws every row, and onBindViewHolder copies the title, date,
 * formatted content and an optional image into that row's views. Each holder sends taps on its row
 * to the one ClickListener given to the adapter, with the row's layout position, so the caller can
 * fetch the article again through getArticle.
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
import tv.talnetra.ectv.R;
import tv.talnetra.ectv.databinding.ItemArticleBinding;
import tv.talnetra.ectv.model.Article;
import tv.talnetra.ectv.util.ImageLoader;

public final class ArticleAdapter extends RecyclerView.Adapter<ArticleAdapter.ArticleViewHolder> {

    /**
     * Used only to load images in onBindViewHolder; inflation uses the parent view's own context
     * instead.
     */
    private Context context;
    /**
     * Starts as an empty list, so getItemCount returns 0 until setArticles is called.
     */
    private List<Article> articles;
    private ArticleViewHolder.ClickListener listener;

    public ArticleAdapter(@NonNull Context context, @NonNull ArticleViewHolder.ClickListener mListener) {
        this.context = context;
        this.listener = mListener;
        this.articles = new ArrayList<Article>();
    }

    @Override
    public ArticleViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ItemArticleBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(viewGroup.getContext()), R.layout.item_article, viewGroup, false);
        return new ArticleViewHolder(binding, listener);
    }

    public final Article getArticle(int position) {
        return articles.get(position);
    }

    public final void setArticles(@NonNull List<Article> articles) {
        // Keeps a reference to the caller's list, not a copy, so the caller and the adapter share
        // it from here on.
        this.articles = articles;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ArticleViewHolder holder, int i) {
        Article article = articles.get(i);

        holder.getBinding().articleName.setText(article.getTitle());
        holder.getBinding().articleDate.setText(article.getDateString());
        holder.getBinding().articleDescription.setText(article.getFormattedContent());

        if (!TextUtils.isEmpty(article.getImage())) {
            // Holders are reused, so visibility is set back to VISIBLE explicitly in case this
            // holder last showed an article that had no image.
            holder.getBinding().articleImage.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(context, article.getImage(), holder.getBinding().articleImage);
        } else {
            ViewUtils.hideView(holder.getBinding().articleImage);
        }
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }

    public static final class ArticleViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener {

        public interface ClickListener {
            void onItemClick(View v, int position, ArticleViewHolder holder);
        }

        private final ClickListener listener;
        private final ItemArticleBinding binding;

        public ArticleViewHolder(@NonNull ItemArticleBinding binding, @NonNull ClickListener mListener) {
            super(binding.getRoot());
            this.binding = binding;
            this.listener = mListener;

            binding.getRoot().setOnClickListener(this);
        }

        public final ItemArticleBinding getBinding() {
            return binding;
        }

        @Override
        public void onClick(View v) {
            // The position is read from the holder's current layout at tap time rather than saved
            // at bind time, so it follows the row if rows shift.
            listener.onItemClick(v, getLayoutPosition(), this);
        }
    }
}
