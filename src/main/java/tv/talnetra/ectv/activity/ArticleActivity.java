/*
 * Shows one article that the launching intent carries, and lets the user share it. onCreate
 * inflates the layout through data binding, then bindArticle unwraps the parcelled Article from
 * the "article" extra, fills the title, content, date and image views, and sets up the toolbar
 * with an up arrow. The unwrapped article stays in a field so that shareArticle, reached from the
 * share menu item, can build text from its title and link. The binding must be assigned before
 * bindArticle runs, because bindArticle writes straight into the bound views.
 */
package tv.talnetra.ectv.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import kotlin.jvm.internal.Intrinsics;

import org.parceler.Parcels;

import tv.talnetra.ectv.R;
import tv.talnetra.ectv.base.BaseActivity;
import tv.talnetra.ectv.databinding.ActivityArticleBinding;
import tv.talnetra.ectv.model.Article;
import tv.talnetra.ectv.util.ImageLoader;
import tv.talnetra.ectv.util.ShareUtil;

public final class ArticleActivity extends BaseActivity {
    public ActivityArticleBinding binding;
    private Article article;

    /**
     * When the extra unwraps to null, the views keep their layout defaults, but the toolbar and up
     * arrow are still set up.
     */
    private final void bindArticle() {
        this.article = Parcels.unwrap(getIntent().getExtras().getParcelable("article"));
        if (this.article != null) {
            binding.articleName.setText(article.getTitle());
            binding.articleDescription.setText(article.getFormattedContent());
            binding.articleDate.setText(article.getDateString());
            // A null or empty image string skips loading, so the image view keeps whatever the
            // layout gives it.
            if (!TextUtils.isEmpty(article.getImage())) {
                ImageLoader.loadImage(this, article.getImage(), binding.articleImage);
            }
        }
        initToolbar();
        enableHomeUp();
    }

    private final void shareArticle() {
        if (this.article != null) {
            String text = "";
            if (article.getTitle() != null) {
                text += article.getTitle();
            }
            if (article.getLink() != null) {
                text += " " + article.getLink();
            }
            // Nothing is shared when both title and link are null, since the text then stays
            // empty.
            if (!TextUtils.isEmpty(text)) {
                ShareUtil.shareText(this, text);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_article);
        Intrinsics.checkExpressionValueIsNotNull(this.binding, "DataBindingUtil.setConte….layout.activity_article)");
        bindArticle();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkParameterIsNotNull(menu, "menu");
        getMenuInflater().inflate(R.menu.menu_article, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkParameterIsNotNull(menuItem, "item");
        boolean handled = true;
        int itemId = menuItem.getItemId();
        // Up navigation acts as a back press and reports the item handled without asking the
        // superclass.
        if (itemId == android.R.id.home) {
            onBackPressed();
        } else {
            // After sharing, the item is still passed on to the superclass
            if (itemId == R.id.action_share) {
                shareArticle();
            }
            handled = super.onOptionsItemSelected(menuItem);
        }
        return handled;
    }
}
