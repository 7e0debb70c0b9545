/*
 * Storage contract for articles: read all stored ones and replace them with a new list.
 */
package tv.talnetra.ectv.data.repository;

import java.util.List;

import tv.talnetra.ectv.model.Article;

public interface ArticleRepository {

    List<Article> getArticles();

    void saveArticles(List<? extends Article> articles);
}
