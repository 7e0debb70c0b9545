package tv.talnetra.ectv.activity;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import org.parceler.Parcels;

import tv.talnetra.ectv.R;
import tv.talnetra.ectv.base.BaseActivity;
import tv.talnetra.ectv.databinding.ActivityArticleBinding;
import tv.talnetra.ectv.model.Article;
import tv.talnetra.ectv.util.ImageLoader;
import tv.talnetra.ectv.util.ShareUtil;

/**
 * Shows one Article passed in through the intent and lets the user share its title and link.
 */
public final class ArticleActivity extends BaseActivity {
    public ActivityArticleBinding binding;
    private Article article;

    /**
     * Requires the starting intent to carry extras, and the "article" entry is unwrapped with
     * Parceler. Without an article the views keep their layout content, but the toolbar is still
     * set up.
     */
    private final void bindArticle() {
        Article newInstance = Parcels.unwrap(getIntent().getExtras().getParcelable("article"));
        this.article = newInstance;
        if (this.article != null) {
            ActivityArticleBinding activityArticleBinding = this.binding;
            if (activityArticleBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            TextView textView = activityArticleBinding.articleName;
            Article article = this.article;
            if (article == null) {
                Intrinsics.throwNpe();
            }
            textView.setText(article.getTitle());
            ActivityArticleBinding activityArticleBinding2 = this.binding;
            if (activityArticleBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            TextView textView2 = activityArticleBinding2.articleDescription;
            Article article2 = this.article;
            if (article2 == null) {
                Intrinsics.throwNpe();
            }
            textView2.setText(article2.getFormattedContent());
            ActivityArticleBinding activityArticleBinding3 = this.binding;
            if (activityArticleBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            TextView textView3 = activityArticleBinding3.articleDate;
            Article article3 = this.article;
            if (article3 == null) {
                Intrinsics.throwNpe();
            }
            textView3.setText(article3.getDateString());
            Article article4 = this.article;
            if (article4 == null) {
                Intrinsics.throwNpe();
            }
            // The image loads only for a non-null, non-empty string; otherwise the image view is
            // left untouched.
            if (!TextUtils.isEmpty(article4.getImage())) {
                ArticleActivity articleActivity = this;
                Article article5 = this.article;
                if (article5 == null) {
                    Intrinsics.throwNpe();
                }
                String image = article5.getImage();
                ActivityArticleBinding activityArticleBinding4 = this.binding;
                if (activityArticleBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }
                ImageLoader.loadImage(articleActivity, image, activityArticleBinding4.articleImage);
            }
        }
        // Runs outside the null check so the up arrow is present even without an article.
        initToolbar();
        enableHomeUp();
    }

    /**
     * Builds "title link": title "T" and link "L" give "T L". With a null title and a link the
     * text starts with a space. With both null nothing is shared.
     */
    private final void shareArticle() {
        if (this.article != null) {
            String str = "";
            Article article = this.article;
            if (article == null) {
                Intrinsics.throwNpe();
            }
            if (article.getTitle() != null) {
                StringBuilder sb = new StringBuilder();
                sb.append(str);
                Article article2 = this.article;
                if (article2 == null) {
                    Intrinsics.throwNpe();
                }
                sb.append(article2.getTitle());
                str = sb.toString();
            }
            Article article3 = this.article;
            if (article3 == null) {
                Intrinsics.throwNpe();
            }
            if (article3.getLink() != null) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append(str);
                sb2.append(" ");
                str = sb2.toString();
                StringBuilder sb3 = new StringBuilder();
                sb3.append(str);
                Article article4 = this.article;
                if (article4 == null) {
                    Intrinsics.throwNpe();
                }
                sb3.append(article4.getLink());
                str = sb3.toString();
            }
            // The string is empty only when nothing was appended, or when the title was empty and
            // the link null.
            if (!TextUtils.isEmpty(str)) {
                ShareUtil.shareText(this, str);
            }
        }
    }

    /**
     * The binding must be assigned before bindArticle, which reads it and throws if it is still
     * unset.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewDataBinding dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_article);
        Intrinsics.checkExpressionValueIsNotNull(dataBinding, "DataBindingUtil.setConte….layout.activity_article)");
        this.binding = (ActivityArticleBinding) dataBinding;
        bindArticle();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkParameterIsNotNull(menu, "menu");
        getMenuInflater().inflate(R.menu.menu_article, menu);
        return true;
    }

    /**
     * Home acts as back and always reports the event as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkParameterIsNotNull(menuItem, "item");
        boolean z = true;
        int itemId = menuItem.getItemId();
        if (itemId == android.R.id.home) {
            onBackPressed();
        } else {
            // After sharing, the item is still passed on to the superclass
            if (itemId == R.id.action_share) {
                shareArticle();
            }
            z = super.onOptionsItemSelected(menuItem);
        }
        return z;
    }
}
