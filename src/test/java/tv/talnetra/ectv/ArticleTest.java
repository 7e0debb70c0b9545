/*
 * Follows a news row from the Home list into ArticleActivity, then checks what the article screen
 * shows and shares. The activity is built from the very intent that the row click started, so the
 * test covers the extras passed between the two screens.
 */
package tv.talnetra.ectv;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.joda.time.format.DateTimeFormat;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tv.talnetra.ectv.activity.ArticleActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ArticleTest {

    @Rule
    public final ServerRule server = new ServerRule();

    @Test
    public void newsRowOpensArticleAndShareSendsTitleAndLink() {
        RecyclerView news = HomeTest.showHome();
        // Adapter position 0 is the pager row, so position 2 is the second news article.
        news.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent intent = shadowOf((android.app.Activity) news.getContext()).getNextStartedActivity();
        assertEquals(ArticleActivity.class.getName(), intent.getComponent().getClassName());

        ArticleActivity article = Robolectric.buildActivity(ArticleActivity.class, intent).setup().get();
        assertEquals("Lingo Channel Kids now in HD", article.binding.articleName.getText().toString());
        // The expected date is printed at run time with the same dd.MM.yyyy pattern rather than
        // written out, so it follows the run's default time zone.
        assertEquals(DateTimeFormat.forPattern("dd.MM.yyyy").print(1733130000000L),
                article.binding.articleDate.getText().toString());
        assertEquals("Cartoons and songs for young learners are now broadcast in high definition.",
                article.binding.articleDescription.getText().toString().trim());

        shadowOf(article).clickMenuItem(R.id.action_share);
        Intent chooser = shadowOf(article).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text is the title, a space, then the article link.
        assertEquals("Lingo Channel Kids now in HD http://media-api.example/news/2", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
