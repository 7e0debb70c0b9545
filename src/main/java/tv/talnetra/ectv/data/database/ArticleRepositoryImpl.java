package tv.talnetra.ectv.data.database;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.OrderBy;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.database.transaction.ProcessModelTransaction;

import java.util.List;

import tv.talnetra.ectv.data.DataAccess;
import tv.talnetra.ectv.data.repository.ArticleRepository;
import tv.talnetra.ectv.model.Article;
import tv.talnetra.ectv.model.Article_Table;

public final class ArticleRepositoryImpl implements ArticleRepository {

    /**
     * Returns all stored articles, newest first.
     * @return list of articles
     */
    @Override
    public List<Article> getArticles() {
        return new Select().from(Article.class).orderBy(OrderBy.fromProperty(Article_Table.date).descending()).queryList();
    }

    /**
     * Saves a list of articles. If the list is not empty, all previously
     * stored articles are deleted first.
     *
     * @param articles articles to store
     */
    @Override
    public void saveArticles(List<? extends Article> articles) {
        // An empty list leaves the stored articles untouched rather than clearing the table.
        if(!articles.isEmpty()){
            // This wipes every article, so the table only ever holds the latest batch. The delete
            // runs before the save transaction, not inside it.
            Delete.tables(Article.class);
            // executeSync blocks the caller until every article is saved, even though the builder
            // is named async.
            FlowManager.getDatabase(DataAccess.class)
                    .beginTransactionAsync(new ProcessModelTransaction.Builder<>(ArticleSaver.instance).addAll(articles).build())
                    .build()
                    .executeSync();
        }
    }


}
