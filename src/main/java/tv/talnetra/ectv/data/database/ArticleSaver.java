/*
 * Lets a DBFlow ProcessModelTransaction store articles: each queued model reaches processModel,
 * which casts it to Article and saves it.
 */
package tv.talnetra.ectv.data.database;

import com.raizlabs.android.dbflow.structure.Model;
import com.raizlabs.android.dbflow.structure.database.transaction.ProcessModelTransaction;

import tv.talnetra.ectv.model.Article;

/**
 * Saves each article processed by a transaction.
 */
final class ArticleSaver<TModel extends Model> implements ProcessModelTransaction.ProcessModel {

    /**
     * Shared stateless instance passed to the transaction builder in ArticleRepositoryImpl.
     */
    public static final ArticleSaver instance = new ArticleSaver();

    public final void saveArticle(Article article){
        article.save();
    }

    @Override
    public void processModel(Model article) {
        saveArticle((Article)article);
    }
}
